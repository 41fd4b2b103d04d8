package app.ui.orderfollow

import android.view.View
import app.recycler.EmptyTouchDispatcher
import com.lorneno.merchant.R
import com.lorneno.merchant.api.OrderGoodsItem
import com.lorneno.merchant.ui.servicecenter.torreria.follow.list.OnlineOrderFollowListFragment

/**
 * Handles button taps inside an order-follow row.
 */
class OrderFollowClickListener(val fragment: OnlineOrderFollowListFragment) : EmptyTouchDispatcher() {
    override fun onChildClick(view: View, position: Int) {
        val item = fragment.delegate.adapter.getItem(position)

        when (view.id) {
            R.id.btnConfirm -> { // 确认受理
                // The position is stored so the fragment can find the row once confirmOrder
                // responds.
                fragment.selectedPosition = position
                // The progress indicator is shown before the request is sent.
                fragment.delegate.showProgress(null)
                fragment.saleManagerModel.confirmOrder(fragment.orderType, fragment.delegate.adapter.getItem(position).id)
            }
            R.id.btnOutBound -> { // 去出库
                // A row without an orderId ignores the outbound tap.
                item.orderId?.let {
                    fragment.startScanWithPermission(it)
                }
            }
            R.id.tvGoodsCode -> {
                (fragment.delegate.adapter.getItem(position) as OrderGoodsItem).itemDetails.let {
                    ConfirmDialog().apply {
                        this.stockCodeItems = it
                    }.j(fragment.requireActivity().supportFragmentManager, "ConfirmDialog")
                }
            }
        }
    }
}
