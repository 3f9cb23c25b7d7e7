package com.lordarex.zenvotia3.network.server

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor

/**
 * The app's backends. The URL and secret come from a setting, the system property
 * zenvotia.server.url / zenvotia.server.secret or else the environment variable
 * ZENVOTIA_SERVER_URL / ZENVOTIA_SERVER_SECRET; runs and tests point them at this machine, where
 * stubs/backend answers.
 */
sealed class ZenvoTiaServer : Server {
    class ProductionServer : ZenvoTiaServer() {
        override fun getUrl(): String = setting("zenvotia.server.url", "http://localhost:8080/")
        override fun getSecret(): String = setting("zenvotia.server.secret", "")
    }

    companion object {
        /** The host the repositories name in their fixed URLs. */
        const val CONTENT_HOST = "api.app-backend.example"

        private fun setting(name: String, default: String): String =
            System.getProperty(name) ?: System.getenv(name.uppercase().replace('.', '_')) ?: default
    }
}

/**
 * Sends the requests for the fixed URLs on CONTENT_HOST to this server's scheme, host and port,
 * keeping their path and query.
 */
fun Server.contentHostInterceptor() = Interceptor { chain ->
    val request = chain.request()
    if (request.url.host != ZenvoTiaServer.CONTENT_HOST) return@Interceptor chain.proceed(request)
    val base = getUrl().toHttpUrl()
    val url = request.url.newBuilder().scheme(base.scheme).host(base.host).port(base.port).build()
    chain.proceed(request.newBuilder().url(url).build())
}
