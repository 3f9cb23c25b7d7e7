/*
 * Single injected bus emitting Unit, logged as a user logout signal.
 */
package com.lordarex.zenvotia3.bus

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UserLogoutBus @Inject constructor() : Bus<Unit>() {
    override val logName: String = "UserLoggedOut"
}
