/*
 * Builds the guides screen's Epoxy models from a list of guide items and a click callback that
 * receives a guide's UUID. A content item becomes a single row. A featured row becomes one
 * full-width horizontal carousel of featured item models, all sharing one BlurHash decoder. Model
 * building and diffing both run on Epoxy's async background handler, so buildModels runs off the
 * main thread.
 */
package com.lordarex.zenvotia3.ui.guides.epoxy

import android.content.Context
import com.airbnb.epoxy.EpoxyAsyncUtil
import com.airbnb.epoxy.Typed2EpoxyController
import com.lordarex.zenvotia3.App
import com.lordarex.zenvotia3.misc.annotations.BaseContext
import com.lordarex.zenvotia3.ui.guides.data.GuidesContentItem
import com.lordarex.zenvotia3.ui.guides.data.GuidesFeaturedItemsRow
import com.lordarex.zenvotia3.ui.guides.data.GuidesItem
import com.wolt.blurhashkt.BlurHash
import java.util.Locale
import java.util.UUID
import javax.inject.Inject

class GuidesController() :
    Typed2EpoxyController<List<GuidesItem>, (UUID) -> Unit>(
        EpoxyAsyncUtil.getAsyncBackgroundHandler(), EpoxyAsyncUtil.getAsyncBackgroundHandler()
    ) {

    @Inject
    @BaseContext
    lateinit var context: Context
    @Inject
    lateinit var locale: Locale

    private var blurHash: BlurHash

    init {
        // Injection must come before the next line, because BlurHash reads the injected context.
        // Swapping the two lines would throw an uninitialized lateinit error.
        App.component.inject(this)
        blurHash = BlurHash(context)
    }

    override fun buildModels(guides: List<GuidesItem>, oGuideClickListener: (UUID) -> Unit) {
        // Models are added in list order. An item that is neither type adds nothing.
        for (item in guides) {
            when (item) {
                is GuidesContentItem -> insertContentGuideItem(item, oGuideClickListener)
                is GuidesFeaturedItemsRow -> insertGuidesFeaturedItemsRow(item, oGuideClickListener)
                else -> {}
            }
        }
    }

    private fun insertGuidesFeaturedItemsRow(featuredGuidesRow: GuidesFeaturedItemsRow, oGuideClickListener: (UUID) -> Unit) {
        // Each featured model's id is its guide's UUID string, so Epoxy can match carousel items
        // across rebuilds.
        val featuredItems = featuredGuidesRow.guides.map { guide ->
            GuidesFeaturedItemModel_()
                .id(guide.id.toString())
                .guide(guide)
                .blurHash(blurHash)
                .onGuideClicked(oGuideClickListener)
        }

        featuredGuidesCarousel {
            // The id is fixed, so each build expects at most one featured row in the list.
            id("guides_featured_items_carousel")
            models(featuredItems)
            // Returning the total span count makes the carousel take a whole row when a grid
            // layout is in use.
            spanSizeOverride { totalSpanCount, position, itemCount -> totalSpanCount }
        }
    }

    private fun insertContentGuideItem(item: GuidesContentItem, oGuideClickListener: (UUID) -> Unit) {
        guidesContentItem {
            // The prefix keeps content ids apart from featured ids, which are bare UUID strings.
            id("content_guide_item_${item.id}")
            guide(item)
            onGuideClicked(oGuideClickListener)
        }
    }

}
