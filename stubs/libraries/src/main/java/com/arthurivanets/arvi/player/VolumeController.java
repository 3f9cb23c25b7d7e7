// Part of the Arvi stand-in (not served): players for list items, over the served ExoPlayer 2.14, one per config and key.
package com.arthurivanets.arvi.player;

public interface VolumeController {
    boolean isMuted();
    void setMuted(boolean muted);
    float getVolume();
    void setVolume(float volume);
}
