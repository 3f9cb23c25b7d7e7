/*
 * Shows the intro screen: the app name, a disclaimer with clickable links, and buttons to create
 * an account or log in. Button clicks go to the injected presenter, which calls back
 * navigateToSignUp or navigateToLogin. Both navigate to the same login destination with
 * shared-element transitions. They differ only in the isSignUp argument and in the extra
 * disclaimer mapping used for sign-up.
 */
package com.lordarex.zenvotia3.ui.login_intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.transition.TransitionInflater
import com.lordarex.zenvotia3.App
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.databinding.FragmentLoginIntroBinding
import com.lordarex.zenvotia3.ui.BaseBindingFragment
import com.lordarex.zenvotia3.utils.getDisclaimerText
import com.lordarex.zenvotia3.utils.getTextColor
import com.lordarex.zenvotia3.utils.installMovementMethodColorInt
import javax.inject.Inject

class LoginIntroFragment : BaseBindingFragment<FragmentLoginIntroBinding>(FragmentLoginIntroBinding::inflate),
    LoginIntroView {

    @Inject
    lateinit var presenter: LoginIntroPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen before attach, because presenter is lateinit and reading it
        // earlier throws.
        App.component.inject(this)
        presenter.attach(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Both the enter and return shared-element transitions use change_bounds, so the mapped
        // views animate their bounds in each direction.
        sharedElementEnterTransition = TransitionInflater.from(requireContext())
            .inflateTransition(R.transition.change_bounds)

        sharedElementReturnTransition = TransitionInflater.from(requireContext())
            .inflateTransition(R.transition.change_bounds)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initUi()
    }

    private fun initUi() {
        binding.headerText.setText(R.string.fragment_login_app_name)

        binding.buttonCreateAccount.setOnClickListener { presenter.onCreateAccountClick() }
        binding.buttonLogin.setOnClickListener { presenter.onLoginClick() }
        binding.disclaimer.linksClickable = true
        // Links take the disclaimer's own text colour, so they blend with the surrounding text.
        binding.disclaimer.setLinkTextColor(binding.disclaimer.getTextColor())
        binding.disclaimer.installMovementMethodColorInt(
            requireActivity(),
            ContextCompat.getColor(binding.root.context, R.color.windowBackground)
        )
        binding.disclaimer.text = getDisclaimerText()
    }

    override fun navigateToLogin() {
        // These transition names must match names on the destination's views, or those views get
        // no shared animation.
        val extras = FragmentNavigatorExtras(
            binding.headerText to "loginHeader",
            binding.headerDesc to "loginDesc",
            binding.accountButtons to "loginButtons"
        )
        findNavController().navigate(
            LoginIntroFragmentDirections.actionLoginIntroFragmentToLoginFragment(),
            extras
        )
    }

    override fun navigateToSignUp() {
        // Uses the same mappings as login, plus the disclaimer under "other", and passes isSignUp
        // = true as the navigation argument.
        val extras = FragmentNavigatorExtras(
            binding.headerText to "loginHeader",
            binding.headerDesc to "loginDesc",
            binding.accountButtons to "loginButtons",
            binding.disclaimer to "other"
        )
        findNavController().navigate(
            LoginIntroFragmentDirections.actionLoginIntroFragmentToLoginFragment(isSignUp = true),
            extras
        )
    }
}
