/*
 * Holds an app-wide Int that is replayed to each new observer.
 */
package app.state.flags

import androidx.lifecycle.MutableLiveData

object PrinterConnectStateLiveData : MutableLiveData<Int>()
