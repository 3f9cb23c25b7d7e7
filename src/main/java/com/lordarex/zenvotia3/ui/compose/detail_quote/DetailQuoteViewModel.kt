/*
 * Holds the quote detail screen's state and handles its events. init copies the navigation
 * arguments into the state flow, and onShareQuoteClick reads the quote from that state, so init
 * must run first or the empty default quote is used. A share click only sets the isShareQuoteStart
 * LiveData to true, and the image is produced by a separate suspend call.
 */
package com.lordarex.zenvotia3.ui.compose.detail_quote

import android.net.Uri
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.lordarex.zenvotia3.managers.records.DailyInspirationManager
import com.lordarex.zenvotia3.ui.theme.common.viewmodel.ContractViewModel
import com.lordarex.zenvotia3.ui.theme.common.viewmodel.NavigationCommand

import javax.inject.Inject

import kotlinx.coroutines.flow.update

class DetailQuoteViewModel @Inject constructor(
    private val dailyInspirationManager: DailyInspirationManager
) : ContractViewModel<DetailQuoteState, DetailQuoteEvent>() {

    override val initialState: DetailQuoteState = DetailQuoteState()

    private val _isShareQuoteStart = MutableLiveData<Boolean>()
    val isShareQuoteStart: LiveData<Boolean>
        get() = _isShareQuoteStart

    override fun onEvent(event: DetailQuoteEvent) {
        when (event) {
            DetailQuoteEvent.OnBackButtonClicked -> emitNavigationCommand(NavigationCommand.NavBack)
            DetailQuoteEvent.OnShareQuoteClicked -> updateShareQuote(true)
        }
    }

    fun init(quote: String, author: String, image: Int) {
        _state.update {
            it.copy(
                quote = quote,
                author = author,
                imageUrl = image
            )
        }
    }

    /**
     * Passes the current quote, the given view and false to the daily inspiration manager and
     * returns its Uri, which may be null.
     */
    suspend fun onShareQuoteClick(view: View): Uri? {
            return dailyInspirationManager.getDailyInspirationImageFromView(state.value.quote, view, false)
    }

    /**
     * Assigns value directly, so this must be called on the main thread.
     */
    fun updateShareQuote(isShareQuoteStart: Boolean) {
        _isShareQuoteStart.value = isShareQuoteStart
    }
}
