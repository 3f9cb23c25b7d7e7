/*
 * Binds a timeline record to a TimelineRecordItemBinding, either as an Epoxy group with child
 * models in the attachments layout or through the shared inflateRecord function. RecordModelGroup
 * fixes its data at construction and leaves only the selection, complete-button and tablet fields
 * mutable. It builds a binding from the group's root view on each bind. inflateRecord sets every
 * view it touches, because recycled views keep the previous record's state, and then uses
 * getNumLines to pick the vertical anchor of the text column.
 */
package com.lordarex.zenvotia3.ui.timeline.epoxy

import android.graphics.Rect
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelGroup
import com.airbnb.epoxy.ModelGroupHolder
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.databinding.TimelineRecordItemBinding
import com.lordarex.zenvotia3.utils.dateTimeNowLocal
import com.lordarex.zenvotia3.utils.dip
import com.lordarex.zenvotia3.utils.gone
import com.lordarex.zenvotia3.utils.setVisible
import hirondelle.date4j.DateTime
import java.util.Locale
import java.util.UUID
import timber.log.Timber

abstract class RecordModelGroup : EpoxyModelGroup {

    val locale: Locale
    val uuid: UUID
    val date: DateTime

    val text: String?
    val excerpt: String?

    val onClick: ((UUID) -> Unit)?
    val onLongClick: ((UUID) -> Unit)?
    val isToday: Boolean
    val showDivider: Boolean
    val isContentSupported: Boolean

    var isSelected = false
    var showCompleteButton = false
    var isTablet = false
    var onCompleteClick: ((UUID) -> Unit)? = null

    /**
     * showDivider defaults to the opposite of isToday. The items are the child models placed
     * inside the attachments layout.
     */
    constructor(
        locale: Locale,
        uuid: UUID,
        date: DateTime,
        text: String?,
        excerpt: String?,
        onClick: ((UUID) -> Unit)?,
        isToday: Boolean,
        showDivider: Boolean = !isToday,
        isContentSupported: Boolean,
        onLongClick: ((UUID) -> Unit)? = null,
        isSelected : Boolean = false,
        onCompleteClick: ((UUID) -> Unit)? = null,
        showCompleteButton: Boolean = false,
        isTablet: Boolean = false,
        items: List<EpoxyModel<*>>
    ) : super(R.layout.timeline_record_item_with_attachments, items) {
        this.locale = locale
        this.uuid = uuid
        this.date = date

        this.text = text
        this.excerpt = excerpt

        this.onClick = onClick
        this.isToday = isToday
        this.showDivider = showDivider
        this.isContentSupported = isContentSupported

        this.onLongClick = onLongClick
        this.isSelected = isSelected

        this.showCompleteButton = showCompleteButton
        this.onCompleteClick = onCompleteClick

        this.isTablet = isTablet
    }

    override fun bind(holder: ModelGroupHolder) {
        super.bind(holder)

        val recordHolder = TimelineRecordItemBinding.bind(holder.rootView)
        // When content is unsupported, the click callbacks are passed as null, so the listeners
        // are still installed but do nothing.
        inflateRecord(
            recordHolder,
            locale,
            uuid,
            date,
            text,
            excerpt,
            if (isContentSupported) onClick else null,
            isToday,
            showDivider,
            if (isContentSupported) onLongClick else null,
            isSelected,
            onCompleteClick,
            showCompleteButton,
            isTablet
        )
    }
}

/**
 * This is the local hour from which the complete button appears. A bind at 16:59 hides it, and a
 * bind at 17:00 shows it. Visibility is decided only at bind time.
 */
const val RECORD_COMPLETE_BUTTON_EVENING_HOUR = 17

fun inflateRecord(
    binding: TimelineRecordItemBinding,
    locale: Locale,
    uuid: UUID,
    date: DateTime,
    text: String?,
    excerpt: String?,
    onClick: ((UUID) -> Unit)?,
    isToday: Boolean,
    showDivider: Boolean,
    onLongClick: ((UUID) -> Unit)?,
    isSelected: Boolean,
    onCompleteClick: ((UUID) -> Unit)?,
    showCompleteButton: Boolean,
    isTablet: Boolean
) {
    binding.recordBase.dateMonth.text = date.format("WWW", locale)
    binding.recordBase.dateMonth.contentDescription = date.format("WWWW", locale)
    binding.recordBase.dateDay.text = date.format("D")
    binding.recordBase.dateDay.contentDescription = date.format("D MMMM YYYY", locale)

    binding.recordBase.text.text = text
    // Blank or null text hides the view, so a record with only an excerpt shows no empty line.
    binding.recordBase.text.setVisible(!text.isNullOrBlank())
    binding.recordBase.excerpt.text = excerpt
    binding.recordBase.excerpt.setVisible(!excerpt.isNullOrBlank())

    binding.root.setOnClickListener {
        onClick?.invoke(uuid)
    }
    binding.root.setOnLongClickListener {
        onLongClick?.invoke(uuid)
        // Returning true consumes the long press even when onLongClick is null, so releasing the
        // press does not also fire the click.
        true
    }
    binding.recordBase.clickView.gone()

    binding.timelineDivider.setVisible(showDivider)

    binding.gradientView.setVisible(isToday || isSelected)

    // Selection takes precedence over today, so a selected record from today gets the selected
    // colour. When neither applies, the gradient view is hidden and its old background is left as
    // it was.
    val gradientResource = if (isSelected) {
        R.color.colorOnPrimaryVariant
    } else if (isToday) {
        R.drawable.timeline_today_gradient
    } else null

    gradientResource?.let { binding.gradientView.setBackgroundResource(it) }

    if (isTablet) {
        // Only one of the two complete buttons is used. The other is hidden and its listener
        // cleared, so a recycled view keeps no stale callback.
        binding.completeButton.gone()
        binding.completeButton.setOnClickListener(null)

        binding.completeButtonTablet.setVisible(
            showCompleteButton && dateTimeNowLocal().hour >= RECORD_COMPLETE_BUTTON_EVENING_HOUR
        )
        binding.completeButtonTablet.setOnClickListener {
            // The click re-checks the values captured at bind, so a visible button with no
            // callback does nothing.
            if (showCompleteButton && onCompleteClick != null) {
                onCompleteClick.invoke(uuid)
            }
        }
    } else {
        binding.completeButtonTablet.gone()
        binding.completeButtonTablet.setOnClickListener(null)

        binding.completeButton.setVisible(
            showCompleteButton && dateTimeNowLocal().hour >= RECORD_COMPLETE_BUTTON_EVENING_HOUR
        )
        binding.completeButton.setOnClickListener {
            if (showCompleteButton && onCompleteClick != null) {
                onCompleteClick.invoke(uuid)
            }
        }
    }

    val textLines = getNumLines(text, binding.recordBase.text)

    // Multi-line text aligns to the badge container, single-line text to the badge content
    val layoutParams =
        binding.recordBase.rootLinear.layoutParams as ConstraintLayout.LayoutParams
    layoutParams.topToTop = if (textLines > 1) {
        binding.recordBase.badgeContainer.id
    } else {
        binding.recordBase.badgeContent.id
    }
    binding.recordBase.rootLinear.layoutParams = layoutParams
}

/**
 * Estimates the wrapped line count as the text's unwrapped pixel width divided by the screen width
 * minus 96dp of fixed space, rounded up. For example, 1500px of text with 1000px of room gives
 * ceil(1.5) = 2. Empty text measures 0 and returns 0, which the caller treats as single-line.
 */
fun getNumLines(text: String?, textView: TextView): Int {
    try {
        val textMargins = textView.resources.displayMetrics.widthPixels - textView.dip(24 + 24 + 48)

        val textBounds = Rect()
        textView.paint.getTextBounds(text, 0, text?.length ?: 0, textBounds)
        val textWidth = textBounds.width().toDouble()

        return Math.ceil(textWidth / textMargins).toInt()
    } catch (t: Throwable) {
        // Logs only when a Timber tree is planted. Any throwable yields 0 lines.
        if (Timber.treeCount > 0) {
            Timber.e(t, "Failed to get number of lines")
        }
        return 0
    }
}
