/*
 * Loads accessory goods for a brand and shows them in the delegate's list. dispatchCreate turns
 * off refresh and load-more, attaches a click listener, subscribes to intentionGoods, shows
 * loading and then requests the "accessory" drop-down for brandId on the view lifecycle scope. A
 * successful result replaces the adapter items, a failed one shows its message as a toast, and
 * both clear the loading state.
 */
package com.lorneno.merchant.ui.servicecenter.sanbao.add.dialog

import app.util.AndroidUtils
import com.lorneno.merchant.api.IntentionGoods
import app.ui.base.BaseFragment
import com.lorneno.merchant.model.SanBaoModel
import com.lorneno.merchant.ui.servicecenter.sanbao.add.dialog2.VehiclePartsClickListener
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
class VehiclePartsListFragment : BaseFragment<VehiclePartsListDelegate>() {
    override fun getDelegateClass(): Class<VehiclePartsListDelegate> =
        VehiclePartsListDelegate::class.java

    /**
     * A missing argument becomes an empty string, so these values are never null; a fragment with
     * no arguments bundle throws from requireArguments.
     */
    val customerId: String by lazy { requireArguments().getString("customerId") ?: "" }
    val brandId: String by lazy { requireArguments().getString("brandId") ?: "" }
    /**
     * This property is separate from the sanBaoModel.intentionGoods LiveData observed below.
     */
    var intentionGoods: IntentionGoods? = null

    val sanBaoModel by lazy { AndroidUtils.getViewModel(this, SanBaoModel::class.java) }

    override fun dispatchCreate() {
        super.dispatchCreate()
        delegate.viewBinding.refreshLayout.apply {
            setEnableLoadMore(false)
            setEnableRefresh(false)
        }

        delegate.viewBinding.recyclerView.addOnItemTouchListener(VehiclePartsClickListener(this))
        sanBaoModel.intentionGoods.observe(viewLifecycleOwner) {
            delegate.restoreView()
            if (it.isSuccess) {
                val datas = it.getData<MutableList<IntentionGoods>>()
                delegate.vehiclePartsListAdapter.apply {
                    items = datas
                    notifyDataSetChanged()
                }
            } else {
                delegate.showToast(it.msg)
            }
        }
        delegate.showLoading()
        viewLifecycleOwner.lifecycleScope.launch { sanBaoModel.dropDownByType("accessory", brandId) }
    }

    companion object {
        /**
         * The customer and the vehicle brand travel as the "customerId" and "brandId" arguments.
         */
        fun newInstance(customerId: String?, brandId: String?) = VehiclePartsListFragment().apply {
            arguments = android.os.Bundle().apply {
                putString("customerId", customerId)
                putString("brandId", brandId)
            }
        }
    }
}
