/*
 * Single injected bus carrying a Boolean; its logName is rebuilt on each read.
 */
package com.lordarex.zenvotia3.bus

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UserAdminStatusUpdated @Inject constructor() : Bus<Boolean>() {
    override val logName: String
        get() = "User Admin status updated"
}
