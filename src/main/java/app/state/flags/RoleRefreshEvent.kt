/*
 * Holds one app-wide Boolean event, consumed by the first observer notified.
 */
package app.state.flags

import app.livedata.SingleEventLiveData

object RoleRefreshEvent : SingleEventLiveData<Boolean>()
