// Part of the Arvi stand-in (not served): players for list items, over the served ExoPlayer 2.14, one per config and key.
package com.arthurivanets.arvi.ktx;

import android.content.Context;
import com.arthurivanets.arvi.PlayerProviderImpl;

public final class ArviExtensions {
    private ArviExtensions() { }

    public static PlayerProviderImpl getPlayerProvider(Context context) { return PlayerProviderImpl.getInstance(context); }
}
