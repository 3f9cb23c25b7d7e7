/*
 * Wraps the ordered list of sections that make up one content block.
 */
package com.lordarex.zenvotia3.domain.model

data class ContentDM(
    val sections: List<SectionDM>
)
