// Part of the uCrop stand-in (see UCrop.kt): crops the input picture as asked, writes it to the output Uri and
// finishes with RESULT_OK and the output, or with UCrop.RESULT_ERROR and the error.
package com.yalantis.ucrop

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import kotlin.math.min
import kotlin.math.roundToInt

class UCropActivity : Activity() {

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val input = intent.getParcelableExtra<Uri>(UCrop.EXTRA_INPUT_URI)
        val output = intent.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)
        try {
            // The picture is decoded at full size and as stored; uCrop samples a large picture
            // down and turns it by its EXIF orientation.
            val source = open(input!!).use { BitmapFactory.decodeStream(it) }
                ?: throw IllegalArgumentException("Can't decode $input")
            val ratioX = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0f)
            val ratioY = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0f)
            var width = source.width
            var height = source.height
            if (ratioX > 0 && ratioY > 0) {
                width = min(source.width.toFloat(), source.height * ratioX / ratioY).roundToInt()
                height = min(source.height.toFloat(), source.width * ratioY / ratioX).roundToInt()
            }
            var cropped = Bitmap.createBitmap(source, (source.width - width) / 2, (source.height - height) / 2, width, height)
            val maxX = intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0)
            val maxY = intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0)
            if (maxX > 0 && maxY > 0 && (width > maxX || height > maxY)) {
                val scale = min(maxX.toFloat() / width, maxY.toFloat() / height)
                cropped = Bitmap.createScaledBitmap(cropped, (width * scale).roundToInt(), (height * scale).roundToInt(), true)
            }
            val format = Bitmap.CompressFormat.valueOf(
                intent.getStringExtra(UCrop.EXTRA_COMPRESSION_FORMAT_NAME) ?: Bitmap.CompressFormat.JPEG.name
            )
            write(output!!).use {
                cropped.compress(format, intent.getIntExtra(UCrop.EXTRA_COMPRESSION_QUALITY, 90), it)
            }
            // The result carries only the output Uri; uCrop's also holds the crop's aspect ratio,
            // size and offsets.
            setResult(RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output))
        } catch (e: Exception) {
            setResult(UCrop.RESULT_ERROR, Intent().putExtra(UCrop.EXTRA_ERROR, e))
        }
        finish()
    }

    private fun open(uri: Uri): InputStream =
        if (uri.scheme == "file") FileInputStream(uri.path) else contentResolver.openInputStream(uri)!!

    private fun write(uri: Uri): OutputStream =
        if (uri.scheme == "file") FileOutputStream(uri.path) else contentResolver.openOutputStream(uri)!!
}
