/*
 * Binds one feature row of the feature list. It sets the row's title, then picks the icon and its
 * tint from the feature's premium flag. It stripes rows by their adapter position and builds an
 * accessibility description from the same title resource.
 */
package com.lordarex.zenvotia3.ui.black_friday.adapter

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.databinding.SubscriptionPremiumFeatureItemNewStyleBinding
import com.lordarex.zenvotia3.ui.subscription.features.PremiumFeature

class FeatureHolder(
    private val binding: SubscriptionPremiumFeatureItemNewStyleBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(feature: PremiumFeature, position: Int) {
        binding.featureTitle.setText(feature.titleRes)
        binding.iconBasic.imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                binding.root.context,
                if (!feature.isPremium)
                    R.color.colorSecondaryDark
                else
                    R.color.textSecondary
            )
        )
        binding.iconBasic.setImageResource(
            if (feature.isPremium)
                R.drawable.ic_settings_passcode
            else
                R.drawable.ic_round_check_24
        )

        // The position counts the header at 0. So position 1 gives (1+1)%2 == 0 and clears the
        // background, while position 2 gives 3%2 == 1 and gets the colored background. The
        // background is set in both branches because holders are recycled, and a striped row would
        // otherwise keep its color.
        if ((position + 1) % 2 == 0) {
            binding.featureItem.background = null
        } else {
            binding.featureItem.setBackgroundResource(R.color.universalPrimaryVariantColor)
        }

        // The text is read aloud as the title alone, or as the title, " - " and the premium-only
        // label when the feature is premium.
        binding.featureItem.contentDescription =
            binding.featureTitle.context.getString(feature.titleRes) +
                    if (feature.isPremium) " - " + binding.featureTitle.context.getString(R.string.subscription_promo_premium_only) else ""
    }
}
