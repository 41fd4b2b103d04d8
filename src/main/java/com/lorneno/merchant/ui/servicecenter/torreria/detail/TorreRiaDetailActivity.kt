/*
 * Shows the detail of one order, with the order id, billing type and order type read from the
 * launching intent. In onReady, the billing type decides which view groups are visible and which
 * request loadDetail sends, and it registers the observers on SaleManagerModel's LiveData. Each
 * result dismisses the progress indicator, then binds data through the delegate or shows a toast.
 * Two global flags and every onResume reload the detail. The click handlers read the last loaded
 * LiveData values to build intents for the follow, edit, scan and share actions, so what they send
 * depends on which result arrived most recently.
 */
package com.lorneno.merchant.ui.servicecenter.torreria.detail

import app.util.AndroidUtils
import android.Manifest
import android.content.Intent
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.lorneno.merchant.R
import com.lorneno.merchant.api.CancelOrderRequest
import com.lorneno.merchant.api.OnlineQuoteOrderDetail
import com.lorneno.merchant.api.SaleOrderDetail
import com.lorneno.merchant.base.framework.InfoResult
import com.lorneno.merchant.model.BillingTypeEnum
import com.lorneno.merchant.model.CategoryTypeEnum
import com.lorneno.merchant.model.SaleManagerModel
import com.lorneno.merchant.model.SaleOrderTypeEnum
import com.lorneno.merchant.model.StockOperationEnum
import com.lorneno.merchant.ui.scan.QrCodeActivity
import com.lorneno.merchant.ui.servicecenter.torreria.add.TorreRiaAddActivity
import com.lorneno.merchant.ui.servicecenter.torreria.follow.OnlineOrderFollowActivity
import app.livedata.WxShareHelper
import app.state.flags.RetailOrderRefreshFlag
import app.state.flags.DistributorRoleFlag
import app.state.flags.OrderCancelRefreshFlag as OrderCancelFlag
import app.ui.base.BaseActivity
import app.ui.dialog.ConfirmDialog
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
class TorreRiaDetailActivity :
    BaseActivity<TorreRiaDetailDelegate>() {

    /**
     * Lazy, so the extra is read on first use; an absent "id" becomes an empty string, which is
     * then sent as the order id in every request.
     */
    val orderId: String by lazy {
        intent.getStringExtra("id") ?: ""
    }

    /**
     * The billing type drives the layout in onReady, the request in loadDetail and the branch in
     * onBillingClick.
     */
    val billingType: BillingTypeEnum by lazy {
        intent.getSerializableExtra("billingTypeEnum") as BillingTypeEnum
    }

    val orderType: String by lazy {
        intent.getStringExtra("orderType") ?: ""
    }

    /**
     * The view model holds the latest results; onSaleHandleClick and onShareClick read its values
     * directly instead of keeping their own copies.
     */
    val saleManagerModel by lazy {
        AndroidUtils.getViewModel(this, SaleManagerModel::class.java)
    }

    /**
     * Serves both the sale and after-sale observers; billingType is passed along so the delegate
     * can bind the same detail type differently per screen mode.
     */
    private fun handleSaleOrderDetail(it: InfoResult<SaleOrderDetail>) {
        delegate.dismissProgress()
        if (it.isSuccess) {
            delegate.bindSaleOrderDetail(billingType, it.data)
        } else {
            delegate.showToast(it.msg)
        }
    }

    /**
     * Fed only by torreRiaDetailData, which loadDetail requests only for the TorreRia billing
     * type.
     */
    private fun handleOnlineQuoteDetail(it: InfoResult<OnlineQuoteOrderDetail>) {
        delegate.dismissProgress()
        if (it.isSuccess) {
            delegate.bindOnlineQuoteDetail(it.data)
        } else {
            delegate.showToast(it.msg)
        }
    }

    override fun onReady() {
        super.onReady()
        val s = orderType
        // TorreRia shows only the billing container, SaleBilling shows only the sale actions, and
        // AfterSalesBilling shows the billing container with scan text and both section headers
        // hidden. Any other type keeps the layout defaults.
        when (billingType) {
            BillingTypeEnum.TorreRia -> {
                delegate.viewBinding.saleActionContainer.isVisible = false
                delegate.viewBinding.billingContainer.isVisible = true
            }
            BillingTypeEnum.SaleBilling -> {
                delegate.viewBinding.saleActionContainer.isVisible = true
                delegate.viewBinding.billingContainer.isVisible = false
                // The restricted row is hidden for wholesale orders, or when the distributor flag
                // equals false. Since the flag is compared with false, only an explicit false
                // hides it on that path.
                if (s == SaleOrderTypeEnum.WholesaleOrder.state || DistributorRoleFlag.value == false) {
                    delegate.viewBinding.infoSection.restrictedRow.isVisible = false
                    delegate.viewBinding.infoSection.restrictedRowLabel.isVisible = false
                }
            }
            BillingTypeEnum.AfterSalesBilling -> {
                delegate.viewBinding.billingContainer.isVisible = true
                delegate.viewBinding.saleActionContainer.isVisible = false
                delegate.viewBinding.billingButton.text =
                    delegate.getString(R.string.service_center_stock_scan_outbound)
                delegate.viewBinding.infoSection.header.isVisible = false
                delegate.viewBinding.secondarySection.header.isVisible = false
            }
            else -> {
            }
        }
        // The handlers are bound by view id whatever the billing type; whether the buttons are
        // reachable depends on the container visibility set above.
        delegate.setClickListeners({ onBillingClick(it) }, R.id.btnBilling)
        delegate.setClickListeners({ onSaleHandleClick(it) }, R.id.btnSaleHandle)
        delegate.setClickListeners({ onSaleCancelClick(it) }, R.id.btnSaleCancel)
        delegate.setClickListeners({ onSaleEditClick(it) }, R.id.btnSaleEdit)
        delegate.setRightClick { onShareClick(it) }
        // The observers are tied to this activity's lifecycle, so results posted while it is
        // stopped are delivered when it becomes active again.
        saleManagerModel.torreRiaDetailData.observe(this) { handleOnlineQuoteDetail(it) }
        saleManagerModel.saleOrderDetailData.observe(this) { onSaleOrderChanged(it) }
        saleManagerModel.afterSaleOrderDetailData.observe(this) { onAfterSaleChanged(it) }
        saleManagerModel.cancelOrderDetailData.observe(this) { onCancelOrderResult(it) }
        // Either flag firing (an order saved, an order cancelled) triggers a full reload whatever
        // the boolean value is. Several changes in a row issue repeated requests.
        RetailOrderRefreshFlag.observe(this) { onRefreshFlagChanged(it) }
        OrderCancelFlag.observe(this) { onUpdateFlagChanged(it) }
    }

    /**
     * Reloading on every resume refreshes the detail after returning from the edit, follow or scan
     * screens.
     */
    override fun onResume() {
        super.onResume()
        loadDetail()
    }

    /**
     * Progress is shown before dispatching. SaleBilling and AfterSalesBilling send the same
     * request, with orderType telling the orders apart; other types send nothing.
     */
    fun loadDetail() {
        delegate.showProgress(null)
        when (billingType) {
            BillingTypeEnum.TorreRia ->
                saleManagerModel.torreRiaDetail(orderId)
            BillingTypeEnum.SaleBilling ->
                saleManagerModel.saleOrderDetail(orderId, orderType)
            BillingTypeEnum.AfterSalesBilling ->
                saleManagerModel.saleOrderDetail(orderId, orderType)
            else -> {
            }
        }
    }

    private fun onSaleOrderChanged(result: InfoResult<SaleOrderDetail>) {
        handleSaleOrderDetail(result)
    }

    private fun onAfterSaleChanged(it: InfoResult<SaleOrderDetail>) {
        handleSaleOrderDetail(it)
    }

    /**
     * On success the screen closes after the toast; on failure it stays open with the server
     * message.
     */
    private fun onCancelOrderResult(it: InfoResult<*>) {
        delegate.dismissProgress()
        if (it.isSuccess) {
            delegate.showToast(getString(R.string.online_order_cancel_success))
            finish()
        } else {
            delegate.showToast(it.msg)
        }
    }

    /**
     * The flag value is ignored; only the fact that it changed matters.
     */
    private fun onRefreshFlagChanged(it: Boolean) {
        loadDetail()
    }

    private fun onUpdateFlagChanged(it: Boolean) {
        loadDetail()
    }

    /**
     * If no sale detail has loaded yet, both permissions stay false and the category stays 0.
     */
    private fun onSaleHandleClick(it: View) {
        var canUpdate = false
        var canDeal = false
        var category = 0
        saleManagerModel.saleOrderDetailData.value?.data?.run {
            canUpdate = permissionForUpdate
            canDeal = permissionForDeal
            // tab index on the follow screen: equipment 2, parts 1, anything else 0
            category = when {
                // The checks run in order and use prefix matching, so a category that starts with
                // the equipment id yields 2 even if it would also match a later prefix.
                goodsCategory?.startsWith(CategoryTypeEnum.EQUIPMENT.id) == true -> 2
                goodsCategory?.startsWith(CategoryTypeEnum.CAR.id) == true -> 0
                goodsCategory?.startsWith(CategoryTypeEnum.PARTS.id) == true -> 1
                else -> 0
            }
        }
        // A wholesale order is a single order, so the same orderId is sent as the equipment, car
        // and parts id.
        if (orderType == SaleOrderTypeEnum.WholesaleOrder.state) {
            Intent(this, OnlineOrderFollowActivity::class.java)
                .putExtra("orderType", orderType)
                .putExtra("equOrderId", orderId)
                .putExtra("carOrderId", orderId)
                .putExtra("partsOrderId", orderId)
                .putExtra("selectIndex", category)
                .putExtra("permissionForUpdate", canUpdate)
                .putExtra("permissionForDeal", canDeal)
                .also { startActivity(it) }
        } else {
            // Other order types need at least one sub-order; when the list is null or empty, the
            // click does nothing.
            val hasOrders =
                saleManagerModel.saleOrderDetailData.value?.data?.orders?.isNotEmpty() == true
            if (hasOrders) {
                val orders = saleManagerModel.saleOrderDetailData.value?.data?.orders
                // Each id is the first sub-order whose category equals that id exactly, unlike the
                // prefix check above; a missing category puts a null extra.
                Intent(this, OnlineOrderFollowActivity::class.java)
                    .putExtra("orderType", orderType)
                    .putExtra(
                        "equOrderId",
                        orders?.firstOrNull { it.goodsCategory == CategoryTypeEnum.EQUIPMENT.id }?.id
                    )
                    .putExtra(
                        "carOrderId",
                        orders?.firstOrNull { it.goodsCategory == CategoryTypeEnum.CAR.id }?.id
                    )
                    .putExtra(
                        "partsOrderId",
                        orders?.firstOrNull { it.goodsCategory == CategoryTypeEnum.PARTS.id }?.id
                    )
                    .putExtra("selectIndex", category)
                    .putExtra("permissionForUpdate", canUpdate)
                    .putExtra("permissionForDeal", canDeal)
                    .also { startActivity(it) }
            }
        }
    }

    /**
     * Only the order id is filled in. The result comes back through cancelOrderDetailData to
     * onCancelOrderResult, which dismisses this progress.
     */
    private fun onSaleCancelClick(it: View) {
        delegate.showProgress(null)
        saleManagerModel.cancelOrderDetail(orderType, CancelOrderRequest(orderId, null, null))
    }

    /**
     * In contrast, onBillingClick's non-scan branch always sends TorreRia, so the two buttons can
     * open TorreRiaAddActivity in different modes.
     */
    private fun onSaleEditClick(it: View) {
        // The edit screen receives the screen's own billingType. Billing from another type always
        // sends TorreRia instead.
        Intent(this, TorreRiaAddActivity::class.java)
            .putExtra("type", billingType)
            .putExtra("orderId", orderId)
            .putExtra("orderType", orderType)
            .also { startActivity(it) }
    }

    /**
     * After-sales billing scans for stock outbound (OB); every other type opens the add screen in
     * TorreRia mode.
     */
    private fun onBillingClick(it: View) {
        val type = billingType
        when (type) {
            BillingTypeEnum.AfterSalesBilling -> {
                // With the camera permission already granted, the scanner starts directly with
                // request code 0. Otherwise a confirm dialog asks first, and agreeing calls
                // QrCodeActivity.start with the same operation and code.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    Intent(this, QrCodeActivity::class.java)
                        .putExtra("stockOperationEnum", StockOperationEnum.OB)
                        .also { startActivityForResult(it, 0) }
                } else {
                    // `this@TorreRiaDetailActivity` is needed inside apply because `this` there is
                    // the dialog.
                    ConfirmDialog.show(this).apply {
                        title = this@TorreRiaDetailActivity.getString(R.string.home_scan_auth_permission_title)
                        message = this@TorreRiaDetailActivity.getString(R.string.home_scan_auth_permission_tips)
                        cancelText = this@TorreRiaDetailActivity.getString(R.string.app_wx_refuse)
                        confirmText = this@TorreRiaDetailActivity.getString(R.string.app_wx_agree)
                        listener = object : ConfirmDialog.ConfirmCallback {
                            override fun onConfirm(dialog: DialogFragment) {
                                dialog.dismiss()
                                QrCodeActivity.start(
                                    this@TorreRiaDetailActivity,
                                    StockOperationEnum.OB,
                                    0
                                )
                            }

                            // Refusing only closes the dialog; no scan starts and the screen stays
                            // as it is.
                            override fun onCancel(dialog: DialogFragment) {
                                dialog.dismiss()
                            }
                        }
                    }
                }
            }
            else -> {
                Intent(
                    this@TorreRiaDetailActivity,
                    TorreRiaAddActivity::class.java
                )
                    .putExtra("type", BillingTypeEnum.TorreRia)
                    .putExtra("orderId", orderId)
                    .putExtra("orderType", orderType)
                    .also { startActivity(it) }
            }
        }
    }

    /**
     * The customer name comes from the online-quote detail; if none has arrived, an empty string
     * fills the share subtitle.
     */
    private fun onShareClick(it: View) {
        WxShareHelper.shareBillingMiniProgram(
            this,
            orderId,
            getString(R.string.online_quotation_order),
            getString(
                R.string.online_quotation_order_customer,
                saleManagerModel.torreRiaDetailData.value?.data?.customerName ?: ""
            )
        )
    }

    /**
     * BaseActivity uses this class to create the delegate that every call above goes through.
     */
    override fun getDelegateClass() = TorreRiaDetailDelegate::class.java
}
