/*
 * Turns ReviewModel items into item_social_proof rows: each holder sets the name and review text
 * and loads the image through Glide. The companion object is the DiffUtil callback handed to
 * ListAdapter, so submitList computes list changes with it.
 */
package com.lordarex.zenvotia3.ui.survey.social_proof.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lordarex.zenvotia3.databinding.ItemSocialProofBinding
import com.lordarex.zenvotia3.ui.survey.social_proof.model.ReviewModel

class ReviewAdapter: ListAdapter<ReviewModel, ReviewAdapter.ReviewHolder>(ReviewAdapter) {

    inner class ReviewHolder(val binding: ItemSocialProofBinding): RecyclerView.ViewHolder(binding.root) {
        fun bindItem(item: ReviewModel){
            binding.reviewName.text = item.name
            binding.reviewText.text = item.review
            // Glide.with(view) ties the load to that view's lifecycle, and load accepts the
            // Drawable directly.
            Glide.with(binding.root).load(item.image).into(binding.reviewImage)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewHolder {
        return ReviewHolder(
            ItemSocialProofBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ReviewHolder, position: Int) {
        holder.bindItem(getItem(position))
    }

    companion object : DiffUtil.ItemCallback<ReviewModel>() {
        override fun areItemsTheSame(oldItem: ReviewModel, newItem: ReviewModel): Boolean {
            // Items count as the same only when equals returns true, so a changed review is
            // treated as a removal plus an insertion rather than an update in place.
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: ReviewModel, newItem: ReviewModel): Boolean {
            // Drawable does not override equals, so the images are compared by reference.
            return oldItem.name == newItem.name
                    && oldItem.review == newItem.review
                    && oldItem.image == newItem.image
        }

    }
}
