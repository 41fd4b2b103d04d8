package app.state.flags

import androidx.lifecycle.MutableLiveData
import app.viewmodel.picker.AreaPickBean

/**
 * Process-wide holder; holds null until first set, and late observers get the last value.
 */
object SelectedItemLiveData : MutableLiveData<AreaPickBean>() {

    /** The picked area, under the name callers use. */
    val areaPickData: SelectedItemLiveData get() = this
}
