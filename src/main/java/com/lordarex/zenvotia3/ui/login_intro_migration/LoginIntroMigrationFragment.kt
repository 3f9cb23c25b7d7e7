/*
 * Runs the intro screen for migrating an older profile. onCreate injects the fragment and attaches
 * it to its presenter, and the continue button forwards clicks to that presenter. The fragment
 * then carries out the presenter's callbacks: it shows a confirm or failure dialog, toggles a
 * loading state, or navigates to the migration progress screen. Confirming the dialog hands
 * control back to the presenter, which drives the rest of the flow.
 */
package com.lordarex.zenvotia3.ui.login_intro_migration

import android.os.Bundle
import android.view.View

import com.afollestad.materialdialogs.MaterialDialog
import com.lordarex.zenvotia3.App
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.databinding.FragmentLoginIntroMigrationBinding
import com.lordarex.zenvotia3.managers.ErrorResult
import com.lordarex.zenvotia3.ui.BaseBindingFragment

import javax.inject.Inject

class LoginIntroMigrationFragment :
    BaseBindingFragment<FragmentLoginIntroMigrationBinding>(FragmentLoginIntroMigrationBinding::inflate),
    LoginIntroMigrationView {

    @Inject
    lateinit var presenter: LoginIntroMigrationPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before attach, because presenter is lateinit and reading it before
        // it is set throws.
        App.component.inject(this)
        presenter.attach(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
    }

    private fun initUi() = with(binding) {
        buttonContinue.setOnClickListener { presenter.onProceedMigrationClick() }
    }

    override fun navigateToMigration() {
        navigateTo(R.id.action_loginIntroMigrationFragment_to_migrationProgressFragment)
    }

    override fun showMigrationConfirmDialog() {
        MaterialDialog(requireActivity()).show {
            title(R.string.login_migration_confirm_title)
            message(R.string.login_migration_confirm_text)
            // Only the positive button calls back into the presenter. Cancel just dismisses the
            // dialog, and the profile load started by the proceed click keeps running.
            positiveButton(R.string.title_continue) { presenter.onConfirmMigrationClick() }
            negativeButton(R.string.title_cancel)
        }
    }

    override fun showMigrationFailedDialog(result: ErrorResult) {
        showErrorDialog(result)
    }

    override fun toggleLoading(isLoading: Boolean) = with(binding) {
        // While loading, the content fades to 30% opacity over 300 ms. The button is disabled so a
        // second confirm cannot start another import.
        scroll.animate().alpha(if (isLoading) 0.3f else 1f).setDuration(300L).start()
        buttonContinue.isEnabled = !isLoading
    }
}
