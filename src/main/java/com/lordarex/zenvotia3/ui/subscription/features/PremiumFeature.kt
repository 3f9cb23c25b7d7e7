/*
 * One feature row: a title string resource and a premium-only flag.
 */
package com.lordarex.zenvotia3.ui.subscription.features

data class PremiumFeature(val titleRes:Int, val isPremium:Boolean)
