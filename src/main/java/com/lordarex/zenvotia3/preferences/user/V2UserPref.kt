/*
 * Declares four nullable profile and token strings as Esperandro getter and setter pairs, each
 * defaulting to null so an absent key reads as null. The keys lastName, firstName and accessToken
 * also appear in UserPref.
 */
package com.lordarex.zenvotia3.preferences.user

import de.devland.esperandro.annotations.Default
import de.devland.esperandro.annotations.Get
import de.devland.esperandro.annotations.Put

interface V2UserPref {

    @Default(ofStatement = "null")
    @Get("lastName")
    fun lastName(): String?

    @Put("lastName")
    fun lastName(v: String?)

    @Default(ofStatement = "null")
    @Get("firstName")
    fun firstName(): String?

    @Put("firstName")
    fun firstName(v: String?)

    @Default(ofStatement = "null")
    @Get("accessToken")
    fun accessToken(): String?

    @Put("accessToken")
    fun accessToken(v: String?)

    @Default(ofStatement = "null")
    @Get("email")
    fun email(): String?

    @Put("email")
    fun email(v: String?)
}
