/*
 * Changes a goods row's quantity when its minus or plus control is tapped. It finds the
 * IntentionGoods at the tapped position, records it as the fragment's currentGoods, changes its
 * number, and refreshes only that row. Rebinding through GoodsSelectAdapter then recomputes the
 * button and visibility states.
 */
package app.ui.goodsselect.adapter

import android.view.View
import app.recycler.EmptyTouchDispatcher
import com.lorneno.merchant.R
import com.lorneno.merchant.api.IntentionGoods
import com.lorneno.merchant.ui.servicecenter.torreria.dialog.goods.list.IntentionGoodsListFragment

class GoodsQuantityClickListener(val fragment: IntentionGoodsListFragment): EmptyTouchDispatcher() {
    override fun onChildClick(view: View, position: Int) {
        val goods = fragment.delegate.adapter.getItem(position) as IntentionGoods
        when (view.id) {
            R.id.ivMinus -> {
                // The goods is recorded before its count changes, so the fragment sees which row
                // was edited last.
                fragment.currentGoods = goods
                // The minus control is disabled and hidden once number reaches 0 during binding,
                // so the count normally stops at 0.
                goods.number--
                fragment.delegate.adapter.notifyItemChanged(position)
            }
            R.id.ivPlus -> {
                // Plus takes effect only when the fragment's canAddGoods check passes. Otherwise
                // nothing is recorded or redrawn.
                if (IntentionGoodsListFragment.canAddGoods(fragment)) {
                    fragment.currentGoods = goods
                    goods.number++
                    fragment.delegate.adapter.notifyItemChanged(position)
                }
            }
            R.id.clDetail -> {
                // 商品 item
            }
        }
    }
}
