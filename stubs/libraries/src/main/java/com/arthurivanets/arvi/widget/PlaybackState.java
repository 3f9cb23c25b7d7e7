// Part of the Arvi stand-in (not served): players for list items, over the served ExoPlayer 2.14, one per config and key.
package com.arthurivanets.arvi.widget;

public enum PlaybackState { STARTED, RESTARTED, BUFFERING, READY, PAUSED, STOPPED, ERROR }
