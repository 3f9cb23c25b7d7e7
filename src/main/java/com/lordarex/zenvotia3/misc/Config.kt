/*
 * Holds three compile-time constants, one Boolean and two Ints, inlined wherever used.
 */
package com.lordarex.zenvotia3.misc

object Config {
    const val GUIDES_ENABLED: Boolean = true
    const val MAX_SUGGESTIONS_PER_ITEM: Int = 50
    const val MAX_SUGGESTION_CHARS: Int = 120
}
