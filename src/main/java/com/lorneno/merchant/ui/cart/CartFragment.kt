/*
 * Runs the cart screen on top of CartDelegate. It pages cart items through a PagingController and
 * reacts to selection, edit, done and buy-VIP clicks. It also handles results from CartModel and
 * from shared LiveData objects. dispatchCreate wires every listener and observer once. After that,
 * a click leads to a CartModel request; the observed InfoResult then triggers a reload or a local
 * update, and the delegate redraws. selectedCart and isIncrease must describe the row whose
 * quantity result arrives next.
 */
package com.lorneno.merchant.ui.cart

import app.util.AndroidUtils
import android.view.View
import android.widget.CompoundButton
import app.state.flags.BooleanStateLiveData
import app.state.flags.CartCountLiveData
import app.state.flags.VipStatusFlag
import app.ui.base.BaseFragment
import app.cart.ui.CartItemClickListener
import com.google.gson.Gson
import com.lorneno.merchant.R
import com.lorneno.merchant.api.MerchantInfo
import com.lorneno.merchant.api.PurchaseCart
import com.lorneno.merchant.api.WholesaleOrdersRequest
import com.lorneno.merchant.base.api.PageResponse
import com.lorneno.merchant.base.framework.InfoResult
import com.lorneno.merchant.model.CartModel
import com.lorneno.merchant.model.OrderCreateTypeEnum
import com.lorneno.merchant.ui.order.submit.OrderSubmitActivity
import com.lorneno.merchant.ui.user.vip.VipActivity
import com.lorneno.merchant.util.LocalStorage
import app.paging.PagingController
import com.lorneno.merchant.ui.cart.CartDelegate.CartMode

class CartFragment : BaseFragment<CartDelegate>() {

    override fun getDelegateClass(): Class<CartDelegate> = CartDelegate::class.java

    val cartModel: CartModel by lazy { AndroidUtils.getViewModel(this, CartModel::class.java) }

    /**
     * Lazy, so the adapter and refresh layout are bound on first use. Each page request goes to
     * cartModel.cartList(page, rows).
     */
    private val pageWrapper: PagingController<PurchaseCart> by lazy {
        delegate.initRefresh(delegate.cartAdapter, delegate.viewBinding.smartRefreshLayout, { page, rows ->
            cartModel.cartList(page, rows)
        }, false)
    }

    var selectedCart: PurchaseCart? = null
    var isIncrease = false

    override fun dispatchCreate() {
        super.dispatchCreate()

        delegate.viewBinding.rv.addOnItemTouchListener(CartItemClickListener(this))

        // Runs on each selection change. It redraws the bottom bar for the current mode (nothing
        // in EmptyMode) and keeps the select-all box in step. For example, 2 of 3 rows selected
        // gives 2 < 3, so the box is unchecked.
        delegate.cartAdapter.onSelectionChanged =
            {
                if (delegate.mode == CartMode.NormalMode) {
                    delegate.updatePriceSummary()
                } else if (delegate.mode == CartMode.DeleteMode) {
                    delegate.updateDeleteButton()
                }
                if (delegate.cartAdapter.selectedItems.size < delegate.cartAdapter.itemCount) {
                    // The listener is removed before unchecking, so this programmatic change does
                    // not call selectAll(false) and clear the rows the user picked. It is bound
                    // again right after.
                    delegate.viewBinding.cbAll.setOnCheckedChangeListener(null)
                    delegate.viewBinding.cbAll.isChecked = false
                    bindSelectAllListener(this)
                } else {
                    delegate.viewBinding.cbAll.isChecked = true
                }
            }

        bindSelectAllListener(this)

        delegate.setRightClick(View.OnClickListener { view: View -> onEditClick(this, view) })
        delegate.setClickListeners(View.OnClickListener { view: View -> onDoneClick(this, view) }, R.id.btnDone)
        delegate.setClickListeners(View.OnClickListener { view: View -> onBuyVipClick(this, view) }, R.id.vBuyVip)

        // Cart count changes and the batch-delete signal both show loading and reload the list,
        // while VIP changes only redraw pricing and the banner.
        CartCountLiveData.observe(viewLifecycleOwner) { onCartChanged(it) }
        BooleanStateLiveData.observe(viewLifecycleOwner) { onBatchDeleted() }
        VipStatusFlag.observe(viewLifecycleOwner) { onVipStateChanged() }

        cartModel.cartPage.observe(viewLifecycleOwner) { onListLoaded(it) }
        cartModel.cartUpdate.observe(viewLifecycleOwner) { onQuantityUpdated(it) }
        cartModel.deleteCartResult.observe(viewLifecycleOwner) { onDeleteResult(it) }
    }

    private fun onCartChanged(integer: Int?) {
        delegate.showLoading()
        pageWrapper.loadNext(true)
    }

    /**
     * On success the list reloads so deleted rows disappear. On failure the list is left as it is
     * and the message is toasted.
     */
    private fun onDeleteResult(result: InfoResult<*>) {
        delegate.dismissProgress()
        if (result.isSuccess) {
            pageWrapper.loadNext(true)
        } else {
            delegate.showToast(result.msg)
        }
    }

    private fun onBatchDeleted() {
        delegate.showLoading()
        pageWrapper.loadNext(true)
        // Besides reloading, the cart count is requested from the model again.
        cartModel.cartNum()
    }

    /**
     * Applies the confirmed change locally instead of reloading. With isIncrease true, a number of
     * 2 becomes 3; the row is redrawn at its index, and selection listeners are notified so the
     * totals follow.
     */
    private fun onQuantityUpdated(r: InfoResult<*>) {
        delegate.dismissProgress()
        if (r.isSuccess) {
            delegate.cartAdapter.also {
                val target = selectedCart!!
                target.number = if (isIncrease) (target.number + 1) else (target.number - 1)
                it.notifyItemChanged(it.items.indexOf(target))
                it.notifySelectionChanged()
            }
        } else {
            delegate.showToast(r.msg)
        }
    }

    private fun onVipStateChanged() {
        // The stored user info is parsed on each change. When nothing is stored, Gson yields null
        // for the empty default, so the buy-VIP banner shows and pricing falls back to non-VIP.
        val merchantInfo = Gson().fromJson(LocalStorage.getPreferences().getString("key_user_info", ""), MerchantInfo::class.java)
        delegate.viewBinding.vBuyVip.visibility =
            if (merchantInfo != null && merchantInfo.isVip) View.GONE else View.VISIBLE
        val adapter = delegate.cartAdapter
        val isVip = merchantInfo?.isVip ?: false
        // Skips the notifications when the pricing already matches.
        if (adapter.vipPricing != isVip) {
            // vipPricing flips before selection listeners fire, so the summary recomputed here
            // uses the new pricing.
            adapter.vipPricing = isVip
            adapter.notifySelectionChanged()
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Each successful page goes to the delegate and refreshes the goods-count label from the
     * adapter's item count, while a failure shows the error state.
     */
    private fun onListLoaded(info: InfoResult<*>) {
        if (info.isSuccess) {
            delegate.onPageLoaded(info.data as PageResponse<PurchaseCart>)
            // This branch runs only when isFirstPage() is true after loading. It refreshes the mode
            // and clears the selection.
            if (pageWrapper.isFirstPage()) {
                delegate.handleCartAction(CartDelegate.CartAction.Refresh(delegate.cartAdapter.items))
                delegate.cartAdapter.selectAll(false)
            }
            delegate.viewBinding.tvTotalNumber.text = delegate.getFormattedString(R.string.cart_total_goods, delegate.cartAdapter.itemCount)
        } else {
            delegate.showError(info.msg)
        }
    }

    companion object {
        private fun bindSelectAllListener(fragment: CartFragment) {
            fragment.delegate.viewBinding.cbAll.setOnCheckedChangeListener { button, checked -> onSelectAllChanged(fragment, button, checked) }
        }

        private fun onSelectAllChanged(fragment: CartFragment, button: CompoundButton, checked: Boolean) {
            fragment.delegate.cartAdapter.selectAll(checked)
        }

        /**
         * Toggles between normal and delete mode from the title's right button; in EmptyMode the
         * click does nothing.
         */
        private fun onEditClick(fragment: CartFragment, view: View) {
            if (fragment.delegate.mode == CartDelegate.CartMode.NormalMode) {
                fragment.delegate.handleCartAction(CartDelegate.CartAction.EditAction)
            } else if (fragment.delegate.mode == CartDelegate.CartMode.DeleteMode) {
                fragment.delegate.handleCartAction(CartDelegate.CartAction.DoneAction)
            }
        }

        private fun onDoneClick(fragment: CartFragment, view: View) {
            if (fragment.delegate.mode == CartDelegate.CartMode.NormalMode) {
                // Builds one WholesaleOrdersRequest per selected row, each with that row's
                // distributor id and only its own cart id. Two rows from one distributor therefore
                // still give two requests.
                OrderSubmitActivity.start(fragment.requireActivity(),
                    OrderCreateTypeEnum.Cart,
                    fragment.delegate.cartAdapter.selectedItems.map { WholesaleOrdersRequest(it.goodsDistributorId, listOf(it.id)) }.toMutableList())
            } else if (fragment.delegate.mode == CartDelegate.CartMode.DeleteMode) {
                // This progress stays up until onDeleteResult dismisses it on the observed delete
                // result.
                fragment.delegate.showProgress(null)
                fragment.cartModel.deleteCartBatch(fragment.delegate.cartAdapter.selectedItems.map { it.id })
            }
        }

        private fun onBuyVipClick(fragment: CartFragment, view: View) {
            VipActivity.start(fragment.requireActivity())
        }
    }
}
