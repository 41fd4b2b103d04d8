/*
 * Loads goods page by page into the dialog's list and lets the user pick among them. On create it
 * registers a touch listener and a LiveData observer, reads the category and already-checked goods
 * from the arguments, then starts the first load. The paging controller's loader calls the
 * warehouse model with the current filter fields, and the results come back through the observer
 * to onGoodsListResult.
 */
package com.lorneno.merchant.ui.servicecenter.stockcode.dialog.list

import app.util.AndroidUtils
import ui.servicecenter.stockcode.dialog.select.GoodsSelectClickListener
import app.ui.base.BaseFragment
import com.lorneno.merchant.R
import com.lorneno.merchant.api.IntentionGoods
import com.lorneno.merchant.base.api.PageResponse
import com.lorneno.merchant.base.framework.InfoResult
import com.lorneno.merchant.model.CategoryTypeEnum
import com.lorneno.merchant.model.GoodsPriceSortEnum
import com.lorneno.merchant.model.WarehouseModel
import app.paging.PagingController
import base.lifecycle.InfoResultObserver

class StockCodeGoodsListFragment : BaseFragment<StockCodeGoodsListDelegate>() {

    @JvmField
    var currentGoods: IntentionGoods? = null

    /**
     * The paging lambda reads keyword, goodsCode and priceSort at request time, so changing them
     * affects the next page that is requested.
     */
    @JvmField
    var keyword: String? = null

    @JvmField
    var goodsCode: String? = null

    @JvmField
    var priceSort: GoodsPriceSortEnum? = null

    /**
     * Comes from the "checkedGoods" argument and is handed to the adapter as its goods list.
     */
    @JvmField
    var checkedGoods: ArrayList<IntentionGoods>? = null

    /**
     * The default is replaced in dispatchCreate; its id is sent with every page request.
     */
    @JvmField
    var categoryType: CategoryTypeEnum = CategoryTypeEnum.EQUIPMENT

    private val warehouseModel by lazy {
        AndroidUtils.getViewModel(this, WarehouseModel::class.java)
    }

    override fun dispatchCreate() {
        super.dispatchCreate()
        delegate.viewBinding.recyclerView.addOnItemTouchListener(GoodsSelectClickListener(this))
        // The observer is registered before loadNext, so the first response reaches
        // onGoodsListResult.
        warehouseModel.intentionGoods.observe(viewLifecycleOwner, InfoResultObserver(this, ::onGoodsListResult))

        // requireArguments throws when no arguments were set, and the cast fails when
        // "categoryTypeEnum" is missing.
        categoryType = requireArguments().getSerializable("categoryTypeEnum") as CategoryTypeEnum
        checkedGoods = requireArguments().getSerializable("checkedGoods") as ArrayList<IntentionGoods>?
        delegate.goodsListAdapter.goodsList = checkedGoods
        // Shows the loading state first, then asks the controller for the first page.
        delegate.showLoading(); pageWrapper.loadNext(true)
    }

    /**
     * On success it passes the page to the delegate with an empty-list tip; otherwise it shows the
     * result's message as an error.
     */
    private fun onGoodsListResult(result: InfoResult<PageResponse<IntentionGoods>>) {
        if (result.isSuccess) {
            delegate.onPageLoadedWithMessage(result.data, getString(R.string.goods_list_empty_tip))
        } else {
            delegate.showError(result.msg)
        }
    }

    /**
     * Created on first use, which is in dispatchCreate, binding the adapter and refresh layout to
     * a loader that receives the page number and page size.
     */
    val pageWrapper: PagingController<IntentionGoods> by lazy {
        delegate.initRefresh(delegate.goodsListAdapter, delegate.viewBinding.refreshLayout, { page, pageSize ->
            warehouseModel.createCodePageList(categoryType.id, keyword, goodsCode, priceSort, page, pageSize)
        }, false)
    }

    override fun getDelegateClass(): Class<StockCodeGoodsListDelegate> {
        return StockCodeGoodsListDelegate::class.java
    }
}
