/*
 * Sets the accessibility text of the features table header; the visible layout comes from the
 * inflated binding.
 */
package com.lordarex.zenvotia3.ui.subscription.features

import androidx.recyclerview.widget.RecyclerView
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.databinding.SubscriptionPremiumFeaturesHeaderBinding

class HeaderHolder(
    private val binding: SubscriptionPremiumFeaturesHeaderBinding
): RecyclerView.ViewHolder(binding.root) {
    fun bind() {
        // Reads as the features label and a colon, then the basic and premium labels joined by a
        // slash.
        binding.featureItem.contentDescription = binding.root.context.getString(R.string.subscription_promo_features) + ": " +
                binding.root.context.getString(R.string.subscription_promo_features_basic) + " / " +
                binding.root.context.getString(R.string.subscription_promo_features_premium)
    }
}
