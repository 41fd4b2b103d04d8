package app.state.flags

import androidx.lifecycle.MutableLiveData

/**
 * Starts at true, so the first observer gets true before anything is set.
 */
object TrueDefaultFlagLiveData : MutableLiveData<Boolean>(true) {

    // The same flag under the names its callers use: true = distributor (retail to customers),
    // false = agent/merchant mode.
    val distributorFlag: TrueDefaultFlagLiveData get() = this
    val customerMode: TrueDefaultFlagLiveData get() = this
    val requireFlag: TrueDefaultFlagLiveData get() = this
    val trueDefaultFlagLiveData: TrueDefaultFlagLiveData get() = this
    val wholesaleEditable: TrueDefaultFlagLiveData get() = this
    val limitSelectCarNumber: TrueDefaultFlagLiveData get() = this

    // SanBao workflow: true = retailer (applies), false = agent (approves); set again on a role switch.
    val roleFlag: TrueDefaultFlagLiveData get() = this
    val roleChangedLiveData: TrueDefaultFlagLiveData get() = this
}
