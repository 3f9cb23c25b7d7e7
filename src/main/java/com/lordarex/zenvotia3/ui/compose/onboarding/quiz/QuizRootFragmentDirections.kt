/*
 * Supplies the navigation actions from the quiz screen: one to the notification screen with no
 * arguments, and the graph-wide action to the init fragment.
 */
package com.lordarex.zenvotia3.ui.compose.onboarding.quiz

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lordarex.zenvotia3.NavigationGraphDirections
import com.lordarex.zenvotia3.R

class QuizRootFragmentDirections private constructor() {
    companion object {
        fun actionQuizScreenToNotificationScreen(): NavDirections = ActionOnlyNavDirections(R.id.action_quizScreen_to_notificationScreen)

        fun actionGlobalInitFragment(): NavDirections = NavigationGraphDirections.actionGlobalInitFragment()
    }
}
