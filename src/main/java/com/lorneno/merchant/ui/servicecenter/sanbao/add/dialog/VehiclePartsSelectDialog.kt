/*
 * Shows a cancelable dialog that hosts a parts list fragment for one customer and brand, and
 * returns the parts the user gave a count to. The lazy vehicleListFragment either reuses the child
 * fragment found by its tag or adds a new one into frameLayout. initView sets up the close and
 * confirm clicks and then reads that property, so the list is attached as soon as the view is
 * built. On confirm, the list's adapter items are filtered and passed to onGoodsSelected before
 * the dialog dismisses.
 */
package com.lorneno.merchant.ui.servicecenter.sanbao.add.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.lorneno.merchant.R
import com.lorneno.merchant.api.IntentionGoods
import app.ui.base.BaseDialogFragment
import com.lorneno.merchant.ui.servicecenter.sanbao.add.dialog2.VehiclePartsSelectDelegate

class VehiclePartsSelectDialog() : BaseDialogFragment<VehiclePartsSelectDelegate>() {
    /**
     * The ids go into the arguments, so the system can re-create the dialog through the empty
     * constructor.
     */
    constructor(customerId: String, brandId: String) : this() {
        arguments = Bundle().apply {
            putString("customerId", customerId)
            putString("brandId", brandId)
        }
    }

    /**
     * This is set by the caller and is not kept in the arguments, so it is null after the system
     * re-creates the dialog.
     */
    var onGoodsSelected: ((List<IntentionGoods>) -> Unit)? = null

    override fun getViewModelClass(): Class<VehiclePartsSelectDelegate> {
        return VehiclePartsSelectDelegate::class.java
    }

    private val vehicleListFragment: VehiclePartsListFragment by lazy {
        (childFragmentManager.findFragmentByTag("VehiclePartsListFragment") as? VehiclePartsListFragment)?.let { return@lazy it }
        val transaction = childFragmentManager.beginTransaction()
        val fragment = VehiclePartsListFragment.newInstance(
            requireArguments().getString("customerId"), requireArguments().getString("brandId")
        )
        transaction.add(R.id.frameLayout, fragment, "VehiclePartsListFragment")
        transaction.commit()
        fragment
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        onGoodsSelected?.invoke(
            vehicleListFragment.viewDelegate.vehiclePartsListAdapter.items.orEmpty().filter { it.number > 0 }
        )
        dismiss()
    }

    override fun initView() {
        super.initView()
        setLayout(1.0f, 0.6f, Gravity.BOTTOM)
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(true)
        delegate?.setClickListeners(this::onCloseClick, R.id.ivClose)
        delegate.setClickListeners(this::onConfirmClick, R.id.tvConfirm)
        // Reading the lazy property adds the list fragment right away
        val ref = vehicleListFragment
    }
}
