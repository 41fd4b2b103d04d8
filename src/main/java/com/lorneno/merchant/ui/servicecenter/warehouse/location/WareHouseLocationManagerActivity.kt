/*
 * Manages warehouse locations in a paged, swipeable list. Locations can be added or renamed
 * through a name dialog, deleted after a confirmation, and transferred from an origin to a target
 * through a transfer dialog. Each action shows progress and calls a WarehouseLocationModel method.
 * onReady observes the model's result LiveData. A successful add, update, delete or transfer
 * reloads the list from the start, while a failure only toasts its message. Pages are fetched
 * through pageWrapper, which asks the model's list for each page number and size.
 */
package com.lorneno.merchant.ui.servicecenter.warehouse.location

import app.util.AndroidUtils
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import app.warehouse.location.WarehouseLocationChooseListener
import app.ui.warehouse.namedialog.WarehouseNameEditDialog
import app.ui.warehouse.transferdialog.WarehouseTransferDialog
import app.ui.base.BaseActivity
import app.ui.dialog.ConfirmDialog
import com.lorneno.merchant.R
import com.lorneno.merchant.api.TransferWarehouseLocationRequest
import com.lorneno.merchant.api.WarehouseLocation
import com.lorneno.merchant.base.api.PageResponse
import com.lorneno.merchant.base.framework.InfoResult
import com.lorneno.merchant.model.WarehouseLocationEnum
import com.lorneno.merchant.model.WarehouseLocationModel
import com.lorneno.merchant.ui.servicecenter.warehouse.location.transfer.select.WarehouseLocationChooseDialog
import base.lifecycle.InfoResultObserver

class WareHouseLocationManagerActivity : BaseActivity<WareHouseLocationManagerDelegate>() {

    private val warehouseLocationModel by lazy { AndroidUtils.getViewModel(this, WarehouseLocationModel::class.java) }
    /**
     * Keeps the most recently shown transfer dialog. It is public, so code that is handed this
     * activity can reach it.
     */
    var transferDialog : WarehouseTransferDialog? = null

    /**
     * Built lazily on first use in onReady, once the delegate exists. Each page request calls list
     * with the page number and size.
     */
    private val pageWrapper by lazy {
        with(delegate) { initRefresh(wareHouseLocationAdapter, viewBinding.refreshLayout, { page, size ->
            warehouseLocationModel.list(page, size)
        }, false) }
    }

    override fun getDelegateClass() = WareHouseLocationManagerDelegate::class.java

    override fun onReady() {
        super.onReady()

        // Tapping a row opens the name dialog with that location, so the same dialog serves both
        // renaming and adding.
        delegate.locationAction = {
            onLocationClick(it)
        }

        delegate.setClickListeners(this::onAddClick, R.id.btnAddLocation)
        delegate.setClickListeners(this::onTransferClick, R.id.btnTransferLocation)

        // confirm before deleting a swiped location
        delegate.wareHouseLocationAdapter.onEditActionListener = { i, view , swipeItemLayout ->
            ConfirmDialog.show(this).apply {
                message = this@WareHouseLocationManagerActivity.getString(R.string.service_center_delete_confirm_location)
                listener = object : ConfirmDialog.ConfirmCallback {
                    override fun onConfirm(dialog: DialogFragment) {
                        dialog.dismiss()
                        // Closes the swiped row before the request so it does not stay open while
                        // the list reloads.
                        swipeItemLayout.close()
                        this@WareHouseLocationManagerActivity.delegate.showProgress(null)
                        with(warehouseLocationModel){
                            // The row is looked up by position i when the user confirms, not when
                            // the swipe happened.
                            val id = this@WareHouseLocationManagerActivity.delegate.wareHouseLocationAdapter.getItem(i).id
                            delete(id)
                        }
                    }

                    // Cancelling only dismisses the dialog, and the swiped row stays open.
                    override fun onCancel(dialog: DialogFragment) {
                        dialog.dismiss()
                    }

                }
            }
        }

        // Every stream is wrapped in an InfoResultObserver bound to this activity. List pages go
        // to handleListResult. The add, delete, transfer and update results all end up in
        // handleOperationResult.
        with(warehouseLocationModel){
            listResultLive.observe(this@WareHouseLocationManagerActivity, InfoResultObserver(this@WareHouseLocationManagerActivity, Observer {
                handleListResult(it)
            }))

            addResultLive.observe(this@WareHouseLocationManagerActivity, InfoResultObserver(this@WareHouseLocationManagerActivity, Observer {
                handleSaveResult(it)
            }))

            deleteResultLive.observe(this@WareHouseLocationManagerActivity, InfoResultObserver(this@WareHouseLocationManagerActivity, Observer {
                handleDeleteResult(it)
            }))

            transferResultLive.observe(this@WareHouseLocationManagerActivity, InfoResultObserver(this@WareHouseLocationManagerActivity, Observer {
                handleTransferResult(it)
            }))

            updateResultLive.observe(this@WareHouseLocationManagerActivity, InfoResultObserver(this@WareHouseLocationManagerActivity, Observer {
                handleStatusResult(it)
            }))
        }

        // Loads the first page only after all observers are registered.
        delegate.showLoading()
        pageWrapper.loadNext(true)
    }

    private fun onLocationClick(location: WarehouseLocation?) {
        showNameDialog(location)
    }

    private fun handleListResult(result: InfoResult<PageResponse<WarehouseLocation>>) {
        if (result.isSuccess) {
            delegate.onPageLoaded(result.data)
        } else {
            delegate.showError(result.msg)
        }
    }

    private fun handleSaveResult(result: InfoResult<*>) {
        handleOperationResult(result)
    }

    private fun handleDeleteResult(result: InfoResult<*>) {
        handleOperationResult(result)
    }

    private fun handleTransferResult(result: InfoResult<*>) {
        handleOperationResult(result)
    }

    private fun handleStatusResult(result: InfoResult<*>) {
        handleOperationResult(result)
    }

    /**
     * First dismisses the progress shown before each request. On success it reloads the list from
     * the first page so the change becomes visible. On failure the current page stays and the
     * message is shown as a toast.
     */
    private fun handleOperationResult(result: InfoResult<*>) {
        delegate.dismissProgress()
        if (result.isSuccess) {
            delegate.showLoading()
            pageWrapper.loadNext(true)
        } else {
            delegate.showToast(result.msg)
        }
    }

    private fun onAddClick(v: View) {
        showNameDialog(null)
    }


    private fun onTransferClick(v: View) {
         showTransferDialog()
    }

    /**
     * 填写名字
     */
    private fun showNameDialog(location: WarehouseLocation?) {
        //弹窗
        WarehouseNameEditDialog().apply {
            // A null location leaves the name empty for adding. An existing location passes its
            // current name for renaming.
            show(supportFragmentManager, "ConfirmDialog")
            //初始化数据
            name = location?.locationName
            //设置结果监听
            listener = object : WarehouseNameEditDialog.OnNameConfirmListener{
                override fun onNameConfirmed(name: String) {

                    // Passes the original location on so that saveLocationName can choose between
                    // add and update.
                    saveLocationName(location, name)
                }

            }
        }
    }

    /**
     * 搬运
     */
    private fun showTransferDialog(){
        //弹窗
        WarehouseTransferDialog().apply {
            show(supportFragmentManager, "ConfirmDialog")
            listener = object : WarehouseTransferDialog.OnTransferListener{
                // Tapping a location field in the transfer dialog opens the chooser with that
                // view's id.
                override fun onViewClick(id: Int) {
                    showChooseDialog(id)
                }

                // Sends the origin and target ids in one request. Like the other operations, its
                // result is reported through the model's transfer LiveData.
                override fun onTransferConfirmed(originId: String, transferId: String) {
                    this@WareHouseLocationManagerActivity.delegate.showProgress(null)
                    with(warehouseLocationModel){
                        transfer(TransferWarehouseLocationRequest(originId, transferId))
                    }
                }
            }
            transferDialog = this
        }
    }

    /**
     * 选择库位
     */
    private fun showChooseDialog(id: Int){
        WarehouseLocationChooseDialog().apply {
            show(supportFragmentManager, "ConfirmDialog")
            // Only the origin name field selects origin mode. Any other id, including the target
            // field, selects transfer mode. For example, R.id.tvOriginName gives LocationOrigin.
            locationState = when(id){
                R.id.tvOriginName -> WarehouseLocationEnum.LocationOrigin
                else -> WarehouseLocationEnum.LocationTransfer
            }
            // The listener receives the tapped field's id and this activity.
            selectListener = WarehouseLocationChooseListener(id, this@WareHouseLocationManagerActivity)
        }
    }

    private fun saveLocationName(location: WarehouseLocation?, name: String){
        delegate.showProgress(null)
        // A null location comes from the add button, so a new location is created. Otherwise the
        // existing location's id is renamed.
        if (location == null) {
            with(warehouseLocationModel){
                add(name)
            }
        } else {
            with(warehouseLocationModel){
                update(location.id, name)
            }
        }
    }
}
