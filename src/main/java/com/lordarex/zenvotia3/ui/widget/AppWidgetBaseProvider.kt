/*
 * Renders home-screen widgets whose layout and image depend on the size the launcher reports for
 * each widget. Each widget's reported size and the current orientation are stored in a per-id map,
 * and later updates reuse the stored values. An update asks the injected WidgetManager for an
 * image source and a click intent. It then loads the image with Glide into a stub layout. The
 * companion object maps a width and height in dp, plus a LayoutType, to one of three layout sizes.
 * Subclasses must inject appContext and widgetManager before any callback runs.
 */
package com.lordarex.zenvotia3.ui.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Size
import android.widget.RemoteViews
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.AppWidgetTarget
import com.bumptech.glide.request.transition.Transition
import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.misc.annotations.BaseContext
import com.lordarex.zenvotia3.utils.dip
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class AppWidgetBaseProvider : AppWidgetProvider() {

   @Inject
   @BaseContext
   lateinit var appContext: Context

   @Inject
   lateinit var widgetManager: WidgetManager

   /**
    * Cached sizes keyed by widget id. updateWidgetDimens fills it, onDeleted clears entries, and
    * onRestored moves entries from old ids to new ids.
    */
   private val dimensMap = mutableMapOf<Int, WidgetDimens>()

   private val layoutStubRes = R.layout.widget_layout_stub


   override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {

      // The work starts on IO but switches to Main at once, so all of the loop below runs on the
      // main thread.
      CoroutineScope(Dispatchers.IO).launch {

         withContext(Dispatchers.Main) {

            // There may be multiple widgets active, so update all of them
            appWidgetIds.forEach { appWidgetId ->

               if (dimensMap[appWidgetId] == null) {
                  // Options are read only on the first update of an id. After that the cached
                  // entry is used until onAppWidgetOptionsChanged overwrites it.
                  val widgetOptions = appWidgetManager.getAppWidgetOptions(appWidgetId)
                  updateWidgetDimens(context, appWidgetId, widgetOptions)
               }

               // Fall back to a default size if no dimensions are stored for this widget
               val dimens = dimensMap[appWidgetId] ?: WidgetDimens(
                  110,
                  110,
                  110,
                  110,
                  false
               )

               // The pair's first element is what Glide loads as the image, and the second is the
               // PendingIntent attached as the click action. also hands back the pair unchanged,
               // and that result is not kept.
               widgetManager.updateAppWidget(context, appWidgetId, dimens)
                  .also { pair ->

                     val remoteViews = RemoteViews(context.packageName, layoutStubRes)

                     // Set an onClickListener to the PendingIntent we were provided by the manager
                     remoteViews.setOnClickPendingIntent(R.id.image, pair.second)

                     // Load the Bitmap into the stub image
                     Glide.with(appContext)
                        .asBitmap()
                        .apply(RequestOptions.skipMemoryCacheOf(true).diskCacheStrategy(DiskCacheStrategy.NONE))
                        .transform(RoundedCorners(context.resources.getDimensionPixelSize(R.dimen.cornerRadius)))
                        .load(pair.first)
                        .into(
                           object : AppWidgetTarget(context, R.id.image, remoteViews, appWidgetId) {
                              override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                 super.onResourceReady(resource, transition)
                              }
                           }
                        )
                     // The partial update merges the click intent into the current views without
                     // replacing them. The bitmap arrives later, through the AppWidgetTarget,
                     // which pushes its own update once loading finishes.
                     appWidgetManager.partiallyUpdateAppWidget(appWidgetId, remoteViews)
                  }
            }
         }
      }
   }

   override fun onEnabled(context: Context) {
      super.onEnabled(context)
   }

   override fun onDisabled(context: Context) {
      super.onDisabled(context)
   }

   override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
      // A removed widget only loses its cached size.
      appWidgetIds?.forEach { dimensMap.remove(it) }
   }

   override fun onRestored(context: Context?, oldWidgetIds: IntArray?, newWidgetIds: IntArray?) {
      // Old and new ids are paired by position. An old id with no stored size gets the 110 dp
      // default.
      oldWidgetIds?.forEachIndexed { index, oldWidgetId ->

         newWidgetIds?.get(index)?.let { newWidgetId ->

            // Move the stored dimensions (or a default) to the new id and remove the old key
            var dimens = WidgetDimens(110, 110, 110, 110, false)
            dimensMap[oldWidgetId]?.let { dimens = it }
            dimensMap[newWidgetId] = dimens
         }
         // The old key is dropped even when no new id matched it.
         dimensMap.remove(oldWidgetId)
      }
   }

   override fun onAppWidgetOptionsChanged(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int, newOptions: Bundle) {
      // The new size is stored first, so the onUpdate call below finds a cached entry and does not
      // re-read the options.
      updateWidgetDimens(context, appWidgetId, newOptions)
      onUpdate(context, appWidgetManager, intArrayOf(appWidgetId))
   }

   private fun updateWidgetDimens(context: Context, appWidgetId: Int, options: Bundle) {

      // Use values set either by user or by launcher
      val minHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)
      // The four values are in dp. Bundle.getInt gives 0 for any key the launcher did not set.
      val maxHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)
      val minWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
      val maxWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH)

      // Orientation comes from the context's current configuration, not from the options bundle.
      val isLandscape = context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

      val widgetDimens = WidgetDimens(minWidth, minHeight, maxWidth, maxHeight, isLandscape)

      dimensMap[appWidgetId] = widgetDimens
   }

   // ------------------------------------------------------------------------------------
   // Nested classes
   // ------------------------------------------------------------------------------------

   data class WidgetDimens(val minWidth: Int, val minHeight: Int, val maxWidth: Int, val maxHeight: Int, val isLandscape: Boolean) {

      /**
       * Landscape pairs max width with min height, and portrait pairs min width with max height.
       * For example, portrait 110 by 250 gives Size(dip(110), dip(250)).
       */
      fun getSize(context: Context): Size =

         if (isLandscape) {
            Size(context.dip(maxWidth), context.dip(minHeight))
         } else {
            Size(context.dip(minWidth), context.dip(maxHeight))
         }

      /**
       * Uses the same width and height pairing as getSize, so the layout and the size match.
       */
      fun getLayout(type: LayoutType): Int =

         if (isLandscape) {
            getLayoutRes(type, maxWidth, minHeight)
         } else {
            getLayoutRes(type, minWidth, maxHeight)
         }
   }

   enum class LayoutType { LOGIN, CTA, ENTRY }

   companion object {

      /**
       * The checks run in order, and the first match wins. 250 by 180 gives a 4x2 layout, because
       * the width is at least 240 and the height is under 240. 180 by 220 also gives 4x2, through
       * the small vertical branch. 150 by 199 falls through to 2x2, as does the 110 by 110
       * default.
       */
      fun getLayoutRes(type: LayoutType, widthDp: Int, heightDp: Int): Int = when {

         // For large vertical and horizontal
         widthDp >= 240 -> {

            if (heightDp >= 240) {
               when (type) {
                  LayoutType.CTA -> R.layout.widget_4x4
                  LayoutType.LOGIN -> R.layout.widget_4x4_login
                  LayoutType.ENTRY -> R.layout.widget_4x4_entry
               }
            } else {
               when (type) {
                  LayoutType.CTA -> R.layout.widget_4x2
                  LayoutType.LOGIN -> R.layout.widget_4x2_login
                  LayoutType.ENTRY -> R.layout.widget_4x2_entry
               }
            }
         }

         // For small vertical
         (widthDp >= 150) && (heightDp >= 200) -> {

            when (type) {
               LayoutType.CTA -> R.layout.widget_4x2
               LayoutType.LOGIN -> R.layout.widget_4x2_login
               LayoutType.ENTRY -> R.layout.widget_4x2_entry
            }
         }

         // For small horizontal
         else -> {
            when (type) {
               LayoutType.CTA -> R.layout.widget_2x2
               LayoutType.LOGIN -> R.layout.widget_2x2_login
               LayoutType.ENTRY -> R.layout.widget_2x2_entry
            }
         }
      }

      /**
       * Convenience wrappers that fix the LayoutType argument.
       */
      fun getCTALayoutRes(widthDp: Int, heightDp: Int) = getLayoutRes(LayoutType.CTA, widthDp, heightDp)

      fun getLoginLayoutRes(widthDp: Int, heightDp: Int) = getLayoutRes(LayoutType.LOGIN, widthDp, heightDp)

      fun getEntryLayoutRes(widthDp: Int, heightDp: Int) = getLayoutRes(LayoutType.ENTRY, widthDp, heightDp)
   }
}
