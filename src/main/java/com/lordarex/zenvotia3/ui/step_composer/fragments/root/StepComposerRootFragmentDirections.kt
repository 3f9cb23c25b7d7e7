/*
 * Builds Jetpack Navigation directions that carry typed arguments from the step composer root
 * screen to three destinations. Callers get a NavDirections from one of the companion factories.
 * Each private data class pairs a fixed action id with its argument values and packs them into a
 * new Bundle every time arguments is read. Bundle keys must match the argument names the
 * destination reads. Factory defaults repeat the data class defaults, so leaving out an argument
 * gives the same bundle either way.
 */
package com.lordarex.zenvotia3.ui.step_composer.fragments.root

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.model.RecordSectionType
import com.lordarex.zenvotia3.ui.subscription.model.PurchaseOrigin
import java.io.Serializable
import java.util.UUID

/**
 * The private constructor blocks instances, so the companion factories are the only way in.
 */
class StepComposerRootFragmentDirections private constructor() {
  private data class ActionStepComposerRootFragmentToFinishedComposerFragment(
    public val recordUuid: UUID,
    public val recordSection: RecordSectionType = RecordSectionType.MORNING,
    public val showConfetti: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_stepComposerRootFragment_to_finishedComposerFragment

    /**
     * A fresh Bundle is built on every read from immutable vals, so repeated reads give equal
     * contents and no caller can change another's bundle.
     */
    public override val arguments: Bundle get() {
      val result = Bundle()
      // java.util.UUID implements Serializable but not Parcelable, so this takes the
      // putSerializable branch. The throw runs only if a type matches neither interface.
      if (Parcelable::class.java.isAssignableFrom(UUID::class.java)) {
        result.putParcelable("recordUuid", this.recordUuid as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(UUID::class.java)) {
        result.putSerializable("recordUuid", this.recordUuid as Serializable)
      } else {
        throw UnsupportedOperationException(UUID::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // Unlike recordUuid, a RecordSectionType matching neither interface is skipped without
      // error, so the "recordSection" key is then left out.
      if (Parcelable::class.java.isAssignableFrom(RecordSectionType::class.java)) {
        result.putParcelable("recordSection", this.recordSection as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(RecordSectionType::class.java)) {
        result.putSerializable("recordSection", this.recordSection as Serializable)
      }
      // Booleans go in directly with no type check. Unset flags still write false, so the key is
      // always present.
      result.putBoolean("showConfetti", this.showConfetti)
      return result
    }
  }

  private data class ActionStepComposerRootFragmentToSubscriptionPromoFragment2(
    public val purchaseOrigin: PurchaseOrigin = com.lordarex.zenvotia3.ui.subscription.model.PurchaseOrigin.composerAttachment,
    public val isInitialPromo: Boolean = false,
    public val isFromRecord: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_stepComposerRootFragment_to_subscriptionPromoFragment2

    public override val arguments: Bundle get() {
      val result = Bundle()
      // Same pattern as recordSection: if PurchaseOrigin is neither Parcelable nor Serializable,
      // "purchaseOrigin" is left out without an error.
      if (Parcelable::class.java.isAssignableFrom(PurchaseOrigin::class.java)) {
        result.putParcelable("purchaseOrigin", this.purchaseOrigin as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(PurchaseOrigin::class.java)) {
        result.putSerializable("purchaseOrigin", this.purchaseOrigin as Serializable)
      }
      result.putBoolean("isInitialPromo", this.isInitialPromo)
      result.putBoolean("isFromRecord", this.isFromRecord)
      return result
    }
  }

  private data class ActionStepComposerRootFragmentToSubscriptionPromoFragment2TEST(
    public val isFromRecord: Boolean = true,
    public val purchaseOrigin: PurchaseOrigin = com.lordarex.zenvotia3.ui.subscription.model.PurchaseOrigin.composerAttachment,
    public val isInitialPromo: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_stepComposerRootFragment_to_subscriptionPromoFragment2TEST

    public override val arguments: Bundle get() {
      val result = Bundle()
      // Bundle lookups go by key, so writing isFromRecord first here changes nothing for the
      // reader compared with the other promo action.
      result.putBoolean("isFromRecord", this.isFromRecord)
      if (Parcelable::class.java.isAssignableFrom(PurchaseOrigin::class.java)) {
        result.putParcelable("purchaseOrigin", this.purchaseOrigin as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(PurchaseOrigin::class.java)) {
        result.putSerializable("purchaseOrigin", this.purchaseOrigin as Serializable)
      }
      result.putBoolean("isInitialPromo", this.isInitialPromo)
      return result
    }
  }

  public companion object {
    /**
     * Only recordUuid is required. For example, passing just a UUID yields recordSection MORNING
     * and showConfetti false.
     */
    public fun actionStepComposerRootFragmentToFinishedComposerFragment(
      recordUuid: UUID,
      recordSection: RecordSectionType = RecordSectionType.MORNING,
      showConfetti: Boolean = false,
    ): NavDirections = ActionStepComposerRootFragmentToFinishedComposerFragment(recordUuid,
        recordSection, showConfetti)

    public fun actionStepComposerRootFragmentToSubscriptionPromoFragment2(
      purchaseOrigin: PurchaseOrigin = PurchaseOrigin.composerAttachment,
      isInitialPromo: Boolean = false,
      isFromRecord: Boolean = false,
    ): NavDirections = ActionStepComposerRootFragmentToSubscriptionPromoFragment2(purchaseOrigin,
        isInitialPromo, isFromRecord)

    /**
     * isFromRecord defaults to true here, but to false in the factory above. Calling both with no
     * arguments gives different flag values.
     */
    public fun actionStepComposerRootFragmentToSubscriptionPromoFragment2TEST(
      isFromRecord: Boolean = true,
      purchaseOrigin: PurchaseOrigin = PurchaseOrigin.composerAttachment,
      isInitialPromo: Boolean = false,
    ): NavDirections = ActionStepComposerRootFragmentToSubscriptionPromoFragment2TEST(isFromRecord,
        purchaseOrigin, isInitialPromo)
  }
}
