// Part of the Arvi stand-in (not served): players for list items, over the served ExoPlayer 2.14, one per config and key.
package com.arthurivanets.arvi.util.misc;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import com.arthurivanets.arvi.widget.Playable;
import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import java.io.File;

public final class ExoPlayerUtils {
    private static Cache cache;

    private ExoPlayerUtils() { }

    /** The one media cache (a folder may hold only one), at most maxCacheSize bytes, least recently used evicted first. */
    public static synchronized Cache getCache(Context context, long maxCacheSize) {
        if (cache == null) {
            Context app = context.getApplicationContext();
            cache = new SimpleCache(new File(app.getCacheDir(), "arvi-media"), new LeastRecentlyUsedCacheEvictor(maxCacheSize), new ExoDatabaseProvider(app));
        }
        return cache;
    }

    /** The visible share of the playable's player view, from 0 (hidden) to 1 (whole). */
    public static float getVisibleAreaOffset(Playable playable) {
        View view = playable.getPlayerView();
        Rect visible = new Rect();
        if (view.getHeight() == 0 || !view.getLocalVisibleRect(visible)) return 0f;
        return visible.height() / (float) view.getHeight();
    }
}
