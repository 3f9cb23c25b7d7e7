/*
 * Presents a guide as a sequence of slides. loadData reads the guide on an IO coroutine, turns
 * each stored slide into an image, video or text item and drops slides missing required content.
 * It then downloads their images through Glide and their audio or video into the shared Cache
 * before passing the title and items to the view on the main thread. The slides list is shared
 * state: loadData writes it and onSlideChanged indexes it, so paging must wait until loading has
 * finished. init should run before loadData, since guideId otherwise stays a random UUID.
 */
package com.lordarex.zenvotia3.ui.guide_slides

import android.app.Activity
import android.net.Uri
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.CacheWriter
import com.lordarex.zenvotia3.bus.RefreshTimelineRecordsBus
import com.lordarex.zenvotia3.managers.analytics.AnalyticsManager
import com.lordarex.zenvotia3.managers.guides.GuidesManager
import com.lordarex.zenvotia3.model.GuideSlide
import com.lordarex.zenvotia3.service.guides.response.SlideType
import com.lordarex.zenvotia3.storage.guides.GuidesStorage
import com.lordarex.zenvotia3.ui.BaseActivityPresenter
import com.lordarex.zenvotia3.ui.guide_slides.data.ImageSlideItem
import com.lordarex.zenvotia3.ui.guide_slides.data.SlideItem
import com.lordarex.zenvotia3.ui.guide_slides.data.SlideItem.EndOfPlay
import com.lordarex.zenvotia3.ui.guide_slides.data.SlideItem.TextAlignment
import com.lordarex.zenvotia3.ui.guide_slides.data.TextSlideItem
import com.lordarex.zenvotia3.ui.guide_slides.data.VideoSlideItem
import com.lordarex.zenvotia3.utils.randomUuid
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.UUID
import javax.inject.Inject

class GuideSlidesPresenter @Inject constructor(
        private val guidesStorage: GuidesStorage,
        private val guidesManager: GuidesManager,
        private val cache: Cache,
        private val cacheDataSourceFactory: CacheDataSource.Factory,
        val refreshTimelineRecordsBus: RefreshTimelineRecordsBus,
        private val analyticsManager: AnalyticsManager
) : BaseActivityPresenter<GuideSlidesView>() {

    /**
     * The enum constant itself, not its value string, is what loadData passes to logGuideStart.
     */
    enum class GuideOrigin(val value: String) {
        LIST("Guides Tab"),
        TIMELINE("Journal Tab")
    }

    companion object {
        // Blurhashes used when a slide has no blurhash of its own, picked by slide id
        private val fallbackBackgroundHashes = arrayOf(
                "UCQ]E3R.n3R59iR.smbv~4xtkDRjt8VXV@tR",
                "U9O:eLx_-pVs.ADhxuX9ngxuxuxu%NbJIonh",
                "URKU[^?GxabIGdt7jYj[4nS4oKoLX9NHozoL",
                "UDKw^T={}@ofLN^P9us.0257s.oLM{^k-VNb",
                "U5NJd^L400Sh01Rib^-o0Mn3^MV@EQ-o\$#Nf",
                "UfJt}8%LtROF~qxuj[RjcEjZRPV?xas.jsWV")
    }

    /**
     * Starts as a random UUID so the field is never null; init replaces it.
     */
    private var guideId: UUID = randomUuid()
    /**
     * Empty until loadData assigns it from the IO thread; if the guide or its content is missing,
     * it keeps its previous value.
     */
    internal var slides: List<SlideItem> = emptyList()

    fun init(guideId: UUID?) {
        // A null id also yields a fresh random UUID, so any lookup then targets an id unrelated to
        // any earlier guide.
        this.guideId = guideId ?: randomUuid()
    }

    /**
     * Returns null to drop a slide. Each `return null` inside an argument exits the whole
     * function, not just the expression. Image slides need a non-blank image URL, video slides
     * need a non-blank media URL, and unknown types are dropped.
     */
    private fun createSlideListItem(guideTitle: String, slide: GuideSlide): SlideItem? =
            with(slide) {
                // Uses the slide's own blurhash when it is non-blank; otherwise one is picked from
                // the fallback list by slide id.
                val blurhash = if (this.blurhash.isNullOrBlank().not()) this.blurhash
                else getFallbackBlurhash(slide)

                when (type) {
                    SlideType.IMAGE ->
                        ImageSlideItem(
                                title = guideTitle,
                                imageUrl = slide.imageUrl?.takeIf { it.isNullOrBlank().not() } ?: return null,
                                blurHash = blurhash?.takeIf { it.isNullOrBlank().not() } ?: return null,
                                accessibility = accessibilityLabel,
                                accessibilityAudio = audioAccessibilityLabel,
                                accessibilityImage = imageAccessibilityLabel,
                                audioUrl = slide.mediaUrl,
                                endOfPlay = EndOfPlay.fromGuideSlide(slide)
                        )
                    SlideType.VIDEO ->
                        VideoSlideItem(
                                title = guideTitle,
                                videoUrl = slide.mediaUrl?.takeIf { it.isNullOrBlank().not() } ?: return null,
                                blurHash = blurhash?.takeIf { it.isNullOrBlank().not() } ?: return null,
                                endOfPlay = EndOfPlay.fromGuideSlide(slide),
                                accessibility = accessibilityLabel,
                                accessibilityAudio = audioAccessibilityLabel,
                                accessibilityImage = imageAccessibilityLabel
                        )
                    SlideType.TEXT -> {
                        // A text slide is kept with no text as long as it has audio, or with no
                        // audio as long as it has text.
                        if (slide.text.isNullOrBlank() && slide.mediaUrl.isNullOrBlank()) {
                            return null
                        }
                        TextSlideItem(
                                title = guideTitle,
                                audioUrl = slide.mediaUrl,
                                text = slide.text,
                                imageUrl = slide.imageUrl,
                                blurHash = blurhash?.takeIf { it.isNullOrBlank().not() } ?: return null,
                                endOfPlay = EndOfPlay.fromGuideSlide(slide),
                                accessibility = accessibilityLabel,
                                accessibilityAudio = audioAccessibilityLabel,
                                textAlignment = TextAlignment.fromGuideSlide(slide) ?: TextAlignment.LEFT,
                                backgroundColor = slide.backgroundColor
                        )
                    }
                    else -> null
                }
            }

    private fun getFallbackBlurhash(slide: GuideSlide): String =
            fallbackBackgroundHashes[slide.id % fallbackBackgroundHashes.size]

    fun loadData(origin: GuideOrigin) {
        // The view only receives slides after every pre-download has finished, so loading time
        // includes all media downloads.
        CoroutineScope(Dispatchers.IO).launch {

            val guide = guidesStorage.getGuide(guideId)

            // The start event is logged only when the guide exists in storage.
            guide?.let {
                analyticsManager.logGuideStart(
                        guideTitle = guide.title,
                        origin = origin)
            }
            guide?.content?.let {
                slides = it.slides.mapNotNull {
                    createSlideListItem(guide.title, it)
                }
            }

            predownloadContent(slides)

            withContext(Dispatchers.Main) {
                // If no guide was found, the view gets a null title and whatever the slides list
                // currently holds.
                view?.onSlidesLoaded(guide?.title, slides)
            }
        }
    }

    /**
     * Downloads run one slide after another, and each blocks until done. Image slides and text
     * slides contribute an image URL. Image, video and text slides all contribute a media URL for
     * the cache writer. A failure is logged and skipped so the remaining slides still download.
     */
    private suspend fun predownloadContent(slides: List<SlideItem>) {
        slides.forEach {
            val imageUrl = when (it) {
                is ImageSlideItem -> it.imageUrl
                is TextSlideItem -> it.imageUrl
                else -> null
            }
            val videoUrl = when (it) {
                is ImageSlideItem -> it.audioUrl
                is VideoSlideItem -> it.videoUrl
                is TextSlideItem -> it.audioUrl
                else -> null
            }

            if (imageUrl.isNullOrBlank().not()) {
                try {
                    // Requires the view to be an Activity. A null or non-Activity view makes the
                    // cast throw, and the catch below then skips that image. submit().get() blocks
                    // this IO thread until Glide has the file.
                    Glide.with(view as Activity)
                            .download(imageUrl)
                            .submit().get()
                } catch (e: Throwable) {
                    // Logs only when a Timber tree is planted.
                    if (Timber.treeCount > 0)
                        Timber.e(e, "Failed to cache image")
                }
            }

            if (videoUrl.isNullOrBlank().not()) {
                try {
                    // Wraps a fresh upstream source from the factory so the bytes read are written
                    // into the injected Cache.
                    val cacheDataSource = CacheDataSource(cache, cacheDataSourceFactory.createDataSource())
                    // cache() blocks until the whole resource is in the cache. It uses a 128 KiB
                    // copy buffer and no progress listener.
                    CacheWriter(cacheDataSource, DataSpec(Uri.parse(videoUrl)), ByteArray(128 * 1024), null).cache()
                } catch (e: Throwable) {
                    if (Timber.treeCount > 0)
                        Timber.e(e, "Failed to cache video")
                }
            }
        }
    }

    fun onSlideChanged(position: Int) {
        // position must lie within slides, which means loadData must have completed first.
        slides[position].run {
            // Video slides always show media controls; image and text slides show them only when
            // they have a non-blank audio URL.
            when (this) {
                is VideoSlideItem -> view?.setMediaControlsVisible(true)
                is ImageSlideItem -> view?.setMediaControlsVisible(audioUrl.isNullOrBlank().not())
                is TextSlideItem -> view?.setMediaControlsVisible(audioUrl.isNullOrBlank().not())
                else -> view?.setMediaControlsVisible(false)
            }

            // Lets the view announce the slide's accessibility label, skipping blank labels.
            accessibilityLabel?.let {
                if (it.isNullOrBlank().not())
                    view?.onAccessibilityEvent(it)
            }
        }

        // Runs every time the last slide is shown, so returning to it triggers another seen
        // update.
        if (position == slides.lastIndex) {
            markGuideAsSeen()
        }
    }

    private fun markGuideAsSeen() {
        // Updates the stored seen flag first, then emits on the bus on the main thread so timeline
        // listeners refresh after the change is saved.
        CoroutineScope(Dispatchers.IO).launch {
            guidesManager.updateSeenProp(guideId)
            withContext(Dispatchers.Main) {
                refreshTimelineRecordsBus.emit(Unit)
            }
        }
    }

    fun onMediaButtonClick() {
        view?.toggleMediaPlayback()
    }
}
