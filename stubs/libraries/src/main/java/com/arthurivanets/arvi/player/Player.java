// Part of the Arvi stand-in (not served): players for list items, over the served ExoPlayer 2.14, one per config and key.
package com.arthurivanets.arvi.player;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;

public interface Player {
    void init();
    void attach(PlayerView playerView);
    void detach(PlayerView playerView);
    boolean isAttached(PlayerView playerView);
    VolumeController getVolumeController();
    void setMediaSource(MediaSource mediaSource);
    void setAttachmentStateDelegate(AttachmentStateDelegate delegate);
    void addEventListener(EventListener listener);
    void removeEventListener(EventListener listener);
    void seek(long positionMillis);
    void prepare(boolean resetPosition);
    void play();
    void pause();
    void stop(boolean resetPosition);
    void release();
    long getPlaybackPosition();
    long getDuration();
    int getPlaybackState();
    boolean isPlaying();

    /** Told when the player is attached to, or taken from, the delegate's view. */
    interface AttachmentStateDelegate {
        void onAttach(Player player);
        void onDetach(Player player);
        boolean isAttached(Player player);
    }

    interface EventListener {
        void onLoadingChanged(boolean isLoading);
        void onPlayerStateChanged(int playbackState);
        void onPlayerError(ExoPlaybackException error);
        void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections);
    }
}
