/*
 * Holds the views of the promotion screen: its view binding, the adapters of the two filter
 * dropdowns, and helpers that show or hide each dropdown and the empty-state views. The activity
 * reads both adapters in its onReady, which is when the dropdowns get their layout managers and
 * adapters, and calls the show and hide helpers as filters are opened and closed.
 */
package com.lorneno.merchant.ui.servicecenter.marketing

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.BaseTitlePage
import app.ui.binding2.MarketingExtensionActivityBinding
import app.ui.goods.typefilter.MaterialTypeFilterAdapter
import app.ui.goods.typefilter.ProductTypeFilterAdapter
import com.lorneno.merchant.R

class MarketingExtensionDelegate : BaseTitlePage() {
    /**
     * A binding already in pendingData is reused; otherwise the first child of contentView is
     * bound and stored there.
     */
    val viewBinding by lazy {
        pendingData as MarketingExtensionActivityBinding? ?:
        MarketingExtensionActivityBinding.bind(contentView.getChildAt(0)).also { pendingData = it }
    }


    /**
     * The layout manager and adapter are attached inside lazy, so typeList gets them only on the
     * first read of this property.
     */
    val productTypeAdapter: ProductTypeFilterAdapter by lazy {
        ProductTypeFilterAdapter(getActivity()).also {
            viewBinding.typeList.layoutManager = LinearLayoutManager(getActivity())
            viewBinding.typeList.adapter = it
        }
    }

    val materialTypeAdapter: MaterialTypeFilterAdapter by lazy {
        MaterialTypeFilterAdapter(getActivity()).also {
            viewBinding.materialTypeList.layoutManager = LinearLayoutManager(getActivity())
            viewBinding.materialTypeList.adapter = it
        }
    }

    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
        titleView.setText(R.string.sale_manager_marketing_extension)
        // The screen starts with clearSearchIcon and searchText hidden.
        setEmptyStateVisible(false)
    }

    override fun getLayoutId() = R.layout.marketing_extension_activity

    fun setMaterialListVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so a closed list takes no space; the arrow points up while
        // the list is open and down while it is closed.
        viewBinding.materialTypeList.visibility = if (visible) View.VISIBLE else View.GONE
        viewBinding.materialIcon.setImageResource(
            if (visible) R.drawable.goods_list_filter_arrow_up
            else R.drawable.goods_list_filter_arrow_down
        )
    }

    fun setProductListVisible(visible: Boolean) {
        viewBinding.typeList.visibility = if (visible) View.VISIBLE else View.GONE
        viewBinding.productIcon.setImageResource(
            if (visible) R.drawable.goods_list_filter_arrow_up
            else R.drawable.goods_list_filter_arrow_down
        )
    }

    fun setEmptyStateVisible(isEmptyState: Boolean) {
        // Both views follow the same flag and are visible only while isEmptyState is true.
        viewBinding.clearSearchIcon.visibility = if (isEmptyState) View.VISIBLE else View.GONE
        viewBinding.searchText.visibility = if (isEmptyState) View.VISIBLE else View.GONE
    }

}
