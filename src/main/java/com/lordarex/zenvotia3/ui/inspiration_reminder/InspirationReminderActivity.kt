/*
 * Shows one inspiration quote, full screen on phones or as a transparent modal window on tablets,
 * and hands its data and sharing to the injected presenter. onCreate sets up the window before the
 * base class runs, then injects dependencies, attaches the presenter, wires the buttons and asks
 * the presenter to read the intent extras, which come back through setTexts. The share buttons
 * pass the rendered quote layout to the presenter, which answers through launchShareInspiration.
 * On phones, window insets move four guidelines and are broadcast on a bus. Closing either just
 * finishes or also opens MainActivity, as chosen by the launchIntent builders.
 */
package com.lordarex.zenvotia3.ui.inspiration_reminder

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.WindowManager
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.lordarex.zenvotia3.App
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.bus.WindowInsets
import com.lordarex.zenvotia3.bus.WindowInsetsChangedBus
import com.lordarex.zenvotia3.bus.step_composer.Action
import com.lordarex.zenvotia3.databinding.ActivityInspirationModalBinding
import com.lordarex.zenvotia3.model.RecordDailyInspiration
import com.lordarex.zenvotia3.model.RecordInspirationType
import com.lordarex.zenvotia3.ui.BaseBindingActivity
import com.lordarex.zenvotia3.ui.main.MainActivity
import com.lordarex.zenvotia3.ui.step_composer.fragments.quote.QuoteComposerPresenter
import com.lordarex.zenvotia3.utils.isR
import com.lordarex.zenvotia3.utils.IntentUtils
import com.lordarex.zenvotia3.utils.closeActivity
import com.lordarex.zenvotia3.utils.closeAndLaunchActivity
import com.lordarex.zenvotia3.utils.color
import com.lordarex.zenvotia3.utils.fillArguments
import com.lordarex.zenvotia3.utils.launchActivity
import com.lordarex.zenvotia3.utils.setVisible
import javax.inject.Inject
import kotlin.math.max

class InspirationReminderActivity : BaseBindingActivity<ActivityInspirationModalBinding>(ActivityInspirationModalBinding::inflate),
    InspirationReminderView {

    private var isTablet: Boolean = false

    @Inject
    lateinit var windowInsetsChangedBus: WindowInsetsChangedBus

    @Inject
    lateinit var presenter: InspirationReminderPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        isTablet = resources.getBoolean(R.bool.isTablet)
        // Content is laid out behind the system bars, so on phones the insets listener in initUi
        // supplies the margins instead.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        if (isTablet) {
            // On tablets the activity is shown as a transparent modal window
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN.let {
                // When isR() is true only the hidden-keyboard state is set; otherwise
                // ADJUST_RESIZE is OR-ed into the same mode value.
                if (isR()) it
                else it or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            })
            // Lets the window receive ACTION_OUTSIDE events for touches outside its bounds.
            window.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        // The binding is first used after this call, in initUi.
        super.onCreate(savedInstanceState)

        // Injection must come before the presenter or bus is touched, since reading an unset
        // lateinit property throws.
        App.component.inject(this)
        presenter.attach(this)

        initUi()

        // Runs after initUi, so the views that setTexts fills already exist.
        presenter.loadData(intent)
    }

    private fun initUi() {
        binding.closeFab.setOnClickListener {
            close()
        }

        // A tap on this view dismisses the screen, just like the close button.
        binding.clickView.setOnClickListener {
            close()
        }

        initAction(binding.fabShare, QuoteComposerPresenter.ActionShare {
            presenter.onShareClick(this@InspirationReminderActivity,
                binding.quoteRenderLayoutRoot.quoteRenderLayout.root
            )
        })
        initAction(binding.fabShareInstagram, QuoteComposerPresenter.ActionShareInstagram {
            presenter.onShareInstagramClick(this@InspirationReminderActivity,
                binding.quoteRenderLayoutRoot.quoteRenderLayout.root
            )
        })
        // The story button is shown only if some installed activity resolves the story intent,
        // because resolveActivity returns null otherwise.
        binding.fabShareInstagram.setVisible(
            packageManager.resolveActivity(IntentUtils.actionInstagramAddToStory(), 0) != null
        )

        // Tablets register no insets listener, so their guidelines keep their layout values.
        if (!isTablet) {
            ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
                val windowInsets = if (isR()) {
                    // The system-bar and navigation-bar type masks are combined into a single
                    // inset query.
                    val systemInsets = insets.getInsets(
                        WindowInsetsCompat.Type.systemBars() or
                                WindowInsetsCompat.Type.navigationBars()
                    )
                    // The WindowInsets constructor takes top, left, right, bottom in that order.
                    WindowInsets(
                        systemInsets.top,
                        systemInsets.left,
                        systemInsets.right,
                        systemInsets.bottom
                    )
                } else {
                    // Older releases read the legacy systemWindowInset getters instead.
                    WindowInsets(
                        insets.systemWindowInsetTop,
                        insets.systemWindowInsetLeft,
                        insets.systemWindowInsetRight,
                        insets.systemWindowInsetBottom
                    )
                }
                binding.topGuideline.setGuidelineBegin(windowInsets.topMargin)
                // The bottom guideline never gets smaller than its current end: with a current
                // guideEnd of 48 and an inset of 24 it stays 48, and an inset of 60 raises it to
                // 60, so repeated callbacks can only grow it.
                binding.bottomGuideline.setGuidelineEnd(
                    max(
                        (binding.bottomGuideline.layoutParams as ConstraintLayout.LayoutParams?)?.guideEnd
                            ?: 0,
                        windowInsets.bottomMargin
                    )
                )
                binding.leftGuideline.setGuidelineBegin(windowInsets.leftMargin)
                binding.rightGuideline.setGuidelineEnd(windowInsets.rightMargin)
                // Other subscribers get the same margins that were applied to the guidelines.
                windowInsetsChangedBus.emit(windowInsets)
                // Insets are consumed only when isR() is false; otherwise they are returned
                // unchanged.
                if (!isR()) insets.consumeSystemWindowInsets() else insets
            }
        }
    }

    /**
     * Takes the icon, both tint colours, the click handler and an optional content description
     * from the Action.
     */
    private fun initAction(fab: FloatingActionButton, action: Action) {
        fab.setImageResource(action.iconRes)
        fab.imageTintList =
            ColorStateList.valueOf(fab.context.color(action.foregroundTintColor))
        fab.backgroundTintList =
            ColorStateList.valueOf(fab.context.color(action.backgroundTintColor))
        fab.setOnClickListener { action.onClick() }
        fab.scaleType = ImageView.ScaleType.CENTER
        // When the Action has no description resource, the button's existing description is kept.
        action.contentDescriptionRes?.also {
            fab.contentDescription = getString(it)
        }
    }

    /**
     * Back presses go through close so the MainActivity rule also applies.
     */
    override fun onBackPressed() {
        close()
    }

    /**
     * A blank title hides the on-screen author label, but the rendered share layout shows the
     * default daily-inspiration title in its place.
     */
    override fun setTexts(title: String, text: String) {
        binding.quoteRenderLayoutRoot.quoteAuthor.text = title
        binding.quoteRenderLayoutRoot.quoteAuthor.setVisible(title.isNotBlank())
        binding.quoteRenderLayoutRoot.quoteText.text = text
        binding.quoteRenderLayoutRoot.quoteRenderLayout.quoteRenderAuthor.let {
            if (title.isBlank()) {
                it.setText(R.string.inspiration_daily_inspiration_title)
            } else {
                it.text = title
            }
        }
        binding.quoteRenderLayoutRoot.quoteRenderLayout.quoteRenderText.text = text
    }

    override fun close() {
        // When the extra is missing it counts as false, so the activity just finishes.
        if (intent.getBooleanExtra(ARG_OPEN_MAIN_ACTIVITY, false)) {
            closeAndLaunchActivity(MainActivity::class)
        } else {
            closeActivity()
        }
    }

    override fun launchShareInspiration(intent: Intent) {
        // For the Instagram package, read access to the intent's data Uri is granted to that
        // package before starting it with request code 0.
        if (intent.`package` == "com.instagram.android") {
            grantUriPermission("com.instagram.android", intent.data, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivityForResult(intent, 0)
        } else {
            launchActivity(intent)
        }
    }

    /**
     * These keys are the extras that the presenter's loadData reads back.
     */
    companion object {
        const val ARG_INSPIRATION_ID = "inspiration_id"
        const val ARG_INSPIRATION_TYPE = "inspiration_type"
        const val ARG_INSPIRATION_TITLE = "title"
        const val ARG_INSPIRATION_TEXT = "text"
        const val ARG_OPEN_MAIN_ACTIVITY = "open_main"

        /**
         * Builds an intent from a stored inspiration record; closing it only finishes the
         * activity.
         */
        fun launchIntent(
            context: Context,
            inspiration: RecordDailyInspiration,
            title: String,
            text: String
        ): Intent {
            val intent = Intent(context, InspirationReminderActivity::class.java)
            intent.fillArguments(arrayOf(
                ARG_INSPIRATION_ID to inspiration.id,
                ARG_INSPIRATION_TYPE to inspiration.type,
                ARG_INSPIRATION_TITLE to title,
                ARG_INSPIRATION_TEXT to text,
                ARG_OPEN_MAIN_ACTIVITY to false
            ))
            return intent
        }

        /**
         * The Triple holds id, text, title in that order (title comes from third); the type is
         * always INSPIRATION and closing opens MainActivity.
         */
        fun launchIntent(context: Context, inspiration: Triple<Int, String, String>): Intent {
            val intent = Intent(context, InspirationReminderActivity::class.java)
            intent.fillArguments(arrayOf(
                ARG_INSPIRATION_ID to inspiration.first,
                ARG_INSPIRATION_TYPE to RecordInspirationType.INSPIRATION,
                ARG_INSPIRATION_TITLE to inspiration.third,
                ARG_INSPIRATION_TEXT to inspiration.second,
                ARG_OPEN_MAIN_ACTIVITY to true
            ))
            return intent
        }

    }
}
