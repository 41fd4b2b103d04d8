/*
 * Loads paged marketing material from GoodsModel into the list delegate and keeps share counts
 * current. The paging controller is wired from the delegate's adapter and refresh layout, and its
 * loader reads keyword, productType and materialType on every request. Changing those fields
 * therefore affects only the next load. dispatchCreate registers the share and page observers
 * before it shows loading and requests the first page.
 */
package com.lorneno.merchant.ui.servicecenter.marketing.list

import app.util.AndroidUtils
import app.state.flags.StringStateLiveData
import app.ui.base.BaseFragment
import com.lorneno.merchant.R
import com.lorneno.merchant.api.Marketing
import com.lorneno.merchant.model.GoodsModel
import com.lorneno.merchant.model.MaterialTypeEnum
import com.lorneno.merchant.model.ProductTypeEnum
import app.paging.PagingController

class MarketingExtensionListFragment : BaseFragment<MarketingExtensionListDelegate>() {
    private val goodsModel: GoodsModel by lazy { AndroidUtils.getViewModel(this, GoodsModel::class.java) }

    /**
     * Defaults of All for both types and a null keyword mean the first load is unfiltered.
     */
    var productType = ProductTypeEnum.All
    var materialType = MaterialTypeEnum.All
    var keyword: String? = null

    val pageWrapper: PagingController<Marketing> by lazy {
        // The loader passes p and s through unchanged, with "" and null fixed for the other two
        // filter arguments.
        delegate.initRefresh(
            delegate.goodsListAdapter,
            delegate.viewBinding.refreshLayout,
            { p, s -> goodsModel.marketingMaterialList(keyword, productType.state, materialType.state, "", null, p, s) },
            false
        )
    }

    override fun getDelegateClass() = MarketingExtensionListDelegate::class.java

    override fun dispatchCreate() {
        super.dispatchCreate()

        // Only the first adapter item whose id equals the posted id gets shareCnt raised by one
        // and its row redrawn. A null item list or no match changes nothing.
        StringStateLiveData.observe(this) { materialId ->
            delegate.goodsListAdapter.items
                ?.filter { (it as Marketing).id == materialId }
                ?.apply {
                    if (this.isNotEmpty()) {
                        (this[0] as Marketing).shareCnt += 1
                        delegate.goodsListAdapter.notifyItemChanged(delegate.goodsListAdapter.items.indexOf(this[0]))
                    }
                }
        }

        // A successful result goes to the delegate with the empty-list tip as its message, and a
        // failure shows the result's msg instead.
        goodsModel.marketingPage.observe(this) {
            if (it.isSuccess()) {
                delegate.onPageLoadedWithMessage(it.data, getString(R.string.goods_list_empty_tip))
            } else {
                delegate.showError(it.msg)
            }
        }

        // The loading state stays on screen until marketingPage delivers the first page result to
        // the observer above.
        delegate.showLoading()
        pageWrapper.loadNext(true)
    }
}
