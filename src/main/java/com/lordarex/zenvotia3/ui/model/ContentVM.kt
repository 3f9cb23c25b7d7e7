/*
 * Wraps content as a list of sections, kept in the order given.
 */
package com.lordarex.zenvotia3.ui.model

data class ContentVM(
    val sections: List<SectionVM>
)
