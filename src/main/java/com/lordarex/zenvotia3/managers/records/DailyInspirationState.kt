/*
 * Daily inspiration states, each paired with a lowercase string value.
 */
package com.lordarex.zenvotia3.managers.records

enum class DailyInspirationState(val state: String) {
    ACTIVE("active"),
    PAUSE("pause"),
    DISABLE("disable")
}
