/*
 * Hosts a quote composer page. It reads a record UUID and pager position from its arguments,
 * passes them to an injected presenter, and starts loading and listeners only once the view
 * exists. The presenter's quote callback fills both the visible text and a separate render layout,
 * which getDailyInspirationView exposes. Share intents are launched from here, with a read grant
 * when Instagram is the target. On non-tablets in landscape where isR() is false, side margins
 * follow window-inset events.
 */
package com.lordarex.zenvotia3.ui.step_composer.fragments.quote

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.afollestad.materialdialogs.utils.MDUtil.waitForHeight
import com.lordarex.zenvotia3.App
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.bus.WindowInsetsChangedBus
import com.lordarex.zenvotia3.databinding.FragmentComposerQuoteBinding
import com.lordarex.zenvotia3.ui.BaseBindingFragment
import com.lordarex.zenvotia3.utils.isR
import com.lordarex.zenvotia3.utils.launchActivity
import com.lordarex.zenvotia3.utils.withArguments
import java.util.UUID
import javax.inject.Inject
import kotlin.math.roundToInt

class QuoteComposerFragment : BaseBindingFragment<FragmentComposerQuoteBinding>(FragmentComposerQuoteBinding::inflate),
    QuoteComposerView {

    companion object {
        private const val ARG_RECORD_UUID = "record_uuid"
        private const val ARG_PAGER_POSITION = "pager_position"

        /**
         * These keys and types must match what onCreate reads back, where a missing or mistyped
         * value makes the cast throw.
         */
        fun newInstance(recordUuid: UUID, position: Int) = QuoteComposerFragment().withArguments(
                ARG_RECORD_UUID to recordUuid,
                ARG_PAGER_POSITION to position
        )
    }

    private var isTablet = false

    @Inject
    lateinit var presenter: QuoteComposerPresenter

    @Inject
    lateinit var windowInsetsChangedBus: WindowInsetsChangedBus

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before attach, since presenter is a lateinit field and reading it
        // earlier throws.
        App.component.inject(this)
        presenter.attach(this)
        requireArguments().apply {
            val uuid = get(ARG_RECORD_UUID) as UUID
            val position = (get(ARG_PAGER_POSITION)) as Int
            presenter.init(uuid, position)
        }
        // Read here so initUi already has it when the view is created.
        isTablet = resources.getBoolean(R.bool.isTablet)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading starts here rather than in onCreate because the presenter callbacks write into
        // binding, which only exists once the view does.
        initUi()
        presenter.loadData()
        presenter.initListeners()
    }

    private fun initUi() {
        if (!isTablet && !isR() && resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Tied to viewLifecycleOwner so observation ends with the view, not the fragment.
            windowInsetsChangedBus.observeSticky(viewLifecycleOwner) {
                with(binding.quoteRootLinear) {
                    val params = (layoutParams as FrameLayout.LayoutParams).apply {
                        // A null inset value resets both side margins to 0.
                        leftMargin = it?.leftMargin ?: 0
                        rightMargin = it?.rightMargin ?: 0
                    }
                    // Reassigning layoutParams makes the view apply the changed margins.
                    layoutParams = params
                }
            }
        }
    }

    override fun onDailyInspirationLoaded(quote: String, author: String?) {
        // Max height needs the root's measured height, so it is set after layout; for example, a
        // 1000 px root gives 500 in portrait and 700 in landscape.
        binding.quoteRoot.waitForHeight {
            binding.quoteText.maxHeight =
                    if (this.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
                        (this.measuredHeight / 2f).roundToInt()
                    else (this.measuredHeight * 0.7f).roundToInt()
            binding.quoteText.text = quote
        }
        // A null author falls back to the weekly challenge title in both the visible and the
        // render layouts.
        binding.quoteAuthor.text = author ?: getString(R.string.inspiration_weekly_challenge_title)
        binding.quoteRenderLayout.quoteRenderText.text = quote
        binding.quoteRenderLayout.quoteRenderAuthor.text =
                author ?: getString(R.string.inspiration_weekly_challenge_title)
    }

    override fun getDailyInspirationView(): View {
        return binding.quoteRenderLayout.quoteRenderView
    }

    @Suppress("QueryPermissionsNeeded")
    override fun launchShareInspiration(intent: Intent) {
        // Instagram gets an explicit read grant on the intent's data URI and is started with
        // request code 0; other targets go through launchActivity.
        if (intent.`package` == "com.instagram.android") {
            requireActivity().apply {
                grantUriPermission(
                        "com.instagram.android",
                        intent.data,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
                startActivityForResult(intent, 0)
            }
        } else
            launchActivity(intent)
    }
}
