/*
 * Empty final class with no fields or methods; only its name is present.
 */
package com.lordarex.zenvotia3;

public final class App_ComponentTreeDeps {
}
