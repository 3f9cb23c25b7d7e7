/*
 * Turns the guides stream into view items. loadData watches admin-status updates and starts an API
 * guide load on the IO dispatcher. Each update makes initData re-subscribe to the manager's guides
 * LiveData. Each emission reads the stored featured-id order on IO, builds items with getGuides
 * and passes them to the view on the main thread.
 */
package com.lordarex.zenvotia3.ui.guides

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.lordarex.zenvotia3.bus.UserAdminStatusUpdated
import com.lordarex.zenvotia3.managers.guides.GuidesManager
import com.lordarex.zenvotia3.managers.subscription.SubscriptionManager
import com.lordarex.zenvotia3.model.Guide
import com.lordarex.zenvotia3.storage.preferences.AppPreferencesStorage
import com.lordarex.zenvotia3.ui.BaseFragmentPresenter
import com.lordarex.zenvotia3.ui.guides.data.GuidesContentItem
import com.lordarex.zenvotia3.ui.guides.data.GuidesFeaturedItem
import com.lordarex.zenvotia3.ui.guides.data.GuidesFeaturedItemsRow
import com.lordarex.zenvotia3.ui.guides.data.GuidesItem
import com.lordarex.zenvotia3.utils.randomUuid
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GuidesPresenter @Inject constructor(
    private val guidesManager: GuidesManager,
    val appPreferencesStorage: AppPreferencesStorage,
    private val userAdminStatusUpdated: UserAdminStatusUpdated,
    private val subscriptionManager: SubscriptionManager
) : BaseFragmentPresenter<GuidesView>() {

    /**
     * Replaced by initData on each admin-status update, so observers are removed from the previous
     * instance first.
     */
    private var guidesLiveData: LiveData<List<Guide>> = guidesManager.observeGuides()

    fun loadData() {
        // Every admin-status update rebuilds the guides subscription.
        userAdminStatusUpdated.observeSticky(this.getViewLifecycleOwner()) { initData() }
        // Not awaited; fetched guides reach the view through the guides LiveData.
        CoroutineScope(Dispatchers.IO).launch {
            guidesManager.loadApiGuides()
        }
    }

    private val guidesObserver = Observer<List<Guide>> { guides ->
        CoroutineScope(Dispatchers.IO).launch {
            val featuredGuidesIds = appPreferencesStorage.getFeaturedGuidesOrder()
            // Preferences are read off the main thread, and the view callback runs on Main.
            withContext(Dispatchers.Main) {
                view?.onGuidesLoaded(getGuides(guides, featuredGuidesIds))
            }
        }
    }

    private fun initData() {
        // Dropping the old observers keeps one observer attached, so repeated updates don't
        // deliver each list several times.
        if (guidesLiveData.hasActiveObservers()) {
            guidesLiveData.removeObservers(this.getViewLifecycleOwner())
        }
        guidesLiveData = guidesManager.observeGuides()
        guidesLiveData.observe(this.getViewLifecycleOwner(), guidesObserver)
    }

    internal fun getGuides(
        guides: List<Guide>,
        featuredGuidesIds: List<String>
    ): List<GuidesItem> {
        // Example: ids [b, x, a] with featured guides a and b gives [b, a]. Both x and any
        // featured guide missing from ids are dropped.
        val featuredGuides = guides.filter { it.isFeatured }
        // featured guides follow the stored order of ids
        val featured = featuredGuidesIds
            .mapNotNull { id -> featuredGuides.find { it.remoteId == id } }
            .map {
                val mainImage = it.content?.mainImage
                GuidesFeaturedItem(
                    it.uuid,
                    it.shortTitle,
                    mainImage?.smallThumbnailUrl,
                    it.isSeen,
                    mainImage?.blurhash
                )
            }

        val items = mutableListOf<GuidesItem>()
        // The row is added only when some featured guide matched, and it gets a new random id on
        // every build.
        if (featured.isNotEmpty()) {
            items.add(GuidesFeaturedItemsRow(randomUuid(), featured))
        }
        // All guides, featured ones included, follow as content items in their incoming order.
        items.addAll(guides.map {
            GuidesContentItem(
                it.uuid,
                it.title,
                it.shortDescription,
                it.content?.mainImage,
                it.isPublished
            )
        })
        return items
    }

    fun processGuidesItemClick(guideId: UUID) {
        view?.openGuideDetail(guideId)
    }

    fun checkUserSubscriptionGlobal() = subscriptionManager.hasActiveSubscription()
}
