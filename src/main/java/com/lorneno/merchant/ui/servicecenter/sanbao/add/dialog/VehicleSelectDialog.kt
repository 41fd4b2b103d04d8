/*
 * Shows a cancelable dialog that hosts a vehicle list fragment for one customer and returns the
 * single motor model the user picks. The lazy vehicleListFragment reuses the child fragment that
 * has the same tag, or adds a new one into frameLayout. initView wires the list's selection
 * callback so that a pick is forwarded to onModelSelected and then closes the dialog. The close
 * icon only dismisses.
 */
package com.lorneno.merchant.ui.servicecenter.sanbao.add.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.lorneno.merchant.R
import com.lorneno.merchant.api.MotorModel
import app.ui.base.BaseDialogFragment
import com.lorneno.merchant.ui.servicecenter.sanbao.add.dialog2.VehicleSelectDelegate

class VehicleSelectDialog() : BaseDialogFragment<VehicleSelectDelegate>() {
    /**
     * The customer id goes into the arguments, so the system can re-create the dialog through the
     * empty constructor.
     */
    constructor(customerId: String) : this() {
        arguments = Bundle().apply { putString("customerId", customerId) }
    }

    /**
     * This is set by the caller and not saved in the arguments, so it is null after re-creation.
     */
    var onModelSelected: ((MotorModel) -> Unit)? = null

    override fun getViewModelClass(): Class<VehicleSelectDelegate> {
        return VehicleSelectDelegate::class.java
    }

    private val vehicleListFragment: VehicleListFragment by lazy {
        (childFragmentManager.findFragmentByTag("VehicleListFragment") as? VehicleListFragment)?.let { return@lazy it }
        val transaction = childFragmentManager.beginTransaction()
        val fragment = VehicleListFragment.newInstance(requireArguments().getString("customerId"))
        transaction.add(R.id.frameLayout, fragment, "VehicleListFragment")
        transaction.commit()
        fragment
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    override fun initView() {
        super.initView()
        setLayout(1.0f, 0.6f, Gravity.BOTTOM)
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(true)
        delegate?.setClickListeners(this::onCloseClick, R.id.ivClose)
        // Assigning the callback reads the lazy property, so the fragment is already added here.
        vehicleListFragment.onMotorModelSelected = {
            onModelSelected?.invoke(it)
            dismiss()
        }
        // Reading the lazy property adds the list fragment right away
        val ref = vehicleListFragment
    }
}
