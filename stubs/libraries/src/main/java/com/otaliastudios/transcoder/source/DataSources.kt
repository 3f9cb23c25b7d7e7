// Part of the Transcoder stand-in (see Transcoder.kt): where the media is read from, and its duration as Android's
// MediaMetadataRetriever reads it (0 when it can't tell).
package com.otaliastudios.transcoder.source

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import java.io.FileInputStream
import java.io.InputStream

interface DataSource {
    val durationUs: Long
    fun open(): InputStream
}

private fun durationUs(setSource: MediaMetadataRetriever.() -> Unit): Long {
    val retriever = MediaMetadataRetriever()
    return try {
        retriever.setSource()
        (retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L) * 1000
    } catch (e: RuntimeException) {
        0L
    } finally {
        retriever.release()
    }
}

class UriDataSource(private val context: Context, private val uri: Uri) : DataSource {
    override val durationUs: Long get() = durationUs { setDataSource(context, uri) }
    override fun open(): InputStream = context.contentResolver.openInputStream(uri)!!
}

class FilePathDataSource(private val path: String) : DataSource {
    override val durationUs: Long get() = durationUs { setDataSource(path) }
    override fun open(): InputStream = FileInputStream(path)
}

/** The part of [source] from [startUs] to [endUs]. Its media is written whole: cutting it needs the codecs. */
class ClipDataSource(private val source: DataSource, private val startUs: Long, private val endUs: Long) : DataSource {
    override val durationUs: Long get() = minOf(endUs, source.durationUs) - startUs
    override fun open(): InputStream = source.open()
}
