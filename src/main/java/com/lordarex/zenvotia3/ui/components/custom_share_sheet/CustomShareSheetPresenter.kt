/*
 * Builds the list of share targets for a custom share sheet and hands it to the view. init starts
 * a background query for activities that handle the default intent and stores the pending result;
 * loadData awaits it on the main thread and passes it to onActivitiesLoaded; onShareClick launches
 * a chosen item's prepared intent. init must run before loadData, since shareItems is lateinit.
 */
package com.lordarex.zenvotia3.ui.components.custom_share_sheet

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import com.lordarex.zenvotia3.misc.annotations.BaseContext
import com.lordarex.zenvotia3.ui.BaseFragmentPresenter
import com.lordarex.zenvotia3.ui.components.custom_share_sheet.list.ShareItem
import com.lordarex.zenvotia3.utils.IntentUtils
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class CustomShareSheetPresenter @Inject constructor(
    @BaseContext
    private val appContext: Context
) : BaseFragmentPresenter<CustomShareSheetView>() {

    /**
     * Pending result of the query; reading it before init throws
     * UninitializedPropertyAccessException.
     */
    lateinit var shareItems: Deferred<List<ShareItem>>

    /**
     * The story intent comes from instaStoryUri and reuses the default intent's MIME type.
     */
    fun init(args: CustomShareSheetFragmentArgs, activity: Activity) {
        shareItems = queryIntents(
            activity,
            args.defaultIntent,
            IntentUtils.getInstagramStoryIntent(args.instaStoryUri, args.defaultIntent.type))
     }

    private fun queryIntents(activity: Activity, intent: Intent, instaStoryIntent: Intent): Deferred<List<ShareItem>>  {
        // Runs on the IO dispatcher so package manager calls stay off the main thread.
        return CoroutineScope(Dispatchers.IO).async {
            val items = mutableListOf<ShareItem>()
            val resInfoList: List<ResolveInfo> =
                activity.packageManager.queryIntentActivities(intent, 0)
            for (resolveInfo in resInfoList) {
                val title = resolveInfo.loadLabel(activity.packageManager)
                val subtitle = resolveInfo.activityInfo.loadLabel(activity.packageManager)
                // Instagram's story handler gets the dedicated story intent instead of the default one
                val isInstagramStoryIntent = resolveInfo.activityInfo.name.contains("com.instagram.share.handleractivity.StoryShareHandlerActivity")

                val shareIntent = Intent(if (!isInstagramStoryIntent) intent.action else instaStoryIntent.action)
                if (!isInstagramStoryIntent) {
                    shareIntent.setDataAndType(intent.data, intent.type)
                    shareIntent.putExtra(Intent.EXTRA_STREAM, intent.data)
                    // Non-story targets get an explicit component, so that exact activity receives
                    // the intent.
                    shareIntent.setClassName(
                        resolveInfo.activityInfo.packageName,
                        resolveInfo.activityInfo.name
                    )
                }
                else {
                    // Story targets get no explicit class, only the package set below.
                    shareIntent.setDataAndType(instaStoryIntent.data, instaStoryIntent.type)
                    shareIntent.putExtra("source_application", "com.lordarex.zenvotia")
                }

                shareIntent.setPackage(resolveInfo.activityInfo.packageName)
                // Lets the target read the content URI carried in data or EXTRA_STREAM.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                // Activity label becomes the title; the resolve label is kept as subtitle only
                // when it differs, so equal labels give a null subtitle.
                items.add(
                    ShareItem(
                        title = subtitle,
                        subtitle = title.takeIf { title != subtitle },
                        resolveInfo = resolveInfo,
                        intent = shareIntent,
                        icon = resolveInfo.loadIcon(appContext.packageManager)))
            }
            items
        }
    }

    fun loadData() {
        CoroutineScope(Dispatchers.Main).launch {
            view?.let {
                // view was read before the await, so the list goes to that captured instance.
                val items = shareItems.await()
                it.onActivitiesLoaded(items)
            }
        }
    }

    fun onShareClick(item: ShareItem) {
        // Does nothing when no view is attached.
        view?.launchIntent(item.intent)
    }
}
