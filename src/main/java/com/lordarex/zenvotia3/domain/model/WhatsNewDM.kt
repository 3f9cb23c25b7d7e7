/*
 * Holds a title, description, version and image, each nullable, so any may be absent.
 */
package com.lordarex.zenvotia3.domain.model

data class WhatsNewDM(
    val title: String?,
    val description: String?,
    val version: String?,
    val image: String?

)
