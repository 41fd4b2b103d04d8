/*
 * Holds one app-wide Boolean; observers that start late still see the latest value.
 */
package app.state.flags

import androidx.lifecycle.MutableLiveData

object SanBaoRefreshFlag : MutableLiveData<Boolean>()
