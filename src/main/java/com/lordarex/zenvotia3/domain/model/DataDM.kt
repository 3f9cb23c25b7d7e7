/*
 * Pairs one record with one quote, and neither can be null.
 */
package com.lordarex.zenvotia3.domain.model

data class DataDM(
    val record: RecordDM,
    val quote: QuoteDM
)
