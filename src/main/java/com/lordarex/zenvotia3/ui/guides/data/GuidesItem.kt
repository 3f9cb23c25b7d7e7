/*
 * Common type for guides entries, requiring each to expose a UUID id.
 */
package com.lordarex.zenvotia3.ui.guides.data

import java.util.UUID

interface GuidesItem {

    val id: UUID
}
