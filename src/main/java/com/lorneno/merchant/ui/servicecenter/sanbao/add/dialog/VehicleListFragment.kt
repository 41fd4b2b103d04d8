/*
 * Loads one customer's vehicles and shows them in the delegate's list. dispatchCreate turns off
 * refresh and load-more, attaches a click listener, subscribes to motorModels, shows loading and
 * then starts customerMotorModels on the view lifecycle scope. Each result clears the loading
 * state and either fills the adapter or shows its message as a toast. onMotorModelSelected holds a
 * callback for a chosen vehicle.
 */
package com.lorneno.merchant.ui.servicecenter.sanbao.add.dialog

import app.util.AndroidUtils
import com.lorneno.merchant.api.MotorModel
import app.ui.base.BaseFragment
import com.lorneno.merchant.model.SanBaoModel
import com.lorneno.merchant.ui.servicecenter.sanbao.add.dialog2.VehicleListClickListener
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
class VehicleListFragment : BaseFragment<VehicleListDelegate>() {
    val customerId: String? by lazy { requireArguments().getString("customerId") }
    val sanBaoModel by lazy { AndroidUtils.getViewModel(this, SanBaoModel::class.java) }
    var onMotorModelSelected: ((MotorModel) -> Unit)? = null

    override fun getDelegateClass(): Class<VehicleListDelegate> = VehicleListDelegate::class.java

    override fun dispatchCreate() {
        super.dispatchCreate()
        delegate.viewBinding.refreshLayout.apply {
            setEnableLoadMore(false)
            setEnableRefresh(false)
        }

        delegate.viewBinding.recyclerView.addOnItemTouchListener(VehicleListClickListener(this))
        // Tied to viewLifecycleOwner, so updates stop once the fragment's view is destroyed.
        sanBaoModel.motorModels.observe(viewLifecycleOwner) {
            delegate.restoreView()
            if (it.isSuccess) {
                val datas = it.getData<MutableList<MotorModel>>()
                delegate.vehicleListAdapter.apply {
                    items = datas
                    notifyDataSetChanged()
                }
            } else {
                delegate.showToast(it.msg)
            }
        }
        delegate.showLoading()
        // With a null customerId no request is made, so no result arrives to clear the loading
        // state.
        customerId?.let {
            viewLifecycleOwner.lifecycleScope.launch { sanBaoModel.customerMotorModels(it) }
        }
    }

    companion object {
        /**
         * The customer whose vehicles are listed travels as the "customerId" argument.
         */
        fun newInstance(customerId: String?) = VehicleListFragment().apply {
            arguments = android.os.Bundle().apply { putString("customerId", customerId) }
        }
    }
}
