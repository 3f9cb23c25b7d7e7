/*
 * Builds NavDirections for navigating from the timeline screen, each pairing an action id from R
 * with an argument Bundle. Private data classes hold the argument values and write them into a new
 * Bundle under fixed string keys each time arguments is read. Companion factory functions are the
 * only way to create these classes, and they return them typed as plain NavDirections. The global
 * actions delegate to NavigationDashboardDirections, and the profile action uses
 * ActionOnlyNavDirections.
 */
package com.lordarex.zenvotia3.ui.timeline.pager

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

/**
 * The private constructor means this class is never instantiated; callers use only the companion
 * functions.
 */
class TimelineRootFragmentTempDirections private constructor() {
  private data class ActionTimelineFragmentToRecordDetailFragment(
    val recordUuid: UUID,
    val selectedReflection: String = ""
  ) : NavDirections {
    override val actionId: Int = R.id.action_timelineFragment_to_recordDetailFragment

    /**
     * The suppression covers the Parcelable cast in the first branch, which cannot succeed for
     * UUID.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // UUID implements java.io.Serializable and not Parcelable, so the second branch runs and
        // the value is stored with putSerializable.
        if (Parcelable::class.java.isAssignableFrom(UUID::class.java)) {
          result.putParcelable("recordUuid", this.recordUuid as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UUID::class.java)) {
          result.putSerializable("recordUuid", this.recordUuid as Serializable)
        } else {
          throw UnsupportedOperationException(UUID::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The default empty string is still written, so the selectedReflection key is always
        // present in the bundle.
        result.putString("selectedReflection", this.selectedReflection)
        return result
      }
  }

  private data class ActionTimelineFragmentToDatePickerSheetFragment(
    val fromMillis: Long = 0L,
    val toMillis: Long = 0L
  ) : NavDirections {
    override val actionId: Int = R.id.action_timelineFragment_to_datePickerSheetFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The 0L defaults are written as well, so both keys exist even when the caller passes
        // nothing.
        result.putLong("fromMillis", this.fromMillis)
        result.putLong("toMillis", this.toMillis)
        return result
      }
  }

  private data class ActionTimelineFragmentToMonthPickerSheetFragment(
    val minDate: Long = 0L,
    val maxDate: Long = 0L
  ) : NavDirections {
    override val actionId: Int = R.id.action_timelineFragment_to_monthPickerSheetFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("minDate", this.minDate)
        result.putLong("maxDate", this.maxDate)
        return result
      }
  }

  private data class ActionTimelineFragmentToContentGalleryScreenFragment(
    val recordUuid: String,
    val attachmentUuid: String
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_timelineFragment_to_contentGalleryScreenFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Here both identifiers travel as plain strings via putString, unlike the UUID sent to the
        // record detail action.
        result.putString("recordUuid", this.recordUuid)
        result.putString("attachmentUuid", this.attachmentUuid)
        return result
      }
  }

  companion object {
    public fun actionTimelineFragmentToRecordDetailFragment(recordUuid: UUID,
        selectedReflection: String = ""): NavDirections =
        ActionTimelineFragmentToRecordDetailFragment(recordUuid, selectedReflection)

    public fun
        actionTimelineFragmentToDatePickerSheetFragment(fromMillis: Long = 0L, toMillis: Long = 0L):
        NavDirections = ActionTimelineFragmentToDatePickerSheetFragment(fromMillis,
        toMillis)

    public fun
        actionTimelineFragmentToMonthPickerSheetFragment(minDate: Long = 0L, maxDate: Long = 0L):
        NavDirections = ActionTimelineFragmentToMonthPickerSheetFragment(minDate,
        maxDate)

    public fun
        actionTimelineFragmentToContentGalleryScreenFragment(recordUuid: String,
        attachmentUuid: String): NavDirections =
        ActionTimelineFragmentToContentGalleryScreenFragment(recordUuid, attachmentUuid)

    /**
     * This action carries no arguments, so no data class is needed.
     */
    public fun actionTimelineFragmentToProfileFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_timelineFragment_to_profileFragment)

    /**
     * This passes straight through to the dashboard graph's global action, so title and
     * instaStoryUri keep their null defaults unless given.
     */
    public fun actionGlobalCustomShareSheetFragment(defaultIntent: Intent,
        title: String? = null, instaStoryUri: Uri? = null): NavDirections =
        NavigationDashboardDirections.actionGlobalCustomShareSheetFragment(defaultIntent, title,
        instaStoryUri)

    public fun
        actionGlobalToSubscriptionPromoFragment(isInitialPromo: Boolean = false,
        purchaseOrigin: PurchaseOrigin = PurchaseOrigin.signup, isFromRecord: Boolean = false):
        NavDirections =
        NavigationDashboardDirections.actionGlobalToSubscriptionPromoFragment(isInitialPromo,
        purchaseOrigin, isFromRecord)

    /**
     * This uses the dashboard's global action, not
     * R.id.action_timelineFragment_to_datePickerSheetFragment, though it takes the same two
     * arguments.
     */
    public fun actionGlobalToDatePickerSheetFragment(fromMillis: Long = 0L, toMillis: Long = 0L):
        NavDirections =
        NavigationDashboardDirections.actionGlobalToDatePickerSheetFragment(fromMillis, toMillis)
  }
}
