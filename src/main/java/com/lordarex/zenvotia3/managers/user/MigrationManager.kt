/*
 * Moves a stored v2 sign-in into the current user storage as an OldUserProfile, then clears the v2
 * storage.
 */
package com.lordarex.zenvotia3.managers.user

import com.lordarex.zenvotia3.managers.BaseManager
import com.lordarex.zenvotia3.storage.user.UserStorage
import com.lordarex.zenvotia3.storage.v2_user.V2UserStorage
import com.lordarex.zenvotia3.ui.login.model.OldUserProfile
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class MigrationManager @Inject constructor(
    private val userStorage: UserStorage,
    private val v2UserStorage: V2UserStorage
) : BaseManager() {

    /**
     * Checks if it's necessary to migrate from v2 user profile,
     * and if necessary does a migration.
     */
    suspend fun checkMigrateV2UserProfile() = withContext(Dispatchers.IO) {
        // A null or blank token means there is no v2 session, so nothing is copied or cleared.
        if (!v2UserStorage.accessToken.isNullOrBlank()) {
            userStorage.v2Profile =
                OldUserProfile(
                    v2UserStorage.accessToken, v2UserStorage.email,
                    v2UserStorage.firstName, v2UserStorage.lastName
                )
            // The clear runs after the copy, so the v2 values are read before they are removed.
            v2UserStorage.clear()
        }
    }
}
