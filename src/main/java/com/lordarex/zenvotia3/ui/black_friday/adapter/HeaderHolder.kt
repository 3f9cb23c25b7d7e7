/*
 * Holds the header row of the feature list. Binding only sets an accessibility description, joined
 * from three string resources in the form "A: B / C".
 */
package com.lordarex.zenvotia3.ui.black_friday.adapter

import androidx.recyclerview.widget.RecyclerView
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.databinding.SubscriptionPremiumFeaturesHeaderBinding

class HeaderHolder(
    private val binding: SubscriptionPremiumFeaturesHeaderBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind() {
        // Strings are resolved through the root's context each time the header is bound.
        binding.featureItem.contentDescription = binding.root.context.getString(R.string.subscription_promo_features) + ": " +
                binding.root.context.getString(R.string.subscription_promo_features_basic) + " / " +
                binding.root.context.getString(R.string.subscription_promo_features_premium)
    }
}
