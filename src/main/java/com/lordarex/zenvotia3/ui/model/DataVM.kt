/*
 * Pairs one record with one quote; DataDM.toVM builds it from domain data.
 */
package com.lordarex.zenvotia3.ui.model

data class DataVM(
    val record: RecordVM,
    val quote: QuoteVM
)
