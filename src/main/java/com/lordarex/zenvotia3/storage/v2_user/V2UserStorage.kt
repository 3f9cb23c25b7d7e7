/*
 * Declares the nullable profile fields and access token that user preference storage exposes.
 */
package com.lordarex.zenvotia3.storage.v2_user

import com.lordarex.zenvotia3.storage.BasePrefStorage

interface V2UserStorage : BasePrefStorage {
    var email: String?
    var firstName: String?
    var lastName: String?
    var accessToken: String?
}
