/*
 * Runs a page that lists scanned goods for one stock operation: warehousing (WH) or the outbound
 * case. restoreState reads the operation and sale type from the bundle, then sets the confirm
 * label and the sold checkbox to match. Callers reach the list through getAdapter, and call
 * updateButtonState after the selection changes so that the Clear and Confirm buttons and the
 * highlighted count follow the adapter's selectedItems. When the list is empty, a custom state
 * page shows a scan entry that opens QrCodeActivity. If camera permission is not yet granted, a
 * dialog is shown first.
 */
package com.lorneno.merchant.ui.scan.list

import android.Manifest
import android.app.Activity
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import android.content.pm.PackageManager
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.lorneno.merchant.R
import app.ui.base.BaseSimplePage
import app.ui.loading.EmptyStatePage
import app.ui.dialog.ConfirmDialog
import app.ui.binding2.ScanGoodsListFragmentBinding
import com.lorneno.merchant.model.StockOperationEnum
import com.lorneno.merchant.model.StockOrderSaleType
import com.lorneno.merchant.ui.scan.QrCodeActivity
import app.ui.scan.list.ScanGoodsAdapter

class ScanGoodsListDelegate : BaseSimplePage() {
    /**
     * Binds to the first child of contentView rather than to contentView itself.
     */
    val viewBinding: ScanGoodsListFragmentBinding by lazy { ScanGoodsListFragmentBinding.bind(contentView.getChildAt(0)) }
    var stockOperationEnum: StockOperationEnum = StockOperationEnum.WH
    var orderSaleType: StockOrderSaleType? = StockOrderSaleType.NoSold
    /**
     * The adapter and RecyclerView setup run only on first access, and operationType is assigned
     * once at that point. If the adapter is touched before restoreState sets stockOperationEnum,
     * it keeps the WH default.
     */
    private val scanGoodsListAdapter: ScanGoodsAdapter by lazy {
        ScanGoodsAdapter(getActivity()).apply {
            operationType = stockOperationEnum
            with(viewBinding.rv) {
                layoutManager = LinearLayoutManager(getActivity())
                adapter = this@apply
                RecyclerViewDivider.with(getActivity<Activity>()).apply {
                    asSpace()
                    // The divider is empty space of dp_10 between rows, with none after the last
                    // row.
                    size(this@ScanGoodsListDelegate.resources2.getDimensionPixelSize(R.dimen.dp_10))
                    hideLastDivider()
                }.build().addTo(viewBinding.rv)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.scan_goods_list_fragment
    }

    fun getAdapter(): ScanGoodsAdapter = scanGoodsListAdapter


    override fun restoreState(bundle: Bundle?) {
        // The keys must match the ones the opener of this page writes. orderSaleType may be absent
        // and then stays null, which is treated as not sold below.
        stockOperationEnum = bundle?.getSerializable("stockOperationEnum") as StockOperationEnum
        orderSaleType = bundle?.getSerializable("orderSaleType") as StockOrderSaleType?
        if (stockOperationEnum == StockOperationEnum.WH) {
            viewBinding.btnConfirm.text = getString(R.string.service_center_stock_scan_confirm_warehousing)
        } else {
            // The sold checkbox is only synced outside warehousing, because only the outbound flow
            // binds an order sale type; the label follows it here, as the fragment's listener
            // (attached later) does on each toggle.
            val sold = orderSaleType == StockOrderSaleType.Sold
            viewBinding.btnConfirm.text = getString(if (sold) R.string.service_center_stock_scan_confirm_outbound
                else R.string.service_center_stock_scan_bind_order_outbound)
            setSoldChecked(sold)
        }
    }

    /**
     * Resets the activity's status bar style after the base release has run.
     */
    override fun release() {
        super.release()
        setStatusBarStyle(
            getActivity()
        )
    }

    /**
     * Reads the live checkbox, not orderSaleType, so a user toggle made after restoreState is what
     * gets reported.
     */
    fun getSaleTypeValue(): Int {
        return if (viewBinding.cbOrderType.isChecked) {
            StockOrderSaleType.Sold.type
        } else {
            StockOrderSaleType.NoSold.type
        }
    }


    /**
     * Replaces the default empty view. All incoming title, image, message, action and listener
     * arguments are ignored, and the texts are chosen only by stockOperationEnum.
     */
    internal inner class EmptyViewHolder(layout: LinearLayout, activity: Activity) :
        EmptyStatePage(layout, activity) {

        override fun createView(
            title: String?,
            @DrawableRes imageId: Int,
            message: String?,
            @StringRes actionRes: Int,
            listener: View.OnClickListener?,
        ): View {
            val emptyView = LayoutInflater.from(this@ScanGoodsListDelegate.getActivity())
                .inflate(R.layout.scan_goods_list_empty, null)
            val tvTips = emptyView.findViewById<TextView>(R.id.tvTips)
            val tvScan = emptyView.findViewById<TextView>(R.id.tvScan)
            if (stockOperationEnum==StockOperationEnum.WH){
                tvTips.text = getString(R.string.service_center_stock_scan_no_info)
                tvScan.text = getString(R.string.service_center_scan_warehousing)
            } else {
                tvTips.text = getString(R.string.service_center_stock_scan_no_out_info)
                tvScan.text = getString(R.string.service_center_stock_scan_outbound)
            }
            val flScan = emptyView.findViewById<FrameLayout>(R.id.flScan)
            // stockOperationEnum is read on each click, so the scanner opens with the operation
            // that is current at click time.
            flScan.setOnClickListener {
                if (ContextCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    QrCodeActivity.start(getActivity(), stockOperationEnum, 0)
                } else {
                    // Agree dismisses the dialog and starts the scanner with the same arguments as
                    // the granted branch. Refuse only dismisses it.
                    val confirmDialog = ConfirmDialog.show(getActivity() as FragmentActivity)
                    confirmDialog.title = getString(R.string.home_scan_auth_permission_title)
                    confirmDialog.message = getString(R.string.home_scan_auth_permission_tips)
                    confirmDialog.cancelText = getString(R.string.app_wx_refuse)
                    confirmDialog.confirmText = getString(R.string.app_wx_agree)
                    confirmDialog.listener = object : ConfirmDialog.ConfirmCallback {
                        override fun onConfirm(dialog: DialogFragment) {
                            dialog.dismiss()
                            QrCodeActivity.start(getActivity(), stockOperationEnum, 0)
                        }

                        override fun onCancel(dialog: DialogFragment) {
                            dialog.dismiss()
                        }
                    }
                }
            }
            return emptyView
        }

    }


    /**
     * The new holder is also kept in stateHolder. createPresenter delegates here, so each call of
     * either method creates a fresh EmptyViewHolder.
     */
    override fun createStateHolder(view: View): EmptyStatePage {
        stateHolder = EmptyViewHolder(viewBinding.rootView, getActivity())
        return stateHolder
    }

    override fun createPresenter(view: View): EmptyStatePage {
        return createStateHolder(view)
    }

    /**
     * 将某个值转换成橙红色显示
     * @param number 需要橙红色的值
     */
    fun showCheckedCount(number: Int) {
        // Only the appended number is coloured. For example, with a title of 8 characters and
        // number 12, the text is 10 characters long and the span covers indexes 8 to 10.
        val title = if (stockOperationEnum == StockOperationEnum.WH) {
            getString(R.string.service_center_stock_scan_wait_warehousing_number)
        } else {
            getString(R.string.service_center_stock_scan_wait_outbound_number)
        }
        val textView = viewBinding.tvChecked
        val builder = SpannableStringBuilder(String.format("%s%s", title, number.toString()))
        val span = ForegroundColorSpan(ContextCompat.getColor(textView.context, R.color.c_ff484f))
        builder.setSpan(span, title.length, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = builder
    }

    /**
     * Both buttons are enabled only when at least one item is selected. With zero selected, the
     * count line is hidden instead of showing 0.
     */
    fun updateButtonState() {
        val selectedItems = scanGoodsListAdapter.selectedItems
        viewBinding.btnClear.isEnabled = !selectedItems.isEmpty()
        viewBinding.btnConfirm.isEnabled = !selectedItems.isEmpty()
        if (selectedItems.isEmpty()) {
            viewBinding.tvChecked.visibility = View.GONE
        } else {
            viewBinding.tvChecked.visibility = View.VISIBLE
            showCheckedCount(selectedItems.size)
        }
    }

    /**
     * Sets only the checkbox state. getSaleTypeValue later reads it back to pick the Sold or
     * NoSold code.
     */
    fun setSoldChecked(isChecked: Boolean) {
        viewBinding.cbOrderType.isChecked = isChecked
    }
}
