/*
 * Implements AttachmentsService by forwarding every call to a Retrofit proxy, which is created
 * once when this singleton is constructed.
 */
package com.lordarex.zenvotia3.service.attachments

import com.lordarex.zenvotia3.network.NetworkClient
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AttachmentsNetworkService @Inject constructor(
    client: NetworkClient
) : AttachmentsService by client.retrofit.create(AttachmentsService::class.java)
