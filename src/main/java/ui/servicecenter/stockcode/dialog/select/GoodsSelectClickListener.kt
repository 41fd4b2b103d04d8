/*
 * Handles minus and plus taps on rows of the fragment's goodsListAdapter. The tapped item becomes
 * the fragment's currentGoods, its number changes by one and only that row is redrawn. Taps on any
 * other child id do nothing.
 */
package ui.servicecenter.stockcode.dialog.select

import android.view.View
import com.lorneno.merchant.R
import app.recycler.EmptyTouchDispatcher
import com.lorneno.merchant.ui.servicecenter.stockcode.dialog.list.StockCodeGoodsListFragment

class GoodsSelectClickListener(val fragment: StockCodeGoodsListFragment) : EmptyTouchDispatcher() {
    override fun onChildClick(view: View, position: Int) {
        val goods = fragment.delegate.goodsListAdapter.getItem(position)
        when (view.id) {
            R.id.ivMinus -> {
                fragment.currentGoods = goods
                goods.number--
                fragment.delegate.goodsListAdapter.notifyItemChanged(position)
            }
            R.id.ivPlus -> {
                fragment.currentGoods = goods
                goods.number++
                fragment.delegate.goodsListAdapter.notifyItemChanged(position)
            }
        }
    }
}
