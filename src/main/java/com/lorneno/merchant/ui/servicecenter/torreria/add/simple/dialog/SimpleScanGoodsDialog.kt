/*
 * Shows a bottom dialog that describes one scanned stock item. The companion show() builds the
 * dialog with a StockScanQuery stored in its arguments. initView reads that query back and fills
 * the delegate's bound views. It also chooses which rows and buttons to show from the goods
 * category and the stock state. Close and cancel only dismiss, while confirm is passed to the
 * optional listener, which is also told onDismissed whenever the fragment is destroyed.
 */
package com.lorneno.merchant.ui.servicecenter.torreria.add.simple.dialog

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import app.util.AndroidUtils
import app.ui.base.BaseDialogFragment
import app.util.TextStyleUtils
import com.lorneno.merchant.R
import com.lorneno.merchant.api.StockScanQuery
import com.lorneno.merchant.model.CategoryTypeEnum
import com.lorneno.merchant.model.QrCodeModel
import com.lorneno.merchant.model.SaleOrderTypeEnum
import com.lorneno.merchant.model.StockTypeEnum

class SimpleScanGoodsDialog() :
    BaseDialogFragment<SimpleScanGoodsDelegate>() {
    /**
     * The result goes into the arguments, so the system can re-create the dialog through the
     * empty constructor.
     */
    constructor(result: StockScanQuery) : this() {
        // The "query" key must match the one read by the query property below.
        arguments = Bundle().apply { putParcelable("query", result) }
    }

    /**
     * Read on first access. Throws if the dialog has no arguments or the "query" entry is missing
     * or null.
     */
    val query: StockScanQuery by lazy { requireArguments().getParcelable<StockScanQuery>("query")!! }

    private val qrCodeModel by lazy { AndroidUtils.getViewModel(this, QrCodeModel::class.java) }

    @JvmField
    var listener: ScanGoodsListener? = null

    /**
     * onDismissed comes from onDestroy, so it fires for every destruction, not only for user
     * closes.
     */
    interface ScanGoodsListener {
        fun onDismissed(dialog: DialogFragment)
        fun onConfirmed(dialog: DialogFragment)
    }

    private inline fun onCloseClick(view: View) {
        dismiss()
    }

    private inline fun onCancelClick(view: View) {
        dismiss()
    }

    /**
     * The dialog stays open after confirm; closing it is left to the listener.
     */
    private inline fun onConfirmClick(view: View) {
        listener?.onConfirmed(this@SimpleScanGoodsDialog)
    }

    override fun initView() {
        super.initView()
        setLayout(1f, 0f, Gravity.BOTTOM)
        // Tapping outside or pressing back closes the dialog just like ivClose and btnCancel do.
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(true)
        // Close and cancel report nothing directly; the listener hears of them only through
        // onDismissed when the fragment is destroyed.
        delegate?.setClickListeners(
            { onCloseClick(it) }, R.id.ivClose
        )
        delegate.setClickListeners(
            { onCancelClick(it) }, R.id.btnCancel
        )
        delegate.setClickListeners(
            { onConfirmClick(it) }, R.id.btnConfirm
        )
        delegate!!.run {
            query?.let {
                viewBinding.goodsName?.text = it.goodsName
                // A null spec is shown as an empty value instead of the text "null".
                viewBinding.spec?.text =
                    getFormattedString(
                        R.string.cart_spec,
                        it.spec.orEmpty()
                    )
                Glide.with(context).load(it.specPic).into(viewBinding.goodsCover)
                val orderNoStr = String.format("订单编号：%s", it.orderId)
                val orderNo = SpannableStringBuilder(orderNoStr)
                // The span starts at 5, the length of the five-character prefix, so only the order
                // id is coloured. For example, id "A1" gives a 7-character string coloured from
                // index 5 to 7.
                orderNo.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            requireContext(), R.color.c_1366ff
                        )
                    ),
                    5,
                    orderNo.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                viewBinding.orderNo.text = orderNo
                viewBinding.location.text =
                    getFormattedString(
                        R.string.service_center_stock_location,
                        TextStyleUtils.valueOrNone(it.locationName)
                    )
                // Each value below passes through valueOrDefault with the common_no text as its
                // fallback.
                viewBinding.vin.text =
                    getFormattedString(
                        R.string.service_center_order_vin,
                        TextStyleUtils.valueOrDefault(it.vin, getString(R.string.common_no))
                    )
                viewBinding.engineNo.text =
                    getFormattedString(
                        R.string.service_center_order_engin_no,
                        TextStyleUtils.valueOrDefault(it.engineNo, getString(R.string.common_no))
                    )
                // A null orderType shows common_no, and RetailOrder's state shows the sales text.
                // Any other non-null value shows the wholesale text.
                viewBinding.outBoundType.text = getFormattedString(
                    R.string.service_center_stock_scan_outbound_type_value,
                    if (it.orderType == null) getString(R.string.common_no) else getString(
                        if (it.orderType == SaleOrderTypeEnum.RetailOrder.state) R.string.service_center_sales_out_stock else R.string.service_center_wholesale_out_stock
                    )
                )
                viewBinding.orderNo.text = getFormattedString(
                    R.string.service_center_stock_scan_order_no_value,
                    TextStyleUtils.valueOrDefault(it.orderId, getString(R.string.common_no))
                )
                viewBinding.customerName.text = getFormattedString(
                    R.string.service_center_customer_name_s,
                    TextStyleUtils.valueOrDefault(it.customerName, getString(R.string.common_no))
                )
                viewBinding.phone.text = getFormattedString(
                    R.string.equipment_detail_charge_phone_value,
                    TextStyleUtils.valueOrDefault(it.customerPhone, getString(R.string.common_no))
                )
                viewBinding.orderTime.text = getFormattedString(
                    R.string.service_center_create_order_time,
                    TextStyleUtils.valueOrDefault(it.orderTime, getString(R.string.common_no))
                )
                // An unknown state shows the "none" text (getString(0) would throw).
                viewBinding.stockState.text = getFormattedString(
                    R.string.service_center_stock_state,
                    StockTypeEnum.findByState(it.state)?.stockName?.let { name -> getString(name) }
                        ?: getString(R.string.common_no)
                )
                // The VIN and engine rows are made visible only for the CAR category. Their text
                // is still set above for every category.
                if (it.goodsCategoryId == CategoryTypeEnum.CAR.id) {
                    viewBinding.vin.visibility = View.VISIBLE
                    viewBinding.engineNo.visibility = View.VISIBLE
                }
                // StockAvailable reveals the confirm button with its spacer, and StockOut reveals
                // the sold-out icon. Any other or unknown state changes neither.
                if (StockTypeEnum.findByState(it.state) == StockTypeEnum.StockAvailable) {
                    viewBinding.space.visibility = View.VISIBLE
                    viewBinding.confirmButton.visibility = View.VISIBLE
                } else if (StockTypeEnum.findByState(it.state) == StockTypeEnum.StockOut) {
                    viewBinding.soldOutIcon.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onDestroy() {
        // This runs for every destruction, including after confirm, close, cancel or an outside
        // tap.
        listener?.onDismissed(this)
        super.onDestroy()
    }

    override fun getDelegateClass(): Class<SimpleScanGoodsDelegate> = SimpleScanGoodsDelegate::class.java

    companion object {
        @JvmStatic
        fun show(activity: FragmentActivity, result: StockScanQuery): SimpleScanGoodsDialog {
            // The returned instance lets the caller set the listener. The dialog is added under
            // the tag "SimpleScanGoodsDialog".
            return SimpleScanGoodsDialog(result).apply {
                show(activity.supportFragmentManager, "SimpleScanGoodsDialog")
            }
        }
    }

}
