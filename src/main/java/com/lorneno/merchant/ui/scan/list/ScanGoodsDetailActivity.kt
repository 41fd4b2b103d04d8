/*
 * Shows scanned goods in car, parts and equipment tabs, each labelled with its count, above a list
 * fragment. For outbound it also shows a sold/unsold switch. Intent extras give the stock
 * operation, the sale type and the starting category. onReady attaches the fragment, sets the
 * initial tab and switch, and observes two count streams from QrCodeModel plus the shared
 * ScanGoodsCountRefreshFlag. Every refresh goes through refreshData, which picks the warehousing
 * or outbound count request, and both result streams end in updateCategoryCounts, which rewrites
 * the tab labels.
 */
package com.lorneno.merchant.ui.scan.list

import app.util.AndroidUtils
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.state.flags.ScanGoodsCountRefreshFlag
import app.ui.base.BaseActivity
import base.lifecycle.InfoResultObserver
import com.lorneno.merchant.R
import com.lorneno.merchant.base.framework.InfoResult
import com.lorneno.merchant.model.CategoryTypeEnum
import com.lorneno.merchant.model.QrCodeModel
import com.lorneno.merchant.model.StockOperationEnum
import com.lorneno.merchant.model.StockOrderSaleType

class ScanGoodsDetailActivity : BaseActivity<ScanGoodsDetailDelegate>() {

    /**
     * An existing fragment is found by tag, for example after recreation. The apply and also
     * blocks bind to the new instance only, so only a newly created fragment gets arguments and is
     * added and committed, and an existing one is not added twice.
     */
    private val goodsListFragment by lazy {
        (supportFragmentManager.findFragmentByTag(ScanGoodsListFragment::class.java.simpleName) as? ScanGoodsListFragment)
            ?: ScanGoodsListFragment().apply {
            arguments = Bundle().apply {
                putSerializable("stockOperationEnum", this@ScanGoodsDetailActivity.stockOperationEnum)
                putSerializable("orderSaleType", this@ScanGoodsDetailActivity.orderSaleType)
                putSerializable("categoryType", this@ScanGoodsDetailActivity.categoryType)
            }
        }.also { fragment ->
            supportFragmentManager.beginTransaction().apply {
                add(R.id.frameLayout, fragment, ScanGoodsListFragment::class.java.simpleName)
                commit()
            }
        }
    }

    private val stockOperationEnum by lazy { intent.getSerializableExtra("stockOperationEnum") as StockOperationEnum? }
    private val orderSaleType by lazy { intent.getSerializableExtra("orderSaleType") as StockOrderSaleType? }
    /**
     * Falls back to the car id when no category extra is present. This happens with start(), and
     * with startWithCategory when it is given a null category.
     */
    private val categoryType by lazy { intent.getStringExtra("categoryType") ?: CategoryTypeEnum.CAR.id }

    private val qrCodeModel by lazy { AndroidUtils.getViewModel(this, QrCodeModel::class.java) }

    override fun onReady() {
        super.onReady()
        // Reading the lazy value here creates and commits the fragment before the listeners below
        // reach it.
        goodsListFragment
        // Any category id other than car or parts selects the equipment tab.
        val checkedId = when (categoryType) {
            CategoryTypeEnum.CAR.id -> R.id.rbCar
            CategoryTypeEnum.PARTS.id -> R.id.rbParts
            else -> R.id.rbEquipment
        }
        // This runs before the group listener is set below, so the initial selection does not call
        // loadData.
        delegate.viewBinding.categoryGroup.check(checkedId)

        // The listener is set before the switch state is assigned below. If that assignment
        // changes the state, the label, the fragment filter and the refresh flag are all set
        // through this one path.
        delegate.viewBinding.orderTypeCheckBox.setOnCheckedChangeListener { view, isChecked ->
            delegate.apply {
                if (isChecked) {
                    viewBinding.orderTypeText.text = getString(R.string.service_center_sold_order)
                    viewBinding.orderTypeText.setTextColor(ContextCompat.getColor(context, R.color.c_1366ff))
                } else {
                    viewBinding.orderTypeText.text = getString(R.string.service_center_no_sold_order)
                    viewBinding.orderTypeText.setTextColor(ContextCompat.getColor(context, R.color.c_999999))
                }

                goodsListFragment.delegate?.setSoldChecked(isChecked)

                // Trigger data reload when sold switch changes
                ScanGoodsCountRefreshFlag.value = true
            }
        }

        val orderType = orderSaleType
        // Only Sold checks the switch; NoSold and a missing sale type leave it unchecked.
        delegate.viewBinding.orderTypeCheckBox.isChecked = orderType == StockOrderSaleType.Sold

        delegate.viewBinding.categoryGroup.setOnCheckedChangeListener { group, checkedId ->
            val newCategory = when (checkedId) {
                R.id.rbCar -> CategoryTypeEnum.CAR.id
                R.id.rbParts -> CategoryTypeEnum.PARTS.id
                else -> CategoryTypeEnum.EQUIPMENT.id
            }
            // The category is set before loadData so that the reload uses the new tab.
            goodsListFragment.goodsCategoryId = newCategory
            goodsListFragment.loadData()
        }

        // Observe category count results via InfoResultObserver
        qrCodeModel.categoryCountResultData.observe(this, InfoResultObserver(this, Observer<InfoResult<Map<String, Int>>> {
            // Both streams share one handler, so the result that arrives last sets the labels.
            updateCategoryCounts(it)
        }))

        qrCodeModel.stockOutCategoryCountResultData.observe(this, InfoResultObserver(this, Observer<InfoResult<Map<String, Int>>> {
            updateCategoryCounts(it)
        }))

        // Observe refresh signals via InfoResultObserver
        ScanGoodsCountRefreshFlag.observe(this, InfoResultObserver(this, Observer<Boolean> {
            // The flag's value is ignored, so any emission, true or false, refreshes the counts.
            refreshData()
        }))

        // Initial data load for category counts
        refreshData()
    }

    /** Back from the scanner (started for a result by the list), the list and counts show what was scanned. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs for every request and result code, including a cancelled scan.
        goodsListFragment.loadData()
        refreshData()
    }

    private fun refreshData() {
        // Only WH and OB request counts; any other operation, or none, leaves the labels as they
        // are.
        when (stockOperationEnum) {
            StockOperationEnum.WH -> {
                qrCodeModel.stockInCarCountByCategory()
            }
            StockOperationEnum.OB -> {
                // The sale type comes from the switch's current state rather than the intent, so
                // it follows later toggles.
                val orderSaleType = if (delegate.viewBinding.orderTypeCheckBox.isChecked) {
                    StockOrderSaleType.Sold
                } else {
                    StockOrderSaleType.NoSold
                }
                qrCodeModel.stockOutCarCountByCategory(orderSaleType.type)
            }
            else -> {}
        }
    }

    private fun updateCategoryCounts(infoResult: InfoResult<Map<String, Int>>) {
        // A failed result keeps the labels from the last success.
        if (!infoResult.isSuccess) return
        val counts = infoResult.data ?: emptyMap()
        // Null or empty data sets all three tabs to 0.
        if (counts.isEmpty()) {
            delegate.viewBinding.equipmentRadio.text = getString(R.string.category_tab_equipment_count, 0)
            delegate.viewBinding.carRadio.text = getString(R.string.category_tab_car_count, 0)
            delegate.viewBinding.partsRadio.text = getString(R.string.category_tab_parts_count, 0)
            return
        }
        // Only keys present in the map are updated, and unknown keys are skipped. For example,
        // {car id: 3} sets the car tab to 3 and leaves the parts and equipment tabs unchanged.
        counts.forEach { (categoryType, count) ->
            when (categoryType) {
                CategoryTypeEnum.EQUIPMENT.id -> delegate.viewBinding.equipmentRadio.text = getString(R.string.category_tab_equipment_count, count)
                CategoryTypeEnum.CAR.id -> delegate.viewBinding.carRadio.text = getString(R.string.category_tab_car_count, count)
                CategoryTypeEnum.PARTS.id -> delegate.viewBinding.partsRadio.text = getString(R.string.category_tab_parts_count, count)
            }
        }
    }

    override fun getDelegateClass(): Class<ScanGoodsDetailDelegate> = ScanGoodsDetailDelegate::class.java

    companion object {

        /**
         * Passes only the operation, so the sale type is null (switch unchecked) and the category
         * defaults to car.
         */
        fun start(context: Context, state: StockOperationEnum) {
            val intent = Intent(context, ScanGoodsDetailActivity::class.java)
                    .putExtra("stockOperationEnum", state)
            context.startActivity(intent)
        }

        fun startWithCategory(context: Context, state: StockOperationEnum, saleType: StockOrderSaleType, categoryType: String?) {
            val intent = Intent(context, ScanGoodsDetailActivity::class.java)
                    .putExtra("stockOperationEnum", state)
                    .putExtra("orderSaleType", saleType)
                    .putExtra("categoryType", categoryType)
            context.startActivity(intent)
        }
    }

}
