// Part of the Transcoder stand-in (see Transcoder.kt): the file the media is written to.
package com.otaliastudios.transcoder.sink

class DefaultDataSink(val path: String)
