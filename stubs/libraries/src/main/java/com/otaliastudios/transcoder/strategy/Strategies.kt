// Part of the Transcoder stand-in (see Transcoder.kt): the track settings the app asks for; the stand-in writes the
// media unchanged, so they are taken and not kept.
package com.otaliastudios.transcoder.strategy

interface TrackStrategy

class DefaultVideoStrategy private constructor() : TrackStrategy {
    companion object {
        fun atMost(width: Int, height: Int) = Builder()
    }

    class Builder {
        fun bitRate(bitRate: Long) = this
        fun frameRate(frameRate: Int) = this
        fun build(): TrackStrategy = DefaultVideoStrategy()
    }
}

class DefaultAudioStrategy private constructor() : TrackStrategy {
    companion object {
        fun builder() = Builder()
    }

    class Builder {
        fun channels(channels: Int) = this
        fun bitRate(bitRate: Long) = this
        fun mimeType(mimeType: String) = this
        fun build(): TrackStrategy = DefaultAudioStrategy()
    }
}
