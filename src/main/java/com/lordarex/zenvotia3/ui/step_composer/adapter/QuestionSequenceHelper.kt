package com.lordarex.zenvotia3.ui.step_composer.adapter

import com.lordarex.zenvotia3.managers.records.RecordsManager
import com.lordarex.zenvotia3.model.Record
import com.lordarex.zenvotia3.model.RecordSectionItemType
import com.lordarex.zenvotia3.model.RecordSectionType

/**
 * Builds the ordered list of pager steps for one reflection: question cards of the shown section,
 * plus optional mood cards.
 */
object QuestionSequenceHelper {

    /**
     * Order is morning cards, then evening, then user cards; morning mood goes before the first
     * morning card and evening mood goes last. Hidden and disabled items are removed before mood
     * cards are added.
     */
    fun getSequence(
        recordsManager: RecordsManager,
        hasActiveSubscription: Boolean,
        type: RecordSectionType,
        record: Record,
        isEditMode: Boolean,
        isCompleteCTA: Boolean = false,
    ): MutableList<StepComposerItem> {

        /**
         * Collect types of already filled items
         */
        val filledQuestions = record
            .content
            ?.sections
            ?.filter { section -> section.isNotBlank() }
            ?.flatMap { section -> section.items }
            ?.filter { item -> item.isNotBlank() }
            ?.map { item -> item.type }
            ?: listOf()

        /**
         * Added base items from section
         */
        val base = if (!isEditMode) {
            // toMutableList makes a new list, so the inserts and removals below never change the
            // section's own item list.
            type.sectionItems.toMutableList()
        } else {
            (
                    RecordSectionType.MORNING.sectionItems
                            + RecordSectionType.EVENING.sectionItems
                            + RecordSectionType.USER.sectionItems
                    ).toMutableList()
        }


        /**
         * Add Morning Questions in case of evening reflection
         * if morning reflection is empty
         */
        if (!isEditMode) {
            // "!= true" treats a missing content or morning section the same as a blank one.
            if (record.content?.morningSection?.isNotBlank() != true &&
                type == RecordSectionType.EVENING && !isCompleteCTA
            ) {
                // Inserted at index 0 so the prepended morning questions come before the evening
                // ones.
                base.addAll(0, listOf(RecordSectionItemType.GRATITUDE, RecordSectionItemType.AFFIRMATION))
            }
        }

        /**
         * Add User Questions in case of evening reflection
         */
        if (!isEditMode) {
            if (type == RecordSectionType.EVENING) {
                base.addAll(RecordSectionType.USER.sectionItems)
            }
        }


        /**
         * Remove disabled sections;
         * without subscription these are the user questions
         */
        val hiddenSections = getDisabledSections(hasActiveSubscription, recordsManager)
            .toMutableList().also { list ->
                /* but we need to save notes dialog */
                list.remove(RecordSectionItemType.NOTE)
            }

        /**
         * Keep already filled questions visible
         */
        if (hasActiveSubscription) {
            /* Filled questions are not hidden */
            hiddenSections.removeAll(filledQuestions)
        }

        // removeAll drops every occurrence, so a hidden type disappears even if it was added
        // twice.
        base.removeAll(hiddenSections)

        /**
         * Map all to sequence items
         */

        val all = base.map { type -> StepComposerItem(StepComposerItem.TYPE_SECTION_ITEM, type) }.toMutableList()


        /**
         * Mood cards are only added with subscription
         */
        if (hasActiveSubscription) {
            // Mood cards show when mood is enabled or when a value was already stored. A stored
            // mood of 0 counts as not recorded.
            val moodEnabled = recordsManager.isMoodEnabled()

            /**
             * Add Morning Mood Question if enabled or already recorded
             */
            if (moodEnabled ||
                (
                        record.morningMood.let { mood -> mood != null && mood != 0 }
                                )) {
                /**
                 * Add mood item for morning cards
                 */
                all
                    .indexOfFirst { item ->
                        item.recordSectionItemType?.sectionType == RecordSectionType.MORNING
                    }
                    .also { position ->
                        if (position >= 0)
                            // In a new evening flow no morning mood card is added, even when
                            // morning questions were prepended.
                            if (type != RecordSectionType.EVENING || isEditMode)
                                all.add(position, StepComposerItem(StepComposerItem.TYPE_MOOD_MORNING, null))
                    }
            }

            /**
             * Add Evening Mood Question if enabled or already recorded
             */
            if (moodEnabled ||
                (
                        record.eveningMood.let { mood -> mood != null && mood != 0 }
                                )) {
                /**
                 * Add mood item at the end when there are evening or user cards
                 */
                all
                    .indexOfLast { item ->
                        item.recordSectionItemType?.sectionType == RecordSectionType.EVENING ||
                                item.recordSectionItemType?.sectionType == RecordSectionType.USER
                    }
                    .also { position ->
                        if (position >= 0)
                            // Appended at the very end, not at the found position. The index check
                            // only requires at least one evening or user card.
                            all.add(StepComposerItem(StepComposerItem.TYPE_MOOD_EVENING, null))
                    }
            }
        }

        return all
    }

    /**
     * Without a subscription, user questions are always hidden and stored settings are ignored.
     * With a subscription, the stored list is read with a blocking call on the caller's thread.
     */
    private fun getDisabledSections(hasActiveSubscription: Boolean, recordsManager: RecordsManager) =
        if (hasActiveSubscription) {
            recordsManager.getDisabledSectionsBlocking()
        } else {
            RecordSectionType.USER.sectionItems
        }
}
