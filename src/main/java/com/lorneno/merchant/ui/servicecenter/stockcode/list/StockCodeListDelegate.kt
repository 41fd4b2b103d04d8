package com.lorneno.merchant.ui.servicecenter.stockcode.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.merchant.core.device.printer.PrinterConnection
import ui.servicecenter.stockcode.list.StockCodeGoodsAdapter
import app.ui.base.BaseTitlePage
import app.ui.loading.EmptyStatePage
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.lorneno.merchant.R
import com.lorneno.merchant.databinding.StockCodeListFragmentBinding
import com.lorneno.merchant.ui.servicecenter.stockcode.connprinter.StockCodeConnectPrinterActivity
import app.view.AbstractViewHolder
import app.view.ToastHelper

class StockCodeListDelegate : BaseTitlePage() {
    val viewBinding by lazy {
        // Bind the content view once and keep the binding cached on the page
        var binding = cachedBinding as StockCodeListFragmentBinding?
        if (binding == null) {
            binding = StockCodeListFragmentBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, contentView.getChildAt(0)) as StockCodeListFragmentBinding
            cachedBinding = binding
        }
        binding
    }

    var connectPrinterView: TextView? = null

    override fun getLayoutId() = R.layout.stock_code_list_fragment

    override fun createStateHolder(view: View): EmptyStatePage {
        // State holder and presenter are both EmptyViewHolder instances built on rootLayout, so
        // whichever one creates its view sets connectPrinterView.
        return EmptyViewHolder(viewBinding.rootLayout, activity)
    }

    override fun createPresenter(view: View): AbstractViewHolder {
        return EmptyViewHolder(viewBinding.rootLayout, activity)
    }

    inner class EmptyViewHolder(parent: LinearLayout, activity: Activity) : EmptyStatePage(parent, activity) {
        override fun createView(text: String?, icon: Int, buttonText: String?, buttonIcon: Int, listener: View.OnClickListener?): View {
            val view = LayoutInflater.from(this@StockCodeListDelegate.activity).inflate(R.layout.stock_code_empty, null)
            view.findViewById<TextView>(R.id.tvAddGoods).setOnClickListener { onAddGoodsClicked(it) }
            // connectPrinterView stays null until the empty view has been inflated at least once.
            connectPrinterView = view.findViewById(R.id.tvConnectPrinter)
            connectPrinterView!!.setOnClickListener { onConnectPrinterClicked(it) }
            return view
        }
    }

    var onAddGoodsClick: (() -> Unit)? = null
    
    private fun onAddGoodsClicked(view: View) {
        // Nothing happens if no handler has been set.
        onAddGoodsClick?.invoke()
    }

    private fun onConnectPrinterClicked(view: View) {
        // When the printer state reads 2, only a success toast is shown and the connect screen is
        // not opened again.
        if (PrinterConnection.connectState.d() == 2) {
            ToastHelper.showToast(activity, getString(R.string.str_print_connect_success))
            return
        }
        activity.startActivity(Intent(activity, StockCodeConnectPrinterActivity::class.java))
    }

    val stockCodeListAdapter by lazy {
        val adapter = StockCodeGoodsAdapter(activity)

        viewBinding.rv.apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
        }

        val dividerBuilder = RecyclerViewDivider.with(activity)
        dividerBuilder.c()
        dividerBuilder.e(resources.getDimensionPixelSize(R.dimen.dp_10))
        // This flag is a property assignment, set separately from the e(Int) size call above.
        dividerBuilder.e = true
        dividerBuilder.a().d(viewBinding.rv)

        adapter
    }

    fun setCheckAll(checkAll: Boolean) {
        viewBinding.checkAllBox.isChecked = checkAll
    }

    fun showCartTotal(totalNumber: Int) {
        viewBinding.totalNumber.text = getFormattedString(R.string.cart_total_goods, totalNumber)
    }

    fun updateAddGoodsButton() {
        val goods = stockCodeListAdapter.selectedGoods
        // Printing needs at least one selected item; with none, the button is disabled and the
        // count label is hidden rather than showing zero.
        viewBinding.printCodeButton.isEnabled = goods.isNotEmpty()
        
        if (goods.isEmpty()) {
            viewBinding.checkedCount.visibility = View.GONE
        } else {
            viewBinding.checkedCount.visibility = View.VISIBLE
            viewBinding.checkedCount.text = getFormattedString(R.string.service_center_stock_code_add_goods_button, goods.size)
        }
    }

    override fun restoreState(bundle: Bundle?) {
        // onInitialize runs first so the title, right container and refresh layout exist before
        // they are configured.
        onInitialize()
        showBottomLine()
        titleView.setText(R.string.service_center_stock_code_goods_center)
        // INVISIBLE hides the right container but keeps its space, so the title position stays the
        // same.
        rightContainer.visibility = View.INVISIBLE
        viewBinding.refreshLayout.A = false
        viewBinding.refreshLayout.u(false)
    }

    override fun release() {
        super.release()
        // The status bar style is set again after the base release.
        setStatusBarStyle(activity)
    }
}
