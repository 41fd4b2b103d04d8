/*
 * Routes taps on a goods card's child views. Minus and plus both store the tapped goods on the
 * fragment and load its detail through CategoryGoodsListFragment.loadGoodsDetail. The detail area
 * opens the goods detail screen for that goods and distributor.
 */
package category.list

import android.view.View
import app.recycler.EmptyTouchDispatcher
import com.lorneno.merchant.R
import com.lorneno.merchant.ui.category.CategoryGoodsListFragment
import com.lorneno.merchant.ui.goods.detail.GoodsDetailActivity

class GoodsChildClickListener(val fragment: CategoryGoodsListFragment) : EmptyTouchDispatcher() {

    override fun onChildClick(view: View, position: Int) {
        val item = fragment.viewDelegate.goodsListAdapter.getItem(position)
        when (view.id) {
            R.id.ivMinus -> {
                fragment.selectedGoods = item
                CategoryGoodsListFragment.loadGoodsDetail(fragment, item.goodsId, item.distributorId)
            }
            R.id.ivPlus -> {
                fragment.selectedGoods = item
                CategoryGoodsListFragment.loadGoodsDetail(fragment, item.goodsId, item.distributorId)
            }
            R.id.clDetail -> {
                // A null distributorId is passed as an empty string.
                GoodsDetailActivity.startWithDistributor(fragment.requireActivity(), item.goodsId, item.distributorId ?: "")
            }
        }
    }
}
