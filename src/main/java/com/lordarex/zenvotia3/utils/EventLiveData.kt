/*
 * Holds process-wide LiveData in a companion object, so every screen reads and writes the same
 * instances. Each property is a var, so reassigning one drops any observers attached to the old
 * instance.
 */
package com.lordarex.zenvotia3.utils

import androidx.lifecycle.MutableLiveData
import com.lordarex.zenvotia3.ui.remote_config.FloatingButton
import com.lordarex.zenvotia3.ui.remote_config.InAppMessage
import com.lordarex.zenvotia3.ui.remote_config.Paywall
import com.lordarex.zenvotia3.ui.remote_config.Survey

class EventLiveData {
    companion object {
        /**
         * These four start with a value, so observers get false or 0 at once.
         */
        var isBottomNavigationGone: MutableLiveData<Boolean> = MutableLiveData(false)
        var isSurveyAlreadyAppears: MutableLiveData<Boolean> = MutableLiveData(false)
        var isGiftDialogShouldAppearAfterOnboarding: MutableLiveData<Boolean> = MutableLiveData(false)
        var prevCounterGiftDialog : MutableLiveData<Int> = MutableLiveData(0)

        /**
         * These have no initial value, so observers receive nothing until a value is posted.
         */
        var remoteConfigFloatingButtonLiveData = MutableLiveData<FloatingButton>()
        var remoteConfigInAppMessageLiveData = MutableLiveData<InAppMessage>()
        var remoteConfigPaywallLiveData = MutableLiveData<Paywall>()
        var remoteConfigSurveyLiveData = MutableLiveData<Survey>()

    }
}
