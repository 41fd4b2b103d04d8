package app.ui.orderfollow2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.recycler.EmptyTouchDispatcher
import app.util.AndroidUtils
import com.lorneno.merchant.model.SaleManagerModel
import com.lorneno.merchant.R
import com.lorneno.merchant.model.OrderFollowEntryEnum
import com.lorneno.merchant.ui.servicecenter.torreria.detail_v2.TorreRiaDetailV2Activity
import com.lorneno.merchant.ui.servicecenter.sale.list.SaleOrderListAdapter
import com.lorneno.merchant.ui.servicecenter.sale.list.SaleOrderListFragment

class SaleOrderClickListener(val fragment: SaleOrderListFragment): EmptyTouchDispatcher() {
    override fun onItemClick(view: View?, position: Int) {
        // Reads the tapped order straight from the fragment's list adapter (the one on the tapped
        // row's list), so position must index that adapter's current items.
        val item = ((view?.parent as RecyclerView).adapter as SaleOrderListAdapter).getItem(position)
        fragment.orderId = item.orderId
        fragment.orderType = item.type
        // Each goods item overwrites categoryType, so the fragment ends up holding the last item's
        // category, or keeps its old value when items is empty.
        item.items.forEach {
            fragment.categoryType = it.goodsCategory
        }
        val id = fragment.orderId
        // The fragment keeps its entry and model private; the same argument and model instance.
        val orderFollowEntryEnum = fragment.requireArguments().getSerializable("orderFollowEntryEnum") as OrderFollowEntryEnum
        if (id != null) {
            // Warehouse follow loads the order detail in place behind a progress indicator; every
            // other entry opens the quotation detail screen.
            when (orderFollowEntryEnum) {
                OrderFollowEntryEnum.WarehouseFollow ->{//仓库跟单
                    fragment.delegate.showProgress(null)
                    AndroidUtils.getViewModel(fragment, SaleManagerModel::class.java).saleOrderDetail(id, fragment.orderType)
                }
                else -> {
                    TorreRiaDetailV2Activity.launch(
                        fragment.requireActivity(),
                        fragment.billingType,
                        orderFollowEntryEnum,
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
