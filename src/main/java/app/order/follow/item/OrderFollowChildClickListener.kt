/*
 * Handles clicks on child views inside rows of the online order follow list, choosing an action by
 * the clicked view's id. It reads and writes state owned by the fragment: its delegate's adapter,
 * its progress and toast display, its position field and its arguments. Confirming sends a request
 * through SaleManagerModel. Adding a product starts an outbound scan for the order. Tapping the
 * goods code opens OrderFollowListV2Dialog for the child order. Tapping the added count may show a
 * warning toast.
 */
package app.order.follow.item

import android.view.View
import com.lorneno.merchant.R
import com.lorneno.merchant.ui.servicecenter.torreria.follow_v2.list.OnlineOrderFollowListV2Fragment
import com.lorneno.merchant.ui.servicecenter.torreria.follow_v2.list.OrderFollowListV2Dialog
import app.recycler.EmptyTouchDispatcher
import app.util.AndroidUtils
import com.lorneno.merchant.model.OrderFollowEntryEnum
import com.lorneno.merchant.model.SaleManagerModel

class OrderFollowChildClickListener(private val fragment: OnlineOrderFollowListV2Fragment) :
    EmptyTouchDispatcher() {

    override fun onChildClick(view: View, position: Int) {
        // The row item is read once here and shared by every branch below.
        val item = fragment.delegate.orderListAdapter.getItem(position)
        when (view.id) {
            R.id.btnConfirm -> {

                // The tapped row is stored on the fragment before the progress display and the
                // request start.
                fragment.position = position
                fragment.delegate.showProgress(null)
                // The fragment's own model instance and order type (both private there).
                AndroidUtils.getViewModel(fragment, SaleManagerModel::class.java).confirmOrder(
                    fragment.requireArguments().getString(OnlineOrderFollowListV2Fragment.ARG_ORDER_TYPE).orEmpty(),
                    fragment.delegate.orderListAdapter.getItem(position).id
                )
            }
            R.id.btnAddProduct -> {

                // When orderId is null, nothing happens.
                item.orderId?.let { orderId ->
                    OnlineOrderFollowListV2Fragment.startOutboundScan(fragment, orderId)
                }
            }
            R.id.tvGoodsCode -> {
                val activity = fragment.requireActivity()
                val childOrderId = OnlineOrderFollowListV2Fragment.childOrderIdOf(fragment)
                // The fragment must have been created with this argument; a missing value fails
                // the non-null cast and throws.
                val orderFollowEntryEnum = fragment.requireArguments()
                    .getSerializable(OnlineOrderFollowListV2Fragment.ARG_ORDER_FOLLOW_ENTRY_ENUM) as OrderFollowEntryEnum

                OrderFollowListV2Dialog()
                    .apply {
                        keyword = childOrderId
                        goodsItem = item
                        entryType = orderFollowEntryEnum
                    }
                    .show(activity.supportFragmentManager, "OrderFollowListV2Dialog")
            }
            R.id.tvAddedNumber -> {
                // The elvis operator binds before the comparison, so a null detail list counts as
                // 0. For example, number 2 with 3 details shows the toast, while number 3 with 3
                // details shows nothing.
                if (item.number < item.itemDetails?.size ?: 0) {
                    fragment.delegate.showToast(fragment.getString(R.string.online_order_follow_product_add_warn_tips))
                }
            }
            else -> {
            }
        }
    }
}
