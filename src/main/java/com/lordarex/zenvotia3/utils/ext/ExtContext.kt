/*
 * Hands media to other apps through the system share sheet. Each share function writes its content
 * into a subfolder of the app's cache directory on an IO coroutine. It then turns that file into a
 * content URI with FileProvider and switches to the main thread to launch a chooser that carries a
 * read grant. Each call builds its own CoroutineScope, so the work is tied to no lifecycle and the
 * caller cannot cancel it.
 */
package com.lordarex.zenvotia3.utils.ext

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.io.copyTo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * When the fragment has no activity, the block is dropped without running.
 */
fun Fragment.runOnUiThread(f: () -> Unit) {
    activity?.runOnUiThread {
        f()
    }
}

fun Context.shareBitmap(bitmap: Bitmap) {
    CoroutineScope(Dispatchers.IO).launch {
        // Save bitmap to a file
        try {
            val file = File(cacheDir, "images")
            file.mkdirs()
            // Every call writes to the same images/image.jpg, so a new share replaces the file
            // from the previous one.
            val outputStream = FileOutputStream("$file/image.jpg")
            // The image is saved as JPEG at quality 90. The stream is closed only on success, and
            // an IOException ends the coroutine before any URI is built.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)
            outputStream.close()
        } catch (e: IOException) {
            e.printStackTrace()
            return@launch
        }
        // This rebuilds the path of the file just written above, so the two must stay in step.
        val imagePath = File(cacheDir, "images")
        val imageFile = File(imagePath, "image.jpg")
        val uri: Uri? = FileProvider.getUriForFile(
            this@shareBitmap,
            "com.lordarex.zenvotia.fileprovider",
            imageFile
        )
        withContext(Dispatchers.Main) {
            uri?.let {
                // Share the URI using an Intent
                val mimeType = getContentResolver().getType(it)
                val shareIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    // The grant lets the receiving app open the content URI through the chooser
                    // without holding storage permissions itself.
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    setDataAndType(it, mimeType)
                    putExtra(Intent.EXTRA_STREAM, it)
                }
                startActivity(Intent.createChooser(shareIntent, "Share Image"))
            }
        }
    }
}

fun Context.shareVideoFile(file: File) {
    CoroutineScope(Dispatchers.IO).launch {
        try {
            // Check if the file exists
            if (!file.exists()) {
                Timber.e("File does not exist: ${file.absolutePath}")
                return@launch
            }

            // Copy the video into the cache and get its URI using FileProvider
            val videosDir = File(cacheDir, "videos")
            videosDir.mkdirs()
            // The cached copy keeps the source file's name, so two sources with the same name
            // share one cache slot.
            val tempFile = File(videosDir, file.name)
            // With overwrite set to true, a copy left from an earlier share is replaced instead of
            // raising an error.
            file.copyTo(tempFile, overwrite = true)
            val contentUri: Uri? = FileProvider.getUriForFile(
                this@shareVideoFile,
                "com.lordarex.zenvotia.fileprovider",
                tempFile
            )

            withContext(Dispatchers.Main) {
                if (contentUri != null) {
                    // Determine the MIME type dynamically
                    val mimeType = contentResolver.getType(contentUri) ?: "video/*"

                    // Create the sharing intent with the dynamically determined MIME type
                    val shareIntent = Intent().apply {
                        action = Intent.ACTION_SEND
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        setDataAndType(contentUri, mimeType)
                        putExtra(Intent.EXTRA_STREAM, contentUri)
                    }

                    // Start the activity to share the file
                    val chooser = Intent.createChooser(shareIntent, "Share Video")
                    startActivity(chooser)
                } else {
                    Timber.e("Failed to get content URI")
                }
            }
        } catch (e: Exception) {
            // This catch covers copy failures and errors from FileProvider, which are only
            // printed, so no share is shown.
            e.printStackTrace()
        }
    }
}
