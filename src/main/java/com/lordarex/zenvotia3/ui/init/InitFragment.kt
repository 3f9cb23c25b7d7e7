/*
 * Startup fragment that hands every decision to an injected presenter and only performs the
 * navigation the presenter requests through the InitView callbacks. Injection and attach happen in
 * onCreate, so the presenter exists before onViewCreated calls init. Init runs only on a fresh
 * creation, not after recreation with saved state, and runs again when a result with request code
 * 111 arrives. The login, login migration and import routes share the splash logo as a transition
 * element named splash.
 */
package com.lordarex.zenvotia3.ui.init

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.FragmentNavigatorExtras
import com.lordarex.zenvotia3.App
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.databinding.FragmentInitBinding
import com.lordarex.zenvotia3.ui.BaseBindingFragment
import javax.inject.Inject

class InitFragment : BaseBindingFragment<FragmentInitBinding>(FragmentInitBinding::inflate), InitView {

    @Inject
    lateinit var presenter: InitPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must come before attach, because presenter is lateinit and stays unset until
        // injection.
        App.component.inject(this)

        presenter.attach(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()

        if (savedInstanceState == null) {
            presenter.init(requireActivity())
        }
    }

    private fun initUi() {
    }

    override fun navigateToTimeline() {
        navigateTo(R.id.action_initFragment_to_dashboardFragment)
    }

    override fun navigateToWelcome() {
        navigateTo(R.id.action_initFragment_to_WelcomeScreen)
    }

    override fun navigateToLogin() {
        val extras = FragmentNavigatorExtras(
            binding.splashLogo to "splash"
        )
        navigateTo(InitFragmentDirections.actionInitFragmentToLoginIntroFragment(), extras)
    }

    override fun navigateToLoginMigration() {
        val extras = FragmentNavigatorExtras(
            binding.splashLogo to "splash"
        )
        navigateTo(InitFragmentDirections.actionInitFragmentToLoginIntroMigrationFragment(), extras)
    }

    override fun navigateToImport() {
        val extras = FragmentNavigatorExtras(
            binding.splashLogo to "splash"
        )
        navigateTo(InitFragmentDirections.actionInitFragmentToMigrationProgressFragment(), extras)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Other request codes fall through to the default handling. The result code and data are
        // not checked for this one.
        if (requestCode == 111) {
            presenter.init(requireActivity())
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

}
