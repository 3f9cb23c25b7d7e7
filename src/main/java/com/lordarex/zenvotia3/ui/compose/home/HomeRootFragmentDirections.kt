/*
 * Builds the navigation requests the home screen can fire. Each companion factory returns a
 * NavDirections that pairs an action id from R.id with a Bundle of arguments. Actions without
 * arguments use ActionOnlyNavDirections, and those with arguments use a private data class whose
 * arguments getter packs its properties under fixed string keys. The three global actions hand off
 * to NavigationDashboardDirections. A navigation controller reads actionId and arguments from the
 * result, so each destination must read back the same key strings.
 */
package com.lordarex.zenvotia3.ui.compose.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lordarex.zenvotia3.NavigationDashboardDirections
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.model.RecordSectionType
import com.lordarex.zenvotia3.ui.step_composer.StepComposerActivityAction
import com.lordarex.zenvotia3.ui.subscription.model.PurchaseOrigin
import java.io.Serializable
import java.util.UUID

/**
 * The private constructor means no instance of this holder is made, so the companion factories are
 * the only entry point.
 */
class HomeRootFragmentDirections private constructor() {
  /**
   * Carries the record to open and an optional reflection text, which defaults to an empty string.
   */
  private data class ActionHomeScreenFragmentToRecordDetailFragment(
    public val recordUuid: UUID,
    public val selectedReflection: String = "",
  ) : NavDirections {
    override val actionId: Int = R.id.action_homeScreenFragment_to_recordDetailFragment

    override val arguments: Bundle
      get() {
        // A new Bundle is built on every read of arguments, so changing one Bundle does not affect
        // the data class or later reads.
        val result = Bundle()
        // UUID implements Serializable but not Parcelable, so this check fails and the record id
        // goes through putSerializable. The throw branch is reached only for a type that is
        // neither.
        if (Parcelable::class.java.isAssignableFrom(UUID::class.java)) {
          result.putParcelable("recordUuid", this.recordUuid as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UUID::class.java)) {
          result.putSerializable("recordUuid", this.recordUuid as Serializable)
        } else {
          throw UnsupportedOperationException(UUID::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The key spellings here are camelCase, matching the property names.
        result.putString("selectedReflection", this.selectedReflection)
        return result
      }
  }

  /**
   * Bundles the composer launch: a required action plus optional record context. Called with only
   * an action, the Bundle holds record_uuid null, record_date_millis 0, record_section MORNING,
   * is_edit_mode false, scroll_to_position 0 and is_complete_cta false.
   */
  private data class ActionHomeScreenFragmentToStepComposerActivity(
    public val action: StepComposerActivityAction,
    public val recordUuid: UUID? = null,
    public val recordDateMillis: Long = 0L,
    public val recordSection: RecordSectionType = RecordSectionType.MORNING,
    public val isEditMode: Boolean = false,
    public val scrollToPosition: Int = 0,
    public val isCompleteCta: Boolean = false,
  ) : NavDirections {
    override val actionId: Int = R.id.action_homeScreenFragment_to_StepComposerActivity

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The action is required, so a type that is neither Parcelable nor Serializable makes the
        // getter throw instead of dropping the key.
        if (Parcelable::class.java.isAssignableFrom(StepComposerActivityAction::class.java)) {
          result.putParcelable("action", this.action as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(StepComposerActivityAction::class.java)) {
          result.putSerializable("action", this.action as Serializable)
        } else {
          throw UnsupportedOperationException(StepComposerActivityAction::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The nullable casts let a null recordUuid be stored as a null value under record_uuid.
        // Unlike action, this check has no throwing branch, so a type that matched neither check
        // would leave the key out.
        if (Parcelable::class.java.isAssignableFrom(UUID::class.java)) {
          result.putParcelable("record_uuid", this.recordUuid as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(UUID::class.java)) {
          result.putSerializable("record_uuid", this.recordUuid as Serializable?)
        }
        // Keys in this action are snake_case, unlike the camelCase keys of the other actions, so
        // the destination must read these exact spellings.
        result.putLong("record_date_millis", this.recordDateMillis)
        // This uses the same two-way check as record_uuid, again with no throw when neither
        // matches.
        if (Parcelable::class.java.isAssignableFrom(RecordSectionType::class.java)) {
          result.putParcelable("record_section", this.recordSection as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RecordSectionType::class.java)) {
          result.putSerializable("record_section", this.recordSection as Serializable)
        }
        result.putBoolean("is_edit_mode", this.isEditMode)
        result.putInt("scroll_to_position", this.scrollToPosition)
        result.putBoolean("is_complete_cta", this.isCompleteCta)
        return result
      }
  }

  /**
   * Both flags default to false, while purchaseOrigin must be given by the caller.
   */
  private data class ActionHomeScreenFragmentToSubscriptionPromoFragment(
    public val purchaseOrigin: PurchaseOrigin,
    public val isInitialPromo: Boolean = false,
    public val isFromRecord: Boolean = false,
  ) : NavDirections {
    override val actionId: Int = R.id.action_homeScreenFragment_to_subscriptionPromoFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isInitialPromo", this.isInitialPromo)
        result.putBoolean("isFromRecord", this.isFromRecord)
        // This is written after the flags, which is harmless because a Bundle is looked up by key,
        // not by position.
        if (Parcelable::class.java.isAssignableFrom(PurchaseOrigin::class.java)) {
          result.putParcelable("purchaseOrigin", this.purchaseOrigin as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PurchaseOrigin::class.java)) {
          result.putSerializable("purchaseOrigin", this.purchaseOrigin as Serializable)
        } else {
          throw UnsupportedOperationException(PurchaseOrigin::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * All three values are required and are put as two strings and one int under keys equal to the
   * property names.
   */
  private data class ActionHomeScreenFragmentToDetailQuoteFragment(
    public val quote: String,
    public val author: String,
    public val imageUrl: Int,
  ) : NavDirections {
    override val actionId: Int = R.id.action_homeScreenFragment_to_detailQuoteFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("quote", this.quote)
        result.putString("author", this.author)
        result.putInt("imageUrl", this.imageUrl)
        return result
      }
  }

  companion object {
    /**
     * Profile and what's-new carry no arguments, so an ActionOnlyNavDirections holding just the
     * action id is enough.
     */
    public fun actionHomeScreenFragmentToProfileFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeScreenFragment_to_profileFragment)

    public fun actionHomeScreenFragmentToRecordDetailFragment(recordUuid: UUID,
        selectedReflection: String = ""): NavDirections = ActionHomeScreenFragmentToRecordDetailFragment(recordUuid, selectedReflection)

    public fun actionHomeScreenFragmentToStepComposerActivity(action: StepComposerActivityAction,
        recordUuid: UUID? = null, recordDateMillis: Long = 0L, recordSection: RecordSectionType =
        RecordSectionType.MORNING, isEditMode: Boolean = false, scrollToPosition: Int = 0,
        isCompleteCta: Boolean = false): NavDirections =
        ActionHomeScreenFragmentToStepComposerActivity(action, recordUuid, recordDateMillis,
        recordSection, isEditMode, scrollToPosition, isCompleteCta)

    public fun actionHomeScreenFragmentToSubscriptionPromoFragment(purchaseOrigin: PurchaseOrigin,
        isInitialPromo: Boolean = false, isFromRecord: Boolean = false): NavDirections =
        ActionHomeScreenFragmentToSubscriptionPromoFragment(purchaseOrigin, isInitialPromo,
        isFromRecord)

    public fun actionHomeScreenFragmentToWhatsNewFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeScreenFragment_to_whatsNewFragment)

    public fun actionHomeScreenFragmentToDetailQuoteFragment(quote: String, author: String, imageUrl: Int):
        NavDirections = ActionHomeScreenFragmentToDetailQuoteFragment(quote, author, imageUrl)

    /**
     * These wrappers forward the dashboard-wide global actions to NavigationDashboardDirections,
     * so home-screen code can reach every action through this one holder.
     */
    public fun actionGlobalCustomShareSheetFragment(defaultIntent: Intent, title: String? = null,
        instaStoryUri: Uri? = null): NavDirections =
        NavigationDashboardDirections.actionGlobalCustomShareSheetFragment(defaultIntent, title,
        instaStoryUri)

    /**
     * Unlike the home-specific promo action, purchaseOrigin here is optional and defaults to
     * PurchaseOrigin.signup, and isInitialPromo comes first in the parameter list.
     */
    public fun actionGlobalToSubscriptionPromoFragment(isInitialPromo: Boolean = false,
        purchaseOrigin: PurchaseOrigin = PurchaseOrigin.signup, isFromRecord: Boolean = false):
        NavDirections =
        NavigationDashboardDirections.actionGlobalToSubscriptionPromoFragment(isInitialPromo,
        purchaseOrigin, isFromRecord)

    /**
     * Both bounds default to 0L and are forwarded unchanged.
     */
    public fun actionGlobalToDatePickerSheetFragment(fromMillis: Long = 0L, toMillis: Long = 0L):
        NavDirections = NavigationDashboardDirections.actionGlobalToDatePickerSheetFragment(fromMillis,
        toMillis)
  }
}
