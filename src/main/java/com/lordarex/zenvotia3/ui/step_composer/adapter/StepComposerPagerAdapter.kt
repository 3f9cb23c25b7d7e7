/*
 * Supplies the ViewPager2 pages for composing one record. setRecord builds the page list through
 * QuestionSequenceHelper, then trims it according to the activity action, and createFragment turns
 * each entry into a quote, mood or question fragment. The item list starts empty, so the pager
 * shows no pages until setRecord has run. Each call to setRecord rebuilds the whole list from the
 * record it is given.
 */
package com.lordarex.zenvotia3.ui.step_composer.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.lordarex.zenvotia3.App
import com.lordarex.zenvotia3.managers.records.RecordsManager
import com.lordarex.zenvotia3.managers.subscription.SubscriptionManager
import com.lordarex.zenvotia3.model.Record
import com.lordarex.zenvotia3.model.RecordSectionItemType
import com.lordarex.zenvotia3.model.RecordSectionType
import com.lordarex.zenvotia3.ui.step_composer.StepComposerActivityAction
import com.lordarex.zenvotia3.ui.step_composer.fragments.mood_tracker.MoodComposerFragment
import com.lordarex.zenvotia3.ui.step_composer.fragments.question.QuestionComposerFragment
import com.lordarex.zenvotia3.ui.step_composer.fragments.quote.QuoteComposerFragment
import com.lordarex.zenvotia3.utils.dateTimeTodayLocal
import com.lordarex.zenvotia3.utils.getRecordSection

import java.util.UUID

import javax.inject.Inject

class StepComposerPagerAdapter(
    private val recordUuid: UUID,
    private val sectionType: RecordSectionType,
    private val isEditMode: Boolean,
    private val isCompleteCTA: Boolean,
    private val action: StepComposerActivityAction,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Initializers and init blocks run in declaration order, so injection happens here before
     * items is set up. Injection only fills the two lateinit fields, which getSequence needs once
     * setRecord is called.
     */
    init {
        App.component.inject(this)
    }

    @Inject
    lateinit var recordsManager: RecordsManager

    @Inject
    lateinit var subscriptionManager: SubscriptionManager

    private var items: List<StepComposerItem> = listOf()

    override fun createFragment(position: Int): Fragment {
        // The position comes from the pager within getItemCount, so it indexes the current items
        // list.
        val item = items[position]
        return if (item.isQuote) {
            QuoteComposerFragment.newInstance(recordUuid, position)
        } else if (item.isMood)
            MoodComposerFragment.newInstance(
                recordUuid,
                position,
                item.type == StepComposerItem.TYPE_MOOD_MORNING
            )
        else {
            // Any entry that is neither a quote nor a mood is treated as a question. The !! relies
            // on QuestionSequenceHelper always giving TYPE_SECTION_ITEM entries a type.
            QuestionComposerFragment.newInstance(
                position = position,
                recordSectionType = item.recordSectionItemType!!.sectionType,
                recordUuid = recordUuid,
                sectionItem = item.recordSectionItemType,
            )
        }
    }

    private fun getSequence(
        record: Record,
    ): List<StepComposerItem> {
        // The five-day challenge counts as subscribed, so the helper applies the records manager's
        // disabled sections and may add mood cards.
        val sequence = QuestionSequenceHelper.getSequence(
            recordsManager = recordsManager,
            hasActiveSubscription = action == StepComposerActivityAction.FIVE_DAY_CHALLENGE ||
                    subscriptionManager.hasActiveSubscription(),
            type = sectionType,
            record = record,
            isEditMode = isEditMode,
            isCompleteCTA = isCompleteCTA,
        )

        return when (action) {
            // Keeps only NOTE entries. The result is empty if the helper produced none.
            StepComposerActivityAction.CREATE_NOTE -> {
                sequence.filter { item ->
                    item.recordSectionItemType == RecordSectionItemType.NOTE
                }
            }

            // Only question entries whose section type equals sectionType survive. Quote, mood,
            // NOTE and USER_QUESTION entries are removed even when their section matches.
            StepComposerActivityAction.NEW_REFLECTION -> {
                sequence.filter { item ->
                    // Cut off mood cards in new reflection
                    item.isQuote.not() &&
                            item.isMood.not() &&
                            // remove note item
                            item.recordSectionItemType != RecordSectionItemType.NOTE &&
                            item.recordSectionItemType != RecordSectionItemType.USER_QUESTION &&
                            item.recordSectionItemType?.sectionType == sectionType
                }
            }

            // The current local time picks the section here, not sectionType. Each missing entry
            // is dropped by listOfNotNull, so a morning run without a mood card yields at most
            // three pages, and a USER result yields none.
            StepComposerActivityAction.FIVE_DAY_CHALLENGE -> {
                val timeLocal = dateTimeTodayLocal()
                when (timeLocal.getRecordSection()) {
                    RecordSectionType.MORNING -> listOfNotNull(
                        sequence.firstOrNull { item -> item.type == StepComposerItem.TYPE_MOOD_MORNING },
                        sequence.firstOrNull { item -> item.recordSectionItemType == RecordSectionItemType.GRATITUDE },
                        sequence.firstOrNull { item -> item.recordSectionItemType == RecordSectionItemType.GREATNESS },
                        sequence.firstOrNull { item -> item.recordSectionItemType == RecordSectionItemType.AFFIRMATION }
                    )
                    RecordSectionType.EVENING -> listOfNotNull(
                        sequence.firstOrNull { item -> item.type == StepComposerItem.TYPE_MOOD_EVENING },
                        sequence.firstOrNull { item -> item.recordSectionItemType == RecordSectionItemType.AMAZINGNESS },
                        sequence.firstOrNull { item -> item.recordSectionItemType == RecordSectionItemType.IMPROVEMENTS }
                    )
                    RecordSectionType.USER -> listOf()
                }
            }

            // Editing shows the helper's full sequence unchanged.
            StepComposerActivityAction.EDIT_SECTION -> sequence
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * The helper may call getDisabledSectionsBlocking on the calling thread. Because the list is
     * replaced wholesale, notifyDataSetChanged refreshes every page.
     */
    fun setRecord(record: Record) {
        this.items = getSequence(record)
        notifyDataSetChanged()
    }

    /**
     * Lets callers read the entry behind a page, using the same bounds as items.
     */
    fun getItemType(position: Int): StepComposerItem {
        return items[position]
    }
}
