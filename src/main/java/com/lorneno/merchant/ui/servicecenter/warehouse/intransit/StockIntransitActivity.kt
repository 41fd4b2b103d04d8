/*
 * Lists in-transit stock, split into equipment, car and parts tabs. The launch extras "state" and
 * "categoryId" fix the stock type and the first tab. onReady observes and requests per-category
 * counts, checks the matching radio button, attaches the change listener and then forces the list
 * fragment to be created. A tab change stores the new category in the fragment and reloads it,
 * while count results rewrite the tab labels.
 */
package com.lorneno.merchant.ui.servicecenter.warehouse.intransit

import app.util.AndroidUtils
import android.widget.RadioGroup
import app.ui.base.BaseActivity
import base.lifecycle.InfoResultObserver
import com.lorneno.merchant.R
import com.lorneno.merchant.api.CategoryStockCount
import com.lorneno.merchant.base.framework.InfoResult
import com.lorneno.merchant.model.CategoryTypeEnum
import com.lorneno.merchant.model.StockTypeEnum
import com.lorneno.merchant.model.WarehouseModel
import com.lorneno.merchant.ui.servicecenter.warehouse.intransit.list.StockIntransitListFragment
class StockIntransitActivity : BaseActivity<StockIntransitDelegate>() {


    private val warehouseModel by lazy {
        AndroidUtils.getViewModel(this, WarehouseModel::class.java)
    }

    /**
     * Read lazily so the intent is available; the cast fails if "state" is absent or holds another
     * type.
     */
    private val stockTypeEnum by lazy {
        intent.getSerializableExtra("state") as StockTypeEnum
    }

    /**
     * A missing extra becomes an empty string, which is passed to the fragment as it is.
     */
    private val categoryId by lazy {
        intent.getStringExtra("categoryId") ?: ""
    }

    /**
     * Starts at CAR whatever the launch extra says, and changes only in onCategoryChecked.
     */
    private var selectedCategoryId: String = CategoryTypeEnum.CAR.id


    /**
     * First access reuses a restored fragment or else creates and commits it synchronously, so
     * callers can use its delegate and paging controller at once.
     */
    private val stockIntransitListFragment by lazy {
        (supportFragmentManager.findFragmentByTag("StockIntransitListFragment") as? StockIntransitListFragment)?.let { return@lazy it }
        // On first creation the fragment gets categoryId from the extra, not selectedCategoryId.
        // It is added under the same tag that the lookup above searches for, so a restored
        // fragment is reused instead of a second one being added.
        val fragment = StockIntransitListFragment.newInstance(stockTypeEnum, categoryId)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.frameLayout, fragment, "StockIntransitListFragment")
        transaction.commitNow()
        fragment
    }


    override fun onReady() {
        super.onReady()
        warehouseModel.stockCountByState.observe(this, InfoResultObserver(this, ::onStockCountResult))
        warehouseModel.stockCountByState()


        // For example, a categoryId equal to CategoryTypeEnum.EQUIPMENT.id checks rbEquipment. Any
        // value that matches neither listed id falls through to rbParts.
        val checkId = when (categoryId) {
            CategoryTypeEnum.EQUIPMENT.id -> R.id.rbEquipment
            CategoryTypeEnum.CAR.id -> R.id.rbCar
            else -> R.id.rbParts
        }
        // check runs before the listener is set, so the initial selection does not call
        // onCategoryChecked. The first load comes from the fragment's own creation instead.
        delegate.binding.categoryRadioGroup.check(checkId)
        delegate.binding.categoryRadioGroup.setOnCheckedChangeListener { group, checkedId ->
            onCategoryChecked(group, checkedId)
        }

        // creates and attaches the list fragment
        stockIntransitListFragment
    }

    private fun onStockCountResult(infoResult: InfoResult<CategoryStockCount>) {
        // Failures are ignored, which leaves the tab labels as they were.
        if (infoResult.isSuccess) {
            (infoResult.data as CategoryStockCount?)?.let {
                delegate.binding.apply {
                    // A count above zero uses the count format string, so equipmentCnt 3 is
                    // formatted into category_tab_equipment_count. Zero or less shows the plain
                    // label.
                    equipmentRadioButton.text = if (it.equipmentCnt > 0) delegate.getFormattedString(
                        R.string.category_tab_equipment_count,
                        it.equipmentCnt
                    ) else delegate.getString(R.string.category_tab_equipment)
                    carRadioButton.text = if (it.vehicleCnt > 0) delegate.getFormattedString(
                        R.string.category_tab_car_count,
                        it.vehicleCnt
                    ) else delegate.getString(R.string.category_tab_car)
                    partsRadioButton.text = if (it.accessoryCnt > 0) delegate.getFormattedString(
                        R.string.category_tab_parts_count,
                        it.accessoryCnt
                    ) else delegate.getString(R.string.category_tab_parts)
                }
            }
        }
    }

    private fun onCategoryChecked(@Suppress("UNUSED_PARAMETER") group: RadioGroup, viewId: Int) {
        // Reverses onReady's mapping; any unlisted button id maps to PARTS.
        selectedCategoryId = when (viewId) {
            R.id.rbEquipment -> CategoryTypeEnum.EQUIPMENT.id
            R.id.rbCar -> CategoryTypeEnum.CAR.id
            else -> CategoryTypeEnum.PARTS.id
        }
        val fragment = stockIntransitListFragment
        // categoryId must be set before loadNext is called, so that the load triggered with true
        // uses the newly chosen category.
        fragment.categoryId = selectedCategoryId
        fragment.delegate.showLoading()
        fragment.pageWrapper.loadNext(true)

    }


    override fun getDelegateClass(): Class<StockIntransitDelegate> =
        StockIntransitDelegate::class.java
}
