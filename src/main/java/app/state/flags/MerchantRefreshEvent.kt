package app.state.flags

import app.livedata.SingleEventLiveData

/**
 * Delivered once per value; an observer attached later gets nothing.
 */
object MerchantRefreshEvent : SingleEventLiveData<Boolean>() {

    /** Merchant added, edited or transferred (MerchantRefreshEvent.event). */
    val event: MerchantRefreshEvent get() = this
}
