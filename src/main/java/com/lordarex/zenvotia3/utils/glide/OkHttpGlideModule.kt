/*
 * Configures Glide for the whole app: image URLs are fetched through the injected network client's
 * OkHttp instance, and fetched data goes into a 2 GiB disk cache named "glide" that prefers
 * external cache storage.
 */
package com.lordarex.zenvotia3.utils.glide

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.cache.ExternalPreferredCacheDiskCacheFactory
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions
import com.lordarex.zenvotia3.App
import com.lordarex.zenvotia3.network.NetworkClient
import java.io.InputStream
import javax.inject.Inject

@GlideModule
class OkHttpGlideModule : AppGlideModule() {

    @Inject lateinit var networkClient: NetworkClient

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // The injection has to run first, because reading the lateinit networkClient before it is
        // set throws.
        App.component.inject(this)
        registry.replace(
            GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(networkClient.okHttp)
        )
    }

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // 1024 * 1024 * 1024 is 1,073,741,824 as an Int, and multiplying by 2L widens it to the
        // Long 2,147,483,648, so the Int range is never overflowed.
        builder.setDiskCache(ExternalPreferredCacheDiskCacheFactory(context, "glide",
            1024 * 1024 * 1024 * 2L))
        // DATA keeps the original fetched bytes on disk rather than decoded or transformed images,
        // so any later size or transform can be built from them.
        builder.setDefaultRequestOptions(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.DATA))

    }

}
