/*
 * Asks the attached login view to open the migration screen; otherwise does nothing.
 */
package com.lordarex.zenvotia3.ui.login_email_password

fun navigateToMigrationScreen(view: LoginEmailPasswordView?) {
    view?.navigateToMigration()
}
