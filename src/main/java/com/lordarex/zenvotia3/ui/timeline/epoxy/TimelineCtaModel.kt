/*
 * Binds a greeting card that asks either for a mood or for an answer to a question, as
 * isMoodEnabled chooses, and shows the matching prompt. The mood buttons and the question prompt
 * pass the user's choice to the given callbacks. The title comes from the current local time when
 * bind runs, so it only changes when the card is bound again.
 */
package com.lordarex.zenvotia3.ui.timeline.epoxy

import android.content.Context
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.model.RecordSectionItemType
import com.lordarex.zenvotia3.model.RecordSectionType
import com.lordarex.zenvotia3.utils.dateTimeNowLocal
import com.lordarex.zenvotia3.utils.getGreetingText
import com.lordarex.zenvotia3.utils.getRecordSection
import com.lordarex.zenvotia3.utils.setVisible
import hirondelle.date4j.DateTime

@Deprecated(message = "Rejected timeline CTA redesign", replaceWith = ReplaceWith("StartTodaysJournalModel"), level = DeprecationLevel.WARNING)
@EpoxyModelClass
abstract class TimelineCtaModel : EpoxyModelWithHolder<TimelineCtaHolder>() {

    /**
     * DoNotHash means a new firstName alone does not make Epoxy's diff rebind, so the earlier
     * greeting stays until a hashed attribute changes.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash) var firstName: String? = null
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash) lateinit var onMoodSelected: ((Int) -> Unit)
    @EpoxyAttribute @JvmField var isMoodEnabled: Boolean = true
    @EpoxyAttribute
    var questionType: RecordSectionItemType? = null
    @EpoxyAttribute
    var userQuestionTitle: String? = null
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash) lateinit var onQuestionSelected: ((RecordSectionItemType) -> Unit)

    override fun bind(holder: TimelineCtaHolder) {
        holder.binding.apply {
            val now = dateTimeNowLocal()

            ctaGreeting.text = ctaGreeting.context.getGreetingText(firstName)
            ctaPromptTitle.text = root.context.getPromptTitle(now)
            ctaMoodPrompt.setVisible(isMoodEnabled)
            ctaQuestionPrompt.setVisible(!isMoodEnabled)

            // The button's position gives the mood value: indexes 0 to 4 map to 1 to 5, so
            // ctaMood3 reports 3.
            listOf(ctaMood1, ctaMood2, ctaMood3, ctaMood4, ctaMood5).forEachIndexed { index, moodButton ->
                moodButton.setOnClickListener { onMoodSelected(index + 1) }
            }

            // With no questionType, lineNumber is hidden and the question click listener is
            // cleared.
            questionType?.let { type ->
                lineNumber.setVisible(type.isList)
                ctaQuestionPrompt.setOnClickListener { onQuestionSelected(type) }
            } ?: run {
                lineNumber.setVisible(false)
                ctaQuestionPrompt.setOnClickListener(null)
            }
        }
    }

    /**
     * With mood enabled, the morning section gives the morning title and any other section gives
     * the evening one. Otherwise the question type's title is used, falling back to the promo
     * button string when questionType is null or yields null.
     */
    private fun Context.getPromptTitle(now: DateTime): String {
        return when {
            isMoodEnabled -> when (now.getRecordSection()) {
                RecordSectionType.MORNING -> getString(R.string.record_mood_title_morning_plain)
                else -> getString(R.string.record_mood_title_evening_plain)
            }
            else -> questionType?.getPromptTitle(this, userQuestionTitle)
                ?: getString(R.string.timeline_today_promo_button)
        }
    }

}
