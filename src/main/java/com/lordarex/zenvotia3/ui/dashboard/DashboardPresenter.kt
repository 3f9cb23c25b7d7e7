/*
 * Runs the login check and today's record lookup on IO coroutines, then reports results to the
 * attached view. init() switches to Main before it navigates to login.
 */
package com.lordarex.zenvotia3.ui.dashboard

import com.lordarex.zenvotia3.R
import com.lordarex.zenvotia3.storage.records.RecordsStorage
import com.lordarex.zenvotia3.storage.user.UserStorage
import com.lordarex.zenvotia3.ui.BaseFragmentPresenter
import com.lordarex.zenvotia3.utils.TimeUtils
import hirondelle.date4j.DateTime
import java.time.LocalDate
import java.time.ZoneId
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DashboardPresenter @Inject constructor(
    private val userStorage: UserStorage,
    private val recordsStorage: RecordsStorage,
) : BaseFragmentPresenter<DashboardView>() {

    fun init(){
        CoroutineScope(Dispatchers.IO).launch {
            if(!userStorage.isLoggedIn()){
                withContext(Dispatchers.Main) {
                    view?.navigateTo(R.id.action_dashboardFragment_to_loginFragment)
                }
            }
        }
    }

    fun addNoteToRecords(){
        // Midnight today in the system zone, as epoch millis, becomes a date4j DateTime in
        // TimeUtils.tzLocal, and its startOfDay is the lookup key.
        val time = DateTime.forInstant(LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(), TimeUtils.tzLocal)
        CoroutineScope(Dispatchers.IO).launch {
            // If no record exists for today, nothing happens.
            recordsStorage.getRecord(time.startOfDay)?.let {
                view?.launchCreateNote(recordUuid = it.uuid)
            }
        }
    }
}
