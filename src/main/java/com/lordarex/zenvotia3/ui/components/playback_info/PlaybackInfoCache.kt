package com.lordarex.zenvotia3.ui.components.playback_info

import com.arthurivanets.arvi.model.PlaybackInfo

/**
 * Where each video item of the lists left off, by item key, for the whole process: a recycled or
 * rebound holder resumes from here.
 */
class PlaybackInfoCache private constructor() {

    private val playbackInfos = HashMap<String, PlaybackInfo>()

    @Synchronized
    fun put(key: String, playbackInfo: PlaybackInfo) {
        playbackInfos[key] = playbackInfo
    }

    @Synchronized
    fun get(key: String, defaultValue: PlaybackInfo): PlaybackInfo = playbackInfos[key] ?: defaultValue

    @Synchronized
    fun remove(key: String) {
        playbackInfos.remove(key)
    }

    companion object {
        private val instance = PlaybackInfoCache()

        @JvmStatic
        fun getInstance(): PlaybackInfoCache = instance
    }
}
