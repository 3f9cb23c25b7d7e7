/*
 * Single injected bus whose String payload may be emitted as null.
 */
package com.lordarex.zenvotia3.bus

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UserImageUpdatedBus @Inject constructor() : Bus<String?>() {

    override val logName: String
        get() = "UserProfileImageUpdated"
}
