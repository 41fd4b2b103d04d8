/*
 * Shows the detail of one order, and the billing type read from the intent decides which layout
 * section is visible, which request loads the data and what the main button does. onReady sets up
 * the views, wires the buttons and observes the LiveData of SaleManagerModel. loadOrderDetail, run
 * on every resume and on each refresh signal, shows progress and starts a request. Each observer
 * then dismisses the progress and either binds the result through the delegate or shows its
 * message. The click handlers later read the last loaded detail from those same LiveData values to
 * build the extras for the follow-up, edit, scan and share actions.
 */
package com.lorneno.merchant.ui.servicecenter.torreria.detail_v2

import android.Manifest
import android.content.Intent
import android.view.View
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.livedata.WxShareHelper
import app.state.flags.RetailOrderRefreshFlag
import app.state.flags.DistributorRoleFlag
import app.ui.base.BaseActivity
import app.ui.dialog.ConfirmDialog
import base.lifecycle.InfoResultObserver
import com.lorneno.merchant.R
import com.lorneno.merchant.api.CancelOrderRequest
import com.lorneno.merchant.api.OnlineQuoteOrderDetail
import com.lorneno.merchant.api.SaleOrderDetail
import com.lorneno.merchant.base.framework.InfoResult
import com.lorneno.merchant.model.BillingTypeEnum
import com.lorneno.merchant.model.CategoryTypeEnum
import com.lorneno.merchant.model.OrderFollowEntryEnum
import com.lorneno.merchant.model.SaleManagerModel
import com.lorneno.merchant.model.SaleOrderTypeEnum
import com.lorneno.merchant.model.StockOperationEnum
import com.lorneno.merchant.ui.scan.QrCodeActivity
import com.lorneno.merchant.ui.servicecenter.torreria.add.TorreRiaAddActivity
import com.lorneno.merchant.ui.servicecenter.torreria.follow_v2.OnlineOrderFollowV2Activity
import app.util.AndroidUtils

class TorreRiaDetailV2Activity : BaseActivity<TorreRiaDetailV2Delegate>() {
    /**
     * Read lazily from the launch intent, and empty when the "id" extra is absent.
     */
    val orderId: String by lazy {
        intent.getStringExtra("id") ?: ""
    }

    /**
     * The cast is non-null, so a launch without "billingTypeEnum" throws on first access, which is
     * in onReady.
     */
    val billingTypeEnum: BillingTypeEnum by lazy {
        intent.getSerializableExtra("billingTypeEnum") as BillingTypeEnum
    }

    /**
     * Nullable cast, so a missing extra yields null, which is passed on unchanged to the follow-up
     * screen.
     */
    val orderFollowEntryEnum: OrderFollowEntryEnum? by lazy {
        intent.getSerializableExtra("orderFollowEntryEnum") as OrderFollowEntryEnum?
    }

    /**
     * launch may pass a null orderType; getStringExtra then returns null, and this becomes "",
     * which matches no SaleOrderTypeEnum state.
     */
    val orderType: String by lazy {
        intent.getStringExtra("orderType") ?: ""
    }

    val saleManagerModel: SaleManagerModel by lazy {
        AndroidUtils.getViewModel(this, SaleManagerModel::class.java)
    }

    override fun onReady() {
        super.onReady()
        // Billing types not listed here keep the layout as inflated.
        when (billingTypeEnum) {
            BillingTypeEnum.SaleBilling -> {
                delegate.viewBinding.layoutSale.visibility = View.VISIBLE
                delegate.viewBinding.layoutBilling.visibility = View.GONE
                // The optional sections are hidden for wholesale orders or when the flag is
                // exactly false. A null flag value leaves them visible, because null == false is
                // false.
                if ((orderType == SaleOrderTypeEnum.WholesaleOrder.state) || DistributorRoleFlag.value == false) {
                    delegate.viewBinding.layoutInfo.layoutOptional.visibility = View.GONE
                    delegate.viewBinding.layoutInfo.layoutOptionalExtra.visibility = View.GONE
                }
            }
            BillingTypeEnum.TorreRia -> {
                delegate.viewBinding.layoutSale.visibility = View.GONE
                delegate.viewBinding.layoutBilling.visibility = View.VISIBLE
            }
            BillingTypeEnum.AfterSalesBilling -> {
                delegate.viewBinding.layoutBilling.visibility = View.VISIBLE
                delegate.viewBinding.layoutSale.visibility = View.GONE
                // After-sales reuses the billing button as a scan-outbound action, and
                // onBillingClick branches on the same type.
                delegate.viewBinding.btnBilling.text = delegate.getString(R.string.service_center_stock_scan_outbound)
                delegate.viewBinding.layoutInfo.layoutContent.visibility = View.GONE
                delegate.viewBinding.layoutDetail.layoutContent.visibility = View.GONE
            }
            else -> {
            }
        }
        delegate.setClickListeners(
            View.OnClickListener(this::onBillingClick),
            R.id.btnBilling
        )
        delegate.setClickListeners(
            View.OnClickListener { onSaleHandleClick(this, it) },
            R.id.btnSaleHandle
        )
        delegate.setClickListeners(
            View.OnClickListener { onSaleCancelClick(this, it) },
            R.id.btnSaleCancel
        )
        delegate.setClickListeners(
            View.OnClickListener { onSaleEditClick(this, it) },
            R.id.btnSaleEdit
        )
        delegate.setRightClick(View.OnClickListener(this::onShareClick))
        // Every result observer dismisses the progress that loadOrderDetail or onSaleCancelClick
        // showed before its request.
        saleManagerModel.torreRiaDetailData.observe(this, InfoResultObserver(this) { onTorreRiaObserved(this, it) })
        saleManagerModel.saleOrderDetailData.observe(this, InfoResultObserver(this) { onSaleOrderObserved(this, it) })
        saleManagerModel.afterSaleOrderDetailData.observe(this, InfoResultObserver(this) { onSaleOrderObserved1(this, it) })
        saleManagerModel.cancelOrderDetailData.observe(this, InfoResultObserver(this) { onCancelOrderObserved(this, it) })
        // The value carried by the flag is ignored, and any emission simply reloads the detail.
        RetailOrderRefreshFlag.observe(this, InfoResultObserver(this) { onSignalRefresh(this, it) }) // 刷新标记
    }

    private fun onSignalRefresh(
        activity: TorreRiaDetailV2Activity,
        c: Boolean?
    ) {
        activity.loadOrderDetail()
    }

    fun loadOrderDetail() {
        delegate.showProgress(null)
        // TorreRia uses the quote-detail request. Sale and after-sales billing share the
        // sale-order request keyed by orderType, so their results arrive in saleOrderDetailData.
        when (billingTypeEnum) {
            BillingTypeEnum.TorreRia -> {
                saleManagerModel.torreRiaDetail(orderId)
            }
            BillingTypeEnum.SaleBilling, BillingTypeEnum.AfterSalesBilling -> {
                saleManagerModel.saleOrderDetail(
                    orderId,
                    orderType
                )
            }
            else -> {
            }
        }
    }

    /**
     * 售后详情
     * @param c InfoResult<SaleOrderDetail>
     */
    private fun onSaleOrderObserved1(
        activity: TorreRiaDetailV2Activity,
        c: InfoResult<SaleOrderDetail>
    ) {
        activity.delegate.dismissProgress()
        // Binding takes the billing type as well, so the delegate can lay out sale and after-sales
        // orders differently.
        if (c.isSuccess) {
            activity.delegate.bindSaleOrder(activity.billingTypeEnum, c.data)
        } else {
            activity.delegate.showToast(c.msg)
        }
    }

    /**
     * 零售单详情
     * 批售单详情
     * @param c InfoResult<SaleOrderDetail>
     */
    private fun onSaleOrderObserved(
        activity: TorreRiaDetailV2Activity,
        c: InfoResult<SaleOrderDetail>
    ) {
        activity.delegate.dismissProgress()
        if (c.isSuccess) {
            activity.delegate.bindSaleOrder(activity.billingTypeEnum, c.data)
        } else {
            activity.delegate.showToast(c.msg)
        }
    }

    /**
     * 在线报价详情
     * @param c InfoResult<OnlineQuoteOrderDetail>
     */
    private fun onTorreRiaObserved(
        activity: TorreRiaDetailV2Activity,
        c: InfoResult<OnlineQuoteOrderDetail>
    ) {
        activity.delegate.dismissProgress()
        if (c.isSuccess) {
            activity.delegate.bindOnlineQuoteOrder(c.data)
        } else {
            activity.delegate.showToast(c.msg)
        }
    }

    /**
     * 取消订单详情
     * @param c InfoResult<*>
     */
    private fun onCancelOrderObserved(
        activity: TorreRiaDetailV2Activity,
        c: InfoResult<*>
    ) {
        activity.delegate.dismissProgress()
        // On success the screen closes after the toast. On failure it stays open with the server
        // message.
        if (c.isSuccess) {
            activity.delegate.showToast(getString(R.string.online_order_cancel_success))
            activity.finish()
        } else {
            activity.delegate.showToast(c.msg)
        }
    }

    /**
     * 处理订单
     * @param v View
     */
    private fun onSaleHandleClick(
        activity: TorreRiaDetailV2Activity,
        v: View
    ) {
        // Uses whatever sale detail was last loaded. Before any load succeeds, both permissions
        // are false and the tab index stays 0.
        val saleOrderDetail = activity.saleManagerModel.saleOrderDetailData.value?.data
        val permissionForUpdate: Boolean
        val permissionForDeal: Boolean
        var selectIndex = 0
        if (saleOrderDetail != null) {
            permissionForUpdate = saleOrderDetail.permissionForUpdate
            permissionForDeal = saleOrderDetail.permissionForDeal
            // For retail orders the tab is chosen by category in a fixed priority: equipment gives
            // 2, then car gives 0, then parts gives 1. For example, a goodsCategory containing
            // both CAR and PARTS ids gives 0, and one with EQUIPMENT and PARTS gives 2. Other
            // order types always start on tab 0.
            if (activity.orderType == SaleOrderTypeEnum.RetailOrder.state) { // 零售单
                val goodsCategory = saleOrderDetail.goodsCategory
                when {
                    goodsCategory?.contains(CategoryTypeEnum.EQUIPMENT.id) == true -> {
                        selectIndex = 2
                    }
                    goodsCategory?.contains(CategoryTypeEnum.CAR.id) == true -> {
                        selectIndex = 0
                    }
                    goodsCategory?.contains(CategoryTypeEnum.PARTS.id) == true -> {
                        selectIndex = 1
                    }
                    else -> {
                        selectIndex = 0
                    }
                }
            } else {
                selectIndex = 0
            }
        } else {
            permissionForUpdate = false
            permissionForDeal = false
        }
        // Each sub-order id is the first order whose goodsCategory equals that category. When no
        // order matches, the extra is null.
        val equOrderId =
            activity.saleManagerModel.saleOrderDetailData.value?.data?.orders?.find { it.goodsCategory == CategoryTypeEnum.EQUIPMENT.id }?.id
        val carOrderId =
            activity.saleManagerModel.saleOrderDetailData.value?.data?.orders?.find { it.goodsCategory == CategoryTypeEnum.CAR.id }?.id
        val partsOrderId =
            activity.saleManagerModel.saleOrderDetailData.value?.data?.orders?.find { it.goodsCategory == CategoryTypeEnum.PARTS.id }?.id
        val intent = Intent(activity, OnlineOrderFollowV2Activity::class.java)
            .putExtra("orderType", activity.orderType)
            .putExtra("orderId", activity.orderId)
            .putExtra("equOrderId", equOrderId)
            .putExtra("carOrderId", carOrderId)
            .putExtra("partsOrderId", partsOrderId)
            .putExtra("selectIndex", selectIndex)
            .putExtra("permissionForUpdate", permissionForUpdate)
            .putExtra("permissionForDeal", permissionForDeal)
            .putExtra("orderFollowEntryEnum", activity.orderFollowEntryEnum)
        activity.startActivity(intent)
    }

    /**
     * 订单取消
     * @param v View
     */
    private fun onSaleCancelClick(
        activity: TorreRiaDetailV2Activity,
        v: View
    ) {
        // Only the order id is sent in the request, with the other two fields left null. The
        // result comes back through onCancelOrderObserved, which closes the screen on success.
        activity.delegate.showProgress(null)
        activity.saleManagerModel.cancelOrderDetail(activity.orderType, CancelOrderRequest(activity.orderId, null, null))
    }

    /**
     * 订单编辑
     * @param v View
     */
    private fun onSaleEditClick(
        activity: TorreRiaDetailV2Activity,
        v: View
    ) {
        // Editing passes the screen's own billing type, whereas onBillingClick always passes
        // TorreRia.
        val intent = Intent(activity, TorreRiaAddActivity::class.java)
            .putExtra("type", activity.billingTypeEnum)
            .putExtra("orderId", activity.orderId)
            .putExtra("orderType", activity.orderType)

        activity.startActivity(intent)
    }

    private fun onBillingClick(view: View) {
        when (billingTypeEnum) {
            BillingTypeEnum.AfterSalesBilling -> {
                // With camera permission already granted, the scanner opens directly for an
                // outbound stock operation. Otherwise a confirm dialog is shown first: confirming
                // opens the same scanner, and refusing only dismisses the dialog.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    QrCodeActivity.start(this, StockOperationEnum.OB, 0)
                } else {
                    ConfirmDialog.show(this).apply {
                        title = this@TorreRiaDetailV2Activity.getString(R.string.home_scan_auth_permission_title)
                        message = this@TorreRiaDetailV2Activity.getString(R.string.home_scan_auth_permission_tips)
                        cancelText = this@TorreRiaDetailV2Activity.getString(R.string.app_wx_refuse)
                        confirmText = this@TorreRiaDetailV2Activity.getString(R.string.app_wx_agree)
                        listener = object : ConfirmDialog.ConfirmCallback {
                            override fun onConfirm(dialog: DialogFragment) {
                                dialog.dismiss()
                                QrCodeActivity.start(this@TorreRiaDetailV2Activity, StockOperationEnum.OB, 0)
                            }
                            override fun onCancel(dialog: DialogFragment) {
                                dialog.dismiss()
                            }
                        }
                    }
                }
            }
            else -> {
                // Every billing type other than after-sales opens the add screen as a TorreRia
                // order for the same order id and type.
                val intent = Intent(this, TorreRiaAddActivity::class.java)
                    .putExtra("type", BillingTypeEnum.TorreRia)
                    .putExtra("orderId", orderId)
                    .putExtra("orderType", orderType)
                startActivity(intent)
            }
        }
    }

    /**
     * The customer name comes from the last loaded quote detail. It is empty when that detail has
     * not loaded, which includes sale and after-sales billing, since those never fill
     * torreRiaDetailData.
     */
    private fun onShareClick(view: View) {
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

    override fun onResume() {
        super.onResume()
        // The detail is reloaded on every resume, so returning from the follow-up or edit screens
        // shows current data.
        loadOrderDetail()
    }

    /**
     * BaseActivity uses this class to create the delegate that holds the view binding and the
     * progress and toast helpers.
     */
    override fun getDelegateClass(): Class<TorreRiaDetailV2Delegate> =
        TorreRiaDetailV2Delegate::class.java

    companion object {
        /**
         * Opens the detail of one order; the extras are the ones this screen and its page read.
         */
        fun launch(
            activity: Activity,
            billingTypeEnum: BillingTypeEnum,
            orderFollowEntryEnum: OrderFollowEntryEnum?,
            id: String,
            orderType: String?
        ) {
            // The extra keys must match the lazy reads above: "billingTypeEnum",
            // "orderFollowEntryEnum", "id" and "orderType". A null orderType or entry enum is
            // stored as null and read back as "" or null respectively.
            activity.startActivity(
                Intent(activity, TorreRiaDetailV2Activity::class.java)
                    .putExtra("billingTypeEnum", billingTypeEnum)
                    .putExtra("orderFollowEntryEnum", orderFollowEntryEnum)
                    .putExtra("id", id)
                    .putExtra("orderType", orderType)
            )
        }
    }
}
