/*
 * Kotlin extension helpers for Android views, contexts and widgets: visibility toggles, density
 * conversion, resource lookups, permission gating, link handling, scroll checks and animated
 * paging. Most are stateless one-call wrappers. The permission helpers decide between running a
 * callback and starting a permission request. The paging animation and the scroll listener keep
 * their state in closures that live until the animation ends or the view tree goes away.
 */
package com.lordarex.zenvotia3.utils

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.RippleDrawable
import android.text.Layout
import android.text.TextUtils
import android.text.util.Linkify
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.TextInputLayout
import com.lordarex.zenvotia3.R
import me.saket.bettermovementmethod.BetterLinkMovementMethod
import timber.log.Timber

/**
 * Runs action at once when shouldAskForPermissions() is false or every permission is already
 * granted. Otherwise it requests only the denied ones under requestCode and does not call action,
 * so the caller's permission-result callback has to continue from there.
 */
fun Activity.checkRequestPermissions(
        permissions: Array<String>, requestCode: Int = 0, action: () -> Unit
) {
    if (shouldAskForPermissions()) {
        val denied = permissions.filter { (checkSelfPermission(it) != PackageManager.PERMISSION_GRANTED) }
        if (denied.isEmpty()) action() else requestPermissions(denied.toTypedArray(), requestCode)
    } else {
        action()
    }
}

/**
 * Same flow as the Activity version, but grants are checked against requireActivity(), which
 * throws if the fragment is not attached. The request goes through the fragment, so the result
 * arrives at the fragment's callback.
 */
fun Fragment.checkRequestPermissions(
        permissions: Array<String>, requestCode: Int = 0, action: () -> Unit
) {
    if (shouldAskForPermissions()) {
        val denied = permissions.filter { (ContextCompat.checkSelfPermission(requireActivity(), it) != PackageManager.PERMISSION_GRANTED) }
        if (denied.isEmpty()) action() else requestPermissions(denied.toTypedArray(), requestCode)
    } else {
        action()
    }
}

/**
 * Uses GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
 */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Visible or gone, as [setVisible] sets it.
 */
var View.isVisible: Boolean
    get() = visibility == View.VISIBLE
    /**
     * Both the setter and setVisible compile to a static setVisible(View, boolean), so the JVM
     * name has to differ to avoid a signature clash.
     */
    @JvmName("setIsVisible")
    set(value) = setVisible(value)

inline fun View.visible() {
    visibility = View.VISIBLE
}

inline fun setAllVisible(vararg views: View) = views.forEach { it.visibility = View.VISIBLE }

inline fun View.invisible() {
    visibility = View.INVISIBLE
}

inline fun setAllInvisible(vararg views: View) = views.forEach { it.visibility = View.INVISIBLE }

inline fun View.gone() {
    visibility = View.GONE
}

inline fun setAllGone(vararg views: View) = views.forEach { it.visibility = View.GONE }

fun ViewGroup.inflateAttach(@LayoutRes layoutRes: Int): View {
    return inflate(layoutRes, attachToRoot = true)
}

fun ViewGroup.inflate(
        @LayoutRes layoutRes: Int,
        attachToRoot: Boolean = false
): View {
    return LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)
}

@ColorInt
inline fun Context.getCompatColor(@ColorRes colorResId: Int) =
        ContextCompat.getColor(this, colorResId)

/**
 * dip truncates toward zero: 3 at density 2.75 gives 8.25, which becomes 8. dp keeps the unrounded
 * float.
 */
inline fun Context.dip(value: Int) = (value * resources.displayMetrics.density).toInt()

inline fun Context.dp(value: Int) = value * resources.displayMetrics.density

inline fun Context.dip(value: Float) = (value * resources.displayMetrics.density).toInt()

inline fun Context.dp(value: Float) = value * resources.displayMetrics.density

inline fun View.dip(value: Int): Int = context.dip(value)

inline fun View.dp(value: Int): Float = context.dp(value)

inline fun View.dip(value: Float): Int = context.dip(value)

inline fun View.dp(value: Float): Float = context.dp(value)

/**
 * Inverse of dp: 33 px at density 2.75 gives 12.0.
 */
inline fun Context.pxToDp(value: Int) = value / resources.displayMetrics.density

/**
 * Returns the number as written in the resource, such as 16 for 16dp, with no pixel conversion,
 * because complexToFloat reads only the value and ignores the unit. Passing true resolves
 * references to other resources first.
 */
fun Resources.getRawDimensionFloat(@DimenRes dimenResId: Int): Float {
    val value = TypedValue()
    getValue(dimenResId, value, true)
    return TypedValue.complexToFloat(value.data)
}

fun Resources.isNightMode(): Boolean {
    // Only the night bits of uiMode are compared, so UI_MODE_NIGHT_UNDEFINED counts as not night.
    val nightMode = configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
    return nightMode == Configuration.UI_MODE_NIGHT_YES
}

inline fun Context.isNightMode() = resources.isNightMode()

inline fun View.isNightMode() = resources.isNightMode()

inline fun Context.getRawDimensionFloat(@DimenRes dimenResId: Int): Float {
    return resources.getRawDimensionFloat(dimenResId)
}

inline fun View.getRawDimensionFloat(@DimenRes dimenResId: Int): Float {
    return resources.getRawDimensionFloat(dimenResId)
}

inline fun View.pxToDp(value: Int) = context.pxToDp(value)

/**
 * The infix `and` binds tighter than `==`, so the size bits are masked before the comparison.
 */
inline fun Context.isSmallScreen() =
        resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK == Configuration.SCREENLAYOUT_SIZE_SMALL

/**
 * Turning errors off after clearing the text also removes the space reserved for the error line.
 */
fun TextInputLayout.hideError() {
    error = null
    isErrorEnabled = false
}

var TextView.textColor: Int
    get() = currentTextColor
    set(v) {
        setTextColor(v)
    }

inline fun TextView.setTextColorRes(@ColorRes colorRes: Int) =
        setTextColor(context.getCompatColor(colorRes))

/**
 * This only works when the background is a RippleDrawable. Any other or null background makes the
 * cast throw, and that is caught and logged only when a Timber tree is planted.
 */
fun View.setRippleColor(color: Int) {
    try {
        (background as RippleDrawable).setColor(ColorStateList.valueOf(color))
    } catch (e: Exception) {
        if (Timber.treeCount > 0) Timber.e(e, "Cannot change ripple or pressed state color")
    }
}

inline fun Context.color(@ColorRes colorRes: Int) = getCompatColor(colorRes)

/**
 * setCompoundDrawables uses the drawable's current bounds, so a drawable whose bounds were never
 * set draws nothing.
 */
inline fun TextView.setLeftCompoundDrawable(drawable: Drawable) =
        setCompoundDrawables(drawable, null, null, null)

/**
 * If the clipboard service is unavailable, nothing is copied and no error is raised.
 */
fun Context.copyToClipboard(label: String, text: String) {
    (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?)?.apply {
        setPrimaryClip(ClipData.newPlainText(label, text))
    }
}

/**
 * Flattens the layers into one bitmap drawable with a square side of 0.9 × densityDpi pixels; for
 * example, 420 dpi gives 378 px. It also changes the passed drawable by insetting layer 1 by 10 px
 * on each side.
 */
fun geSingleDrawable(layerDrawable: LayerDrawable, resources: Resources): Drawable {
    val outerRadius = (resources.displayMetrics.densityDpi * 0.9f).toInt()
    val width = outerRadius
    val height = outerRadius * 136 / 136
    layerDrawable.setLayerInset(1, 10, 10, 10, 10)
    // Convert LayerDrawable to Bitmap
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    // Bounds must be set before draw, or the layers paint into their previous bounds.
    layerDrawable.setBounds(0, 0, width, height)
    layerDrawable.draw(canvas)

    // Convert Bitmap to drawable
    val drawable = BitmapDrawable(resources, bitmap)
    drawable.setBounds(0, 0, width, height)
    return drawable
}

/**
 * The check includes equality. With a height of 800, a child of 760 and padding of 20 + 20, it
 * returns true. It returns false when there is no child.
 */
fun NestedScrollView.canScroll(): Boolean {
    val child: View? = getChildAt(0)
    if (child != null) {
        val childHeight = child.height
        return (height <= childHeight + paddingTop + paddingBottom)
    }
    return false
}

/**
 * True while the last item is not fully visible. With an empty adapter, both sides are -1, so the
 * result is false. A layout manager that is not a LinearLayoutManager makes the cast throw.
 */
fun RecyclerView.canScroll(): Boolean {
    val layoutManager = this.layoutManager as LinearLayoutManager?
    val adapter = this.adapter

    return layoutManager != null && adapter != null
            && layoutManager.findLastCompletelyVisibleItemPosition() < adapter.itemCount - 1
}

/**
 * Linkifies every link type. Returning true from either listener marks the click as handled, so
 * the default handling does not run as well.
 */
fun TextView.installMovementMethodColorInt(activity: Activity, @ColorInt customTabColor: Int) {
    movementMethod = BetterLinkMovementMethod.linkify(Linkify.ALL, this)
            .setOnLinkClickListener { view, url ->
                try {
                    activity.hideKeyboard()
                    BrowserUtils.openCompatUrl(activity, customTabColor, url!!)
                } catch (exception: ActivityNotFoundException) {
                    if (Timber.treeCount > 0) Timber.e(exception, "Error opening link")
                }
                true
            }
            .setOnLinkLongClickListener { _, url ->
                activity.copyToClipboard(
                        activity.getString(R.string.app_name), if (url!!.startsWith("mailto:")) {
                    url.replace("mailto:", "").replace("/", "")
                } else if (url.startsWith("tel:")) {
                    var number = url.replace("tel:", "").replace("/", "")
                    // Only a leading international "00" is rewritten: "tel:0049123" yields
                    // "+49123".
                    if (number.startsWith("00")) {
                        number = "+"+number.removePrefix("00")
                    }
                    number
                } else {
                    url
                })
                true
            }
}

/**
 * Moves the pager with a fake drag so duration and interpolator can be chosen. The distance is the
 * page width times the page difference: going from page 1 to 3 at 1080 px drags 2160 px.
 */
fun ViewPager2.setCurrentItem(
        item: Int,
        duration: Long = 300,
        interpolator: TimeInterpolator = AccelerateDecelerateInterpolator(),
        pagePxWidth: Int = width
) {
    val pxToDrag: Int = pagePxWidth * (item - currentItem)
    val animator = ValueAnimator.ofInt(0, pxToDrag)
    // Holds the last animated value so each frame drags only the delta since the previous frame,
    // not the running total.
    var previousValue = 0
    animator.addUpdateListener { valueAnimator ->
        val currentValue = valueAnimator.animatedValue as Int
        val currentPxToDrag = (currentValue - previousValue).toFloat()
        // Negated because fakeDragBy treats positive offsets as movement toward the previous page
        // in a left-to-right horizontal pager.
        fakeDragBy(-currentPxToDrag)
        previousValue = currentValue
    }
    animator.addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            beginFakeDrag()
        }

        override fun onAnimationEnd(animation: Animator) {
            endFakeDrag()
        }

        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    })
    animator.interpolator = interpolator
    animator.duration = duration
    animator.start()
}

/**
 * True only when the laid-out text has at least one ellipsized line. A null view, no ellipsize,
 * marquee, or a missing layout before the first layout pass all give false.
 */
fun TextView?.isEllipsized(): Boolean {
    if (this == null) return false
    if (ellipsize != null && TextUtils.TruncateAt.MARQUEE != ellipsize) {
        val layout: Layout = layout ?: return false
        val lines = layout.lineCount
        if (lines > 0) {
            (0 until lines).forEach {
                if (layout.getEllipsisCount(it) > 0) return true
            }
        }
    }
    return false
}

/**
 * The isOrWillBeHidden check skips the call when the button is already hidden or in the middle of
 * hiding.
 */
fun FloatingActionButton.hideIfVisible(){
    if (!this.isOrWillBeHidden){
        this.hide()
    }
}

/**
 * Calls show only while the button is hidden or hiding, so a visible button is left alone.
 */
fun FloatingActionButton.showIfNotVisible(){
    if (this.isOrWillBeHidden){
        this.show()
    }
}

/**
 * Each call adds a listener that runs after every layout pass, so the card tracks content changes.
 * While more content lies below, the card is white and raised; otherwise it is flat and takes the
 * window background color.
 */
fun NestedScrollView.changeBottomButtonsBackgroundIfCanScroll(cardView: MaterialCardView){
    this.viewTreeObserver.addOnGlobalLayoutListener {
        if (this.canScrollVertically(1)){
            cardView.apply {
                setCardBackgroundColor(
                    ContextCompat.getColor(this@changeBottomButtonsBackgroundIfCanScroll.context, R.color.white))
                cardElevation = 10f
            }
        }else{
            cardView.apply {
                setCardBackgroundColor(
                        ContextCompat.getColor(this@changeBottomButtonsBackgroundIfCanScroll.context,
                                R.color.windowBackground))
                cardElevation = 0f
            }
        }
    }
}
