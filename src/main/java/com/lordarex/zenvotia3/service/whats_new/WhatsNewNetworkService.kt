/*
 * Wraps a Retrofit-generated WhatsNewService in an injectable class. The constructor takes the
 * shared NetworkClient and builds the proxy once. Each override passes its arguments through
 * unchanged and returns the delegate's result.
 */
package com.lordarex.zenvotia3.service.whats_new

import com.lordarex.zenvotia3.data.model.ActivityRequest
import com.lordarex.zenvotia3.data.model.WhatsNewResponse
import com.lordarex.zenvotia3.data.model.base.BaseResponse
import com.lordarex.zenvotia3.network.NetworkClient
import javax.inject.Inject

class WhatsNewNetworkService @Inject constructor(
    client: NetworkClient
) : WhatsNewService {

    private val delegate: WhatsNewService

    init {
        val retrofitBuilder = client.retrofit
        // create builds the proxy from WhatsNewService's annotations; doing it in init means every
        // call reuses one proxy.
        delegate = retrofitBuilder.create(WhatsNewService::class.java)
    }

    override suspend fun getWhatsNewForVersion(url: String?, appVersion: String): WhatsNewResponse {
        return delegate.getWhatsNewForVersion(url, appVersion)
    }

    override suspend fun updateWhatsNewViewed(url: String?, activity: Map<String, ActivityRequest?>): BaseResponse {
        return delegate.updateWhatsNewViewed(url, activity)
    }
}
