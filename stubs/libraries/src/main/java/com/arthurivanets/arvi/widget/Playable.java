// Part of the Arvi stand-in (not served): players for list items, over the served ExoPlayer 2.14, one per config and key.
package com.arthurivanets.arvi.widget;

import android.view.View;
import android.view.ViewParent;
import com.arthurivanets.arvi.Config;
import com.arthurivanets.arvi.model.PlaybackInfo;

/** A list item that plays a video. */
public interface Playable {
    void start();
    void restart();
    void pause();
    void stop();
    void release();
    void seekTo(long positionInMillis);
    long getPlaybackPosition();
    long getDuration();
    View getPlayerView();
    ViewParent getParent();
    PlaybackInfo getPlaybackInfo();
    Config getConfig();
    String getTag();
    String getKey();
    String getUrl();
    boolean isPlaying();
    boolean isTrulyPlayable();
    boolean isLooping();
    boolean wantsToPlay();
    void onPlayabilityStateChanged(boolean isPlayable);
}
