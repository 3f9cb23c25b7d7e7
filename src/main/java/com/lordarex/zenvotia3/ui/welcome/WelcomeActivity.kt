/*
 * Runs a paged welcome walkthrough made of a ViewPager2 of slides, skip, back and forward buttons,
 * and a weighted progress indicator. A page-change callback sets the back button's visibility, the
 * forward/tick icon animation, the indicator width and the analytics event. Button clicks either
 * move the pager or close the screen. Window insets are applied to the indicator and forward
 * button and also emitted on a shared bus. Closing goes through the presenter, so dismissal is
 * stored before the activity finishes with RESULT_OK.
 */
package com.lordarex.zenvotia3.ui.welcome

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.transition.TransitionManager
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import androidx.viewpager2.widget.ViewPager2

import com.lordarex.zenvotia3.App
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.bus.WindowInsets
import com.lordarex.zenvotia3.bus.WindowInsetsChangedBus
import com.lordarex.zenvotia3.databinding.ActivityWelcomeBinding
import com.lordarex.zenvotia3.managers.analytics.AnalyticsManager
import com.lordarex.zenvotia3.ui.BaseBindingActivity
import com.lordarex.zenvotia3.ui.components.SlidePageTransformer
import com.lordarex.zenvotia3.ui.welcome.pager.WalkthroughSlidesPagerAdapter
import com.lordarex.zenvotia3.utils.closeActivity
import com.lordarex.zenvotia3.utils.dip
import com.lordarex.zenvotia3.utils.isNightMode
import com.lordarex.zenvotia3.utils.makeStatusBarTransparent
import com.lordarex.zenvotia3.utils.setCurrentItem
import com.lordarex.zenvotia3.utils.setVisible

import javax.inject.Inject

class WelcomeActivity : BaseBindingActivity<ActivityWelcomeBinding>(ActivityWelcomeBinding::inflate), WelcomeView {

  @Inject
  lateinit var presenter: WelcomePresenter

  @Inject
  lateinit var windowInsetsChangedBus: WindowInsetsChangedBus

  /**
   * Both drawables are created in onCreate before initUi, because the page-change callback swaps
   * between them on every selection.
   */
  private lateinit var forwardToTick: AnimatedVectorDrawableCompat
  private lateinit var tickToForward: AnimatedVectorDrawableCompat

  companion object {
    /**
     * Bundle key for the current page, written in onSaveInstanceState and read in onCreate to
     * restore the position.
     */
    const val ARG_SELECTED_PAGE = "selected_page"
  }

  private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
      val pageCount = binding.pager.adapter!!.itemCount

      val isLastPage = position == pageCount - 1

      // Animates the back button visibility and indicator weight changes made below within the
      // indicator layout.
      TransitionManager.beginDelayedTransition(binding.indicatorLayout)

      binding.back.setVisible(position != 0)

      if (isLastPage) {
        binding.forward.setImageDrawable(forwardToTick)
        forwardToTick.start()
      }
      else {
        // Swaps only when the tick (or the layout's initial icon) is showing, so moving between
        // non-last pages does not replay the reverse animation.
        if(binding.forward.drawable != tickToForward) {
          binding.forward.setImageDrawable(tickToForward)
          tickToForward.start()
        }
      }
      val newParams = (binding.pageIndicator.layoutParams as LinearLayout.LayoutParams)
      // The indicator width is the fraction of pages reached: position 2 of 5 pages gives weight
      // 3/5 = 0.6, and the last page gives 1.0.
      newParams.weight = (position + 1).toFloat() / pageCount
      binding.pageIndicator.layoutParams = newParams

      try {
        analyticsManager.logWalkthroughAdvance(position + 1, false)
      }
      catch (e: UninitializedPropertyAccessException) {
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    WindowInsetsControllerCompat(window, window.decorView)
        .isAppearanceLightStatusBars = !isNightMode()

    // Fills the injected fields, so it must come before presenter.attach.
    App.component.inject(this)

    presenter.attach(this)

    forwardToTick =
        AnimatedVectorDrawableCompat.create(this, R.drawable.forward_to_tick_animated_vector_drawable_start_to_end)!!
    tickToForward =
        AnimatedVectorDrawableCompat.create(this, R.drawable.forward_to_tick_animated_vector_drawable_end_to_start)!!

    initUi()

    savedInstanceState?.let {
      // Restores the page saved by onSaveInstanceState, which needs the adapter that initUi has
      // just set.
      binding.pager.setCurrentItem(it[ARG_SELECTED_PAGE] as Int, 350)
    }

    // Setting RESULT_OK up front means the activity reports OK however it finishes, including
    // through the system back button.
    setResult(RESULT_OK)

    try {
      analyticsManager.logScreenView(AnalyticsManager.Screen.WALKTHROUGH)
    }
    catch (e: UninitializedPropertyAccessException) {
    }
  }

  override fun onStart() {
    super.onStart()
    analyticsManager.logScreenView(AnalyticsManager.Screen.WELCOME)
  }

  private fun initUi() {
    makeStatusBarTransparent()

    ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v: View, insets: WindowInsetsCompat ->

      // Updates the layout with insets
      val toolbarLayoutParams = binding.indicatorLayout.layoutParams as ConstraintLayout.LayoutParams
      toolbarLayoutParams.topMargin = insets.systemWindowInsetTop
      toolbarLayoutParams.rightMargin = insets.systemWindowInsetRight
      toolbarLayoutParams.leftMargin = insets.systemWindowInsetLeft
      binding.indicatorLayout.layoutParams = toolbarLayoutParams

      val forwardLayoutParams = binding.forward.layoutParams as ConstraintLayout.LayoutParams
      // Keeps the forward button 16dp clear of the bottom and right system bars.
      forwardLayoutParams.bottomMargin = insets.systemWindowInsetBottom + dip(16)
      forwardLayoutParams.rightMargin = insets.systemWindowInsetRight + dip(16)
      binding.forward.layoutParams = forwardLayoutParams

      windowInsetsChangedBus.emit(
          WindowInsets(insets.systemWindowInsetTop,
              insets.systemWindowInsetLeft,
              insets.systemWindowInsetRight,
              insets.systemWindowInsetBottom))
      // Consuming the insets stops them being applied again further down the view tree.
      insets.consumeSystemWindowInsets()
    }

    binding.pager.setPageTransformer(SlidePageTransformer())
    // Keeps up to ten pages on each side of the current one alive, so slides are not recreated
    // while paging.
    binding.pager.offscreenPageLimit = 10
    binding.pager.adapter = WalkthroughSlidesPagerAdapter(supportFragmentManager, lifecycle)

    binding.pager.registerOnPageChangeCallback(onPageChangeCallback)

    binding.skip.setOnClickListener {
      try {
        analyticsManager.logWalkthroughAdvance(binding.pager.currentItem + 1, true)
      }
      catch (e: UninitializedPropertyAccessException) {
      }
      close()
    }
    binding.forward.setOnClickListener {
      // Advances until the last page; there the tick is shown and forward closes the screen
      // instead.
      if (binding.pager.currentItem < binding.pager.adapter!!.itemCount - 1) {
        binding.pager.setCurrentItem(binding.pager.currentItem + 1, 350)
      }
      else {
        close()
      }
    }
    binding.back.setOnClickListener {
      onBackPressed()
    }

    val newParams = binding.pageIndicator.layoutParams as LinearLayout.LayoutParams
    // Starting width, used until a page-selection callback rescales it.
    newParams.weight = 0.2f
    binding.pageIndicator.layoutParams = newParams

    // Remove the lift animation on these buttons
    binding.skip.stateListAnimator = null
    binding.back.stateListAnimator = null
  }

  override fun onBackPressed() {
    // On the first page, back leaves the activity without going through close, so no dismissal is
    // stored; otherwise it steps back one page. The back button reuses this path.
    if (binding.pager.currentItem <= 0) super.onBackPressed()
    else binding.pager.setCurrentItem(binding.pager.currentItem - 1, 350)
  }

  override fun onDestroy() {
    binding.pager.unregisterOnPageChangeCallback(onPageChangeCallback)
    super.onDestroy()
  }

  override fun close() {
    // Storing the dismissal here sets the flag whether the user leaves through skip or through
    // forward on the last page.
    presenter.onDismiss()
    closeActivity(RESULT_OK)
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    // Rebinds the slides so they pick up the new configuration.
    binding.pager.adapter?.notifyDataSetChanged()
  }

  override fun onSaveInstanceState(outState: Bundle) {
    outState.putInt(ARG_SELECTED_PAGE, binding.pager.currentItem)
    setResult(RESULT_OK)
  }
}
