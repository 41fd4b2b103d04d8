/*
 * CategoryFragment feeds CategoryDelegate with data from two view models. In dispatchCreate it
 * wires sub-item taps and pull-to-refresh, observes the category tree and banner results, and then
 * makes the first load. Each load through loadCategories posts new values to those observers. The
 * handlers then fill the banner and both category adapters.
 */
package com.lorneno.merchant.ui.category

import android.content.Context
import android.content.Intent
import android.view.View
import com.lorneno.merchant.api.Banner
import com.lorneno.merchant.api.BannerLocationEnum
import com.lorneno.merchant.api.Category
import com.lorneno.merchant.base.framework.InfoResult
import app.ui.base.BaseFragment
import com.lorneno.merchant.model.CommonModel
import com.lorneno.merchant.model.GoodsModel
import com.lorneno.merchant.ui.goods.GoodsActivity
import app.util.AndroidUtils
class CategoryFragment : BaseFragment<CategoryDelegate>() {

    private val goodsModel by lazy { AndroidUtils.getViewModel(this, GoodsModel::class.java) }
    private val commonModel by lazy { AndroidUtils.getViewModel(this, CommonModel::class.java) }

    override fun dispatchCreate() {
        super.dispatchCreate()

        // Nothing happens if categories or the group's childList is null. A matched child opens
        // GoodsActivity with its id as microCategoryId.
        delegate.rightCategoryAdapter.onSubItemClick = { _, _, groupPosition: Int, subPosition: Int ->
            delegate.rightCategoryAdapter.categories?.get(groupPosition)?.childList?.get(subPosition)?.also {
                val context: Context = requireActivity()
                val intent = Intent(context, GoodsActivity::class.java)
                intent.putExtra("microCategoryId", it.id)
                context.startActivity(intent)
            }
        }

        delegate.viewBinding.smartRefreshLayout.setOnRefreshListener {
            loadCategories()
        }

        // Tying observers to viewLifecycleOwner stops their callbacks once the view is gone.
        goodsModel.categoryList.observe(viewLifecycleOwner) {
            onCategoryTreeLoaded(it)
        }
        commonModel.bannerListResult.observe(viewLifecycleOwner) {
            onBannerLoaded(it)
        }

        loadCategories()
    }

    private fun onBannerLoaded(result: InfoResult<*>) {
        // A failed banner result leaves the banner as it was.
        if (!result.isSuccess()) return

        delegate.apply {
            // A null or empty list hides the banner, and the list is passed to the facade as is.
            val items = result.data as List<Banner>?
            if (items.isNullOrEmpty()) viewBinding.banner.visibility = View.GONE else
                viewBinding.banner.visibility = View.VISIBLE

            bannerFacade.setBanners(items)

            // Example: an empty list shows bottomLine, while a null list hides both banner and
            // bottomLine.
            bottomLine.visibility = if (items?.isEmpty() == true) View.VISIBLE else View.GONE
        }

    }

    private fun onCategoryTreeLoaded(result: InfoResult<*>) {
        // The refresh indicator is finished before the success check, so it also stops after a
        // failed load.
        delegate.viewBinding.smartRefreshLayout.finishRefresh(result.isSuccess())
        if (!result.isSuccess()) return

        delegate.apply {
            // The same list backs both panes, and each adapter is fully redrawn.
            val items = result.data as List<Category>?
            delegate.leftCategoryAdapter.items = items
            delegate.leftCategoryAdapter.notifyDataSetChanged()

            delegate.rightCategoryAdapter.categories = items
            delegate.rightCategoryAdapter.notifyDataSetChanged()
        }

    }

    /**
     * Requests banners for the HomePage location and the category tree, and each reply arrives
     * through the observers.
     */
    fun loadCategories() {
        commonModel.bannerList(BannerLocationEnum.HomePage)
        goodsModel.categoryTree()
    }

    override fun getDelegateClass() = CategoryDelegate::class.java
}
