/*
 * Shows the signed-in user's account summary and forwards taps to SettingsAccountPresenter, which
 * pushes data back through the SettingsAccountView callbacks. onCreate injects and attaches the
 * presenter and opens a private preferences file. onViewCreated wires the views before asking the
 * presenter to load. On logout success it clears two preference keys and asks the grandparent
 * fragment to navigate to the init destination.
 */
package com.lordarex.zenvotia3.ui.settings.account

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import com.bumptech.glide.Glide
import com.lordarex.zenvotia3.App
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.databinding.FragmentSettingsAccountBinding
import com.lordarex.zenvotia3.ui.BaseBindingFragment
import com.lordarex.zenvotia3.ui.dashboard.DashboardView
import com.lordarex.zenvotia3.ui.settings.SettingsView
import com.lordarex.zenvotia3.utils.setLeftCompoundDrawable
import com.lordarex.zenvotia3.utils.setVisible
import com.wolt.blurhashkt.BlurHash
import com.wolt.blurhashkt.blurPlaceHolder
import javax.inject.Inject

class SettingsAccountFragment :
  BaseBindingFragment<FragmentSettingsAccountBinding>(FragmentSettingsAccountBinding::inflate),
  SettingsAccountView {
  @Inject
  lateinit var presenter: SettingsAccountPresenter

  private var isTablet: Boolean=false
  private lateinit var sharedPrefs: SharedPreferences
  lateinit var editor: SharedPreferences.Editor
  lateinit var blurHash: BlurHash

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    App.component.inject(this)
    presenter.attach(this)
    isTablet=resources.getBoolean(R.bool.isTablet)
    initSharedPreferences()
  }

  private fun initSharedPreferences() {
    // The !! throws NullPointerException if no activity is attached. The editor is kept as a field
    // and reused in onLogoutSuccess.
    sharedPrefs = activity?.getSharedPreferences(
      "SHARED_PREFERENCES_GIFT_FLOW",
      Context.MODE_PRIVATE
    )!!

    editor = sharedPrefs.edit()
  }

  private fun initUi() {
    // It is created from the view context here, and setUserImage depends on it, so initUi must run
    // before presenter.loadData.
    blurHash= BlurHash(binding.root.context)

    binding.topBar.toolbarSettings.setupWithNavController(findNavController())
    if (isTablet) {
      // toolbarTitle is nullable in the binding, so the safe call skips it when that view is
      // absent.
      binding.topBar.toolbarTitle?.setText(R.string.settings_title_account)
    }

    // Sets an initial pending state with the icon at the start. setIsEmailPending replaces this
    // once the presenter reports the real status.
    binding.emailSettings.summary.setText(R.string.settings_summary_email_pending)
    binding.emailSettings.summary.setLeftCompoundDrawable(
      ContextCompat.getDrawable(binding.root.context, R.drawable.ic_alert_circle)!!
    )

    binding.personalization.title.setText(R.string.settings_title_account_personalization)
    binding.emailSettings.title.setText(R.string.settings_title_email_settings)
    binding.accountSecurity.title.setText(R.string.settings_title_account_security)

    binding.personalization.root.setOnClickListener { presenter.onPersonalizationClick() }
    binding.emailSettings.root.setOnClickListener { presenter.onEmailSettingsClick() }
    binding.accountSecurity.root.setOnClickListener { presenter.onAccountSecurityClick() }
    binding.logoutButton.setOnClickListener { presenter.onLogoutClick() }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initUi()
    // This must follow initUi, because the presenter's callbacks write into the views and read
    // blurHash, which is lateinit and throws if read before it is assigned.
    presenter.loadData()
  }

  override fun setIsEmailPending(isPending: Boolean) {
    binding.emailSettings.summary.setVisible(isPending)
    // On tablet, the pending text shows with the icon at the start. On phone, the text is cleared
    // and only the icon shows, at the end. When not pending, only visibility changes, so the old
    // text and icon stay in place but hidden.
    if (isPending) {
      if (isTablet) {
        binding.emailSettings.summary.setText(R.string.settings_summary_email_pending)
        binding.emailSettings.summary.setCompoundDrawablesRelativeWithIntrinsicBounds(
          R.drawable.ic_alert_circle,
          0,
          0,
          0
        )
      } else {
        binding.emailSettings.summary.text = null
        binding.emailSettings.summary.setCompoundDrawablesRelativeWithIntrinsicBounds(
          0,
          0,
          R.drawable.ic_alert_circle,
          0
        )
      }
    }
  }

  override fun showLogoutDialog() {
    presenter.onLogoutConfirmClick()
  }

  override fun setUserEmail(email: String) {
    binding.email.setText(email)
  }

  override fun setUserName(name: String?) {
    binding.userName.setVisible(!name.isNullOrBlank())
    binding.userName.setText(name)
  }

  override fun setAccountAge(accountAge: String) {
    binding.joinedOn.setText(accountAge)
  }

  override fun setUserImage(imageUrl: String?, imageBlurhash: String?) {
    binding.userImage.setVisible(!imageUrl.isNullOrBlank())
    if (!imageUrl.isNullOrBlank()) {
      // Without a blurhash, the image loads directly. With one, the request goes to
      // blurPlaceHolder, and its lambda issues the final into call.
      if (imageBlurhash.isNullOrBlank()) {
        Glide.with(binding.userImage)
            .load(imageUrl)
            .into(binding.userImage)
      } else {
        Glide.with(binding.userImage)
            .load(imageUrl)
            .blurPlaceHolder(imageBlurhash, binding.userImage, blurHash) { request ->
              request.into(binding.userImage)
            }
      }
    }
  }

  override fun onLogoutSuccess() {
    // Each remove is applied separately. Both keys belong to the preferences file opened in
    // initSharedPreferences.
    editor.remove("WAS_THE_GIFT_DIALOG_OPEN_EARLIER").apply()
    editor.remove("APP_OPEN_COUNTER").apply()
    // The grandparent fragment is cast to SettingsView on tablet and to DashboardView otherwise.
    // Either cast throws ClassCastException if the grandparent is not of that type.
    if (isTablet) {
      ((requireParentFragment().requireParentFragment()) as SettingsView)
        .navigateTo(R.id.action_global_initFragment)
    } else {
      ((requireParentFragment().requireParentFragment()) as DashboardView)
        .navigateTo(R.id.action_global_initFragment)
    }

  }
}
