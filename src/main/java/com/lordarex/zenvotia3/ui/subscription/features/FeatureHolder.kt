/*
 * Fills one row of the premium features list: its title, an icon and tint that mark basic versus
 * premium-only, a striped background and a spoken description.
 */
package com.lordarex.zenvotia3.ui.subscription.features

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.databinding.SubscriptionPremiumFeatureItemBinding

class FeatureHolder(
    private val binding: SubscriptionPremiumFeatureItemBinding
): RecyclerView.ViewHolder(binding.root) {
    fun bind(feature: PremiumFeature, pos: Int) {
        binding.featureTitle.setText(feature.titleRes)
        // Basic features get the check icon tinted colorSecondaryDark, and premium-only ones get
        // the passcode icon tinted textSecondary.
        binding.iconBasic.imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(binding.root.context, if (!feature.isPremium) R.color.colorSecondaryDark else R.color.textSecondary)
        )
        binding.iconBasic.setImageResource(if (feature.isPremium) R.drawable.ic_settings_passcode else R.drawable.ic_round_check_24)

        // Stripes by adapter position: pos 1 gives 2%2==0 and clears the background, while pos 2
        // gets colorOnPrimaryVariant. The clearing is needed because a reused holder would keep
        // its old colour.
        if ((pos+1)%2==0) {
            binding.featureItem.background = null

        } else {
            binding.featureItem.setBackgroundResource(R.color.colorOnPrimaryVariant)
        }

        binding.featureItem.contentDescription = (binding.featureTitle.context.getString(feature.titleRes) +
                if (feature.isPremium)" - " + binding.featureTitle.context.getString(R.string.subscription_promo_premium_only) else "")
    }
}
