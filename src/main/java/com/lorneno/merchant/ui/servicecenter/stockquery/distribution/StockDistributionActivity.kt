/*
 * Shows how one product's stock is spread across warehouse locations, with one tab per location.
 * onReady connects the default checkbox and a shared refresh flag to loadStock, and it observes
 * WarehouseModel.warehouseLocations. loadStock shows progress and asks the model for the location
 * list. onLocationsLoaded hides progress and rebuilds the pager and tabs from the result. The
 * query values come from this activity's own lazy extras, while each page's arguments are copied
 * from the delegate's fields, which read the same extras. start is the entry point that puts those
 * extras.
 */
package com.lorneno.merchant.ui.servicecenter.stockquery.distribution

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.ui.base.BaseActivity
import app.state.flags.StockRefreshFlag as FlagLiveData
import app.ui.FragmentListPagerAdapter
import ui.servicecenter.stockquery.tab.TabFontWeightListener
import app.util.AndroidUtils
import com.lorneno.merchant.R
import com.lorneno.merchant.api.WarehouseLocation
import com.lorneno.merchant.base.framework.InfoResult
import com.lorneno.merchant.model.StockTypeEnum
import com.lorneno.merchant.model.WarehouseModel
import com.lorneno.merchant.ui.servicecenter.stockquery.distribution.list.StockDistributionFragment
import base.lifecycle.InfoResultObserver
import app.view.ToastHelper

class StockDistributionActivity : BaseActivity<StockDistributionDelegate>() {

    /******************************* 初始数据 *******************************/
    private val distributorId: String? by lazy {
        // Null when the extra is absent; loadStock then sends it as an empty string.
        intent.getStringExtra("distributorId")
    }
    private val specCode: String? by lazy {
        intent.getStringExtra("specCode")
    }
    private val categoryId: String? by lazy {
        intent.getStringExtra("categoryId")
    }

    private val stockType: StockTypeEnum by lazy {
        // The cast fails if the extra is missing, so callers are expected to go through start,
        // whose non-null stockTypeEnum parameter is always put.
        intent.getSerializableExtra("stockType") as StockTypeEnum
    }

    private val warehouseModel: WarehouseModel by lazy {
        AndroidUtils.getViewModel(this, WarehouseModel::class.java)
    }

    override fun onReady() {
        super.onReady()
        delegate.viewBinding.cbDefault.setOnCheckedChangeListener { buttonView, isChecked ->
            onStockCheckedChanged(buttonView, isChecked)
        }
        // Every result, success or failure, goes through onLocationsLoaded, which is where the
        // progress opened by loadStock is closed.
        warehouseModel.warehouseLocations.observe(
            this,
            InfoResultObserver(this) {
                onLocationsLoaded(it)
            }
        )
        // Each value posted to the shared refresh flag re-queries the locations while this
        // activity is observing.
        FlagLiveData.stockRefresh.observe(
            this,
            InfoResultObserver(this) {
                onLoadingChanged(it)
            }
        )
        // Initial query, made with the checkbox in its starting state.
        loadStock()
    }

    /**
     * The flag value b is not read, so every change leads to the same reload.
     */
    private fun onLoadingChanged(b: Boolean) {
        loadStock()
    }

    private fun onLocationsLoaded(res: InfoResult<List<WarehouseLocation>>) {
        delegate.dismissProgress()
        // On failure the message is shown and the existing pager is left as it was.
        if (!res.isSuccess) {
            ToastHelper.showToast(this, res.msg)
            return
        }
        val locations = res.data
        // A null or empty list shows the empty layout and returns before the pager is rebuilt, so
        // pages from an earlier load stay behind it.
        if (locations.isNullOrEmpty()) {
            delegate.viewBinding.layoutEmpty.visibility = View.VISIBLE
            return
        }
        delegate.viewBinding.layoutEmpty.visibility = View.GONE
        delegate.viewBinding.tvLocationCount.text =
            delegate.getFormattedString(R.string.service_center_location_count, locations.size)
        val fragments = mutableListOf<Fragment>()
        val titles = mutableListOf<String?>()
        // One page is built per location, in list order. Its arguments carry the shared query
        // values plus that location and the stock type, and the location name becomes its tab
        // title.
        locations.forEachIndexed { index, location ->
            val fragment = StockDistributionFragment()
            val arguments = Bundle()
            arguments.putString("distributorId", delegate.distributorId)
            arguments.putString("specCode", delegate.specCode)
            arguments.putString("categoryId", delegate.categoryId)
            arguments.putParcelable("warehouseLocation", location)
            arguments.putSerializable("stockType", delegate.stockType)
            fragment.arguments = arguments
            fragments.add(fragment)
            titles.add(location.locationName)
        }
        try {
            val adapter =
                FragmentListPagerAdapter(delegate.getActivity<StockDistributionActivity>().supportFragmentManager, fragments)
            // A reload's pages replace the earlier ones: those are taken out first, or the pager
            // would re-attach them by tag and drop the new ones.
            val oldPages = supportFragmentManager.fragments.filterIsInstance<StockDistributionFragment>()
            this.delegate.viewBinding.viewPager.adapter = null
            supportFragmentManager.beginTransaction().apply { oldPages.forEach { remove(it) } }.commitNow()
            this.delegate.viewBinding.viewPager.adapter = adapter
            // Keeps every page alive off screen. With three locations the limit is 2, so no page
            // is torn down while the user moves between tabs.
            this.delegate.viewBinding.viewPager.offscreenPageLimit = fragments.size - 1
            // Links the tabs to the new adapter. The custom views below are set after this call
            // because it recreates the tabs from the adapter's pages.
            this.delegate.viewBinding.tabLayout.setupWithViewPager(delegate.viewBinding.viewPager)
            for (i in fragments.indices) {//循环遍历生成tab标签
                val tabView = LayoutInflater.from(this.delegate.getActivity()).inflate(R.layout.order_layout_tab, null)
                val tvTabTitle: TextView = tabView.findViewById(R.id.tvTab)
                // 设置第一个tab的TextView为加粗
                tvTabTitle.paint.isFakeBoldText = i == 0
                tvTabTitle.text = titles[i]
                delegate.viewBinding.tabLayout.getTabAt(i)?.let {
                    it.customView = tabView
                }
            }
            this.delegate.viewBinding.tabLayout.addOnTabSelectedListener(TabFontWeightListener())//监听tab选项
            // Always opens on the first page, which matches the tab made bold above.
            this.delegate.viewBinding.viewPager.setCurrentItem(0, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onStockCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        loadStock()
    }

    private fun loadStock() {
        delegate.showProgress(null)
        // The fourth argument is 1 while the default checkbox is checked and 0 otherwise, so
        // toggling the box re-queries with the other value.
        warehouseModel.warehouseLocationList(distributorId.orEmpty(), specCode.orEmpty(), categoryId.orEmpty(),
                if (delegate.viewBinding.cbDefault.isChecked) 1 else 0)

    }

    override fun getDelegateClass(): Class<StockDistributionDelegate> {
        return StockDistributionDelegate::class.java
    }

    companion object {
        /**
         * specCode and categoryId default to empty strings. distributorId may be null, and the
         * activity turns that into an empty string for the query.
         */
        fun start(
            context: Context,
            distributorId: String?,
            specCode: String? = "",
            categoryId: String? = "",
            stockTypeEnum: StockTypeEnum
        ) {
            val intent = Intent(context, StockDistributionActivity::class.java)
                .putExtra("distributorId", distributorId)
                .putExtra("specCode", specCode)
                .putExtra("categoryId", categoryId)
                .putExtra("stockType", stockTypeEnum)
            context.startActivity(intent)
        }
    }
}
