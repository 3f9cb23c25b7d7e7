/*
 * Onboarding page data, whose placeholder is an optional Compose Painter, null by default.
 */
package com.lordarex.zenvotia3.ui.model

import androidx.compose.ui.graphics.painter.Painter

data class OnboardingData(val title: String, val description: String, val image: String, val placeholder: Painter? = null)
