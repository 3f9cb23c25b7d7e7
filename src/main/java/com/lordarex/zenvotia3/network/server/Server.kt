package com.lordarex.zenvotia3.network.server

/**
 * The backend the app talks to: the base URL of its API and the client secret sent as the Basic
 * Authorization value on the calls made before a user has a token.
 */
interface Server {
    fun getUrl(): String
    fun getSecret(): String
}
