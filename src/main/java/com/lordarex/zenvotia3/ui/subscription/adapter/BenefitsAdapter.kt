/*
 * Shows paywall benefits as title and subtitle rows. New lists come in through ListAdapter's
 * submitList, and the companion callback lets DiffUtil compare old and new lists. Each row's
 * binding is inflated once in onCreateViewHolder, then refilled by bindItem whenever RecyclerView
 * reuses the holder for another position.
 */
package com.lordarex.zenvotia3.ui.subscription.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lordarex.zenvotia3.databinding.ItemPaywallBenefitBinding
import com.lordarex.zenvotia3.ui.remote_config.PaywallBenefit

class BenefitsAdapter:
    ListAdapter<PaywallBenefit, BenefitsAdapter.BenefitsViewHolder>(Companion) {

    companion object:DiffUtil.ItemCallback<PaywallBenefit>() {
        /**
         * Identity is full equality, so a benefit whose text changed counts as one item removed
         * and a new one inserted, not an update in place.
         */
        override fun areItemsTheSame(oldItem: PaywallBenefit, newItem: PaywallBenefit): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: PaywallBenefit, newItem: PaywallBenefit): Boolean {
            return (
                    oldItem.title == newItem.title
                            ||
                            oldItem.subtitle == newItem.subtitle
                    )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BenefitsAdapter.BenefitsViewHolder {
        val binding = ItemPaywallBenefitBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return BenefitsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BenefitsViewHolder, position: Int) {
        // currentList is the list last committed by submitList, so position indexes the same
        // snapshot that DiffUtil compared.
        holder.bindItem(currentList[position])
    }

    inner class BenefitsViewHolder(val binding: ItemPaywallBenefitBinding): RecyclerView.ViewHolder(binding.root) {
        fun bindItem(item: PaywallBenefit) {
            binding.apply {
                benefitTitle.text = item.title
                benefitSubtitle.text = item.subtitle
            }
        }
    }

}
