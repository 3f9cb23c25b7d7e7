/*
 * Binds a daily inspiration, either a quote or a weekly challenge, into DailyQuoteHolder. bind
 * sizes the quote text from its length and the device type through getTextSizeSp, caps its height
 * from the screen size and orientation, then fills the text, the author line and the share click.
 * Both attributes are lateinit and must be set before bind runs.
 */
package com.lordarex.zenvotia3.ui.record_detail.epoxy

import android.content.res.Configuration
import android.content.res.Resources
import android.util.TypedValue
import androidx.core.widget.TextViewCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.ui.record_detail.model.RecordDetailChallenge
import com.lordarex.zenvotia3.ui.record_detail.model.RecordDetailDailyInspiration
import com.lordarex.zenvotia3.ui.record_detail.model.RecordDetailQuote
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

@EpoxyModelClass(layout = R.layout.record_detail_quote_item)
abstract class DailyQuoteModel : EpoxyModelWithHolder<DailyQuoteHolder>() {

    @EpoxyAttribute
    lateinit var dailyInspiration: RecordDetailDailyInspiration

    @EpoxyAttribute
    lateinit var onShareClick: () -> Unit

    override fun bind(holder: DailyQuoteHolder) {

        val metrics = holder.quoteText.resources.displayMetrics
        val screenHeight = metrics.heightPixels
        val screenWidth = metrics.widthPixels

        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            holder.quoteText,
            22, 28, 1,
            TypedValue.COMPLEX_UNIT_DIP
        )

        holder.quoteText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, DailyQuoteModel
            .getTextSizeSp(dailyInspiration.text.length,holder.quoteText.resources).toFloat())

        // Portrait caps at 45% of the longer screen side and landscape at half the shorter one; a
        // 1080x2340 screen gives 1053 px upright and 540 px sideways.
        holder.quoteText.maxHeight = if (holder.quoteText.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            (max(screenWidth, screenHeight) * 0.45f).roundToInt()
        } else {
            (min(screenWidth, screenHeight) * 0.5f).roundToInt()
        }

        holder.quoteText.text = dailyInspiration.text
        // The explicit cast is needed because a mutable lateinit property cannot be smart-cast;
        // subtypes other than these two leave authorText untouched.
        if (dailyInspiration is RecordDetailQuote) {
            holder.authorText.text = (dailyInspiration as RecordDetailQuote).author
        } else if (dailyInspiration is RecordDetailChallenge) {
            holder.authorText.text = holder.authorText.resources.getText(R.string.inspiration_weekly_challenge_title)
        }

        holder.shareButton.setOnClickListener { onShareClick() }
    }

    companion object {
        /**
         * Texts longer than 70 characters get the smaller size: 80 characters gives 22 on a phone
         * and 24 on a tablet, while exactly 70 gives 24 and 28.
         */
        fun getTextSizeSp(textLength: Int, resources: Resources): Int {
            return if (textLength > 70) {
                if (resources.getBoolean(R.bool.isTablet))
                    24
                else
                    22
            } else {
                if (resources.getBoolean(R.bool.isTablet))
                    28
                else
                    24
            }
        }
    }
}
