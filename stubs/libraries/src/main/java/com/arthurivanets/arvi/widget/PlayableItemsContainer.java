// Part of the Arvi stand-in (not served): players for list items, over the served ExoPlayer 2.14, one per config and key.
package com.arthurivanets.arvi.widget;

import java.util.Set;

/** A list that starts, pauses and stops the playback of its Playable items. */
public interface PlayableItemsContainer {
    enum AutoplayMode { ONE_AT_A_TIME, MULTIPLE_SIMULTANEOUSLY }

    enum PlaybackTriggeringState { IDLING, DRAGGING, SETTLING }

    void startPlayback();
    void stopPlayback();
    void pausePlayback();
    void onResume();
    void onPause();
    void onDestroy();
    void setAutoplayMode(AutoplayMode autoplayMode);
    AutoplayMode getAutoplayMode();
    void setPlaybackTriggeringStates(PlaybackTriggeringState... states);
    Set<PlaybackTriggeringState> getPlaybackTriggeringStates();
    void setAutoplayEnabled(boolean isAutoplayEnabled);
    boolean isAutoplayEnabled();
}
