/*
 * Runs the stock code goods page: a list of goods with check-all, a selection counter, a print
 * button and a custom empty state. The binding is resolved by reflection once and kept in
 * pendingData. When the list is empty, EmptyViewHolder inflates its own layout with "add goods"
 * and "connect printer" actions. The add action goes back to the owner through onAddGoodsClick,
 * and the connect action opens the printer connection screen unless the printer state already
 * equals 2. restoreState sets up the title and turns off both refresh and load-more.
 */
package com.lorneno.merchant.ui.servicecenter.stockcode.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.state.flags.PrinterConnectStateLiveData
import ui.servicecenter.stockcode.list.StockCodeGoodsAdapter
import app.ui.base.BaseTitlePage
import app.ui.loading.EmptyStatePage
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.lorneno.merchant.R
import app.ui.binding2.GoodsPrintBinding
import com.lorneno.merchant.ui.servicecenter.stockcode.connprinter.StockCodeConnectPrinterActivity
import app.view.AbstractViewHolder
import app.view.ToastHelper

class StockCodeListDelegate : BaseTitlePage() {
    val viewBinding by lazy {
        // Bind the content view once and keep the binding cached on the page
        var binding = pendingData as GoodsPrintBinding?
        if (binding == null) {
            binding = GoodsPrintBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, contentView.getChildAt(0)) as GoodsPrintBinding
            pendingData = binding
        }
        binding
    }

    /**
     * Stays null until EmptyViewHolder.createView runs.
     */
    var connectPrinterView: TextView? = null

    override fun getLayoutId() = R.layout.stock_code_list_fragment

    override fun createStateHolder(view: View): EmptyStatePage {
        // The state holder is also the presenter (one EmptyViewHolder on rootLayout); creating
        // its view sets connectPrinterView.
        return EmptyViewHolder(viewBinding.rootLayout, getActivity()).also { stateHolder = it }
    }

    /**
     * Each call builds a new EmptyViewHolder and replaces stateHolder.
     */
    override fun createPresenter(view: View): EmptyStatePage {
        return createStateHolder(view)
    }

    inner class EmptyViewHolder(parent: LinearLayout, activity: Activity) : EmptyStatePage(parent, activity) {
        /**
         * The text, icon and button arguments are ignored, and the view always comes from
         * stock_code_empty.
         */
        override fun createView(text: String?, icon: Int, buttonText: String?, buttonIcon: Int, listener: View.OnClickListener?): View {
            val view = LayoutInflater.from(context).inflate(R.layout.stock_code_empty, null)
            view.findViewById<TextView>(R.id.tvAddGoods).setOnClickListener { onAddGoodsClicked(it) }
            connectPrinterView = view.findViewById(R.id.tvConnectPrinter)
            connectPrinterView!!.setOnClickListener { onConnectPrinterClicked(it) }
            return view
        }
    }

    /**
     * Set by the owner; while it is null, tapping "add goods" does nothing.
     */
    var onAddGoodsClick: (() -> Unit)? = null
    
    private fun onAddGoodsClicked(view: View) {
        onAddGoodsClick?.invoke()
    }

    private fun onConnectPrinterClicked(view: View) {
        // When the state equals 2, a success toast is shown and the connect screen is not opened.
        if (PrinterConnectStateLiveData.value == 2) {
            ToastHelper.showToast(context, getString(R.string.str_print_connect_success))
            return
        }
        context.startActivity(Intent(context, StockCodeConnectPrinterActivity::class.java))
    }

    /**
     * The first read attaches the adapter and a 10 dp spacing between items, with none after the
     * last one.
     */
    val stockCodeListAdapter by lazy {
        val adapter = StockCodeGoodsAdapter(context)

        viewBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }

        val dividerBuilder = RecyclerViewDivider.with(context)
        dividerBuilder.hideLastDivider()
        dividerBuilder.size(resources2.getDimensionPixelSize(R.dimen.dp_10))
        // A space, not a painted line, set separately from the size call above.
        dividerBuilder.asSpace()
        dividerBuilder.build().addTo(viewBinding.recyclerView)

        adapter
    }

    /**
     * Only sets the checkbox state; the adapter's selection is left unchanged.
     */
    fun setCheckAll(checkAll: Boolean) {
        viewBinding.checkAllBox.isChecked = checkAll
    }

    fun showCartTotal(totalNumber: Int) {
        viewBinding.totalNumber.text = getFormattedString(R.string.cart_total_goods, totalNumber)
    }

    /**
     * The button and counter follow the adapter's selection: with 3 selected, the button is
     * enabled and the counter shows 3; with 0, the button is disabled and the counter is hidden.
     */
    fun updateAddGoodsButton() {
        val goods = stockCodeListAdapter.selectedGoods
        viewBinding.printCodeButton.isEnabled = goods.isNotEmpty()
        
        if (goods.isEmpty()) {
            viewBinding.checkedCount.visibility = View.GONE
        } else {
            viewBinding.checkedCount.visibility = View.VISIBLE
            viewBinding.checkedCount.text = getFormattedString(R.string.service_center_stock_code_add_goods_button, goods.size)
        }
    }

    /**
     * The bundle is not read. INVISIBLE keeps the right container's space in the title bar, and
     * disabling refresh and load-more makes the list static.
     */
    override fun restoreState(bundle: Bundle?) {
        onInitialize()
        showBottomLine()
        titleView.setText(R.string.service_center_stock_code_goods_center)
        rightContainer.visibility = View.INVISIBLE
        viewBinding.refreshLayout.setEnableRefresh(false)
        viewBinding.refreshLayout.setEnableLoadMore(false)
    }

    override fun release() {
        super.release()
        // Resets the activity's status bar style after the base release.
        setStatusBarStyle(getActivity())
    }
}
