package app.state.flags

import app.livedata.SingleEventLiveData

/**
 * Delivered once per value; an observer attached later gets nothing.
 */
object SingleEventFlagF : SingleEventLiveData<Boolean>() {

    /** Customer added, edited or transferred (CustomerRefreshEvent.event). */
    val event: SingleEventFlagF get() = this
}
