/*
 * Builds a settings screen of toggle rows for journal section items and forwards every user action
 * to an injected presenter, which answers through the view callbacks. In onCreate the fragment is
 * injected and attached to the presenter; in onViewCreated it builds one row per section item,
 * tags each row's root with its item type, then asks the presenter to load data. onSectionsUpdated
 * later finds rows by that tag to set their switches and reshape the custom-question row. Stopping
 * the fragment asks the presenter to update the profile, and promo or title-edit requests open a
 * promo screen or an input dialog.
 */
package com.lordarex.zenvotia3.ui.settings.journal_sections

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import androidx.transition.TransitionManager

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.input
import com.google.android.material.switchmaterial.SwitchMaterial
import com.lordarex.zenvotia3.App
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.databinding.FragmentSettingsJournalSectionsBinding
import com.lordarex.zenvotia3.databinding.SettingsPreferenceItemNoIconSwitchBinding
import com.lordarex.zenvotia3.databinding.SettingsPreferenceItemUserSectionQuestionBinding
import com.lordarex.zenvotia3.model.RecordSectionItemType
import com.lordarex.zenvotia3.model.RecordSectionType
import com.lordarex.zenvotia3.ui.BaseBindingFragment
import com.lordarex.zenvotia3.ui.subscription.SubscriptionPromoDialogActivity
import com.lordarex.zenvotia3.ui.subscription.model.PurchaseOrigin
import com.lordarex.zenvotia3.utils.gone
import com.lordarex.zenvotia3.utils.launchActivity
import com.lordarex.zenvotia3.utils.setVisible
import com.lordarex.zenvotia3.utils.visible

import javax.inject.Inject

class SettingsJournalSectionsFragment :
    BaseBindingFragment<FragmentSettingsJournalSectionsBinding>(FragmentSettingsJournalSectionsBinding::inflate),
    SettingsJournalSectionsView {

    /**
     * Filled by App.component.inject in onCreate; reading it earlier throws
     * UninitializedPropertyAccessException, so injection must come before attach and every later
     * presenter call.
     */
    @Inject
    lateinit var presenter: SettingsJournalSectionsPresenter

    /**
     * Read once from the isTablet boolean resource; it decides whether the toolbar title is set
     * and whether the promo opens as an activity or a navigation destination.
     */
    private var isTablet: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        App.component.inject(this)

        presenter.attach(this)
        isTablet = resources.getBoolean(R.bool.isTablet)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
        // Rows are built before data is requested, so the tagged views that onSectionsUpdated
        // looks up already exist when the presenter reports the sections.
        presenter.loadData()
    }

    private fun initUi() {
        binding.toolbar.toolbarSettings.setupWithNavController(findNavController())
        // The title view is nullable in the binding, so the safe call skips layouts that lack it;
        // only tablets set the text.
        if (isTablet)
            binding.toolbar.toolbarTitle?.setText(R.string.settings_title_journal_sections)

        // zip pairs section types with containers by position, so the enum's declaration order
        // must match morning, evening, user; if either side is longer, its extra entries are
        // silently dropped.
        RecordSectionType.values().zip(
            arrayOf(
                binding.containerMorning,
                binding.containerEvening,
                binding.containerUser
            )
        ).forEach { pair ->
            pair.first.sectionItems.forEach { item ->
                if (item == RecordSectionItemType.USER_QUESTION) {
                    SettingsPreferenceItemUserSectionQuestionBinding.inflate(
                        layoutInflater,
                        pair.second,
                        false
                    )
                        .apply {
                            // This tag is the key onSectionsUpdated passes to findViewWithTag to
                            // find the row again, so it must stay on the row root.
                            this.root.tag = item


                            val questionTitle = getQuestionTitle(item)

                            clickView.contentDescription = questionTitle
                            ViewCompat.setAccessibilityDelegate(
                                clickView,
                                object : AccessibilityDelegateCompat() {
                                    override fun onInitializeAccessibilityNodeInfo(
                                        v: View,
                                        info: AccessibilityNodeInfoCompat
                                    ) {
                                        super.onInitializeAccessibilityNodeInfo(v, info)
                                        // Built when accessibility services request node info, so
                                        // it reads the switch state at that moment rather than at
                                        // setup; it joins the switch title and the enabled or
                                        // disabled string with a comma and space.
                                        info.roleDescription = "${v.context.getString(
                                            R.string.title_switch
                                        )}, ${v.context.getString(
                                            if (switchView.isChecked) R.string.title_enabled else R.string.title_disabled
                                        )}"
                                    }
                                })
                            // Clicking only notifies the presenter; the switch's checked state
                            // changes only when onSectionsUpdated writes it.
                            clickView.setOnClickListener {
                                presenter.onItemClick(item)
                            }

                            title.text = questionTitle
                            changeTextButton.setOnClickListener {
                                presenter.onChangeUserQuestionClick()
                            }
                            // Inflated with attachToParent false, so the row enters the container
                            // only here, appended after earlier rows of the same section.
                            pair.second.addView(root)
                        }
                } else if (item != RecordSectionItemType.NOTE) {
                    SettingsPreferenceItemNoIconSwitchBinding.inflate(
                        layoutInflater,
                        pair.second,
                        false
                    )
                        .apply {
                            this.root.tag = item

                            val questionTitle = getQuestionTitle(item)

                            clickView.contentDescription = questionTitle
                            ViewCompat.setAccessibilityDelegate(
                                clickView,
                                object : AccessibilityDelegateCompat() {
                                    override fun onInitializeAccessibilityNodeInfo(
                                        v: View,
                                        info: AccessibilityNodeInfoCompat
                                    ) {
                                        super.onInitializeAccessibilityNodeInfo(v, info)
                                        info.roleDescription = "${v.context.getString(
                                            R.string.title_switch
                                        )}, ${v.context.getString(
                                            if (switchView.isChecked) R.string.title_enabled else R.string.title_disabled
                                        )}"
                                    }
                                })
                            clickView.setOnClickListener {
                                presenter.onItemClick(item)
                            }

                            title.text = questionTitle
                            pair.second.addView(root)
                        }
                }


            }
        }

        // The mood switch is a fixed row in the layout rather than a generated one, so it is wired
        // separately after the loop.
        initMoodSwitch()
    }

    private fun initMoodSwitch() {

        binding.moodTrackerSwitch.title.setText(R.string.settings_journal_sections_mood)

        binding.moodTrackerSwitch.clickView.contentDescription = getString(R.string.settings_journal_sections_mood)
        ViewCompat.setAccessibilityDelegate(
            binding.moodTrackerSwitch.clickView,
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(
                    v: View,
                    info: AccessibilityNodeInfoCompat
                ) {
                    super.onInitializeAccessibilityNodeInfo(v, info)
                    // Like the generated rows, this reads the mood switch's current state each
                    // time node info is requested.
                    info.roleDescription = "${v.context.getString(
                        R.string.title_switch
                    )}, ${v.context.getString(
                        if (binding.moodTrackerSwitch.switchView.isChecked) R.string.title_enabled else R.string.title_disabled
                    )}"
                }
            })

        binding.moodTrackerSwitch.clickView.setOnClickListener {
            presenter.onMoodSwitchToggle()
        }
    }

    /**
     * The when expression names every RecordSectionItemType with no else branch, so adding an enum
     * value fails to compile until a branch is added here.
     */
    private fun getQuestionTitle(sectionItemType: RecordSectionItemType): String {
        return when (sectionItemType) {
            RecordSectionItemType.GRATITUDE -> getString(R.string.record_item_title_gratitude)
            RecordSectionItemType.GREATNESS -> getString(R.string.record_item_title_greatness)
            RecordSectionItemType.AFFIRMATION -> getString(R.string.record_item_title_affirmation)
            RecordSectionItemType.AMAZINGNESS -> getString(R.string.record_item_title_amazingness)
            RecordSectionItemType.IMPROVEMENTS -> getString(R.string.record_item_title_improvements)
            // The user-question row's title is the set-text prompt; the user's own question
            // appears separately in questionTitle via onSectionsUpdated.
            RecordSectionItemType.USER_QUESTION -> getString(R.string.settings_user_question_set_text)
            RecordSectionItemType.NOTE -> getString(R.string.record_item_title_note)
        }
    }

    override fun onSectionsUpdated(
        sections: List<Pair<RecordSectionItemType, Boolean>>,
        userQuestionTitle: String?,
        isMoodEnabled: Boolean
    ) {
        // For each pair, the switch inside the row tagged with that item type is set; the safe
        // calls turn items without a row, such as NOTE, into no-ops.
        sections.forEach { pair ->
            binding.root.findViewWithTag<View>(pair.first)?.findViewById<SwitchMaterial>(R.id.switch_view)?.isChecked =
                pair.second

            if (pair.first == RecordSectionItemType.USER_QUESTION) {
                // Unlike the switch lookup, this asserts non-null, so a USER_QUESTION entry throws
                // NullPointerException unless its row was built in initUi.
                val vgUserQuestion = binding.root.findViewWithTag<View>(pair.first)!!
                SettingsPreferenceItemUserSectionQuestionBinding.bind(vgUserQuestion)
                    .apply {
                        // Visibility and gravity changes made after this call in the same frame
                        // are animated within the row.
                        TransitionManager.beginDelayedTransition(root)
                        questionTitle.text = userQuestionTitle
                        // Example: a null or whitespace-only title hides the title text, moves the
                        // button to the start and labels it set; a title like "What went well?" is
                        // shown, the button moves to the end and reads change.
                        if (userQuestionTitle.isNullOrBlank()) {
                            changeTextButton.apply {
                                (layoutParams as LinearLayout.LayoutParams).apply {
                                    // The cast requires the button's parent to be a LinearLayout;
                                    // reassigning layoutParams makes the view request a new layout
                                    // with the changed gravity.
                                    gravity = Gravity.START or Gravity.CENTER_VERTICAL
                                }.let {
                                    layoutParams = it
                                }
                            }
                            questionTitle.gone()
                            changeTextButton.setText(R.string.settings_user_question_set_text)
                        } else {
                            changeTextButton.apply {
                                (layoutParams as LinearLayout.LayoutParams).apply {
                                    gravity = Gravity.END or Gravity.CENTER_VERTICAL
                                }.let {
                                    layoutParams = it
                                }
                            }
                            questionTitle.visible()
                            changeTextButton.setText(R.string.settings_user_question_change_text)
                        }

                        // The whole question block is visible only while the user-question item is
                        // enabled, whether or not a title exists.
                        questionTitleLayout.setVisible(pair.second)
                    }
            }

        }

        // The mood state is written after all section rows, on every update.
        binding.moodTrackerSwitch.switchView.isChecked = isMoodEnabled
    }

    override fun onStop() {
        super.onStop()
        // Runs on every stop, including backgrounding the app or covering the screen, not only
        // when the user navigates away.
        presenter.updateProfile()
    }

    override fun launchSubscriptionPromo() {
        // Both routes pass PurchaseOrigin.settingsSections and false: tablets as named extras to a
        // separate activity, phones as arguments of a navigation action.
        if (isTablet)
            launchActivity(
                SubscriptionPromoDialogActivity::class,
                arrayOf("initial_promo" to false,
                "purchase_origin" to PurchaseOrigin.settingsSections)
            )
        else
            navigateTo(
                SettingsJournalSectionsFragmentDirections
                    .actionSettingsJournalSectionsFragmentToSubscriptionPromoFragment(
                        PurchaseOrigin.settingsSections,
                        false
                    )
            )
    }

    /**
     * titleRes lets the presenter choose the dialog title, while the message is always the
     * set-text string; the input starts with the current question title.
     */
    override fun launchSetUserQuestionTitle(userQuestionTitle: String?, titleRes: Int) {
        MaterialDialog(requireActivity())
            .title(titleRes)
            .message(R.string.settings_user_question_set_text)
            .input(prefill = userQuestionTitle) { _, charSequence ->
                presenter.onUserQuestionTitleChanged(charSequence.toString())
            }
            .positiveButton(R.string.title_ok)
            .negativeButton(R.string.title_cancel)
            .show()
    }
}
