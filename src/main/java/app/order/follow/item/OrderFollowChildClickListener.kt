package app.order.follow.item

import android.view.View
import com.lorneno.merchant.R
import com.lorneno.merchant.ui.servicecenter.torreria.follow_v2.list.OnlineOrderFollowListV2Fragment
import com.lorneno.merchant.ui.servicecenter.torreria.follow_v2.list.OrderFollowListV2Dialog
import app.recycler.EmptyTouchDispatcher

class OrderFollowChildClickListener(private val fragment: OnlineOrderFollowListV2Fragment) :
    EmptyTouchDispatcher() {

    override fun onChildClick(view: View, position: Int) {
        // The item is read before the branch so every button acts on the row that was clicked.
        val item = fragment.delegate.adapter.getItem(position)
        when (view.id) {
            R.id.btnConfirm -> {

                // The position is kept on the fragment before the request so the result can be
                // matched to this row.
                fragment.position = position
                fragment.delegate.showProgress(null)
                fragment.saleManagerModel.confirmOrder(
                    fragment.orderType,
                    fragment.delegate.adapter.getItem(position).id
                )
            }
            R.id.btnAddProduct -> {

                // A row without an orderId does not open the scanner.
                item.orderId?.let { orderId ->
                    fragment.openScanner(orderId)
                }
            }
            R.id.tvGoodsCode -> {
                val activity = fragment.requireActivity()
                val childOrderId = fragment.childOrderId
                val orderFollowEntryEnum = fragment.orderFollowEntryEnum

                // The dialog receives the fragment's childOrderId as its keyword, plus the clicked
                // goods item and the entry type.
                OrderFollowListV2Dialog()
                    .apply {
                        keyword = childOrderId
                        goodsItem = item
                        entryType = orderFollowEntryEnum
                    }
                    .show(activity.supportFragmentManager, "OrderFollowListV2Dialog")
            }
            R.id.tvAddedNumber -> {
                // Warns only when fewer items are recorded than itemDetails holds; a null
                // itemDetails counts as 0, so it never warns.
                if (item.number < item.itemDetails?.size ?: 0) {
                    fragment.delegate.showToast(fragment.getString(R.string.online_order_follow_product_add_warn_tips))
                }
            }
            else -> {
            }
        }
    }
}
