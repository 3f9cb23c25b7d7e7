package com.lordarex.zenvotia3.utils.glide;

import com.bumptech.glide.request.RequestOptions;

/**
 * The generated request options of the app's Glide API: the type that {@link GlideRequests}
 * keeps its default options in. The app's Glide module adds no extension options.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
