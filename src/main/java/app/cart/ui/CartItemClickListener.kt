/*
 * Turns child clicks in cart rows into actions on the owning CartFragment. Minus and plus show
 * progress and request a cart update with the quantity one lower or one higher; detail opens the
 * goods detail screen for that distributor.
 */
package app.cart.ui

import android.view.View
import com.lorneno.merchant.R
import com.lorneno.merchant.ui.cart.CartFragment
import com.lorneno.merchant.ui.goods.detail.GoodsDetailActivity
import app.recycler.EmptyTouchDispatcher

class CartItemClickListener(val fragment: CartFragment) : EmptyTouchDispatcher() {

    override fun onChildClick(view: View, position: Int) {
        val goods = fragment.delegate.cartAdapter.getItem(position)
        when {
            view.id == R.id.ivMinus -> {
                // Before the request starts, stores on the fragment which item and which direction
                // this update is for. For example, number 3 sends 2 here and sends 4 on plus.
                fragment.selectedCart = goods
                fragment.isIncrease = false
                fragment.delegate.showProgress(null)
                fragment.cartModel.updateCart(goods.id, goods.goodsDistributorId.orEmpty(), goods.specCode, goods.number - 1)
            }
            view.id == R.id.ivPlus -> {
                fragment.selectedCart = goods
                fragment.isIncrease = true
                fragment.delegate.showProgress(null)
                fragment.cartModel.updateCart(goods.id, goods.goodsDistributorId.orEmpty(), goods.specCode, goods.number + 1)
            }
            view.id == R.id.clDetail -> {
                GoodsDetailActivity.startWithDistributor(fragment.requireActivity(), goods.goodsCode, goods.goodsDistributorId.orEmpty())
            }
        }
    }
}
