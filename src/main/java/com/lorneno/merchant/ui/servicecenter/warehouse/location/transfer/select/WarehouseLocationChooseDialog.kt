/*
 * Bottom dialog that loads every warehouse location, shows them in a list and reports the one
 * picked on confirm. locationState is read only in initView, so it must be set before the dialog
 * builds its view. Results arrive through the model's listResultLive, which clears the progress
 * indicator and either fills the adapter or shows the error message. Confirm hands the adapter's
 * selected location to selectListener and dismisses; back and close just dismiss.
 */
package com.lorneno.merchant.ui.servicecenter.warehouse.location.transfer.select

import app.util.AndroidUtils
import android.view.Gravity
import android.view.View
import androidx.lifecycle.Observer
import app.ui.base.BaseDialogFragment
import app.warehouse.location.choose.WarehouseLocationChooseDialogContent
import app.warehouse.location.choose.WarehouseLocationItemClickListener
import base.lifecycle.InfoResultObserver as FragmentResultObserver
import com.lorneno.merchant.R
import com.lorneno.merchant.api.WarehouseLocation
import com.lorneno.merchant.base.api.PageResponse
import com.lorneno.merchant.base.framework.InfoResult
import com.lorneno.merchant.model.WarehouseLocationEnum
import com.lorneno.merchant.model.WarehouseLocationModel
class WarehouseLocationChooseDialog : BaseDialogFragment<WarehouseLocationChooseDialogContent>() {
    interface OnLocationSelectedListener {
        fun onLocationSelected(location: WarehouseLocation)
    }

    /**
     * Optional; when it is null, confirm still dismisses the dialog.
     */
    var selectListener: OnLocationSelectedListener? = null

    private val warehouseLocationModel by lazy {
        AndroidUtils.getViewModel(this, WarehouseLocationModel::class.java)
    }

    var locationState: WarehouseLocationEnum =
        WarehouseLocationEnum.ScanWarehousing

    override fun initView() {
        super.initView()
        setLayout(1f, 0.6f, Gravity.BOTTOM)

        dialog?.let {
            it.setCanceledOnTouchOutside(true)
            it.setCancelable(true)
        }



        page.apply {
            when(locationState){
                WarehouseLocationEnum.ScanWarehousing -> {
                    titleView?.text = getString(R.string.service_center_stock_warehouse_location)
                    tipsView?.text = getString(R.string.service_center_stock_warehouse_location_warehousing_select)
                    // The back button is hidden only in this state; the other states keep its
                    // default visibility.
                    backView?.visibility = View.GONE
                }
                WarehouseLocationEnum.LocationOrigin -> {
                    titleView?.text = getString(R.string.service_center_stock_transfer_warehouse_location)
                    tipsView?.text = getString(R.string.service_center_stock_warehouse_location_origin_select)
                }
                WarehouseLocationEnum.LocationTransfer -> {
                    titleView?.text = getString(R.string.service_center_stock_transfer_warehouse_location)
                    tipsView?.text = getString(R.string.service_center_stock_warehouse_location_transfer_select)
                }
            }

            // setClickListeners takes each listener followed by the view id it is attached to.
            setClickListeners(this@WarehouseLocationChooseDialog::onBackClick, R.id.ivBack)
            setClickListeners(this@WarehouseLocationChooseDialog::onCloseClick, R.id.ivClose)
            setClickListeners(this@WarehouseLocationChooseDialog::onConfirmClick, R.id.btnConfirm)


            recyclerView?.addOnItemTouchListener(WarehouseLocationItemClickListener(this@WarehouseLocationChooseDialog))
        }

        warehouseLocationModel.listResultLive.observe(this, FragmentResultObserver(this, Observer {
            onLocationsLoaded(it)
        }))

        // Progress stays visible until onLocationsLoaded runs, which dismisses it on both success
        // and failure.
        page.showProgress(null)
        // Page 1 with a size of Int.MAX_VALUE requests all records in a single page.
        warehouseLocationModel.list(1, Int.MAX_VALUE)
    }

    override fun getContentClass() = WarehouseLocationChooseDialogContent::class.java

    private fun onLocationsLoaded(result: InfoResult<PageResponse<WarehouseLocation>>) {
        page.dismissProgress()
        if (result.isSuccess) {
            // Replaces the whole item list, which may be null if data or records is null; it is a
            // no-op when adapter7 is null.
            page.adapter7?.items = result.data?.records
            page.adapter7?.notifyDataSetChanged()
        } else {
            // On failure the list keeps whatever it showed before.
            page.showToast(result.msg)
        }
    }



    private fun onBackClick(v: View?) {
        dismiss()
    }

    private fun onCloseClick(v: View?) {
        dismiss()
    }

    private fun onConfirmClick(v: View) {
        val adapter = page.adapter7

        // With nothing selected, confirm does nothing and the dialog stays open.
        if (adapter?.selectedLocation == null) {
            return
        }
        // The double-bang on adapter cannot fail here, since the check above returned unless
        // adapter and its selection were non-null.
        selectListener?.onLocationSelected(adapter!!.selectedLocation!!)
        dismiss()
    }
}
