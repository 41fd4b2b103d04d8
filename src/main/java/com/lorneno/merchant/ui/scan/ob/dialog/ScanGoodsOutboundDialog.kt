/*
 * Bottom sheet that shows one scanned stock item for an order and lets the user either bind it to
 * the order or bind and ship it in one step. The constructor stores the order id, scan result and
 * entry type in arguments, and bindEvents fills the views from them and wires the buttons. Each
 * button records itself in pendingButtonId, shows progress and calls QrCodeModel, whose single
 * actionResultData stream is routed back to the matching handler. The handlers record which button
 * answered and whether it succeeded, and onDestroy passes that pair to resultCallback.
 */
package com.lorneno.merchant.ui.scan.ob.dialog

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import base.lifecycle.InfoResultObserver as FragmentResultObserver
import app.util.AndroidUtils
import com.bumptech.glide.Glide
import com.lorneno.merchant.R
import com.lorneno.merchant.api.StockOutCarBindRequest
import com.lorneno.merchant.api.StockOutCarDirectRequest
import com.lorneno.merchant.api.StockScanQuery
import app.ui.base.BaseDialogFragment
import com.lorneno.merchant.base.framework.InfoResult
import com.lorneno.merchant.model.CategoryTypeEnum
import com.lorneno.merchant.model.OrderFollowEntryEnum
import com.lorneno.merchant.model.QrCodeModel
import com.lorneno.merchant.model.SaleOrderTypeEnum
import com.lorneno.merchant.model.StockTypeEnum
import app.util.TextStyleUtils.valueOrDefault
import app.util.TextStyleUtils.valueOrNone

class ScanGoodsOutboundDialog() : BaseDialogFragment<ScanGoodsOutboundDelegate>() {
    /**
     * The values go into the arguments, so the system can re-create the dialog through the empty
     * constructor.
     */
    constructor(id: String, result: StockScanQuery, entryType: OrderFollowEntryEnum?) : this() {
        arguments = Bundle().apply {
            putString("id", id)
            putParcelable("result", result)
            putSerializable("entryType", entryType)
        }
    }

    /**
     * The !! means the dialog must be built through the three-argument constructor; a missing id
     * or result throws on first access.
     */
    private val id by lazy { requireArguments().getString("id")!! }
    private val result by lazy { requireArguments().getParcelable<StockScanQuery>("result")!! }
    private val entryType by lazy { requireArguments().getSerializable("entryType") as OrderFollowEntryEnum? }

    private val qrCodeModel by lazy { AndroidUtils.getViewModel(this, QrCodeModel::class.java) }

    /**
     * Kept only in memory, not in arguments, so an instance re-created by the system has no
     * callback and reports nothing.
     */
    var resultCallback: ResultCallback? = null
    /**
     * Stays -1, and bindSuccess stays false, when the dialog closes before any request answers, so
     * the callback then gets (-1, false).
     */
    var bindButtonId = -1
    var bindSuccess = false
    /** The button whose request is in flight; bind and bind-and-ship both answer on actionResult. */
    private var pendingButtonId = -1


    override fun getDelegateClass(): Class<ScanGoodsOutboundDelegate> = ScanGoodsOutboundDelegate::class.java

    override fun bindEvents() {
        super.bindEvents()
        setLayout(1f, 0f, Gravity.BOTTOM)
        // Closing by an outside touch or by back still ends in onDestroy, which reports whatever
        // result was recorded.
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(true)
        // The model posts both the direct confirm-out result and the bind result to actionResult;
        // the button pressed last tells them apart.
        qrCodeModel.actionResultData.observe(this, FragmentResultObserver(this, Observer<InfoResult<*>> {
            // For example, after tapping btnBind the pending id is R.id.btnBind, so the answer
            // goes to onBindResult; any id other than btnBindAndBound, including -1, takes that
            // branch.
            if (pendingButtonId == R.id.btnBindAndBound) onBindAndBoundResult(it) else onBindResult(it)
        }))

        viewDelegate?.setClickListeners(::onCloseClick, R.id.ivClose)
        viewDelegate.setClickListeners(::onCancelClick, R.id.btnCancel)
        viewDelegate.setClickListeners(::onBindAndBoundClick, R.id.btnBindAndBound)
        viewDelegate.setClickListeners(::onBindClick, R.id.btnBind)

        // Copies the dialog's id into the scan result before the views read orderId, so the order
        // number lines show it.
        result.orderId = id
        viewDelegate.run {
            viewBinding.goodsName?.text = result.goodsName
            viewBinding.spec?.text = getFormattedString(R.string.cart_spec, result.spec.orEmpty())

            Glide.with(context).load(result.specPic).into(viewDelegate.viewBinding.goodsCover)

            val builder = SpannableStringBuilder(String.format("\u8ba2\u5355\u7f16\u53f7\uff1a%s", result.orderId))
            builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.c_1366ff)), 5, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            viewBinding.orderNo.text = builder

            viewBinding.location.text = getFormattedString(
                R.string.service_center_stock_location,
                valueOrNone(result.locationName)
            )
            viewBinding.vin.text = getFormattedString(R.string.service_center_order_vin, valueOrDefault(result.vin, getString(R.string.common_no)))
            viewBinding.engineNo.text = getFormattedString(R.string.service_center_order_engin_no, valueOrDefault(result.engineNo, getString(R.string.common_no)))


            // A null orderType shows the common "no" text, the retail state shows sales out, and
            // every other value shows wholesale out.
            viewBinding.outBoundType.text = getFormattedString(
                R.string.service_center_stock_scan_outbound_type_value,
                when (result.orderType) {
                    null -> getString(R.string.common_no)
                    SaleOrderTypeEnum.RetailOrder.state -> getString(R.string.service_center_sales_out_stock)
                    else -> getString(R.string.service_center_wholesale_out_stock)
                })

            viewBinding.orderNo.text = getFormattedString(R.string.service_center_stock_scan_order_no_value,
                valueOrDefault(result.orderId, getString(R.string.common_no)))
            viewBinding.customerName.text = getFormattedString(R.string.service_center_customer_name_s,
                valueOrDefault(result.customerName, getString(R.string.common_no)))
            viewBinding.phone.text = getFormattedString(R.string.equipment_detail_charge_phone_value,
                valueOrDefault(result.customerPhone, getString(R.string.common_no)))
            viewBinding.orderTime.text = getFormattedString(R.string.service_center_create_order_time,
                valueOrDefault(result.orderTime, getString(R.string.common_no)))

            // Vin and engine number are made visible only for the car category; for other
            // categories they keep the layout's visibility.
            if (result.goodsCategoryId == CategoryTypeEnum.CAR.id) {
                viewBinding.vin.visibility = View.VISIBLE
                viewBinding.engineNo.visibility = View.VISIBLE
            }

            // Only an available item gets the single bind button, with bind-and-ship hidden; sold
            // and occupied items get a status label instead, and any other state leaves the layout
            // defaults.
            if (StockTypeEnum.findByState(result.state) == StockTypeEnum.StockAvailable) {
                viewBinding.space.visibility = View.VISIBLE
                viewBinding.btnBind.visibility = View.VISIBLE
                viewBinding.btnBindAndBound.visibility = View.GONE
            } else if (StockTypeEnum.findByState(result.state) == StockTypeEnum.StockOut) {
                viewBinding.label.setImageResource(R.drawable.scan_sold)
                viewBinding.label.visibility = View.VISIBLE
            } else if (StockTypeEnum.findByState(result.state) == StockTypeEnum.StockOccupy) {
                viewBinding.label.setImageResource(R.drawable.icon_product_added)
                viewBinding.label.visibility = View.VISIBLE
            }
        }
    }

    private fun onCloseClick(v: View) {
        dismiss()
    }

    private fun onCancelClick(v: View) {
        dismiss()
    }

    /**
     * The pending id must be set before the request starts, because the observer uses it to pick
     * the handler when the answer arrives.
     */
    private fun onBindAndBoundClick(v: View) {
        pendingButtonId = R.id.btnBindAndBound
        viewDelegate.showProgress(null)
        qrCodeModel.stockOutCarDirectConfirmOut(
            StockOutCarDirectRequest(
                id,
                result.goodsStockCode
            )
        )
    }

    private fun onBindClick(v: View) {
        pendingButtonId = R.id.btnBind
        viewDelegate.showProgress(null)
        // Unlike the direct confirm-out request, the order id goes as a separate argument and the
        // body carries only the stock code.
        qrCodeModel.stockOutCarBind(
            id,
            StockOutCarBindRequest(
                result.goodsStockCode
            )
        )
    }

    /**
     * On success the dialog closes and onDestroy reports (R.id.btnBindAndBound, true); on failure
     * the message is shown as a toast and the dialog stays open for another try.
     */
    private fun onBindAndBoundResult(r: InfoResult<*>) {
        viewDelegate.dismissProgress()
        bindButtonId = R.id.btnBindAndBound
        bindSuccess = r.isSuccess
        if (r.isSuccess) {
            dismiss()
        } else {
            viewDelegate.showToast(r.msg)
        }
    }

    /**
     * Same flow for the bind button, so a failed bind followed by closing reports (R.id.btnBind,
     * false).
     */
    private fun onBindResult(r: InfoResult<*>) {
        viewDelegate.dismissProgress()
        bindButtonId = R.id.btnBind
        bindSuccess = r.isSuccess
        if (r.isSuccess) {
            dismiss()
        } else {
            viewDelegate.showToast(r.msg)
        }
    }


    override fun onDestroy() {
        // Runs on every destruction, so the callback fires whether the dialog closed after a
        // success, after a failure or with no request at all.
        resultCallback?.onResult(bindButtonId, bindSuccess)
        super.onDestroy()
    }


    /**
     * buttonId is R.id.btnBind, R.id.btnBindAndBound, or -1 when no request answered before the
     * dialog was destroyed.
     */
    interface ResultCallback {
        fun onResult(buttonId: Int, bindSuccess: Boolean)
    }

}
