/*
 * Opens goods detail for the row whose clDetail area is clicked, sending its goodsId and
 * distributorId, or an empty string when distributorId is null.
 */
package app.ui.scan.list

import android.view.View
import app.recycler.EmptyTouchDispatcher
import com.lorneno.merchant.R
import com.lorneno.merchant.ui.goods.detail.GoodsDetailActivity
import com.lorneno.merchant.ui.scan.list.ScanGoodsListFragment

class ScanGoodsClickHandler(val fragment: ScanGoodsListFragment) : EmptyTouchDispatcher() {

    override fun onChildClick(view: View, position: Int) {
        // The item is read before the view id is checked.
        val item = fragment.viewDelegate.getAdapter().getItem(position)
        when (view.id) {
            R.id.clDetail -> {
                fragment.activity?.let {
                    GoodsDetailActivity.startWithDistributor(it, item.goodsId, item.distributorId ?: "")
                }
            }
        }
    }
}
