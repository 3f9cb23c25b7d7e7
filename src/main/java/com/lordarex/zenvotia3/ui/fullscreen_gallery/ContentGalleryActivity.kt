/*
 * Shows a record's attachments in a full-screen swipeable pager, with close, download and share
 * buttons floating over the content. onCreate injects the presenter, attaches it, builds the UI
 * and then passes the record and scroll-target ids to presenter.init. The presenter answers
 * through ContentGalleryView calls such as setImages, setSelected and the share methods. Each page
 * change sends the index to the presenter and asks that page's fragment whether it shows video,
 * which picks the share action. Each inset or system-bar change moves the buttons and restarts a
 * three-second timer that hides the system bars.
 */
package com.lordarex.zenvotia3.ui.fullscreen_gallery

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.transition.TransitionManager
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewpager2.widget.ViewPager2
import com.lordarex.zenvotia3.App
import com.lordarex.zenvotia3.databinding.ActivityImageGalleryBinding
import com.lordarex.zenvotia3.managers.analytics.AnalyticsManager
import com.lordarex.zenvotia3.model.Attachment
import com.lordarex.zenvotia3.ui.BaseBindingActivity
import com.lordarex.zenvotia3.ui.fullscreen_gallery.item.ContentItemFragment
import com.lordarex.zenvotia3.ui.fullscreen_gallery.item.MediaTypeListener
import com.lordarex.zenvotia3.ui.fullscreen_gallery.pager.ContentGalleryPagerAdapter
import com.lordarex.zenvotia3.utils.closeActivity
import com.lordarex.zenvotia3.utils.dip
import com.lordarex.zenvotia3.utils.gone
import com.lordarex.zenvotia3.utils.launchActivity
import com.lordarex.zenvotia3.utils.visible
import com.lordarex.zenvotia3.utils.ext.shareBitmap
import com.lordarex.zenvotia3.utils.ext.shareVideoFile
import java.io.File
import java.util.UUID
import javax.inject.Inject

class ContentGalleryActivity : BaseBindingActivity<ActivityImageGalleryBinding>(ActivityImageGalleryBinding::inflate), ContentGalleryView, MediaTypeListener {

    @Inject
    lateinit var presenter: ContentGalleryPresenter
    private var insets: WindowInsetsCompat? = null
    /**
     * Holds at most one pending hide, because each refreshOverlayUi call clears it before posting
     * a new one.
     */
    private var handler: Handler = Handler()
    /**
     * Set only through onMediaTypeChanged; the share button uses it to pick video or image
     * sharing.
     */
    private var isVideo = false

    companion object {

        const val PARAM_RECORD_UUID = "record_uuid"
        const val PARAM_SCROLL_TO_UUID = "scroll_to_uuid"

        /**
         * scrollToUuid may be null, and then a null extra is passed.
         */
        fun launchAttachmentsGallery(context: Activity, recordUuid: UUID, scrollToUuid: UUID? = null) {
            context.launchActivity(ContentGalleryActivity::class, arrayOf(Pair(PARAM_RECORD_UUID, recordUuid),
                    Pair(PARAM_SCROLL_TO_UUID, scrollToUuid)))
        }

        /**
         * Matched in onRequestPermissionsResult to resume a download.
         */
        const val REQUEST_PERMISSION_STORAGE: Int = 12
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before presenter is touched, since the lateinit field is unset until injection.
        App.component.inject(this)

        // Attach comes before initData so the presenter has its view when init runs, and initUi
        // comes before it so the pager adapter exists when setImages casts it.
        presenter.attach(this)
        initUi()
        initData()
    }

    private fun initUi() {

        // Stores the insets so later visibility changes can reuse them, and returns consumed
        // insets so the root's children do not apply them again.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            this@ContentGalleryActivity.insets = insets
            refreshOverlayUi()
            insets.consumeSystemWindowInsets()
        }

        // Fires when the user swipes the immersive bars back, so the buttons move clear of them
        // and the hide timer restarts.
        window.decorView.setOnSystemUiVisibilityChangeListener {
            refreshOverlayUi()
        }

        // Lets content draw under the status and navigation bars, which is why the button margins
        // add the inset sizes.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
                or WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        binding.close.setOnClickListener { close() }
        binding.download.setOnClickListener { presenter.downloadImage(binding.pager.currentItem) }
        binding.share.setOnClickListener {
            if (isVideo) {
                presenter.shareVideo(binding.pager.currentItem)
            } else {
                presenter.shareImage(binding.pager.currentItem)
            }
        }

        initPager()
    }

    override fun onStart() {
        super.onStart()
        analyticsManager.logScreenView(AnalyticsManager.Screen.GALLERY)
    }

    @Suppress("DEPRECATION")
    private fun isSystemUiVisible() = (window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_FULLSCREEN) == 0

    private fun refreshOverlayUi() {
        // Clearing first means the bars hide three seconds after the latest change, not the first.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({ hideSystemUI() }, 3000)

        val isSystemUiVisible = isSystemUiVisible()

        // Until the first insets arrive, margins stay as laid out and only the timer runs.
        insets?.let { insets ->

            TransitionManager.beginDelayedTransition(binding.root)

            (binding.close.layoutParams as FrameLayout.LayoutParams).apply {
                // With bars shown and a top inset of 60 the margin is 60 + dip(16); with bars
                // hidden the inset counts as 0, leaving dip(16).
                topMargin = (insets.systemWindowInsetTop.takeIf { isSystemUiVisible } ?: 0) + dip(16)
                rightMargin = (insets.systemWindowInsetRight.takeIf { isSystemUiVisible } ?: 0) + dip(16)

                // Assigning the params back makes the view lay out again, which changing the
                // fields alone does not.
                binding.close.layoutParams = this
            }

            (binding.download.layoutParams as FrameLayout.LayoutParams).apply {
                topMargin = (insets.systemWindowInsetTop.takeIf { isSystemUiVisible } ?: 0) + dip(16)
                leftMargin = (insets.systemWindowInsetLeft.takeIf { isSystemUiVisible } ?: 0) + dip(16)

                binding.download.layoutParams = this
            }

            (binding.share.layoutParams as FrameLayout.LayoutParams).apply {
                topMargin = (insets.systemWindowInsetTop.takeIf { isSystemUiVisible } ?: 0) + dip(16)
                // The larger left offset places share beside download, which uses dip(16).
                leftMargin = (insets.systemWindowInsetLeft.takeIf { isSystemUiVisible } ?: 0) + dip(60)

                binding.share.layoutParams = this
            }
        }
    }


    private fun initPager() {
        // Keeps up to five pages on each side alive, so their fragments can still be found by tag
        // in updateMediaType.
        binding.pager.offscreenPageLimit = 5
        binding.pager.adapter = ContentGalleryPagerAdapter(this)
        binding.pageIndicatorView.setViewPager(binding.pager)
        // Keeps the indicator's page count in step when setItems changes the adapter data.
        binding.pager.adapter?.registerAdapterDataObserver(binding.pageIndicatorView.adapterDataObserver)
        binding.pager.registerOnPageChangeCallback(onPageChanged)
    }

    private val onPageChanged = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            presenter.onImageSelected(position)
            updateMediaType(position)
        }
    }

    private fun updateMediaType(position: Int) {
        // Looks up the page fragment by tag "f" plus its item id; if that page is not created yet,
        // nothing is called and isVideo keeps its previous value.
        val fragment = supportFragmentManager.findFragmentByTag("f${binding.pager.adapter!!.getItemId(position)}")
        (fragment as? ContentItemFragment)?.apply {
            // The listener is set before notifying, so the fragment reports its media type to this
            // activity.
            mediaTypeListener = this@ContentGalleryActivity
            notifyMediaType()
        }
        (fragment as? ContentItemFragment)?.notifyMediaType()
    }

    override fun onMediaTypeChanged(isVideo: Boolean) {
        this.isVideo = isVideo
    }

    @Suppress("DEPRECATION")
    private fun hideSystemUI() {
        // Immersive mode hides both bars until an edge swipe, which then triggers the visibility
        // listener above.
        window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_IMMERSIVE
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
    }

    @Suppress("DEPRECATION")
    private fun showSystemUI() {
        // Keeps the stable full-screen layout but drops the hide flags, so the bars appear over
        // the content without it shifting.
        window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
    }

    private fun initData() {
        intent.apply {
            // This extra must be present; a missing value makes the non-null cast throw.
            val recordUuid = getSerializableExtra(PARAM_RECORD_UUID) as UUID
            // Optional; null leaves the choice of starting page to the presenter.
            val scrollToUuid = getSerializableExtra(PARAM_SCROLL_TO_UUID) as UUID?
            presenter.init(recordUuid, scrollToUuid)
        }
    }

    override fun close() = closeActivity()

    override fun onDestroy() {
        // Removed before the presenter is detached, so no page change reaches it afterwards.
        binding.pager.unregisterOnPageChangeCallback(onPageChanged)
        presenter.detach()
        super.onDestroy()
    }

    override fun setImages(items: List<Attachment>) {
        (binding.pager.adapter as ContentGalleryPagerAdapter).setItems(items)
        // An empty or single-item list hides the indicator, since there is nothing to page
        // through.
        if (items.size <= 1) {
            binding.pageIndicatorView.gone()
        } else {
            binding.pageIndicatorView.visible()
        }
    }

    override fun setSelected(index: Int) {
        // Passing false jumps straight to the page without a smooth scroll.
        binding.pager.setCurrentItem(index, false)
    }

    override fun requestStoragePermission() {
        requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                REQUEST_PERMISSION_STORAGE)
    }

    override fun shareImage(bitmap: Bitmap) = shareBitmap(bitmap)

    override fun shareVideo(file: File) = shareVideoFile(file)

    @Suppress("DEPRECATION")
    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<out String>,
                                            grantResults: IntArray) {
        when (requestCode) {
            // Only one permission is requested, so only the first result is checked; a grant
            // retries the download for the current page and a denial does nothing.
            REQUEST_PERMISSION_STORAGE -> if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED)
                presenter.downloadImage(binding.pager.currentItem)
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }
}
