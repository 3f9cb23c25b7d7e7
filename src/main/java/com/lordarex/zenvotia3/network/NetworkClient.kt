/*
 * Builds the app's single shared OkHttp client and the Retrofit instance layered on it. Every
 * request first passes through three application interceptors in the order they are added: the
 * server's content-host interceptor, an auth interceptor that adds a Bearer token when no
 * Authorization header is present, and one that appends platform and app-version query parameters.
 * Two network interceptors, logging and Flipper, then see only the calls that actually reach the
 * network. Responses are cached on disk, and Retrofit parses JSON with Gson, turning date fields
 * into DateTime values.
 */
package com.lordarex.zenvotia3.network

import android.content.Context

import com.facebook.flipper.plugins.network.FlipperOkhttpInterceptor
import com.facebook.flipper.plugins.network.NetworkFlipperPlugin
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.lordarex.zenvotia3.misc.annotations.BaseContext
import com.lordarex.zenvotia3.network.server.Server
import com.lordarex.zenvotia3.network.server.contentHostInterceptor
import com.lordarex.zenvotia3.storage.user.UserStorage
import com.lordarex.zenvotia3.utils.parseDateTime

import hirondelle.date4j.DateTime

import java.io.File
import java.text.ParseException
import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Singleton

import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import timber.log.Timber

@Singleton
class NetworkClient @Inject constructor(@BaseContext private val appContext: Context,
                                        private val server: Server,
                                        private val networkFlipperPlugin: NetworkFlipperPlugin,
                                        private val userStorage: UserStorage) {
    /*
    Interceptors order:
     - interceptors added with builder.addInterceptor(Interceptor) are invoked first.
     They are invoked regardless of network errors.
     - interceptors added with addNetworkInterceptor are invoked at the time of actual network call.
     These interceptors are not invoked if network error happens.
    */
    //region init
    val okHttp: OkHttpClient
    val retrofit: Retrofit
    /**
     * okHttp must be built before the Retrofit builder runs, because Retrofit is handed that exact
     * client.
     */
    init {
        val clientBuilder = OkHttpClient.Builder()
        with(clientBuilder) {
            connectTimeout(TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
            readTimeout(TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
            writeTimeout(TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
            addNetworkInterceptor(getLocalLogInterceptor())   // see the note above
            addNetworkInterceptor(FlipperOkhttpInterceptor(networkFlipperPlugin))    // see the note above
            // Application interceptors run in this order on every call, including cache hits; they
            // run before OkHttp's cache lookup, so the query parameters added by the app-info
            // interceptor become part of the cached URL.
            addInterceptor(server.contentHostInterceptor())
            addInterceptor(getAuthInterceptor())
            addInterceptor(getAppInfoInterceptor())
            // The disk cache lives under the app cache directory and is capped at 200 * 1024 *
            // 1024 = 209,715,200 bytes (200 MiB).
            cache(Cache(File(appContext.cacheDir, "okhttp"), 200L * 1024 * 1024))
        }
        okHttp = clientBuilder.build()
        val retrofitBuilder = Retrofit.Builder()
        with(retrofitBuilder) {
            baseUrl(server.getUrl())
            client(okHttp)
            addConverterFactory(GsonConverterFactory.create(GsonBuilder().serializeNulls()
                    .registerTypeAdapter(DateTime::class.java, JsonDeserializer<DateTime> { json, _, _ ->
                        try {
                            // A null JSON value and a ParseException from parseDateTime both fall
                            // back to the fixed 1970-01-01 00:00:00 value, so one bad date does
                            // not fail the whole response.
                            json?.asString?.let { it.parseDateTime() } ?: "1970-01-01 00:00:00".parseDateTime()
                        } catch (e: ParseException) {
                            Timber.e(e)
                            "1970-01-01 00:00:00".parseDateTime()
                        }
                    })
                    .create()))
        }
        retrofit = retrofitBuilder.build()
    }
    //endregion init

    //region interceptors
    private fun getLocalLogInterceptor(): HttpLoggingInterceptor {
        // The level is BASIC (request and response lines), but the logger lambda drops every
        // message, so nothing is written.
        return HttpLoggingInterceptor(HttpLoggingInterceptor.Logger {
            // log messages are discarded
        }).apply { level = HttpLoggingInterceptor.Level.BASIC }
    }

    private fun getRequestWithAuthHeader(originalRequest: Request): Request {
        val accessToken = userStorage.accessToken
        val newRequest = originalRequest.newBuilder()
        // Active Storage file paths get a cache policy that allows a stored copy for up to 730
        // days and marks it immutable, so repeat loads can be served from the disk cache.
        if (originalRequest.url.encodedPath.startsWith("/rails/active_storage/")) {
            newRequest.cacheControl(CacheControl.Builder()
                    .maxAge(730, TimeUnit.DAYS)
                    .maxStale(730, TimeUnit.DAYS)
                    .immutable()
                    .build())
        }
        // header() replaces any existing Authorization value, and the token is read from
        // UserStorage on each request, so a refreshed token applies to the next call.
        newRequest.header("Authorization", "Bearer $accessToken")
        return newRequest.build()
    }

    /**
     * This is a Basic credential string built from the server's secret; none of the interceptors
     * in this class attach it.
     */
    val clientAuth: String
        get() = "Basic ${server.getSecret()}"

    private fun getAuthInterceptor(): Interceptor {
        return Interceptor { chain: Interceptor.Chain ->
            val originalRequest = chain.request()
            val request = when {
                // Requests that already carry a non-empty Authorization header pass through
                // unchanged; only requests with a missing or empty header get the Bearer token.
                originalRequest.header("Authorization").isNullOrEmpty() -> {
                    getRequestWithAuthHeader(originalRequest)
                }
                else -> originalRequest
            }
            chain.proceed(request)
        }
    }

    /**
     * Appends the platform, app_version and app_build query parameters to every request URL;
     * addQueryParameter appends, so an existing parameter with the same name is kept alongside the
     * new one.
     */
    private fun getAppInfoInterceptor(): Interceptor {
        return Interceptor { chain: Interceptor.Chain ->
            val url = chain
                    .request()
                    .url
                    .newBuilder()
                    .addQueryParameter("platform", "android")
                    .addQueryParameter("app_version", "4.1.16")
                    .addQueryParameter("app_build", "104994116")
                    .build()

            val newRequest = chain.request().newBuilder()
            newRequest.url(url)
            chain.proceed(newRequest.build())
        }
    }
    //endregion interceptors

    companion object {
        /**
         * This single value is used for the connect, read and write timeouts alike, giving 120
         * seconds each.
         */
        const val TIMEOUT_IN_SECONDS: Long = 120
    }
}
