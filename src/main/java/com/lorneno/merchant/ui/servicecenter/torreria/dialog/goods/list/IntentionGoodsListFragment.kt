/*
 * Shows the paged goods list inside GoodsSelectDialog. dispatchCreate reads the arguments,
 * configures the adapter, subscribes to categoryModel.intentionGoods and starts the first load.
 * The pageWrapper loader reads the filter fields at the moment of each request, so the dialog
 * changes those fields and then calls loadNext to search. Loaded pages come back through the
 * LiveData to onGoodsLoaded. The picked goods are the adapter rows whose number is positive, and
 * canAddGoods decides whether another car may be added.
 */
package com.lorneno.merchant.ui.servicecenter.torreria.dialog.goods.list

import app.util.AndroidUtils
import app.state.flags.DistributorRoleFlag
import app.ui.base.BaseFragment
import app.ui.goodsselect.adapter.GoodsQuantityClickListener
import app.view.ToastHelper
import com.lorneno.merchant.R
import com.lorneno.merchant.api.IntentionGoods
import com.lorneno.merchant.base.api.PageResponse
import com.lorneno.merchant.base.framework.InfoResult
import com.lorneno.merchant.model.BillingTypeEnum
import com.lorneno.merchant.model.CategoryModel
import com.lorneno.merchant.model.CategoryTypeEnum
import com.lorneno.merchant.model.GoodsPriceSortEnum
class IntentionGoodsListFragment : BaseFragment<IntentionGoodsListDelegate>() {
    private val billingTypeEnum by lazy { requireArguments().getSerializable("billingTypeEnum") as BillingTypeEnum }
    private val categoryModel by lazy { AndroidUtils.getViewModel(this, CategoryModel::class.java) }

    /**
     * Placeholder until dispatchCreate overwrites it from the arguments.
     */
    var categoryType = CategoryTypeEnum.EQUIPMENT
    var checkedGoods: ArrayList<IntentionGoods>? = null

    override fun dispatchCreate() {
        super.dispatchCreate()
        viewDelegate.viewBinding.recyclerView.addOnItemTouchListener(GoodsQuantityClickListener(this@IntentionGoodsListFragment))
        // The observer is registered before the first loadNext request is made.
        categoryModel.intentionGoods.observe(viewLifecycleOwner) { onGoodsLoaded(it) }
        merchantId = requireArguments().getString("merchantId")
        categoryType = requireArguments().getSerializable("categoryTypeEnum") as CategoryTypeEnum
        // The dialog always stores an ArrayList under this key; the cast is unchecked.
        checkedGoods = requireArguments().getSerializable("checkedGoods") as ArrayList<IntentionGoods>?
        viewDelegate.goodsListAdapter.run {
            // The adapter receives the goods already checked, plus the billing type and category
            // type.
            selectedGoods = checkedGoods
            billingType = this@IntentionGoodsListFragment.billingTypeEnum
            categoryType = this@IntentionGoodsListFragment.categoryType
        }
        viewDelegate.showLoading()
        pageWrapper.loadNext(true)
    }


    private fun onGoodsLoaded(result: InfoResult<*>) {
        if (result.isSuccess) {
            (result.data as PageResponse<IntentionGoods>?)?.records?.forEach {
                // Each record is stamped with the id of the category being listed; a null page or
                // record list skips this.
                it.goodsCategoryId = categoryType.id
            }
            viewDelegate.onPageLoadedWithMessage(
                result.data as PageResponse<IntentionGoods>?,
                getString(R.string.goods_list_empty_tip)
            )
        } else {
            // A failed request shows the result's message in place of the list.
            viewDelegate.showError(result.msg)
        }
    }

    /**
     * The loader lambda receives the page index and size. It reads categoryType, merchantId,
     * searchKeyword, brand and priceSort at each call, and sends null strings as empty ones.
     */
    val pageWrapper by lazy {
        viewDelegate.initRefresh(
            viewDelegate.goodsListAdapter,
            viewDelegate.viewBinding.refreshLayout,
            { pageIndex, pageSize ->
                val categoryId = categoryType.id
                // The search keyword is the goods name and brand the brand code; the picker has
                // no category, price range or sort-field filter, so those go out empty.
                categoryModel.billingSelectGoodsList(
                    categoryId = categoryId,
                    merchantId = merchantId ?: "",
                    goodsName = searchKeyword ?: "",
                    brandCode = brand ?: "",
                    macroCategoryId = "",
                    microCategoryId = "",
                    priceFrom = "",
                    priceTo = "",
                    orderByBuilder = "",
                    goodsPriceSortEnum = priceSort,
                    pageNum = pageIndex,
                    pageSize = pageSize
                )
            },
            false
        )
    }


    //搜索关键字
    var searchKeyword: String? = null
    /**
     * Filled from the arguments in dispatchCreate and sent as an empty string while still null.
     */
    var merchantId: String? = null
    var goodsCode: String? = null
    var brand: String? = null
    var model: String? = null
    var specification: String? = null
    var status: String? = null
    var supplier: String? = null
    /**
     * Sent to the request as it is, including null.
     */
    var priceSort: GoodsPriceSortEnum? = null

    //当前选中的商品
    var currentGoods: IntentionGoods? = null

    /**
     * 获取选中的商品
     */
    fun getSelectedGoods(): List<IntentionGoods> {
        // With adapter quantities 0, 2 and 1, two goods are returned; a null item list yields an
        // empty result.
        return viewDelegate.goodsListAdapter.items.orEmpty().filter {
            it.number > 0
        }
    }

    /**
     * Tells BaseFragment which delegate class to create for this fragment.
     */
    override fun getDelegateClass() = IntentionGoodsListDelegate::class.java

    companion object {
        /**
         * 检查是否能添加商品到清单
         */
        fun canAddGoods(fragment: IntentionGoodsListFragment): Boolean {
            // Refusal happens only when the flag is exactly true, the category is CAR and at least
            // one goods item already has a positive number. For example, with one car picked, a
            // second is rejected with a toast and false is returned. A null or false flag always
            // allows the addition.
            return when {
                //添加商品时，检查限制车辆数的开关
                DistributorRoleFlag.limitSelectCarNumber.value == true
                && fragment.categoryType === CategoryTypeEnum.CAR
                && fragment.getSelectedGoods().isNotEmpty() -> {
                    //车辆限制为一台，再添加车辆则提示
                    ToastHelper.showToast(
                        fragment.activity,
                        fragment.getString(R.string.merchant_choose_car_number_max_tips)
                    )
                    return false
                }

                else -> {
                    return true
                }
            }
        }
    }

}
