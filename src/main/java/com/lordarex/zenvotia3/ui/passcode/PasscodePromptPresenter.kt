/*
 * Drives a passcode keypad screen: it turns key ids into digits and buffers them until four are
 * entered. Then it either checks them against the stored passcode, or collects a new passcode and
 * a confirmation, compares them and saves the result. A single prompt type field decides which
 * buffer receives digits and what happens when it is full. The type is set through init, which the
 * presenter also calls itself to move to confirmation or mismatch. Storage and logout calls run on
 * the IO dispatcher, and results reach the view on the main dispatcher.
 */
package com.lordarex.zenvotia3.ui.passcode

import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.managers.user.LogoutManager
import com.lordarex.zenvotia3.storage.user.UserStorage
import com.lordarex.zenvotia3.ui.BaseActivityPresenter
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PasscodePromptPresenter @Inject constructor(
    private val userStorage: UserStorage,
    private val logoutManager: LogoutManager
) : BaseActivityPresenter<PasscodePromptView>() {

    companion object {
        /**
         * Number of digits in a complete passcode; when the active list reaches it, verification
         * or comparison starts at once.
         */
        const val MAX_LENGTH = 4
    }

    /**
     * Stays the unlock type until init is called.
     */
    private var promptType = PasscodePromptActivity.PROMPT_TYPE_UNLOCK
    /**
     * Digits of the first entry, one string per key; in the unlock and disable types it holds the
     * attempt being checked.
     */
    private var userPasscode = arrayListOf<String>()
    /**
     * Filled only in the confirm type and compared with userPasscode when it reaches four digits.
     */
    private var userPasscodeConfirm = arrayListOf<String>()

    /**
     * Backspace and biometric do their work inside the when and yield null, so the elvis return
     * stops them before the digit path; unknown ids return directly.
     */
    fun onKeyClick(id: Int) {
        val key = when (id) {
            R.id.key_1 -> "1"
            R.id.key_2 -> "2"
            R.id.key_3 -> "3"
            R.id.key_4 -> "4"
            R.id.key_5 -> "5"
            R.id.key_6 -> "6"
            R.id.key_7 -> "7"
            R.id.key_8 -> "8"
            R.id.key_9 -> "9"
            R.id.key_backspace -> {
                // The length is read before and after removal so the indicator gets both; on an
                // empty list nothing is removed and the view gets 0 and 0.
                val prevLength =
                    if (promptType != PasscodePromptActivity.PROMPT_TYPE_CONFIRM) userPasscode.size else userPasscodeConfirm.size
                if (promptType != PasscodePromptActivity.PROMPT_TYPE_CONFIRM) userPasscode.removeLastOrNull() else userPasscodeConfirm.removeLastOrNull()
                updatePasscodeIndicator(
                    prevLength,
                    if (promptType != PasscodePromptActivity.PROMPT_TYPE_CONFIRM) userPasscode.size else userPasscodeConfirm.size
                )

                view?.accessibilityEventDelete()
                null
            }
            R.id.key_0 -> "0"
            R.id.key_biometric -> {
                // Requests biometrics again with the same argument init uses for the unlock type.
                view?.initBiometrics(true)
                null
            }
            else -> return
        } ?: return

        view?.accessibilityEventKey(key)

        // In the confirm type digits go to the confirmation list; every other type fills userPasscode.
        if (promptType == PasscodePromptActivity.PROMPT_TYPE_CONFIRM) {
            // The size guard ignores keys once the list is full; with three digits stored, a
            // fourth key makes the size 4 and triggers comparison right away.
            if (userPasscodeConfirm.size < MAX_LENGTH) {
                val prevLength = userPasscodeConfirm.size
                userPasscodeConfirm.add(key)
                updatePasscodeIndicator(prevLength, userPasscodeConfirm.size)
            }

            if (userPasscodeConfirm.size == MAX_LENGTH) {
                onPasscodeConfirmEntered()
            }
        } else {
            if (userPasscode.size < MAX_LENGTH) {
                val prevLength = userPasscode.size
                userPasscode.add(key)
                updatePasscodeIndicator(prevLength, userPasscode.size)
            }

            if (userPasscode.size == MAX_LENGTH) {
                onPasscodeEntered()
            }
        }
    }

    /**
     * Runs when userPasscode reaches four digits; the current type chooses between checking it and
     * asking for confirmation.
     */
    private fun onPasscodeEntered() {
        when (promptType) {
            PasscodePromptActivity.PROMPT_TYPE_UNLOCK -> {
                unlock()
            }
            // A first entry in the enable or mismatch type is kept in userPasscode for comparison, and the prompt
            // switches to confirmation; only the indicator is cleared.
            PasscodePromptActivity.PROMPT_TYPE_ENABLE,
            PasscodePromptActivity.PROMPT_TYPE_MISMATCH -> {
                init(PasscodePromptActivity.PROMPT_TYPE_CONFIRM)
                updatePasscodeIndicator(userPasscode.size, 0)
            }
            PasscodePromptActivity.PROMPT_TYPE_DISABLE -> {
                // The disable type checks the current passcode first and clears the stored one
                // only if it matches.
                unlock(true)
            }
        }
    }

    /**
     * Joins the digits and verifies them on the IO dispatcher, so keys 1, 2, 3, 4 become "1234".
     * On failure the indicator goes back to zero and both lists are replaced with new empty ones
     * for another try. On success the lists are left as they are.
     */
    private fun unlock(disablePasscode: Boolean = false) = CoroutineScope(Dispatchers.IO).launch {
        val userPassword = userPasscode.joinToString("")
        val isValid = userStorage.verifyPasscode(userPassword)
        if (isValid) {
            // The stored passcode is cleared before the view is told of success.
            if (disablePasscode) userStorage.setPasscode(null)
            withContext(Dispatchers.Main) {
                view?.onAuthenticatedSuccessfully()
            }
        } else {
            withContext(Dispatchers.Main) {
                view?.showErrorPasscodeInvalid()
                // The indicator is updated from the old size before the list is replaced, for
                // example from 4 to 0.
                updatePasscodeIndicator(userPasscode.size, 0)
                userPasscode = arrayListOf()
                userPasscodeConfirm = arrayListOf()
            }
        }
    }

    private fun onPasscodeConfirmEntered() {
        // Both lists are joined and compared as strings, so "1234" against "1243" leads to the
        // mismatch type.
        val pass1 = userPasscode.joinToString("")
        val pass2 = userPasscodeConfirm.joinToString("")
        if (pass1 == pass2) {
            CoroutineScope(Dispatchers.IO).launch {
                // Saves the first entry, which equals the confirmation in this branch.
                userStorage.setPasscode(pass1)
                withContext(Dispatchers.Main) {
                    view?.onAuthenticatedSuccessfully()
                }
            }
        } else {
            // The mismatch type empties both lists, so the user starts again from the first entry; it
            // then behaves like the enable type in onPasscodeEntered.
            init(PasscodePromptActivity.PROMPT_TYPE_MISMATCH)
            view?.showErrorPasscodesDoesNotMatch()
        }
    }

    /**
     * Every indicator change goes through here, and each caller passes the length before and after
     * the change.
     */
    private fun updatePasscodeIndicator(prevLength: Int, newLength: Int) {
        view?.updatePasscodeLength(prevLength, newLength)
    }

    /**
     * Stores the type first, since key handling branches on it; only the unlock type hides the back button
     * and starts biometrics.
     */
    fun init(promptType: Int) {
        this.promptType = promptType
        when (promptType) {
            PasscodePromptActivity.PROMPT_TYPE_UNLOCK -> {
                view?.apply {
                    setPromptTitle(R.string.fragment_passcode_enter_passcode_title)
                    setDesc(R.string.fragment_passcode_enter_passcode_desc)
                    setEnableBackButton(false)
                    initBiometrics(true)
                    setEnableLockedOutButton(true)
                }
            }
            PasscodePromptActivity.PROMPT_TYPE_DISABLE -> {
                view?.apply {
                    setPromptTitle(R.string.fragment_passcode_enter_passcode_title)
                    setDesc(R.string.fragment_passcode_enter_passcode_desc)
                    setEnableBackButton(true)
                    setEnableLockedOutButton(true)
                    initBiometrics(false, false)
                }
            }
            PasscodePromptActivity.PROMPT_TYPE_ENABLE -> {
                view?.apply {
                    setPromptTitle(R.string.fragment_passcode_set_passcode_title)
                    setDesc(R.string.fragment_passcode_set_passcode_desc)
                    setEnableBackButton(true)
                    setEnableLockedOutButton(false)
                    initBiometrics(false, false)
                }
            }
            PasscodePromptActivity.PROMPT_TYPE_CONFIRM -> {
                view?.apply {
                    setPromptTitle(R.string.fragment_passcode_confirm_passcode_title)
                    setDesc(R.string.fragment_passcode_confirm_passcode_desc)
                    setEnableBackButton(true)
                    setEnableLockedOutButton(false)
                    initBiometrics(false, false)
                }
            }
            PasscodePromptActivity.PROMPT_TYPE_MISMATCH -> {
                view?.apply {
                    setPromptTitle(R.string.fragment_passcode_mismatch_title)
                    setDesc(R.string.fragment_passcode_mismatch_desc)
                    setEnableBackButton(true)
                    setEnableLockedOutButton(false)
                    initBiometrics(false, false)
                }
                // Reads the old size for the indicator before both lists are replaced.
                updatePasscodeIndicator(userPasscode.size, 0)
                userPasscode = arrayListOf()
                userPasscodeConfirm = arrayListOf()
            }
        }
    }

    /**
     * Only opens the dialog; the logout itself goes through onLogoutClick.
     */
    fun onLockedOutClick() {
        view?.showLockedOutDialog()
    }

    /**
     * Logs out on the IO dispatcher and then calls the same success callback that a correct
     * passcode triggers.
     */
    fun onLogoutClick() {
        CoroutineScope(Dispatchers.IO).launch {
            logoutManager.logout()
            withContext(Dispatchers.Main) {
                view?.onAuthenticatedSuccessfully()
            }
        }
    }
}
