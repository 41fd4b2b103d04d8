package app.state.flags

import androidx.lifecycle.MutableLiveData

/**
 * Process-wide holder; holds null until first set, and late observers get the last value.
 */
object VipStatusFlag : MutableLiveData<Boolean>() {

    /** Whether the signed-in merchant is a VIP (MerchantInfo.isVip). */
    val vipFlag: VipStatusFlag get() = this
}
