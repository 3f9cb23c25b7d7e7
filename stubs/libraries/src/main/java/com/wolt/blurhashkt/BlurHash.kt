// Stand-in for blurhashkt (not served): a real BlurHash decoder (the published BlurHash format: base83 header, DC and
// AC cosine components), run off the main thread, with the result handed back on the main thread as a drawable.
package com.wolt.blurhashkt

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.os.Looper
import android.util.LruCache
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.withSign

/**
 * Decodes BlurHash strings into bitmaps on one background thread and posts each result, wrapped as
 * a drawable, to the main thread. Decoded bitmaps are cached by hash and size, so a repeated
 * request skips decoding. clean() shuts the executor down and empties the cache, and the next
 * execute() starts a new executor. decode() reads the component counts from the first character,
 * rejects a hash whose length does not match them, then sums the cosine components for every
 * pixel.
 */
class BlurHash(private val context: Context, lruSize: Int = 10, private val punch: Float = 1f) {

    private val cache = LruCache<String, Bitmap>(lruSize)
    private val handler = Handler(Looper.getMainLooper())
    private var executor: ExecutorService = Executors.newSingleThreadExecutor()

    /** Decodes [blurHash] at [width] x [height] and hands the drawable (null for an invalid hash) to [response] on the main thread. */
    fun execute(blurHash: String, width: Int, height: Int, response: (drawable: BitmapDrawable?) -> Unit) {
        if (executor.isShutdown) executor = Executors.newSingleThreadExecutor()
        executor.execute {
            val key = "$blurHash:$width:$height"
            val bitmap = cache.get(key) ?: decode(blurHash, width, height, punch)?.also { cache.put(key, it) }
            handler.post { response(bitmap?.let { BitmapDrawable(context.resources, it) }) }
        }
    }

    fun clean() {
        executor.shutdownNow()
        cache.evictAll()
    }

    companion object {
        private const val CHARS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz#\$%*+,-.:;=?@[]^_{|}~"

        fun decode(blurHash: String, width: Int, height: Int, punch: Float = 1f): Bitmap? {
            if (blurHash.length < 6 || width <= 0 || height <= 0) return null
            val sizeFlag = decode83(blurHash, 0, 1) ?: return null
            val numX = sizeFlag % 9 + 1
            val numY = sizeFlag / 9 + 1
            if (blurHash.length != 4 + 2 * numX * numY) return null
            val maxValue = ((decode83(blurHash, 1, 2) ?: return null) + 1) / 166f * punch
            val colors = Array(numX * numY) { i ->
                if (i == 0) {
                    val value = decode83(blurHash, 2, 6) ?: return null
                    floatArrayOf(srgbToLinear(value shr 16), srgbToLinear((value shr 8) and 255), srgbToLinear(value and 255))
                } else {
                    val value = decode83(blurHash, 4 + i * 2, 6 + i * 2) ?: return null
                    floatArrayOf(
                        signedPow2((value / (19 * 19) - 9) / 9f) * maxValue,
                        signedPow2(((value / 19) % 19 - 9) / 9f) * maxValue,
                        signedPow2((value % 19 - 9) / 9f) * maxValue
                    )
                }
            }
            val pixels = IntArray(width * height)
            for (y in 0 until height) {
                for (x in 0 until width) {
                    var r = 0f
                    var g = 0f
                    var b = 0f
                    for (j in 0 until numY) {
                        for (i in 0 until numX) {
                            val basis = (cos(PI * x * i / width) * cos(PI * y * j / height)).toFloat()
                            val color = colors[j * numX + i]
                            r += color[0] * basis
                            g += color[1] * basis
                            b += color[2] * basis
                        }
                    }
                    pixels[y * width + x] = (255 shl 24) or (linearToSrgb(r) shl 16) or (linearToSrgb(g) shl 8) or linearToSrgb(b)
                }
            }
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
        }

        private fun decode83(str: String, from: Int, to: Int): Int? {
            var result = 0
            for (i in from until to) {
                val index = CHARS.indexOf(str[i])
                if (index == -1) return null
                result = result * 83 + index
            }
            return result
        }

        private fun signedPow2(value: Float) = value.pow(2f).withSign(value)

        private fun srgbToLinear(colorEnc: Int): Float {
            val v = colorEnc / 255f
            return if (v <= 0.04045f) v / 12.92f else ((v + 0.055f) / 1.055f).pow(2.4f)
        }

        private fun linearToSrgb(value: Float): Int {
            val v = value.coerceIn(0f, 1f)
            return if (v <= 0.0031308f) (v * 12.92f * 255f + 0.5f).toInt()
            else ((1.055f * v.pow(1 / 2.4f) - 0.055f) * 255 + 0.5f).roundToInt().coerceIn(0, 255)
        }
    }
}
