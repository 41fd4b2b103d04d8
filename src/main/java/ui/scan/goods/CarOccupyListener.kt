/*
 * Reacts to the two actions of the car-occupied view in the scanned goods dialog, using the
 * dialog's current query. One action opens the sold outbound goods detail list filtered by the
 * query's goods category. The other opens order follow-up for the query's order. Both do nothing
 * when the dialog has no activity, and order follow-up also needs a non-null query.
 */
package ui.scan.goods

import com.lorneno.merchant.model.CategoryTypeEnum
import com.lorneno.merchant.model.SaleOrderTypeEnum
import com.lorneno.merchant.model.StockOperationEnum
import com.lorneno.merchant.model.StockOrderSaleType
import com.lorneno.merchant.ui.scan.dialog.ScanGoodsCodeDialog
import com.lorneno.merchant.ui.scan.dialog.widget.StockCarOccupyView
import com.lorneno.merchant.ui.scan.list.ScanGoodsDetailActivity
import com.lorneno.merchant.ui.servicecenter.torreria.follow.OnlineOrderFollowActivity

class CarOccupyListener(private val dialog: ScanGoodsCodeDialog) : StockCarOccupyView.StockCarOccupyViewListener {
    override fun onOpenOrderDetail() {
        dialog.activity?.let {
            ScanGoodsDetailActivity.startWithCategory(it, StockOperationEnum.OB, StockOrderSaleType.Sold, dialog.query?.goodsCategoryId)
        }
    }

    override fun onOpenOrderFollow() {
        dialog.activity?.let { act ->
            dialog.query?.let {
                // Picks the follow-up screen's tab index: equipment 0, car 1, parts 2; any other
                // category id, including null, falls back to 0.
                val index = when (it.goodsCategoryId) {
                    CategoryTypeEnum.EQUIPMENT.id -> 0
                    CategoryTypeEnum.CAR.id -> 1
                    CategoryTypeEnum.PARTS.id -> 2
                    else -> 0
                }
                //如果是批售订单
                if (it.orderType == SaleOrderTypeEnum.WholesaleOrder.state) {
                    // For wholesale orders, the same order id fills all three category slots.
                    OnlineOrderFollowActivity.launch(
                            act,
                            SaleOrderTypeEnum.WholesaleOrder.state.toString(),
                            it.orderId,
                            it.orderId,
                            it.orderId,
                            index, true, true
                    )
                    //零售订单
                } else {
                    // For retail orders, only the slot that matches the goods category is filled.
                    // For example, a car query launches with (null, orderId, null). An unknown
                    // category leaves all three slots null while the index is still 0.
                    var equipmentOrderId: String? = null
                    var carOrderId: String? = null
                    var partsOrderId: String? = null
                    when (it.goodsCategoryId) {
                        CategoryTypeEnum.EQUIPMENT.id -> {
                            equipmentOrderId = it.orderId
                        }
                        CategoryTypeEnum.CAR.id -> {
                            carOrderId = it.orderId
                        }
                        CategoryTypeEnum.PARTS.id -> {
                            partsOrderId = it.orderId
                        }
                    }
                    OnlineOrderFollowActivity.launch(
                            act,
                            SaleOrderTypeEnum.RetailOrder.state.toString(),
                            equipmentOrderId,
                            carOrderId,
                            partsOrderId,
                            index, true, true)
                }
            }
        }
    }
}
