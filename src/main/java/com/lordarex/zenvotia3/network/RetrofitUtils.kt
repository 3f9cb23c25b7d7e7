/*
 * Exposes HTTP status codes of a Retrofit Response as boolean properties, each one an exact
 * comparison against a single code.
 */
package com.lordarex.zenvotia3.network

import retrofit2.Response

/**
 * Only 200 counts as OK, so 201 or any other 2xx code gives false; isOkWithBody also requires a
 * non-null parsed body.
 */
val <T> Response<T>.isOk
    get() = this.code() == 200
val <T> Response<T>.isOkWithBody
    get() = isOk && this.body() != null
val <T> Response<T>.isOkNoContent
    get() = this.code() == 204
val <T> Response<T>.isBadRequest
    get() = this.code() == 400
val <T> Response<T>.isUnauthorized
    get() = this.code() == 401
val <T> Response<T>.isForbidden
    get() = this.code() == 403
val <T> Response<T>.isNotFound
    get() = this.code() == 404
val <T> Response<T>.isConflict
    get() = this.code() == 409
val <T> Response<T>.isGone
    get() = this.code() == 410
val <T> Response<T>.isPreconditionFailed
    get() = this.code() == 412
val <T> Response<T>.isUnprocessableEntity
    get() = this.code() == 422
/**
 * Status 423 is treated here as an unconfirmed email rather than its standard HTTP meaning.
 */
val <T> Response<T>.isEmailNotConfirmed
    get() = this.code() == 423
val <T> Response<T>.isInternalServerError
    get() = this.code() == 500
