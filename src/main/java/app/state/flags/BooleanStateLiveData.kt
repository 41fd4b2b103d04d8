/*
 * Holds one app-wide Boolean; every observer, including late ones, gets the latest value.
 */
package app.state.flags

import androidx.lifecycle.MutableLiveData

object BooleanStateLiveData : MutableLiveData<Boolean>()
