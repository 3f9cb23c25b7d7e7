// Part of the Arvi stand-in (not served): players for list items, over the served ExoPlayer 2.14, one per config and key.
package com.arthurivanets.arvi;

import android.content.Context;
import android.net.Uri;
import com.arthurivanets.arvi.player.Player;
import com.google.android.exoplayer2.source.MediaSource;

/** Makes the players and media sources that PlayerProviderImpl hands out. */
public interface PlayerCreatorFactory {
    Player createPlayer(Context context, Config config);
    MediaSource createMediaSource(Context context, Config config, Uri uri, boolean looping);
}
