// Part of the Arvi stand-in (not served): players for list items, over the served ExoPlayer 2.14, one per config and key.
package com.arthurivanets.arvi;

import android.content.Context;
import android.net.Uri;
import com.arthurivanets.arvi.player.DefaultPlayer;
import com.arthurivanets.arvi.player.Player;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

/** ExoPlayer players; progressive media from the config's data source factory, looped when asked. */
public class DefaultPlayerCreatorFactory implements PlayerCreatorFactory {
    @Override
    public Player createPlayer(Context context, Config config) {
        return new DefaultPlayer(new SimpleExoPlayer.Builder(context).build());
    }

    @Override
    @SuppressWarnings("deprecation")
    public MediaSource createMediaSource(Context context, Config config, Uri uri, boolean looping) {
        DataSource.Factory factory = config.dataSourceFactory != null ? config.dataSourceFactory : new DefaultDataSourceFactory(context);
        MediaSource source = new ProgressiveMediaSource.Factory(factory).createMediaSource(MediaItem.fromUri(uri));
        return looping ? new LoopingMediaSource(source) : source;
    }
}
