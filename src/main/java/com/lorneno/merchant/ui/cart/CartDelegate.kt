/*
 * Drives the cart page's view side: it binds the cart layout, wires the goods list, and switches
 * the title bar and bottom button between a checkout state and a delete state. The mode field is
 * the shared state. handleCartAction moves it between EmptyMode, NormalMode and DeleteMode, then
 * calls updatePriceSummary or updateDeleteButton to redraw the bottom bar from the adapter's
 * current selection. viewBinding and cartAdapter are lazy and need the inflated content view.
 */
package com.lorneno.merchant.ui.cart

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.BaseTitlePage
import app.ui.loading.EmptyStatePage
import app.cart.ui.CartAdapter
import app.util.PriceFormatter
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.lorneno.merchant.R
import com.lorneno.merchant.api.PurchaseCart
import app.ui.binding2.CartPageBinding
import com.lorneno.merchant.ui.tab.MainTabActivity
import app.view.AbstractViewHolder
import android.os.Bundle
import java.math.BigDecimal

class CartDelegate : BaseTitlePage() {
    // Binds the first child of the content view once and caches it in the base page
    val viewBinding: CartPageBinding by lazy {
        // If pendingData already holds a binding, it is reused and the reflective bind is skipped.
        var binding = pendingData as CartPageBinding?
        if (binding == null) {
            // Calls the generated static bind(View) by reflection on the content view's first
            // child, so contentView must already hold the inflated layout when this first runs.
            binding = CartPageBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, contentView.getChildAt(0)) as CartPageBinding
            pendingData = binding
        }
        binding
    }

    sealed class CartAction {
        object EditAction : CartAction()
        object DoneAction : CartAction()
        data class Refresh(val goodsList: List<PurchaseCart>?) : CartAction()
    }

    sealed class CartMode {
        object NormalMode : CartMode()
        object DeleteMode : CartMode()
        object EmptyMode : CartMode()
    }

    /**
     * 商品列表适配器
     */
    val cartAdapter: CartAdapter by lazy {
        // The first read of cartAdapter also wires the list: a vertical layout manager, this
        // adapter, and a dp_10 space divider with none after the last row.
        val adapter = CartAdapter(getActivity())
        viewBinding.rv.layoutManager = LinearLayoutManager(context)
        viewBinding.rv.adapter = adapter
        val builder = RecyclerViewDivider.with(context)
        builder.asSpace()
        builder.size(resources2.getDimensionPixelSize(R.dimen.dp_10))
        builder.hideLastDivider()
        builder.build().addTo(viewBinding.rv)
        adapter
    }

    /**
     * Starts as EmptyMode, and only a Refresh with a non-empty list leaves it, so edit and done
     * clicks do nothing until goods load.
     */
    var mode: CartMode = CartMode.EmptyMode

    override fun getLayoutId(): Int = R.layout.cart_fragment

    override fun restoreState(savedInstanceState: Bundle?) {
        onInitialize()
        titleView.setText(R.string.main_tab_cart)
        leftView.visibility = View.INVISIBLE
        rightContainer.visibility = View.INVISIBLE
    }

    fun updatePriceSummary() {
        val selectedItems = cartAdapter.selectedItems
        var totalPrice = BigDecimal(0)
        var totalVipDiscount = BigDecimal(0)
        for (cart in selectedItems) {
            val priceString = if (cartAdapter.vipPricing) cart.vipWholesalesPrice else cart.wholesalesPrice
            totalPrice = totalPrice.add(BigDecimal(priceString).multiply(BigDecimal(cart.number)))
            // The discount is summed whatever the pricing, but it is shown below only when
            // vipPricing is on and at least one row is selected.
            val diff = BigDecimal(cart.wholesalesPrice).subtract(BigDecimal(cart.vipWholesalesPrice))
            totalVipDiscount = totalVipDiscount.add(diff.multiply(BigDecimal(cart.number)))
        }
        viewBinding.clTotalPrice.visibility = View.VISIBLE
        viewBinding.tvTotalPrice.text = getFormattedString(R.string.goods_price_unit, PriceFormatter.format(totalPrice.toDouble()))
        if (cartAdapter.vipPricing && !selectedItems.isEmpty()) {
            viewBinding.tvTotalVipDiscount.visibility = View.VISIBLE
            viewBinding.tvTotalVipDiscount.text = getFormattedString(R.string.cart_total_price_vip_discount, PriceFormatter.format(totalVipDiscount.toDouble()))
        } else {
            viewBinding.tvTotalVipDiscount.visibility = View.GONE
        }
        viewBinding.btnDone.setBackgroundResource(R.drawable.cart_button_pay)
        // With nothing selected the button is disabled and shows the plain label; otherwise the
        // label carries the selected count.
        viewBinding.btnDone.isEnabled = !selectedItems.isEmpty()
        if (selectedItems.isEmpty()) {
            viewBinding.btnDone.setText(R.string.cart_button_pay2)
        } else {
            viewBinding.btnDone.text = getFormattedString(R.string.cart_button_pay, selectedItems.size)
        }
    }

    fun handleCartAction(cartAction: CartAction) {
        // EditAction enters delete mode and DoneAction returns to normal mode. Each swaps the
        // right title action and redraws the bottom bar for the new mode.
        if (cartAction == CartAction.EditAction) {
            mode = CartMode.DeleteMode
            rightContainer.visibility = View.VISIBLE
            showRightText(R.string.cart_delete_complete)
            updateDeleteButton()
        } else if (cartAction == CartAction.DoneAction) {
            mode = CartMode.NormalMode
            rightContainer.visibility = View.VISIBLE
            showRightIcon(R.drawable.cart_delete)
            updatePriceSummary()
        } else if (cartAction is CartAction.Refresh) {
            val goodsList = cartAction.goodsList
            // A null or empty list always forces EmptyMode. A non-empty list switches only out of
            // EmptyMode, so a refresh during DeleteMode keeps delete mode and its bottom bar.
            if (goodsList == null || goodsList.isEmpty()) {
                // 没有添加商品
                mode = CartMode.EmptyMode
                rightContainer.visibility = View.INVISIBLE
            } else if (mode == CartMode.EmptyMode) {
                // 有添加商品，设置为普通模式
                mode = CartMode.NormalMode
                rightContainer.visibility = View.VISIBLE
                showRightIcon(R.drawable.cart_delete)
                updatePriceSummary()
            }
        }
    }

    /**
     * Hides the price block and the VIP discount and turns btnDone into the delete button, enabled
     * only while at least one row is selected.
     */
    fun updateDeleteButton() {
        val selectedItems = cartAdapter.selectedItems
        viewBinding.clTotalPrice.visibility = View.GONE
        viewBinding.tvTotalVipDiscount.visibility = View.GONE
        viewBinding.btnDone.setBackgroundResource(R.drawable.cart_button_delete)
        viewBinding.btnDone.isEnabled = !selectedItems.isEmpty()
        if (selectedItems.isEmpty()) {
            viewBinding.btnDone.setText(R.string.cart_button_delete2)
        } else {
            viewBinding.btnDone.text = getFormattedString(R.string.cart_button_delete, selectedItems.size)
        }
    }

    /**
     * The presenter and the state holder are one CartEmptyView over the binding root, so the empty
     * view the list shows is the cart's own.
     */
    override fun createPresenter(view: View): EmptyStatePage = createStateHolder(view)

    /**
     * Each call builds a new CartEmptyView on the binding root and stores it in stateHolder before
     * returning it.
     */
    override fun createStateHolder(view: View): EmptyStatePage =
        CartEmptyView(viewBinding.rootView, getActivity()).also { stateHolder = it }

    private inner class CartEmptyView(
        rootView: LinearLayout,
        activity: Activity,
    ) : EmptyStatePage(rootView, activity) {

        override fun createView(
            title: String?,
            imageId: Int,
            text: String?,
            textId: Int,
            listener: View.OnClickListener?,
        ): View {
            // The given title, image, text and listener are not used, so every empty state
            // inflates the same cart_layout_empty.
            val emptyView = LayoutInflater.from(this@CartDelegate.context).inflate(R.layout.cart_layout_empty, null)
            val btnCategoryVisitor = emptyView.findViewById<Button>(R.id.btnCategory)
            btnCategoryVisitor.setOnClickListener { navigateToCategory(this@CartDelegate, it) }
            return emptyView
        }
    }

    override fun release() {
        super.release()
        setStatusBarStyle(getActivity())
    }

    companion object {
        /**
         * Switches the hosting MainTabActivity to tab index 1, so the page's activity must be a
         * MainTabActivity.
         */
        private fun navigateToCategory(delegate: CartDelegate, view: View) {
            delegate.getActivity<MainTabActivity>().switchTab(1)
        }
    }
}
