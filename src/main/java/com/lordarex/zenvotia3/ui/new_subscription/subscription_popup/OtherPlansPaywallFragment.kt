/*
 * Shows a bottom-sheet paywall with monthly, annual and lifetime plans and sends each user choice
 * to OtherPlansPaywallPresenter, which answers through the BasePaywallView methods. onCreate
 * injects dependencies and attaches the presenter before any view exists. onViewCreated asks for
 * data only after the binding has been inflated, because the presenter's callbacks write straight
 * into the binding. A successful purchase dismisses the sheet and then reports the trial flag to
 * the optional listener.
 */
package com.lordarex.zenvotia3.ui.new_subscription.subscription_popup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavDirections
import androidx.navigation.Navigator
import androidx.navigation.fragment.findNavController
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lordarex.zenvotia3.App
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.databinding.FragmentOtherPlansBinding
import com.lordarex.zenvotia3.managers.ErrorResult
import com.lordarex.zenvotia3.managers.analytics.AnalyticsManager
import com.lordarex.zenvotia3.ui.base.paywall.BasePaywallView
import com.lordarex.zenvotia3.ui.subscription.model.SubscriptionListItem
import com.lordarex.zenvotia3.ui.subscription.model.SubscriptionType
import com.lordarex.zenvotia3.utils.ErrorUtils
import javax.inject.Inject

class OtherPlansPaywallFragment : BottomSheetDialogFragment(), BasePaywallView {
  private var _binding: FragmentOtherPlansBinding? = null
  /**
   * This is valid only from onCreateView onward. Reading it earlier throws because of the non-null
   * assertion.
   */
  private val binding get() = _binding!!

  companion object {
    const val TAG = "OtherPlansPaywallFragment"
  }

  @Inject
  lateinit var presenter: OtherPlansPaywallPresenter

  @Inject
  lateinit var analyticsManager: AnalyticsManager

  /**
   * This is optional. When it is null, closePurchased only dismisses the sheet.
   */
  var listener: OtherPlansPaywallInterface? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Injection has to come before attach, because reading the lateinit presenter any earlier
    // throws UninitializedPropertyAccessException.
    App.component.inject(this)
    presenter.attach(this)
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = FragmentOtherPlansBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    presenter.loadData()
    initListeners()
    initUi()
    initBottomSheetStyle()
  }

  /**
   * Exactly one of the three plan buttons ends up selected. The best-offer label is highlighted
   * only for ANNUAL. The trialPeriodString parameter is not used here.
   */
  override fun setSubscriptionSelected(type: SubscriptionType, trialPeriodString: String?) {
    binding.monthlySubscribeButton.isSelected = type == SubscriptionType.MONTHLY
    binding.annualSubscribeButton.isSelected = type == SubscriptionType.ANNUAL
    binding.lifeTimeSubscribeButton.isSelected = type == SubscriptionType.LIFETIME
    binding.labelBestOffer.isSelected = type == SubscriptionType.ANNUAL
  }

  override fun setSubscriptions(
    monthly: SubscriptionListItem,
    annual: SubscriptionListItem,
    lifetime: SubscriptionListItem,
  ) {
    binding.monthlyPlanPrice.text = monthly.formattedPrice
    binding.annualPrice.text = annual.formattedPrice
    binding.lifeTimePrice.text = lifetime.formattedPrice
    // The per-month figure for the annual plan comes from presenter.pricePerMonth and is formatted
    // through the price_per_month string resource.
    binding.annualPricePerMonth.text =
      getString(R.string.price_per_month, presenter.pricePerMonth)
  }

  override fun closePurchased(isTrial: Boolean) {
    // The sheet is dismissed first, and then the listener is told whether the purchase was a
    // trial.
    close()
    listener?.successPurchase(isTrial)
  }

  override fun close() {
    this.dialog?.dismiss()
  }

  override fun navigateTo(directions: NavDirections, extras: Navigator.Extras?) {
    val controller = findNavController()
    // The extras overload is used only when extras are present.
    if (extras != null) {
      controller.navigate(directions, extras)
    } else {
      controller.navigate(directions)
    }
  }

  override fun navigateTo(action: Int) {
    findNavController().navigate(action)
  }

  override fun navigateUp() {
    findNavController().navigateUp()
  }

  override fun toggleLoading(isLoading: Boolean) {

  }

  override fun showErrorDialog(result: ErrorResult) {
    // ErrorUtils maps the result to title and message resource ids. These are shown in a dialog
    // with a single OK button. requireActivity throws if the fragment is detached.
    val errorMessage = ErrorUtils.resolveErrorMessage(result)
    val materialDialog = MaterialDialog(requireActivity())
      .title(errorMessage.titleRes)
      .message(errorMessage.messageRes)
      .positiveButton(R.string.title_ok)
    materialDialog.show()
  }

  private fun initUi() {
    // Selects the best-offer label up front. A later setSubscriptionSelected call clears it for
    // any type other than ANNUAL.
    binding.labelBestOffer.isSelected = true
  }

  // Sets the peek height to the full sheet height once the dialog is shown
  private fun initBottomSheetStyle() {
    // BottomSheetDialogFragment builds a BottomSheetDialog, which is why the casts hold. If
    // design_bottom_sheet is not found, nothing changes. Requesting layout on the sheet's
    // grandparent makes the new peek height take effect.
    dialog?.setOnShowListener { di ->
      (di as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)?.let {
        (di as BottomSheetDialog).behavior.peekHeight = it.height
        it.parent.parent.requestLayout()
      }
    }
  }

  private fun initListeners() {
    binding.monthlySubscribeView.setOnClickListener {
      presenter.onSubscriptionSelected(SubscriptionType.MONTHLY)
    }

    binding.annualSubscribeView.setOnClickListener {
      presenter.onSubscriptionSelected(SubscriptionType.ANNUAL)
    }

    binding.lifeTimeSubscribeView.setOnClickListener {
      presenter.onSubscriptionSelected(SubscriptionType.LIFETIME)
    }

    binding.continueButton.setOnClickListener {
      // The presenter receives the hosting activity. requireActivity throws if the fragment is not
      // attached at the moment of the click.
      presenter.onSubscribeClick(requireActivity())
    }

    binding.closeButton.setOnClickListener {
      close()
    }
  }

  /**
   * The analytics activity is initialised only when isSingularInitialized reports false, and then
   * the event is logged. An UninitializedPropertyAccessException, for example from reading the
   * lateinit analyticsManager before injection, is swallowed and nothing is logged.
   */
  private fun logPurchaseEvent(isTrial: Boolean) {
    try {
      if (!analyticsManager.isSingularInitialized()) {
        analyticsManager.initActivity(requireActivity())
      }
      analyticsManager.logPurchaseEvent(isTrial)
    } catch (err: UninitializedPropertyAccessException) {}
  }

  /**
   * Makes the dialog use the BottomSheetDialogTheme style.
   */
  override fun getTheme(): Int = R.style.BottomSheetDialogTheme
}
