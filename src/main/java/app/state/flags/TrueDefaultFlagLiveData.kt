package app.state.flags

import androidx.lifecycle.MutableLiveData

/**
 * Starts at true, so the first observer gets true before anything is set.
 */
object TrueDefaultFlagLiveData : MutableLiveData<Boolean>(true)
