/*
 * Runs after a successful login. If either permission prompt is needed, it shows that prompt;
 * otherwise it reschedules notifications that are enabled. It then navigates to success in every
 * case. Each check runs again inside the branch, so one or both prompts can appear.
 */
package com.lordarex.zenvotia3.ui.login_email_password

internal suspend fun LoginEmailPasswordPresenter.handleLoginReminders() {
    if (remindersManager.shouldShowRemindersPermissionDialog() || remindersManager.shouldShowNotificationPermissionRequest()) {
        if (remindersManager.shouldShowRemindersPermissionDialog()) {
            view?.showRemindersPermissionDialog(remindersManager::showRemindersPermissionDialog)
        }
        if (remindersManager.shouldShowNotificationPermissionRequest()) {
            view?.requestNotificationPermission()
        }
    } else {
        remindersManager.rescheduleNotificationsIfEnabled()
    }
    view?.navigateSuccess()
}
