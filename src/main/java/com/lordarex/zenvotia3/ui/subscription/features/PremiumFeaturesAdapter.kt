/*
 * Feeds a fixed list into a RecyclerView whose first row is a header and whose other rows are
 * features. Index 0 of the list stands for the header row, so the list holds one entry per row and
 * that first entry is never read. getItemViewType picks the type from the position,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder casts the holder back to
 * that type.
 */
package com.lordarex.zenvotia3.ui.subscription.features

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lordarex.zenvotia3.databinding.SubscriptionPremiumFeatureItemBinding
import com.lordarex.zenvotia3.databinding.SubscriptionPremiumFeaturesHeaderBinding

class PremiumFeaturesAdapter(
    private val features:List<PremiumFeature?>
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TYPE_HEADER = 1
        const val TYPE_FEATURE = 2
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when(viewType) {
            TYPE_HEADER -> HeaderHolder(
                SubscriptionPremiumFeaturesHeaderBinding.inflate(
                    inflater,parent,false)
            )

            TYPE_FEATURE -> FeatureHolder(
                SubscriptionPremiumFeatureItemBinding.inflate(
                    inflater,parent,false)
            )

            else -> TODO("Not implemented")
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            TYPE_HEADER ->{
                (holder as HeaderHolder).bind()
            }
            TYPE_FEATURE -> {
                (holder as FeatureHolder).bind(features[position]!!, position)
            }
        }
    }

    override fun getItemCount(): Int {
        return features.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) TYPE_HEADER else TYPE_FEATURE
    }


}
