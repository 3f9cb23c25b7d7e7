package com.lordarex.zenvotia3.ui.login_email_password

/**
 * Navigate on success, shows permissions dialog if necessary, otherwise
 * reschedules reminders. The view is read anew at each use, since it may change while suspended.
 */
suspend fun rescheduleRemindersPermissionsCheck(
    presenter: LoginEmailPasswordPresenter,
    view: () -> LoginEmailPasswordView?
) {
    when {
        // Each flag is checked again inside, so one or both prompts may show; rescheduling runs
        // only when neither is needed.
        presenter.remindersManager.shouldShowRemindersPermissionDialog() ||
        presenter.remindersManager.shouldShowNotificationPermissionRequest() -> {
            if (presenter.remindersManager.shouldShowRemindersPermissionDialog())
                view()?.showRemindersPermissionDialog(
                    presenter.remindersManager::showRemindersPermissionDialog
                )

            if (presenter.remindersManager.shouldShowNotificationPermissionRequest())
                view()?.requestNotificationPermission()
        }
        else -> {
            /*
            * Reschedule reminders if enabled
            * */
            presenter.remindersManager.rescheduleNotificationsIfEnabled()
        }
    }

    // Runs on both branches, after the prompts are requested or reminders rescheduled.
    view()?.navigateSuccess(presenter.isSignUp)
}
