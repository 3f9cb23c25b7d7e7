/*
 * Declares a class with no members, state or behaviour.
 */
package com.lordarex.zenvotia3.storage.guides

class GuidesTestStorage {
}
