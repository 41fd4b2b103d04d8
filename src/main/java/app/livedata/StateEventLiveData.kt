/*
 * Holds one app-wide LoadState stream whose values reach observers at most once.
 */
package app.livedata

object StateEventLiveData : SingleEventLiveData<LoadState>()
