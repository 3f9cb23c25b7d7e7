/*
 * Builds navigation actions that leave the date picker sheet, each returned as a NavDirections
 * that pairs an action id with an argument Bundle. The global actions pass their arguments
 * straight to NavigationDashboardDirections, while the record detail action is built here by a
 * private data class that fills its Bundle when it is read.
 */
package com.lordarex.zenvotia3.ui.date_picker_sheet

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lordarex.zenvotia3.NavigationDashboardDirections
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.ui.subscription.model.PurchaseOrigin
import java.io.Serializable
import java.util.UUID

/**
 * The private constructor means no instances can be made, so callers use only the companion
 * functions.
 */
class DatePickerSheetFragmentDirections private constructor() {
  @SuppressLint("RestrictedApi")
  companion object {
    /**
     * Both bounds default to 0 when the caller gives no range.
     */
    public fun actionGlobalToDatePickerSheetFragment(fromMillis: Long = 0, toMillis: Long =
        0): NavDirections = NavigationDashboardDirections.actionGlobalToDatePickerSheetFragment(fromMillis, toMillis)

    public fun actionDatePickerSheetFragmentToRecordDetailFragment(recordUuid: UUID,
        selectedReflection: String = ""): NavDirections =
        ActionDatePickerSheetFragmentToRecordDetailFragment(recordUuid, selectedReflection)

    public fun actionGlobalToSubscriptionPromoFragment(isInitialPromo: Boolean = false,
        purchaseOrigin: PurchaseOrigin = PurchaseOrigin.signup, isFromRecord: Boolean = false):
        NavDirections = NavigationDashboardDirections.actionGlobalToSubscriptionPromoFragment(isInitialPromo,
        purchaseOrigin, isFromRecord)

    public fun actionGlobalCustomShareSheetFragment(defaultIntent: Intent,
        title: String? = null, instaStoryUri: Uri? = null): NavDirections =
        NavigationDashboardDirections.actionGlobalCustomShareSheetFragment(defaultIntent, title,
        instaStoryUri)
  }

  /**
   * As a data class, two actions with the same UUID and reflection compare equal.
   */
  private data class ActionDatePickerSheetFragmentToRecordDetailFragment(
    public val recordUuid: UUID,
    public val selectedReflection: String = ""
  ) : NavDirections {
    public override val actionId: Int = R.id.action_datePickerSheetFragment_to_recordDetailFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // java.util.UUID implements Serializable but not Parcelable, so the putSerializable branch
        // is the one that runs.
        if (Parcelable::class.java.isAssignableFrom(UUID::class.java)) {
          result.putParcelable("recordUuid", this.recordUuid as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UUID::class.java)) {
          result.putSerializable("recordUuid", this.recordUuid as Serializable)
        } else {
          throw UnsupportedOperationException(UUID::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The reflection is always stored, even when it is the default empty string.
        result.putString("selectedReflection", this.selectedReflection)
        return result
      }
  }
}
