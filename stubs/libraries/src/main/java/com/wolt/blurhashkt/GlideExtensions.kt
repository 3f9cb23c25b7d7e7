// Part of the blurhashkt stand-in (see BlurHash.kt): shows the decoded BlurHash as the Glide request's placeholder,
// then hands the request on, so the image replaces the placeholder when it arrives.
package com.wolt.blurhashkt

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.RequestBuilder

fun RequestBuilder<Drawable>.blurPlaceHolder(
    blurString: String,
    targetView: View,
    blurHash: BlurHash,
    response: (requestBuilder: RequestBuilder<Drawable>) -> Unit
) {
    val width = targetView.width.takeIf { it > 0 } ?: 32
    val height = targetView.height.takeIf { it > 0 } ?: 32
    blurHash.execute(blurString, width, height) { drawable ->
        response(if (drawable != null) placeholder(drawable) else this)
    }
}
