package com.lordarex.zenvotia3.utils.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * The generated Glide API of the app's {@link OkHttpGlideModule}: it hands out {@link GlideRequests}
 * in place of plain RequestManagers.
 */
public final class GlideApp {
  private GlideApp() {
  }

  /**
   * The cast holds because the generated module's request manager factory builds GlideRequests.
   */
  @NonNull
  public static GlideRequests with(@NonNull Context context) {
    return (GlideRequests) Glide.with(context);
  }
}
