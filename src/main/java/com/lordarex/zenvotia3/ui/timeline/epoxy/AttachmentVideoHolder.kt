/*
 * Holds the views of a video attachment for the shared playable item holder. It also supplies that
 * holder's URL and player config through getUrl and getConfig. playerConfig is injected in init,
 * so it is ready before either method runs. videoUrl must be assigned before getUrl is called.
 * bindView lets the superclass bind first, then sets the inherited binding and pulls the click,
 * thumbnail and player views from it.
 */
package com.lordarex.zenvotia3.ui.timeline.epoxy

import android.view.View
import android.widget.ImageView

import com.arthurivanets.arvi.Config
import com.google.android.exoplayer2.ui.PlayerView
import com.lordarex.zenvotia3.App
import com.lordarex.zenvotia3.databinding.TimelineRecordAttachmentItemVideoBinding
import com.lordarex.zenvotia3.ui.components.PlayableItemViewHolder

import javax.inject.Inject

class AttachmentVideoHolder: PlayableItemViewHolder() {
    override fun getUrl(): String = videoUrl
    override fun getConfig(): Config = playerConfig
    lateinit var clickView: View
    lateinit var thumbView: ImageView
    lateinit var playerView: PlayerView
    lateinit var videoUrl: String
    @Inject lateinit var playerConfig: Config

    init {
        App.component.inject(this)
    }

    override fun bindView(itemView: View) {
        super.bindView(itemView)
        binding = TimelineRecordAttachmentItemVideoBinding.bind(itemView)
        clickView = binding.clickView
        thumbView = binding.thumbnail
        playerView = binding.playerView
    }
}
