package app.state.flags

import androidx.lifecycle.MutableLiveData

/**
 * Process-wide holder; holds null until first set, and late observers get the last value.
 */
object FlagLiveDataV : MutableLiveData<Boolean>() {

    /** Stock changed (stock in/out, transfer); also known to callers as StockRefreshFlag. */
    val stockRefresh: FlagLiveDataV get() = this
}
