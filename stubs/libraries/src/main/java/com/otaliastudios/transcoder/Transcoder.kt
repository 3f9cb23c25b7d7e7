/*
 * Stand-in for Transcoder (com.otaliastudios:transcoder), which re-encodes video and audio with the device's media
 * codecs and GL: this host has neither. It writes the source media to the sink unchanged (the track strategies are
 * taken and not applied) and tells the listener that it completed, or that it failed when the source can't be read.
 */
package com.otaliastudios.transcoder

import com.otaliastudios.transcoder.sink.DefaultDataSink
import com.otaliastudios.transcoder.source.DataSource
import com.otaliastudios.transcoder.source.FilePathDataSource
import com.otaliastudios.transcoder.strategy.TrackStrategy
import java.io.File
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Future

object Transcoder {

    fun into(sink: DefaultDataSink) = Builder(sink)

    class Builder(private val sink: DefaultDataSink) {
        private val sources = mutableListOf<DataSource>()
        private var listener: TranscoderListener? = null

        fun addDataSource(source: DataSource) = apply { sources += source }

        fun addDataSource(path: String) = apply { sources += FilePathDataSource(path) }

        fun setVideoTrackStrategy(strategy: TrackStrategy) = this

        fun setAudioTrackStrategy(strategy: TrackStrategy) = this

        fun setListener(listener: TranscoderListener) = apply { this.listener = listener }

        /** Does the work before it returns: the future is already done. */
        fun transcode(): Future<Void> {
            val future = CompletableFuture<Void>()
            try {
                val source = sources.single() // the app adds one
                source.open().use { input -> File(sink.path).outputStream().use { input.copyTo(it) } }
                listener?.onTranscodeCompleted(0)
                future.complete(null)
            } catch (e: Exception) {
                listener?.onTranscodeFailed(e)
                future.completeExceptionally(e)
            }
            return future
        }
    }
}

interface TranscoderListener {
    fun onTranscodeProgress(progress: Double)
    fun onTranscodeCompleted(successCode: Int)
    fun onTranscodeCanceled()
    fun onTranscodeFailed(exception: Throwable)
}
