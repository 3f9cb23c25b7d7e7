/*
 * Shows a horizontal carousel of device media above buttons for taking a video, taking a photo and
 * adding from the gallery, and MediaPickerPresenter handles each click. onCreate injects the
 * presenter and attaches it. onViewCreated then builds the carousel and asks the presenter to
 * fetch media once the needed read permission is held. The presenter answers through
 * onMediaLoaded, which hands the list to the Epoxy MediaController.
 */
package com.lordarex.zenvotia3.ui.media_picker

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.Carousel
import com.lordarex.zenvotia3.App
import com.lordarex.zenvotia3.databinding.FragmentMediaPickerBinding
import com.lordarex.zenvotia3.ui.BaseBindingFragment
import com.lordarex.zenvotia3.ui.media_picker.epoxy.MediaController
import com.lordarex.zenvotia3.ui.media_picker.model.MediaFile
import com.lordarex.zenvotia3.utils.dip
import com.lordarex.zenvotia3.utils.isMarshmallow
import com.lordarex.zenvotia3.utils.isT
import javax.inject.Inject

class MediaPickerFragment: BaseBindingFragment<FragmentMediaPickerBinding>(FragmentMediaPickerBinding::inflate), MediaPickerView {

    @Inject
    lateinit var presenter: MediaPickerPresenter

    /**
     * One controller lives for the whole life of the fragment and is set on the carousel again
     * each time the view is created.
     */
    private val controller = MediaController()

    companion object {
        fun newInstance() = MediaPickerFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        App.component.inject(this)
        presenter.attach(this)
    }

    private fun initUi() {
        binding.mediaCarousel.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        binding.mediaCarousel.setController(controller)
        // The padding is 16 left, top and right, 0 at the bottom and 8 between items, with each
        // non-zero value passed through dip.
        binding.mediaCarousel.setPadding(Carousel.Padding(
            binding.root.dip(16),
            binding.root.dip(16),
            binding.root.dip(16),
            0,
            binding.root.dip(8)
        ))

        binding.buttonCameraVideo.setOnClickListener { presenter.onTakeVideoClick() }
        binding.buttonCamera.setOnClickListener { presenter.onTakePhotoClick() }
        binding.buttonGallery.setOnClickListener { presenter.onAddFromGalleryClick() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
        if (isMarshmallow()) {
            // With isT() true but a media permission missing, the check falls through to
            // WRITE_EXTERNAL_STORAGE; if that is also denied, nothing is fetched and the carousel
            // stays empty.
            if (isT()
                && requireActivity().checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED
                && requireActivity().checkSelfPermission(Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED
            ) {
                presenter.fetchData()
            } else if (requireActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                presenter.fetchData()
            }
        } else {
            // Before Marshmallow, permissions are granted at install time, so media is fetched
            // without a check.
            presenter.fetchData()
        }
    }

    override fun onMediaLoaded(mediaFiles: List<MediaFile>) {
        // The presenter's onMediaClick is passed as a bound reference, so it runs on the presenter
        // attached in onCreate.
        controller.setData(mediaFiles, null, presenter::onMediaClick, null)
    }


}
