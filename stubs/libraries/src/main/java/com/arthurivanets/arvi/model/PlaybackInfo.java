// Part of the Arvi stand-in (not served): players for list items, over the served ExoPlayer 2.14, one per config and key.
package com.arthurivanets.arvi.model;

/** Where an item's playback stands: position, whether it ended, and its volume. */
public class PlaybackInfo {
    private long playbackPosition;
    private boolean ended;
    private final VolumeInfo volumeInfo = new VolumeInfo();

    public long getPlaybackPosition() { return playbackPosition; }
    public void setPlaybackPosition(long position) { playbackPosition = position; }
    public boolean isEnded() { return ended; }
    public void setEnded(boolean ended) { this.ended = ended; }
    public VolumeInfo getVolumeInfo() { return volumeInfo; }
}
