/*
 * One LiveData<Boolean> singleton starting at true; every property returns the same object, so a
 * value set through any name reaches observers of every name.
 */
package app.state.flags

import androidx.lifecycle.MutableLiveData

/**
 * Starts at true, so the first observer gets true before anything is set.
 */
object DistributorRoleFlag : MutableLiveData<Boolean>(true) {

    // The same flag under the names its callers use: true = distributor (retail to customers),
    // false = agent/merchant mode.
    val distributorFlag: DistributorRoleFlag get() = this
    val customerMode: DistributorRoleFlag get() = this
    val requireFlag: DistributorRoleFlag get() = this
    val trueDefaultFlagLiveData: DistributorRoleFlag get() = this
    val wholesaleEditable: DistributorRoleFlag get() = this
    val limitSelectCarNumber: DistributorRoleFlag get() = this

    // SanBao workflow: true = retailer (applies), false = agent (approves); set again on a role switch.
    val roleFlag: DistributorRoleFlag get() = this
    /**
     * The same object again, so a role switch set here also changes what distributorFlag or
     * customerMode readers see.
     */
    val roleChangedLiveData: DistributorRoleFlag get() = this
}
