/*
 * Routes taps on child views of online order rows by view id. Confirm records the row, shows
 * progress and asks SaleManagerModel to confirm the order. Outbound starts a permission-checked
 * scan for the order id. Tapping the goods code opens ConfirmDialog with that item's stock codes.
 */
package app.ui.orderfollow

import android.view.View
import app.recycler.EmptyTouchDispatcher
import app.util.AndroidUtils
import com.lorneno.merchant.model.SaleManagerModel
import com.lorneno.merchant.R
import com.lorneno.merchant.api.OrderGoodsItem
import com.lorneno.merchant.ui.servicecenter.torreria.follow.list.OnlineOrderFollowListFragment

class OrderFollowClickListener(val fragment: OnlineOrderFollowListFragment) : EmptyTouchDispatcher() {
    override fun onChildClick(view: View, position: Int) {
        val item = fragment.delegate.orderListAdapter.getItem(position)

        when (view.id) {
            R.id.btnConfirm -> { // 确认受理
                // Stores which row is being confirmed before the asynchronous request starts.
                // Progress is shown before the call.
                fragment.selectedPosition = position
                fragment.delegate.showProgress(null)
                // The fragment's own model instance and order type (both private there).
                AndroidUtils.getViewModel(fragment, SaleManagerModel::class.java).confirmOrder(fragment.requireArguments().getString("orderType") ?: "", fragment.delegate.orderListAdapter.getItem(position).id)
            }
            R.id.btnOutBound -> { // 去出库
                // Rows without an orderId ignore the tap.
                item.orderId?.let {
                    OnlineOrderFollowListFragment.startScanWithPermission(fragment, it)
                }
            }
            // The row item is cast to OrderGoodsItem, and its itemDetails become the dialog's list
            // before it is shown with the tag "ConfirmDialog".
            R.id.tvGoodsCode -> {
                (fragment.delegate.orderListAdapter.getItem(position) as OrderGoodsItem).itemDetails.let {
                    ConfirmDialog().apply {
                        this.stockCodeItems = it
                    }.show(fragment.requireActivity().supportFragmentManager, "ConfirmDialog")
                }
            }
        }
    }
}
