/*
 * Holds one review: its author's name, its text and a drawable image.
 */
package com.lordarex.zenvotia3.ui.survey.social_proof.model

import android.graphics.drawable.Drawable

data class ReviewModel(
    val name: String,
    val review: String,
    val image: Drawable
)
