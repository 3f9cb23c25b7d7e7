/*
 * Feeds a RecyclerView with one header row at position 0 and feature rows after it. Item count
 * equals the list size, so list index 0 sits under the header and is never bound. That is why the
 * list allows nulls. getItemViewType picks the holder type for each position in both
 * onCreateViewHolder and onBindViewHolder.
 */
package com.lordarex.zenvotia3.ui.black_friday.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lordarex.zenvotia3.databinding.SubscriptionPremiumFeatureItemNewStyleBinding
import com.lordarex.zenvotia3.databinding.SubscriptionPremiumFeaturesHeaderBinding
import com.lordarex.zenvotia3.ui.subscription.features.PremiumFeature

class FeaturesAdapter(
    private val features: List<PremiumFeature?>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            TYPE_HEADER -> {
                val binding = SubscriptionPremiumFeaturesHeaderBinding.inflate(inflater, parent, false)
                HeaderHolder(binding)
            }
            TYPE_FEATURE -> {
                val binding = SubscriptionPremiumFeatureItemNewStyleBinding.inflate(inflater, parent, false)
                FeatureHolder(binding)
            }
            else -> TODO("Not implemented")
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is recomputed from the position, not read from the holder. The casts below rely
        // on onCreateViewHolder having built the matching holder class for that same type.
        val type = getItemViewType(position)

        when (type) {
            TYPE_HEADER -> {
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


    /**
     * Only position 0 is a header. An empty list yields no rows at all, and a one-element list
     * shows just the header.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            TYPE_HEADER
        } else {
            TYPE_FEATURE
        }
    }


    companion object {
        const val TYPE_HEADER = 1
        const val TYPE_FEATURE = 2
    }
}
