/*
 * Loads, on the IO dispatcher, the record ids to swipe through for the chosen record, then
 * switches to the main thread to hand them, with that id, to the attached view.
 */
package com.lordarex.zenvotia3.ui.record_detail_swipeable

import com.lordarex.zenvotia3.storage.records.RecordsStorage
import com.lordarex.zenvotia3.ui.BaseFragmentPresenter
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RecordDetailSwipeablePresenter @Inject constructor(
    private val recordsStorage: RecordsStorage
) : BaseFragmentPresenter<RecordDetailSwipeableView>() {

    fun loadData(uuid: UUID) {
        CoroutineScope(Dispatchers.IO).launch {
            val list = recordsStorage.getRecordsForSwipeableRecordDetail(uuid)
            withContext(Dispatchers.Main) {
                // The result is dropped if no view is attached when loading finishes.
                view?.onRecordsLoaded(uuid, list)
            }
        }
    }
}
