// Part of the Arvi stand-in (not served): players for list items, over the served ExoPlayer 2.14, one per config and key.
package com.arthurivanets.arvi.player;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import java.util.ArrayList;
import java.util.List;

/** A Player over one SimpleExoPlayer, shown in one PlayerView at a time. */
public class DefaultPlayer implements Player, VolumeController {
    private final SimpleExoPlayer exoPlayer;
    private final List<EventListener> listeners = new ArrayList<>();
    private AttachmentStateDelegate delegate;
    private PlayerView attachedView;
    private MediaSource mediaSource;
    private boolean muted;
    private float volume = 1f;

    @SuppressWarnings("deprecation")
    public DefaultPlayer(SimpleExoPlayer exoPlayer) {
        this.exoPlayer = exoPlayer;
        exoPlayer.addListener(new com.google.android.exoplayer2.Player.EventListener() {
            @Override public void onIsLoadingChanged(boolean isLoading) { for (EventListener l : new ArrayList<>(listeners)) l.onLoadingChanged(isLoading); }
            @Override public void onPlaybackStateChanged(int state) { for (EventListener l : new ArrayList<>(listeners)) l.onPlayerStateChanged(state); }
            @Override public void onPlayerError(ExoPlaybackException error) { for (EventListener l : new ArrayList<>(listeners)) l.onPlayerError(error); }
            @Override public void onTracksChanged(TrackGroupArray groups, TrackSelectionArray selections) {
                for (EventListener l : new ArrayList<>(listeners)) l.onTracksChanged(groups, selections);
            }
        });
    }

    @Override public void init() { }

    @Override
    public void attach(PlayerView playerView) {
        if (attachedView == playerView) return;
        if (attachedView != null) {
            attachedView.setPlayer(null);
            if (delegate != null) delegate.onDetach(this);
        }
        attachedView = playerView;
        playerView.setPlayer(exoPlayer);
    }

    @Override
    public void detach(PlayerView playerView) {
        if (attachedView != playerView) return;
        playerView.setPlayer(null);
        attachedView = null;
    }

    @Override public boolean isAttached(PlayerView playerView) { return attachedView == playerView && playerView.getPlayer() == exoPlayer; }
    @Override public VolumeController getVolumeController() { return this; }
    @Override public void setMediaSource(MediaSource source) { if (source != mediaSource) { mediaSource = source; exoPlayer.setMediaSource(source, false); } }
    @Override public void setAttachmentStateDelegate(AttachmentStateDelegate delegate) { this.delegate = delegate; }
    @Override public void addEventListener(EventListener listener) { if (!listeners.contains(listener)) listeners.add(listener); }
    @Override public void removeEventListener(EventListener listener) { listeners.remove(listener); }
    @Override public void seek(long positionMillis) { exoPlayer.seekTo(positionMillis); }
    @Override public void prepare(boolean resetPosition) { exoPlayer.prepare(); if (resetPosition) exoPlayer.seekTo(0); }
    @Override public void play() { exoPlayer.play(); }
    @Override public void pause() { exoPlayer.pause(); }
    @Override public void stop(boolean resetPosition) { exoPlayer.stop(); if (resetPosition) { exoPlayer.seekTo(0); exoPlayer.clearMediaItems(); mediaSource = null; } }
    @Override public void release() { if (attachedView != null) detach(attachedView); exoPlayer.release(); listeners.clear(); }
    @Override public long getPlaybackPosition() { return exoPlayer.getCurrentPosition(); }
    @Override public long getDuration() { return Math.max(0, exoPlayer.getDuration()); }
    @Override public int getPlaybackState() { return exoPlayer.getPlaybackState(); }
    @Override public boolean isPlaying() { return exoPlayer.isPlaying(); }

    @Override public boolean isMuted() { return muted; }
    @Override public void setMuted(boolean muted) { this.muted = muted; exoPlayer.setVolume(muted ? 0f : volume); }
    @Override public float getVolume() { return volume; }
    @Override public void setVolume(float volume) { this.volume = volume; if (!muted) exoPlayer.setVolume(volume); }
}
