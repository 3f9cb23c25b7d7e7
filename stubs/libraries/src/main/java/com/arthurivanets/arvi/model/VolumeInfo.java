// Part of the Arvi stand-in (not served): players for list items, over the served ExoPlayer 2.14, one per config and key.
package com.arthurivanets.arvi.model;

public class VolumeInfo {
    private boolean muted;
    private float volume = 1f;

    public boolean isMuted() { return muted; }
    public void setMuted(boolean muted) { this.muted = muted; }
    public float getVolume() { return volume; }
    public void setVolume(float volume) { this.volume = volume; }
}
