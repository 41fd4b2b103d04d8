/*
 * Provides the view side of the stock query list page: the layout id, a lazily resolved view
 * binding, a goods adapter attached to the list, and a custom empty-state view. The binding is
 * resolved by reflectively calling bind(View) on the first child of the content view, and the
 * result is cached in pendingData. The adapter's lazy initializer reads viewBinding, so the
 * content view must already be inflated before anything touches stockListAdapter. The empty view
 * offers a scan-to-warehouse button that checks camera permission first and, when it is missing,
 * asks through a confirm dialog before opening the scanner.
 */
package com.lorneno.merchant.ui.servicecenter.stockquery.list

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.content.pm.PackageManager
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding2.StockListBinding
import app.ui.dialog.ConfirmDialog
import app.ui.base.BaseSimplePage
import app.ui.loading.EmptyStatePage
import app.servicecenter.stockquery.adapter.NoOpClickListener
import app.servicecenter.stockquery.adapter.StockQueryGoodsAdapter
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.lorneno.merchant.R
import com.lorneno.merchant.model.StockOperationEnum
import com.lorneno.merchant.ui.scan.QrCodeActivity


/**
 * 库存查询index页面
 */
class StockQueryListDelegate : BaseSimplePage() {
    /**
     * Lazy, so this runs on the first read from either this page or the owning fragment; it
     * requires the inflated layout to sit at index 0 of contentView.
     */
    val viewBinding: StockListBinding by lazy {
        // Reuses the binding cached on the page, otherwise binds the first child of the content view
        var binding = pendingData as StockListBinding?
        if (binding == null) {
            // bind(View) is a static method, so it is invoked with a null receiver.
            binding = StockListBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, contentView.getChildAt(0)) as StockListBinding?
                ?: throw NullPointerException("null cannot be cast to non-null type com.lorneno.merchant.databinding.StockQueryListFragmentBinding")
            pendingData = binding
        }
        binding
    }

    /**
     * First access has side effects: it sets the layout manager, the adapter and a divider on rv,
     * so the list only shows items after this property has been read once.
     */
    val stockListAdapter: StockQueryGoodsAdapter by lazy {
        StockQueryGoodsAdapter(getActivity()).apply {
            viewBinding.rv.layoutManager = LinearLayoutManager(getActivity())
            viewBinding.rv.adapter = this
            RecyclerViewDivider
                .with(getActivity())
                .size(resources2.getDimensionPixelSize(R.dimen.dp_10))
                .hideLastDivider()
                .build()
                .addTo(viewBinding.rv)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.stock_query_list_fragment
    }

    /**
     * Every call builds a new provider and overwrites stateHolder, so the most recent call decides
     * which instance is used.
     */
    override fun createStateHolder(view: View): EmptyStatePage {
        // Kept as the page's state holder, which setPage reads to show the empty view.
        return StockQueryEmptyViewProvider(viewBinding.root, getActivity()).also { stateHolder = it }
    }

    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
    }

    /**
     * The presenter is the state holder itself, so loading, error and empty views share one view
     * replacer.
     */
    override fun createPresenter(view: View): EmptyStatePage {
        return createStateHolder(view)
    }

    override fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    private inner class StockQueryEmptyViewProvider(
        root: LinearLayout,
        activity: Activity
    ) : EmptyStatePage(root, activity) {
        /**
         * All text, subtext and listener arguments are ignored; the same stock_query_empty layout
         * is always inflated.
         */
        override fun createView(
            text: String?, textRes: Int, subText: String?, subTextRes: Int,
            listener: View.OnClickListener?
        ): View {
            // Inflating with a null parent means the layout_* attributes on the empty layout's
            // root are not applied.
            val emptyView = LayoutInflater.from(this@StockQueryListDelegate.getActivity<Activity>())
                .inflate(R.layout.stock_query_empty, null)
            emptyView.findViewById<View>(R.id.flScanWarehousing).setOnClickListener(this::onScanClick)
            emptyView.findViewById<View>(R.id.tvCreateStockCode).setOnClickListener(NoOpClickListener.INSTANCE)
            return emptyView
        }

        private fun onScanClick(view: View) {
            val host = this@StockQueryListDelegate.getActivity<Activity>()
            // Permission is checked on every click, so a grant made in system settings takes
            // effect without reopening the page.
            if (ContextCompat.checkSelfPermission(host, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
                // This passes request code 1 with the WH operation, while the fragment's scan path
                // passes 0.
                QrCodeActivity.start(host, StockOperationEnum.WH, 1)
            } else {
                // The host activity must be a FragmentActivity, or this cast throws.
                ConfirmDialog.show(host as FragmentActivity).run {
                    title = this@StockQueryListDelegate.getString(R.string.home_scan_auth_permission_title)
                    message = this@StockQueryListDelegate.getString(R.string.home_scan_auth_permission_tips)
                    cancelText = this@StockQueryListDelegate.getString(R.string.app_wx_refuse)
                    confirmText = this@StockQueryListDelegate.getString(R.string.app_wx_agree)
                    // Both buttons dismiss the dialog; only confirm goes on to open the scanner.
                    listener = object : ConfirmDialog.ConfirmCallback {
                        override fun onConfirm(dialog: DialogFragment) {
                            dialog.dismiss()
                            QrCodeActivity.start(host, StockOperationEnum.WH, 1)
                        }

                        override fun onCancel(dialog: DialogFragment) {
                            dialog.dismiss()

                        }
                    }
                }
            }
        }
    }
}
