/*
 * Turns account checks and account imports against the import service into BaseResult values that
 * callers can branch on. Each public suspend method runs its request on the IO dispatcher and
 * sends the client auth header. It then hands the Retrofit response to a shared private mapper.
 * Any thrown error is logged only when a Timber tree is planted, then converted by processError. A
 * successful import start stores the access token and an initial import status in UserStorage
 * before the profile is fetched. checkImportStatus either saves the server's status or emits a
 * logout event.
 */
package com.lordarex.zenvotia3.managers.account_import

import com.lordarex.zenvotia3.bus.UserLogoutBus
import com.lordarex.zenvotia3.managers.AppErrorResult
import com.lordarex.zenvotia3.managers.BaseManager
import com.lordarex.zenvotia3.managers.BaseResult
import com.lordarex.zenvotia3.managers.ErrorResult
import com.lordarex.zenvotia3.managers.SuccessResult
import com.lordarex.zenvotia3.managers.user.UserProfileManager
import com.lordarex.zenvotia3.network.NetworkClient
import com.lordarex.zenvotia3.network.isConflict
import com.lordarex.zenvotia3.network.isOkWithBody
import com.lordarex.zenvotia3.network.isUnauthorized
import com.lordarex.zenvotia3.service.account_import.ImportService
import com.lordarex.zenvotia3.service.account_import.request.ApiImportV2CredentialsRequest
import com.lordarex.zenvotia3.service.account_import.request.ApiImportV2SocialRequest
import com.lordarex.zenvotia3.service.account_import.request.ApiImportV2TokenRequest
import com.lordarex.zenvotia3.service.account_import.response.ApiCheckAccountResponse
import com.lordarex.zenvotia3.service.account_import.response.ApiImportStatusResponse
import com.lordarex.zenvotia3.service.account_import.response.ApiStartImportLoginResponse
import com.lordarex.zenvotia3.storage.user.UserStorage
import com.lordarex.zenvotia3.ui.login.model.OldUserProfile

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Response

import timber.log.Timber

@Singleton
class ImportManager @Inject constructor(
    networkClient: NetworkClient,
    private val userProfileManager: UserProfileManager,
    private val importService: ImportService,
    private val userStorage: UserStorage,
    private val userLogoutBus: UserLogoutBus
) : BaseManager() {

    /**
     * Read once, when this singleton is built, so a later change to networkClient.clientAuth is
     * not seen by these calls.
     */
    private val clientAuthHeader: String = networkClient.clientAuth

    suspend fun checkExistingAccount(email: String): BaseResult {
        return withContext(Dispatchers.IO) {
            try {
                val result = importService.checkExistingAccount(
                    clientAuthHeader,
                    email
                )
                // Both checkExistingAccount overloads share this mapping, so a status code means
                // the same thing for an email-only check and a provider check.
                processCheckAccountResponse(result)
            } catch (e: Throwable) {
                // This guard skips building the log call when no Timber tree is planted.
                if (Timber.treeCount > 0) {
                    Timber.e(e, "Error checking account existence")
                }
                processError(e)
            }
        }
    }

    suspend fun checkExistingAccount(provider: String, uid: String, email: String): BaseResult {
        return withContext(Dispatchers.IO) {
            try {
                val result = importService.checkExistingAccount(
                    clientAuthHeader,
                    provider,
                    uid,
                    email
                )
                processCheckAccountResponse(result)
            } catch (e: Throwable) {
                if (Timber.treeCount > 0) {
                    Timber.e(e, "Error checking account existence")
                }
                processError(e)
            }
        }
    }

    suspend fun startImportAndLogin(v2UserProfile: OldUserProfile): BaseResult {
        return withContext(Dispatchers.IO) {
            try {
                // If the profile has no token, token!! throws inside the try, and the
                // NullPointerException is returned through processError instead of escaping.
                val result = importService.startImportAndLogin(
                    clientAuthHeader,
                    ApiImportV2TokenRequest(v2UserProfile.token!!)
                )
                processStartImportAndLoginResponse(result, v2UserProfile)
            } catch (e: Throwable) {
                if (Timber.treeCount > 0) {
                    Timber.e(e, "Import using v2 token failed")
                }
                processError(e)
            }
        }
    }

    suspend fun startImportAndLogin(v2Username: String, v2Password: String): BaseResult {
        return withContext(Dispatchers.IO) {
            try {
                val result = importService.startImportAndLogin(
                    clientAuthHeader,
                    ApiImportV2CredentialsRequest(
                        v2Username,
                        v2Password
                    )
                )
                // No profile is passed here, so the stored username, first name and last name stay
                // as they were; only the token and the import status change.
                processStartImportAndLoginResponse(result)
            } catch (e: Throwable) {
                if (Timber.treeCount > 0) {
                    Timber.e(e, "Import using v2 token failed")
                }
                processError(e)
            }
        }
    }

    suspend fun startImportAndLoginSocial(provider: String, uid: String): BaseResult {
        return withContext(Dispatchers.IO) {
            try {
                val result = importService.startImportAndLogin(
                    clientAuthHeader,
                    ApiImportV2SocialRequest(provider, uid)
                )
                processStartImportAndLoginResponse(result)
            } catch (e: Throwable) {
                if (Timber.treeCount > 0) {
                    Timber.e(e, "Import using v2 token failed")
                }
                processError(e)
            }
        }
    }

    /**
     * Maps the reply, checked in this order: a 200 with a body stores state and then returns
     * SuccessResult, or ImportStartedSocialLoginFailed when socialImportFailed is true. A 401
     * gives V2UserNotFoundForImport and a 409 gives AccountAlreadyImportedResult. Any other code,
     * for example 500, becomes AppErrorResult(code = 500).
     */
    private suspend fun processStartImportAndLoginResponse(
        result: Response<ApiStartImportLoginResponse>,
        v2UserProfile: OldUserProfile? = null
    ): BaseResult {
        return if (result.isOkWithBody) {
            val responseBody = result.body()!!
            userStorage.accessToken = responseBody.accessToken
            userStorage.accountImportStatus =
                ApiImportStatusResponse(true, false, false)

            // Update local user storage with import info
            if (v2UserProfile != null) {
                // A null email throws here, after the access token and status are already stored;
                // the caller's try then turns the exception into processError's result.
                userStorage.username = v2UserProfile.email!!
                userStorage.firstName = v2UserProfile.firstName
                userStorage.lastName = v2UserProfile.lastName
            }
            // The result of the profile fetch is discarded; the value returned from here depends
            // only on socialImportFailed.
            withContext(Dispatchers.IO) { userProfileManager.getProfile() }
            if (responseBody.socialImportFailed) {
                // This class extends SuccessResult, so a caller that checks only for success still
                // treats this reply as a success.
                ImportStartedSocialLoginFailed()
            } else {
                SuccessResult()
            }
        } else if (result.isUnauthorized) {
            V2UserNotFoundForImport()
        } else if (result.isConflict) {
            AccountAlreadyImportedResult()
        } else {
            AppErrorResult(code = result.code())
        }
    }

    /**
     * Given a 200 with a body: v2AccountExists false gives AccountNotExistsResult; true with
     * v3Migrated gives AccountAlreadyImportedResult; true without it gives AccountExistsResult.
     * With no unauthorized branch here, a 401 becomes AppErrorResult(code = 401).
     */
    private fun processCheckAccountResponse(result: Response<ApiCheckAccountResponse>): BaseResult {
        return if (result.isOkWithBody) {
            if (result.body()!!.v2AccountExists) {
                if (result.body()!!.v3Migrated) {
                    AccountAlreadyImportedResult()
                } else {
                    AccountExistsResult()
                }
            } else {
                AccountNotExistsResult()
            }
        } else if (result.isConflict) {
            AccountAlreadyImportedResult()
        } else {
            AppErrorResult(code = result.code())
        }
    }

    suspend fun checkImportStatus(): BaseResult {
        return withContext(Dispatchers.IO) {
            try {
                val result = importService.checkImportStatus()
                if (result.isOkWithBody) {
                    // This replaces the (true, false, false) status written when the import
                    // started.
                    userStorage.accountImportStatus = result.body()
                    SuccessResult()
                } else {
                    // Any failed status check logs the user out
                    userLogoutBus.emit(Unit)
                    AppErrorResult(code = result.code())
                }
            } catch (e: Throwable) {
                if (Timber.treeCount > 0) {
                    Timber.e(e, "Checking import status failed")
                }
                processError(e)
            }
        }
    }

    /**
     * Three results extend SuccessResult and two extend ErrorResult, with fixed codes 401 and 409
     * that match the mapper branches for unauthorized and conflict replies.
     */
    class AccountExistsResult : SuccessResult()
    class AccountNotExistsResult : SuccessResult()
    class ImportStartedSocialLoginFailed : SuccessResult()
    class V2UserNotFoundForImport : ErrorResult(code = 401)
    class AccountAlreadyImportedResult : ErrorResult(code = 409)
}
