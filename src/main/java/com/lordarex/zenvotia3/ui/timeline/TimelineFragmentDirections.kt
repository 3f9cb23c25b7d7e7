/*
 * Builds the navigation requests that the timeline screen hands to the navigation controller. Each
 * companion factory returns a NavDirections that pairs an action id with a Bundle of arguments.
 * Private data classes hold the argument values and write them into a new Bundle each time
 * `arguments` is read, under the key names the destination reads back. The profile action carries
 * no arguments, and the three global actions are passed through to NavigationDashboardDirections,
 * so the private constructor leaves the companion as the only entry point.
 */
package com.lordarex.zenvotia3.ui.timeline

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lordarex.zenvotia3.NavigationDashboardDirections
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.ui.subscription.model.PurchaseOrigin
import java.io.Serializable
import java.util.UUID

class TimelineFragmentDirections private constructor() {
    private data class ActionTimelineFragmentToRecordDetailFragment(
        val recordUuid: UUID,
        val selectedReflection: String = ""
    ) : NavDirections {
        override val arguments: Bundle get() {
            val result = Bundle()
            // UUID implements Serializable but not Parcelable, so the Serializable branch is the
            // one that runs and the exception branch is never reached for this type.
            if (Parcelable::class.java.isAssignableFrom(UUID::class.java)) {
                result.putParcelable("recordUuid", this.recordUuid as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(UUID::class.java)) {
                result.putSerializable("recordUuid", this.recordUuid as Serializable)
            } else {
                throw UnsupportedOperationException(UUID::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The reflection string is written even when it is the empty default, so the key is
            // always present in the Bundle.
            result.putString("selectedReflection", this.selectedReflection)
            return result
        }

        override val actionId: Int get() = R.id.action_timelineFragment_to_recordDetailFragment
    }

    /**
     * Both bounds are always written, so a caller that passes nothing sends 0 for each rather than
     * leaving the keys absent.
     */
    private data class ActionTimelineFragmentToDatePickerSheetFragment(
        val fromMillis: Long = 0,
        val toMillis: Long = 0
    ) : NavDirections {
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putLong("fromMillis", this.fromMillis)
            result.putLong("toMillis", this.toMillis)
            return result
        }

        override val actionId: Int get() = R.id.action_timelineFragment_to_datePickerSheetFragment
    }

    /**
     * Uses the keys minDate and maxDate, unlike the fromMillis and toMillis keys of the date
     * picker action, and zero is likewise sent when nothing is passed.
     */
    private data class ActionTimelineFragmentToMonthPickerSheetFragment(
        val minDate: Long = 0,
        val maxDate: Long = 0
    ) : NavDirections {
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putLong("minDate", this.minDate)
            result.putLong("maxDate", this.maxDate)
            return result
        }

        override val actionId: Int get() = R.id.action_timelineFragment_to_monthPickerSheetFragment
    }

    /**
     * Here recordUuid is a String put with putString, while the record detail action stores a UUID
     * under the same key name, so each destination must read the type its own action writes.
     */
    private data class ActionTimelineFragmentToContentGalleryScreenFragment(
        val recordUuid: String,
        val attachmentUuid: String
    ) : NavDirections {
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("recordUuid", this.recordUuid)
            result.putString("attachmentUuid", this.attachmentUuid)
            return result
        }

        override val actionId: Int get() = R.id.action_timelineFragment_to_contentGalleryScreenFragment
    }

    companion object {
        fun actionTimelineFragmentToRecordDetailFragment(recordUuid: UUID,
                selectedReflection: String = ""): NavDirections =
                ActionTimelineFragmentToRecordDetailFragment(recordUuid, selectedReflection)

        fun actionTimelineFragmentToDatePickerSheetFragment(fromMillis: Long = 0,
                toMillis: Long = 0): NavDirections =
                ActionTimelineFragmentToDatePickerSheetFragment(fromMillis, toMillis)

        fun actionTimelineFragmentToMonthPickerSheetFragment(minDate: Long = 0,
                maxDate: Long = 0): NavDirections =
                ActionTimelineFragmentToMonthPickerSheetFragment(minDate, maxDate)

        fun actionTimelineFragmentToContentGalleryScreenFragment(recordUuid: String,
                attachmentUuid: String): NavDirections =
                ActionTimelineFragmentToContentGalleryScreenFragment(recordUuid, attachmentUuid)

        /**
         * Needs no Bundle values, so ActionOnlyNavDirections supplies just the action id.
         */
        fun actionTimelineFragmentToProfileFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_timelineFragment_to_profileFragment)

        /**
         * The return type comes from the NavigationDashboardDirections factory, and every
         * argument, including the null defaults, is forwarded unchanged.
         */
        fun actionGlobalCustomShareSheetFragment(defaultIntent: Intent, title: String? = null,
                instaStoryUri: Uri? = null) = NavigationDashboardDirections.actionGlobalCustomShareSheetFragment(defaultIntent, title, instaStoryUri)

        fun actionGlobalToSubscriptionPromoFragment(isInitialPromo: Boolean = false,
                purchaseOrigin: PurchaseOrigin = PurchaseOrigin.signup, isFromRecord: Boolean = false) = NavigationDashboardDirections.actionGlobalToSubscriptionPromoFragment(isInitialPromo, purchaseOrigin, isFromRecord)

        /**
         * Reaches a date picker through a global action, separate from the local action id used by
         * actionTimelineFragmentToDatePickerSheetFragment, with the same zero defaults.
         */
        fun actionGlobalToDatePickerSheetFragment(fromMillis: Long = 0, toMillis: Long = 0) = NavigationDashboardDirections.actionGlobalToDatePickerSheetFragment(fromMillis, toMillis)
    }
}
