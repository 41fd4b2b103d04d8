/*
 * Shows a paged list of retail sale orders and opens an order's follow screen when its detail
 * arrives. Each page request sends the public filter fields and the billing, entry and follow
 * types read from the arguments. Results come back through the view model's LiveData, which
 * dispatchCreate observes. Three global flags start a reload from the first page. Set orderId,
 * orderType and categoryType before a detail result arrives, because the detail handler reads
 * them.
 */
package com.lorneno.merchant.ui.servicecenter.sale.list

import android.view.View
import app.state.flags.OrderFollowTypeArrayLiveData
import app.state.flags.OrderCancelRefreshFlag as OrderListRefreshLiveData
import app.state.flags.RetailOrderRefreshFlag as OrderStatusRefreshLiveData
import app.state.flags.DistributorRoleFlag
import app.ui.base.BaseFragment
import app.util.AndroidUtils
import app.ui.orderfollow2.SaleOrderClickListener
import com.lorneno.merchant.R
import com.lorneno.merchant.model.BillingTypeEnum
import com.lorneno.merchant.model.CategoryTypeEnum
import com.lorneno.merchant.model.OrderFollowEntryEnum
import com.lorneno.merchant.model.OrderFollowTypeEnum
import com.lorneno.merchant.model.SaleManagerModel
import com.lorneno.merchant.model.SaleOrderTypeEnum
import com.lorneno.merchant.ui.servicecenter.torreria.add.TorreRiaAddActivity
import com.lorneno.merchant.ui.servicecenter.torreria.add.simple.SimpleSalesBillingActivity
import com.lorneno.merchant.ui.servicecenter.torreria.follow_v2.OnlineOrderFollowV2Activity

class SaleOrderListFragment : BaseFragment<SaleOrderListDelegate>() {

    /**
     * Created on first use, so the view model is only looked up once dispatchCreate or a page
     * request needs it.
     */
    private val saleManagerModel: SaleManagerModel by lazy {
        AndroidUtils.getViewModel(this, SaleManagerModel::class.java)
    }

    /**
     * These filter values are read again on every page request, so changing them affects the next
     * refreshList; null values go to the model unchanged.
     */
    var minPrice: Double? = null
    var maxPrice: Double? = null
    var startDate: String? = null
    var endDate: String? = null
    var keyword: String? = null
    /**
     * This is separate from the pageSize the paging callback supplies, and both are sent with each
     * request.
     */
    var pageSize: Int? = null
    var orderId: String? = null
    var categoryType: String? = null

    val billingType: BillingTypeEnum
        get() = _billingTypeEnum.value

    val orderFollowType: OrderFollowTypeEnum
        get() = _orderFollowTypeEnum.value

    /**
     * Read from the arguments on first access; requireArguments throws if none were set, and a
     * missing key gives null, which the cast rejects with an exception.
     */
    private val _billingTypeEnum: Lazy<BillingTypeEnum> = lazy {
        requireArguments().getSerializable("billingTypeEnum") as BillingTypeEnum
    }

    private val _orderFollowTypeEnum: Lazy<OrderFollowTypeEnum> = lazy {
        requireArguments().getSerializable("orderFollowTypeEnum") as OrderFollowTypeEnum
    }

    private val orderFollowEntryEnum: OrderFollowEntryEnum by lazy {
        requireArguments().getSerializable("orderFollowEntryEnum") as OrderFollowEntryEnum
    }

    /**
     * Stays empty until set from outside, and is compared with RetailOrder.state when a detail
     * result arrives.
     */
    var orderType: String = ""

    /**
     * Built lazily so the adapter and refresh layout from the delegate already exist when paging
     * is wired up.
     */
    private val pageWrapper = lazy {
        delegate.initRefresh(delegate.orderListAdapter, delegate.viewBinding.smartRefreshLayout, { pageNum, pageSize ->
            saleManagerModel.retailOrderList(
                billingType,
                orderFollowEntryEnum.type,
                orderFollowType.type,
                minPrice,
                maxPrice,
                startDate,
                endDate,
                keyword,
                this@SaleOrderListFragment.pageSize,
                pageNum,
                pageSize
            )
        }, false)
    }

    override fun getDelegateClass(): Class<SaleOrderListDelegate> {
        return SaleOrderListDelegate::class.java
    }

    override fun dispatchCreate() {
        super.dispatchCreate()
        // Only a DistributorRoleFlag value of true opens simple billing; false or null opens the
        // full add screen.
        delegate.setClickListeners(View.OnClickListener {
            if (DistributorRoleFlag.value == true) {
                SimpleSalesBillingActivity.start(requireActivity(), billingType)
            } else {
                TorreRiaAddActivity.start(requireActivity(), billingType)
            }
        }, R.id.btnAdd)
        delegate.viewBinding.rvOrderList.addOnItemTouchListener(SaleOrderClickListener(this))
        // Each page result is either appended through onPageLoaded or shown as an error.
        saleManagerModel.retailOrderListData.observe(this) { result ->
            if (result.isSuccess) {
                delegate.onPageLoaded(result.data)
            } else {
                delegate.showError(result.msg)
            }
        }
        // The progress dialog is closed before the success check, so it also goes away on failure.
        saleManagerModel.saleOrderDetailData.observe(this) { result ->
            delegate.dismissProgress()
            if (result.isSuccess) {
                // Throws if orderId was never set.
                orderId!!.let { orderNo ->
                    orderType.let { orderType ->
                        val categoryType = categoryType
                        // If the detail has no data, nothing is opened.
                        result.data?.let {
                            var followType = 0
                            var equipmentOrderNo: String? = null
                            var carOrderNo: String? = null
                            var partsOrderNo: String? = null
                            // Only retail orders pick a follow type from the category: equipment 2, parts 1, others 0
                            if (orderType == SaleOrderTypeEnum.RetailOrder.state) {
                                // A category that matches none of these, or null, leaves
                                // followType at 0.
                                when (categoryType) {
                                    CategoryTypeEnum.EQUIPMENT.id -> {
                                        followType = 2
                                    }
                                    CategoryTypeEnum.CAR.id -> {
                                        followType = 0
                                    }
                                    CategoryTypeEnum.PARTS.id -> {
                                        followType = 1
                                    }
                                }
                            }
                            it.orders?.let { o ->
                                if (o.isNotEmpty()) {
                                    // Takes the first order of each category, for example orders
                                    // [PARTS a, PARTS b, CAR c] give partsOrderNo a, carOrderNo c
                                    // and equipmentOrderNo null.
                                    equipmentOrderNo = o.filter { it.goodsCategory == CategoryTypeEnum.EQUIPMENT.id }.firstOrNull()?.id
                                    carOrderNo = o.filter { it.goodsCategory == CategoryTypeEnum.CAR.id }.firstOrNull()?.id
                                    partsOrderNo = o.filter { it.goodsCategory == CategoryTypeEnum.PARTS.id }.firstOrNull()?.id
                                }
                            }
                            OnlineOrderFollowV2Activity.start(
                                delegate.context,
                                orderType,
                                orderNo,
                                equipmentOrderNo,
                                carOrderNo,
                                partsOrderNo,
                                followType,
                                false,
                                true,
                                orderFollowEntryEnum,
                            )
                        }
                    }
                }
            } else {
                delegate.showToast(result.msg)
            }
        }
        // Expects at least two entries and throws otherwise; the list reloads when this fragment
        // shows ALL or either posted type.
        OrderFollowTypeArrayLiveData.observe(this) { list ->
            val orderFollowEquipmentType = list[0]
            val orderFollowCarType = list[1]
            if (orderFollowType == OrderFollowTypeEnum.ALL
                || orderFollowType == orderFollowEquipmentType
                || orderFollowType == orderFollowCarType
            ) {
                refreshList()
            }
        }
        // Only true triggers a reload; false and null are ignored.
        OrderStatusRefreshLiveData.observe(this) { torreRiaOrderStatusRefresh ->
            if (torreRiaOrderStatusRefresh == true) {
                refreshList()
            }
        }
        OrderListRefreshLiveData.observe(this) { showBackButton ->
            if (showBackButton == true) {
                refreshList()
            }
        }
        // Makes the first load when the fragment is created.
        refreshList()
    }

    fun refreshList() {
        // The loading state is shown before the request, and the first call also builds the page
        // wrapper.
        delegate.showLoading()
        pageWrapper.value.loadNext(true)
    }
}
