package app.ui.orderfollow2

import android.view.View
import app.recycler.EmptyTouchDispatcher
import com.lorneno.merchant.R
import com.lorneno.merchant.model.OrderFollowEntryEnum
import com.lorneno.merchant.ui.servicecenter.torreria.detail_v2.TorreRiaDetailV2Activity
import com.lorneno.merchant.ui.servicecenter.sale.list.SaleOrderListAdapter
import com.lorneno.merchant.ui.servicecenter.sale.list.SaleOrderListDelegate
import com.lorneno.merchant.ui.servicecenter.sale.list.SaleOrderListFragment

class SaleOrderClickListener(val fragment: SaleOrderListFragment): EmptyTouchDispatcher() {
    override fun onItemClick(view: View?, position: Int) {
        // Reads the tapped order straight from the fragment's list adapter, so position must index
        // that adapter's current items.
        val item = with(fragment.delegate as SaleOrderListDelegate){ orderListAdapter.value as SaleOrderListAdapter }.getItem(position)
        fragment.orderId = item.orderId
        fragment.orderType = item.type
        // Each goods item overwrites categoryType, so the fragment ends up holding the last item's
        // category, or keeps its old value when items is empty.
        item.items.forEach {
            fragment.categoryType = it.goodsCategory
        }
        val id = fragment.orderId
        if (id != null) {
            // Warehouse follow loads the order detail in place behind a progress indicator; every
            // other entry opens the quotation detail screen.
            when (fragment.orderFollowEntryEnum.value) {
                OrderFollowEntryEnum.WarehouseFollow ->{//仓库跟单
                    fragment.delegate.showProgress(null)
                    fragment.saleManagerModel.requestOrderDetail(id, fragment.orderType)
                }
                else -> {
                    TorreRiaDetailV2Activity.launch(
                        fragment.requireActivity(),
                        fragment.billingType,
                        fragment.orderFollowEntryEnum.value,
                        id,
                        fragment.orderType
                    )
                }
            }
        } else {
            // A null orderId never navigates; only an error toast is shown.
            fragment.delegate.showToast(fragment.getString(R.string.order_error))
        }
    }
}
