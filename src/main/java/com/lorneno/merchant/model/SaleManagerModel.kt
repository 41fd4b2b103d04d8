/*
 * Sale-management view model that wraps a RetailOrderApi client and exposes one result stream per
 * order operation. Each public method runs a single API request through the inherited launch
 * helper, handing it a private MutableLiveData that is exposed to observers as a read-only
 * LiveData. Create and update calls raise a shared refresh flag only when the response reports
 * success. Cancelling raises its flag whatever the outcome. The API client is built lazily, so it
 * is first created when a request block first runs.
 */
package com.lorneno.merchant.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.lorneno.merchant.api.Achievement
import com.lorneno.merchant.api.AddTorreRiaRequest
import com.lorneno.merchant.api.AddSaleOrderRequest
import com.lorneno.merchant.api.BusinessDealRequest
import com.lorneno.merchant.api.CancelOrderRequest
import com.lorneno.merchant.api.DirectCreateOrderRequest
import com.lorneno.merchant.api.OnlineQuoteListResponse
import com.lorneno.merchant.api.OnlineQuoteOrderDetail
import com.lorneno.merchant.api.OrderChildDetail
import com.lorneno.merchant.api.RetailOrderListResponse
import com.lorneno.merchant.api.SaleOrderDetail
import com.lorneno.merchant.api.UpdateSaleOrderRequest
import com.lorneno.merchant.base.api.AppModel
import com.lorneno.merchant.base.api.PageResponse
import com.lorneno.merchant.base.framework.InfoResult

import app.network.api.RetailOrderApi
import app.state.flags.OnlineQuoteRefreshFlag
import app.state.flags.OrderCancelRefreshFlag as OrderCancelFlag
import app.state.flags.RetailOrderRefreshFlag

/**
 * Each operation pairs a private mutable holder with a public LiveData view of the same object, so
 * only this class can write results.
 */
class SaleManagerModel : AppModel() {

    /*新增线上拍卖物品报价*/
    private val addTorreRiaResult = MutableLiveData<InfoResult<String>>()
    val addTorreRiaData: LiveData<InfoResult<String>> = addTorreRiaResult
    /**
     * Because also returns the response unchanged, it stays the block's result. The online-quote
     * flag is raised only after a successful response, so a failed request leaves list observers
     * untouched.
     */
    fun addTorreRia(body: AddTorreRiaRequest) = launch(addTorreRiaResult) {
        saleManagerApi.createOnlineQuote(body).also {
            if (it.isSuccess()) {//只有请求成功后才刷新订单列表
                OnlineQuoteRefreshFlag.postValue(true)
            }
        }
    }

    /*新增零售订单*/
    private val addSimpleSalesBillingResult = MutableLiveData<InfoResult<*>>()
    val addSimpleSalesBillingData: LiveData<InfoResult<*>> = addSimpleSalesBillingResult
    /**
     * Follows the same success-only pattern as addTorreRia, but raises the retail order flag
     * instead of the online-quote flag.
     */
    fun addSimpleSalesBilling(body: DirectCreateOrderRequest) = launch(addSimpleSalesBillingResult) {
        saleManagerApi.createDirectRetailOrder(body).also {
            if (it.isSuccess()) {//只有请求成功后才刷新订单列表
                RetailOrderRefreshFlag.postValue(true)
            }
        }
    }

    /*线上拍卖物品报价详情*/
    private val torreRiaDetailResult = MutableLiveData<InfoResult<OnlineQuoteOrderDetail>>()
    val torreRiaDetailData: LiveData<InfoResult<OnlineQuoteOrderDetail>> =
        torreRiaDetailResult
    fun torreRiaDetail(id: String) =
        launch(torreRiaDetailResult) {
            saleManagerApi.fetchOnlineQuote(id)
        }

    /*添加零售订单*/
    private val retailOrderCreateResult = MutableLiveData<InfoResult<*>>()
    val retailOrderCreateData: LiveData<InfoResult<*>> = retailOrderCreateResult
    /**
     * Shares the createRetailOrder endpoint and the refresh flag with afterSaleOrderCreate. The
     * two differ only in which holder receives the result.
     */
    fun retailOrderCreate(body: AddSaleOrderRequest) = launch(retailOrderCreateResult) {
        saleManagerApi.createRetailOrder(body).also {
            if (it.isSuccess()) {//只有请求成功后才刷新订单列表
                RetailOrderRefreshFlag.postValue(true)
            }
        }
    }

    /**
     * 编辑零售订单
     * */
    private val retailOrderUpdateResult = MutableLiveData<InfoResult<*>>()
    val retailOrderUpdateData: LiveData<InfoResult<*>> = retailOrderUpdateResult
    fun retailOrderUpdate(orderId: String, body: UpdateSaleOrderRequest) =
        launch(retailOrderUpdateResult) {
            // The order id travels as a separate argument from the body, so the body alone does
            // not identify which order is edited.
            saleManagerApi.updateRetailOrder(orderId , body).also {
                if (it.isSuccess()) {//只有请求成功后才刷新订单列表
                    RetailOrderRefreshFlag.postValue(true)
                }
            }
        }

    /*售卖订单详情*/
    private val saleOrderDetailResult = MutableLiveData<InfoResult<SaleOrderDetail>>()
    val saleOrderDetailData: LiveData<InfoResult<SaleOrderDetail>> = saleOrderDetailResult
    fun saleOrderDetail(id: String, orderType: String) =
        launch(saleOrderDetailResult) {
            // Arguments are passed in the reverse of this method's order. For example,
            // saleOrderDetail("42", "T") becomes fetchOrderDetailByType("T", "42").
            saleManagerApi.fetchOrderDetailByType(orderType, id)
        }

    /*售后订单详情*/
    private val afterSaleOrderDetailResult = MutableLiveData<InfoResult<SaleOrderDetail>>()
    val afterSaleOrderDetailData: LiveData<InfoResult<SaleOrderDetail>> = afterSaleOrderDetailResult
    fun afterSaleOrderDetail(id: String) =
        launch(afterSaleOrderDetailResult) {
            // Uses the retail order detail endpoint with no type argument. It posts into its own
            // holder, separate from saleOrderDetailData, even though both carry SaleOrderDetail.
            saleManagerApi.fetchRetailOrderDetail(id)
        }

    /*取消订单详情*/
    private val cancelOrderDetailResult = MutableLiveData<InfoResult<*>>()
    val cancelOrderDetailData: LiveData<InfoResult<*>> = cancelOrderDetailResult
    fun cancelOrderDetail(type: String, body: CancelOrderRequest) =
        launch(cancelOrderDetailResult) {
            // Since also passes the response through untouched, observers of cancelOrderDetailData
            // still receive the real cancel result even though the flag fires unconditionally.
            saleManagerApi.cancelOrder(type, body).also {
                OrderCancelFlag.postValue(true)//无论作废结果如何都发送通知
            }
        }

    /*确认订单*/
    private val confirmOrderResult = MutableLiveData<InfoResult<*>>()
    val confirmOrderData: LiveData<InfoResult<*>> = confirmOrderResult
    fun confirmOrder(type: String, itemId: String) =
        launch(confirmOrderResult) {
            saleManagerApi.confirmOrderItem(type, itemId)
        }

    /*订单成交*/
    private val businessDealResult = MutableLiveData<InfoResult<*>>()
    val businessDealData: LiveData<InfoResult<*>> = businessDealResult
    fun businessDeal(type: String, id: String, url: String?) =
        launch(businessDealResult) {
            // The request body is built here with a fixed first value "1" and the caller's url.
            // The url may be null and is passed through as is.
            saleManagerApi.updateBusinessDeal(type, id, BusinessDealRequest("1", url))
        }

    /*新增售后订单*/
    private val afterSaleOrderCreateResult = MutableLiveData<InfoResult<*>>()
    val afterSaleOrderCreateData: LiveData<InfoResult<*>> = afterSaleOrderCreateResult
    fun afterSaleOrderCreate(body: AddSaleOrderRequest) =
        launch(afterSaleOrderCreateResult) {
            // The body is sent unchanged to the same endpoint retailOrderCreate uses, so any
            // after-sale distinction has to be in the request the caller builds.
            saleManagerApi.createRetailOrder(body).also {
                if (it.isSuccess()) {//只有请求成功后才刷新订单列表
                    RetailOrderRefreshFlag.postValue(true)
                }
            }
        }

    /*线上报价订单列表*/
    private val onlineQuoteListResult = MutableLiveData<InfoResult<PageResponse<OnlineQuoteListResponse>>>()
    val onlineQuoteListData: LiveData<InfoResult<PageResponse<OnlineQuoteListResponse>>> =
        onlineQuoteListResult

    fun onlineQuoteList(
        viewStatus: Int?,
        priceFrom: Double?,
        priceTo: Double?,
        createTimeFrom: String?,
        createTimeTo: String?,
        orderBy: String?,
        orderType: Int?,
        pageNum: Int,
        pageSize: Int
    ) = launch(onlineQuoteListResult) {
        // Null text filters become empty strings, while null numeric filters stay null. For
        // example, createTimeFrom = null and priceFrom = null send "" and null. Page number and
        // page size are always required.
        saleManagerApi.fetchOnlineQuotePage(
            viewStatus,
            priceFrom,
            priceTo,
            createTimeFrom.orEmpty(),
            createTimeTo.orEmpty(),
            orderBy.orEmpty(),
            orderType,
            pageNum,
            pageSize
        )
    }

    /*零售和售后订单列表*/
    private val retailOrderListResult =
        MutableLiveData<InfoResult<PageResponse<RetailOrderListResponse>>>()
    /**
     * Both billing branches of retailOrderList post into this one holder, so the holder alone does
     * not tell an observer which list was loaded.
     */
    val retailOrderListData: LiveData<InfoResult<PageResponse<RetailOrderListResponse>>> =
        retailOrderListResult

    private val saleOrderListResult =
        MutableLiveData<InfoResult<PageResponse<RetailOrderListResponse>>>()

    fun retailOrderList(
        billingTypeEnum: BillingTypeEnum,
        pageType: String,
        state: String,
        priceFrom: Double?,
        priceTo: Double?,
        createTimeFrom: String?,
        createTimeTo: String?,
        orderBy: String?,
        orderType: Int?,
        pageNum: Int,
        pageSize: Int
    ) = launch(retailOrderListResult) {
        // SaleBilling uses the paged endpoint with the caller's pageType. Every other enum value
        // goes to the by-type endpoint, with AfterSalesBilling's state sent where pageType would
        // be, so pageType is not sent on that path.
        if (billingTypeEnum == BillingTypeEnum.SaleBilling) {
            saleManagerApi.fetchRetailOrderPage(
                pageType, state, priceFrom, priceTo, createTimeFrom.orEmpty(), createTimeTo.orEmpty(), orderBy.orEmpty(),
                orderType, pageNum, pageSize
            )
        } else {
            saleManagerApi.fetchRetailOrderPageByType(
                BillingTypeEnum.AfterSalesBilling.state,
                state,
                priceFrom,
                priceTo,
                createTimeFrom.orEmpty(),
                createTimeTo.orEmpty(),
                orderBy.orEmpty(),
                orderType,
                pageNum,
                pageSize
            )
        }
    }

    /*订单处理信息*/
    private val orderDealResult = MutableLiveData<InfoResult<OrderChildDetail>>()
    val orderDealData: LiveData<InfoResult<OrderChildDetail>> = orderDealResult

    fun orderDeal(orderType: String, orderId: String, goodsCategory: String) =
        launch(orderDealResult) {
            // The three keys are forwarded in the same order they arrive.
            saleManagerApi.fetchOrderDeal(orderType, orderId, goodsCategory)
        }

    /*个人业绩*/
    private val achievementResult = MutableLiveData<InfoResult<Achievement>>()
    val achievementData: LiveData<InfoResult<Achievement>> = achievementResult
    /**
     * Takes no arguments, so every call repeats the same request.
     */
    fun achievement() = launch(achievementResult) {
        saleManagerApi.fetchAchievement()
    }

    /**
     * Created on first use through AppModel's create. The launch blocks read it only when they
     * run, after construction, so its placement after the holders does not matter.
     */
    private val saleManagerApi by lazy {
        create(RetailOrderApi::class.java)
    }
}
