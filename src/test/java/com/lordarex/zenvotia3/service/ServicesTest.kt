/*
 * Runs the app's Retrofit services end to end against a Backend started for each test. Setup
 * points the server settings at that backend through system properties, then builds Server from
 * NetworkModule and the app's NetworkClient over a logged-out UserCompatibleStorage. Tests sign up
 * and log in with the client secret as Basic auth, store the returned token in that storage, and
 * then call the profile, avatar, record sync and day endpoints. The token written into storage is
 * what later calls authenticate with, as the refusal after token = "unknown" shows.
 */
package com.lordarex.zenvotia3.service

import androidx.test.core.app.ApplicationProvider
import com.facebook.flipper.plugins.network.NetworkFlipperPlugin
import com.google.gson.JsonObject
import com.lordarex.zenvotia3.bus.UserAdminStatusUpdated
import com.lordarex.zenvotia3.bus.UserImageUpdatedBus
import com.lordarex.zenvotia3.data.repository.DayDataRepositoryImpl
import com.lordarex.zenvotia3.model.RecordContent
import com.lordarex.zenvotia3.model.RecordSection
import com.lordarex.zenvotia3.model.RecordSectionItem
import com.lordarex.zenvotia3.model.RecordSectionItemContent
import com.lordarex.zenvotia3.model.RecordSectionItemStyle
import com.lordarex.zenvotia3.model.RecordSectionItemType
import com.lordarex.zenvotia3.model.RecordSectionType
import com.lordarex.zenvotia3.network.NetworkClient
import com.lordarex.zenvotia3.network.NetworkModule
import com.lordarex.zenvotia3.network.isConflict
import com.lordarex.zenvotia3.network.isOkWithBody
import com.lordarex.zenvotia3.network.isUnauthorized
import com.lordarex.zenvotia3.network.server.Server
import com.lordarex.zenvotia3.preferences.PrefModule
import com.lordarex.zenvotia3.service.day.DayDataService
import com.lordarex.zenvotia3.service.records.RecordsService
import com.lordarex.zenvotia3.service.records.request.ApiRecordSyncRequest
import com.lordarex.zenvotia3.service.records.request.ApiUploadRecord
import com.lordarex.zenvotia3.service.user.UserService
import com.lordarex.zenvotia3.service.user.request.ApiLoginRequest
import com.lordarex.zenvotia3.service.user.request.ApiSignUpRequest
import com.lordarex.zenvotia3.service.user.request.ApiSignUpUser
import com.lordarex.zenvotia3.service.user.request.ApiUpdateProfileRequest
import com.lordarex.zenvotia3.storage.user.UserCompatibleStorage
import standin.AndroidKeyStoreStandIn
import hirondelle.date4j.DateTime
import java.util.TimeZone
import java.util.UUID
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import stubs.backend.Backend

/**
 * The app's services against the backend replacement (stubs/backend), started here on a free port;
 * the server setting points the app at it.
 */
@RunWith(RobolectricTestRunner::class)
class ServicesTest {
    private lateinit var backend: Backend
    private lateinit var server: Server
    private lateinit var client: OkHttpClient
    private lateinit var retrofit: Retrofit
    private lateinit var userStorage: UserCompatibleStorage
    /**
     * Reads and writes the access token in userStorage, the same storage the NetworkClient was
     * built with.
     */
    private var token: String
        get() = userStorage.accessToken
        set(value) { userStorage.accessToken = value }

    /**
     * Sign-up and login carry the client secret as a Basic authorization header, taken from the
     * Server built out of the system property.
     */
    private val clientAuth get() = "Basic ${server.getSecret()}"
    /**
     * Each access creates a proxy from the current retrofit, so it always follows what start()
     * built for this test.
     */
    private val users get() = retrofit.create(UserService::class.java)
    private val records get() = retrofit.create(RecordsService::class.java)

    @Before
    fun start() {
        // Port 0 lets the Backend take a free port, and url() then reports the real one; the same
        // secret is given to both sides so they agree.
        backend = Backend(0, "client-secret")
        System.setProperty("zenvotia.server.url", backend.url())
        System.setProperty("zenvotia.server.secret", "client-secret")
        // Both properties are set before providesServer, so the Server it returns points at this
        // backend and carries this secret.
        server = NetworkModule().providesServer()
        // The key store must be installed before UserCompatibleStorage is built.
        AndroidKeyStoreStandIn.install()
        userStorage = UserCompatibleStorage(ApplicationProvider.getApplicationContext(), PrefModule().provideUserPref(),
            UserImageUpdatedBus(), UserAdminStatusUpdated())
        val networkClient = NetworkClient(ApplicationProvider.getApplicationContext(), server, NetworkFlipperPlugin(), userStorage)
        client = networkClient.okHttp
        retrofit = networkClient.retrofit
    }

    @After
    fun stop() {
        // Stopping the backend and clearing both properties keeps the next test from picking up
        // this backend's address or secret.
        backend.stop()
        System.clearProperty("zenvotia.server.url")
        System.clearProperty("zenvotia.server.secret")
    }

    /**
     * Signs up with the password secret1, which the logIn calls below reuse.
     */
    private suspend fun signUp(email: String) =
        users.signUp(clientAuth, ApiSignUpRequest(ApiSignUpUser(email, "secret1", "Ann", null, "Europe/Paris", true)))

    private suspend fun logIn(email: String, password: String) = users.login(clientAuth, ApiLoginRequest(email, password))

    @Test
    fun signUpLogInFetchAndUpdateTheProfile() = runBlocking {
        assertTrue(signUp("ann@example.com").isOkWithBody)
        // The login body carries the token that every later authenticated call uses.
        token = logIn("ann@example.com", "secret1").body()!!.token

        val update = users.updateProfile(ApiUpdateProfileRequest("ann@example.com", "Ann", "Lee", "Europe/Paris", false, "Why?", JsonObject()))
        assertTrue(update.isOkWithBody)
        val profile = users.getProfile().body()!!.userData.user
        assertEquals(listOf("Ann", "Lee", "Why?", false), listOf(profile.firstName, profile.lastName, profile.userQuestionTitle, profile.isSubscribedToNewsletter))

        val image = byteArrayOf(1, 2, 3)
        // The multipart update sends the name parts together with an image file part; the returned
        // avatar URL must then serve back the same three bytes through the app's own OkHttp
        // client.
        val avatar = users.updateProfile(MultipartBody.Part.createFormData("user[first_name]", "Ann"),
            MultipartBody.Part.createFormData("user[last_name]", "Lee"),
            MultipartBody.Part.createFormData("user[avatar]", "a.jpg", image.toRequestBody("image/jpeg".toMediaType())))
        val avatarUrl = avatar.body()!!.userData.user.avatarUrl!!
        assertArrayEquals(image, client.newCall(Request.Builder().url(avatarUrl).build()).execute().body!!.bytes())
    }

    @Test
    fun takenEmailWrongPasswordAndWrongSecretAreRefused() = runBlocking {
        signUp("ann@example.com")
        // Email matching ignores case, so the upper-cased address conflicts with the one just
        // signed up.
        assertTrue(signUp("ANN@example.com").isConflict)
        assertTrue(logIn("ann@example.com", "secret2").isUnauthorized)
        // A wrong client secret is refused even when the user's credentials are correct.
        assertTrue(users.login("Basic other", ApiLoginRequest("ann@example.com", "secret1")).isUnauthorized)
        // An unknown token makes authenticated calls fail as unauthorized.
        token = "unknown"
        assertTrue(users.getProfile().isUnauthorized)
    }

    @Test
    fun aSyncedRecordIsReadBackUpdatedByItsDateAndShownOnItsDay() = runBlocking {
        signUp("ann@example.com")
        token = logIn("ann@example.com", "secret1").body()!!.token
        // Both uploads target the same date, 2024-05-01, each with one morning gratitude item and
        // morning mood 4; only the text differs.
        fun upload(text: String) = ApiRecordSyncRequest(ApiUploadRecord("2024-05-01", RecordContent(sections = listOf(RecordSection(UUID.randomUUID(),
            RecordSectionType.MORNING, listOf(RecordSectionItem(UUID.randomUUID(), RecordSectionItemType.GRATITUDE, null,
                RecordSectionItemStyle.TEXT, RecordSectionItemContent(listOf(text))))))), morningMood = 4))

        val synced = records.syncRecord(upload("Sunny walk")).body()!!.getRecord()!!
        // Syncing again for the same date updates the existing record instead of adding one, so
        // exactly one record is read back, holding the second text.
        records.syncRecord(upload("Rainy walk"))
        // The epoch in UTC as the lower bound takes in every record.
        val since = DateTime.forInstant(0L, TimeZone.getTimeZone("UTC"))
        val read = records.getRecords(since, 20, 0, "updated_at", "asc").body()!!.getRecords()

        assertEquals(1, read.size)
        // normalizedContent is lowercased and ends with the line's newline, so after trim it
        // compares as "rainy walk"; the id must match the first sync's.
        assertEquals(listOf(synced.id, "2024-05-01", 4, "rainy walk"),
            listOf(read[0].id, read[0].date!!.format("YYYY-MM-DD"), read[0].morningMood, read[0].normalizedContent.trim()))
        // The day repository must find the same record by its date and attach a quote that has a
        // title.
        val day = DayDataRepositoryImpl(retrofit.create(DayDataService::class.java)).getDataByDay("2024-05-01")
        // The synced record's id is a String here and the day record's id an Int, hence the toInt.
        assertEquals(synced.id!!.toInt(), day.record.id)
        assertTrue(day.quote.title.isNotEmpty())
    }
}
