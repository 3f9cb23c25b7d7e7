/*
 * Lets the user fill in a first and last name and choose the newsletter option, as the view half
 * of a presenter pair. In onCreate the fragment injects its presenter and attaches itself. Once
 * the view exists, it sets up the UI and then asks the presenter to load data. The presenter
 * drives the screen back through setFirstName, setLastName, setInputEnabled and navigateSuccess.
 * Name edits reach the presenter only while input is enabled, and the save button passes along the
 * current newsletter switch state.
 */
package com.lordarex.zenvotia3.ui.login_complete_profile

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import com.lordarex.zenvotia3.App
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.databinding.FragmentCompleteProfileBinding
import com.lordarex.zenvotia3.ui.BaseActivity
import com.lordarex.zenvotia3.ui.BaseBindingFragment
import com.lordarex.zenvotia3.utils.gone
import com.lordarex.zenvotia3.utils.visible
import javax.inject.Inject

class LoginCompleteProfileFragment: BaseBindingFragment<FragmentCompleteProfileBinding>(FragmentCompleteProfileBinding::inflate),
    LoginCompleteProfileView {

    /**
     * Set in initUi from a resource boolean, so it can differ by device configuration.
     */
    private var isTablet = false

    /**
     * Filled by App.component.inject in onCreate, and it must be set before any listener or
     * lifecycle callback touches it.
     */
    @Inject
    lateinit var presenter: LoginCompleteProfilePresenter

    /**
     * While attached, this also fires for setText calls from setFirstName, so values the presenter
     * pushes in are echoed back to it.
     */
    private val firstNameChangedListener = object: TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            presenter.onFirstNameChanged(s?.toString())
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    private val lastNameChangedListener = object: TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            presenter.onLastNameChanged(s?.toString())
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection has to come before attach because presenter is lateinit.
        App.component.inject(this)
        presenter.attach(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initUi()
        // Runs after initUi so the presenter's view callbacks find the toolbar, fields and switch
        // already configured.
        presenter.loadData()
    }

    private fun initUi() {
        isTablet = binding.root.resources.getBoolean(R.bool.isTablet)

        if (isTablet) {
            binding.tabletTitle.visible()
        } else {
            binding.tabletTitle.gone()
        }

        binding.toolbar.setupWithNavController(findNavController())
        (requireActivity() as BaseActivity).let { activity ->
            activity.setSupportActionBar(binding.toolbar)
            // Both calls leave the toolbar without a home or up arrow on this screen.
            activity.supportActionBar?.setDisplayShowHomeEnabled(false)
            activity.supportActionBar?.setDisplayHomeAsUpEnabled(false)
        }

        with(binding.newsletter) {
            title.setText(R.string.settings_title_subscribe_to_newsletter)
            // The newsletter option starts on, and tapping anywhere on the row flips the switch.
            switchView.isChecked = true
            clickView.apply {
                setOnClickListener {
                    binding.newsletter.switchView.isChecked = !binding.newsletter.switchView.isChecked
                }
            }
        }

        binding.saveChangesButton.setOnClickListener {
            // The switch is read at the moment of the click, not cached.
            presenter.onSaveChangesClick(binding.newsletter.switchView.isChecked)
        }
    }

    override fun setFirstName(firstName: String?) {
        binding.firstNameEdit.setText(firstName)
    }

    override fun setLastName(lastName: String?) {
        binding.lastNameEdit.setText(lastName)
    }

    override fun setInputEnabled(isEnabled: Boolean) {
        binding.firstNameEdit.isEnabled = isEnabled
        binding.lastNameEdit.isEnabled = isEnabled

        // Name changes are only forwarded to the presenter while input is enabled
        if (isEnabled) {
            binding.firstNameEdit.addTextChangedListener(firstNameChangedListener)
            binding.lastNameEdit.addTextChangedListener(lastNameChangedListener)

            // Enabled fields fade to full opacity over 300 ms, while disabled ones fade to 0.3.
            binding.firstNameInput.animate()?.alpha(1.0f)?.setDuration(300)?.start()
            binding.lastNameInput.animate()?.alpha(1.0f)?.setDuration(300)?.start()
        } else {
            binding.firstNameEdit.removeTextChangedListener(firstNameChangedListener)
            binding.lastNameEdit.removeTextChangedListener(lastNameChangedListener)

            binding.firstNameInput.animate()?.alpha(0.3f)?.setDuration(300)?.start()
            binding.lastNameInput.animate()?.alpha(0.3f)?.setDuration(300)?.start()
        }
    }

    override fun navigateSuccess() {
        // Leaves for the dashboard through the navigation action id.
        navigateTo(R.id.action_loginCompleteProfileFragment_to_dashboardFragment)
    }
}
