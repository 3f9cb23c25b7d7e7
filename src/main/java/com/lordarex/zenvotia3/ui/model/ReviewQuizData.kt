/*
 * Pairs a title and description with one ReviewVM; toReviewQuizData builds it.
 */
package com.lordarex.zenvotia3.ui.model

data class ReviewQuizData(
    val title: String,
    val description: String,
    val review: ReviewVM
)
