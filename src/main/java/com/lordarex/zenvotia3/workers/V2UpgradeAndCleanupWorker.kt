package com.lordarex.zenvotia3.workers

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import java.io.File
import java.util.concurrent.TimeUnit

class V2UpgradeAndCleanupWorker constructor(
    appContext: Context, params: WorkerParameters
) : CoroutineWorker(appContext, params) {

    /**
     * Any exception turns into a retry, so every step runs again. Deleting a database that no
     * longer exists just returns false.
     */
    override suspend fun doWork(): Result =
        kotlin.runCatching {
            //clear database
            applicationContext.deleteDatabase("5MJDB")

            //clear S3 database
            applicationContext.deleteDatabase("awss3transfertable.db")

            //store images: copy directory if it exists
            val imagesDirectory = File(applicationContext.filesDir, "images")
            // The copy runs before the delete below. If the copy throws, the originals are kept
            // until the retry.
            if (imagesDirectory.isDirectory && imagesDirectory.exists()) {
                // Null when external storage is unavailable. In that case no backup copy is made.
                val externalDirectory = applicationContext.getExternalFilesDir("v2_images_backup")
                if (externalDirectory != null) {
                    // With overwrite true, files left in the backup by an earlier run are replaced.
                    imagesDirectory.copyRecursively(externalDirectory, true)
                } else {
                    // Keep the originals and try again later when no backup can be made.
                    return@runCatching Result.retry()
                }
            }

            //clear user images directory
            imagesDirectory.deleteRecursively()

            //clear image manager v1 cache
            File(applicationContext.cacheDir, "image_manager_disk_cache").deleteRecursively()

            Result.success()
        }
        .getOrDefault(Result.retry())

    companion object{
        fun enqueueWork(ctx: Context) {
            // No unique name is set, so each call enqueues another run.
            val workRequest = OneTimeWorkRequest.Builder(V2UpgradeAndCleanupWorker::class.java)
                .setInputData(Data.Builder().build())
                .setInitialDelay(0, TimeUnit.MILLISECONDS)
                .setConstraints(Constraints.NONE)
                .build()

            WorkManager.getInstance(ctx).enqueue(workRequest)
        }
    }
}
