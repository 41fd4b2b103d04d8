/*
 * Shows the warehouse stock summary and sends each tile or button tap to a stock screen. onReady
 * binds eight click targets through the delegate, observes the view model's location count and
 * then requests it. The result arrives in onWarehouseInfoResult, which fills five text views on
 * success or shows a toast with the message otherwise. Three tiles open StockDistributionActivity
 * with the stored distributor id and a different StockTypeEnum, while the other targets start
 * screens by intent, some with extras that the target reads by key.
 */
package com.lorneno.merchant.ui.servicecenter.warehouse

import app.util.AndroidUtils
import android.content.Intent
import android.view.View
import app.ui.base.BaseActivity
import base.lifecycle.InfoResultObserver
import com.lorneno.merchant.R
import com.lorneno.merchant.api.LocationStockCount
import com.lorneno.merchant.base.framework.InfoResult
import com.lorneno.merchant.model.CategoryTypeEnum
import com.lorneno.merchant.model.StockOperationEnum
import com.lorneno.merchant.model.StockOrderSaleType
import com.lorneno.merchant.model.StockTypeEnum
import com.lorneno.merchant.model.WarehouseModel
import com.lorneno.merchant.ui.scan.list.ScanGoodsDetailActivity
import com.lorneno.merchant.ui.servicecenter.stockquery.StockQueryActivity
import com.lorneno.merchant.ui.servicecenter.stockquery.distribution.StockDistributionActivity
import com.lorneno.merchant.ui.servicecenter.warehouse.intransit.StockIntransitActivity
import com.lorneno.merchant.ui.servicecenter.warehouse.location.WareHouseLocationManagerActivity
import com.lorneno.merchant.util.LocalStorage
class WareHouseManagerActivity : BaseActivity<WareHouseManagerDelegate>() {
    /**
     * Created lazily on first use in onReady; the same instance serves both the observer and the
     * request.
     */
    private val warehouseModel by lazy {
        AndroidUtils.getViewModel(this, WarehouseModel::class.java)
    }

    override fun onReady() {
        super.onReady()

        delegate.setClickListeners({ v -> openTotalStock(v) }, R.id.clInventoryTotal)
        delegate.setClickListeners({ v -> openOccupyStock(v) }, R.id.clInventoryOccupy)
        delegate.setClickListeners({ v -> openInTransit(v) }, R.id.clIntransit)
        delegate.setClickListeners({ v -> openEarlyWarning(v) }, R.id.clAgeWarning)
        delegate.setClickListeners({ v -> openWarehousing(v) }, R.id.btnWarehousing)
        delegate.setClickListeners({ v -> openOutBound(v) }, R.id.btnOutBound)
        delegate.setClickListeners({ v -> openStockSearch(v) }, R.id.btnInventorySearch)
        delegate.setClickListeners({ v -> openLocationManager(v) }, R.id.btnInventoryManager)


        // The observer is registered first and warehouseLocationCount is called after, so its
        // result reaches onWarehouseInfoResult through an observer tied to this activity's
        // lifecycle.
        warehouseModel.locationCount.observe(this, InfoResultObserver(this, ::onWarehouseInfoResult))
        warehouseModel.warehouseLocationCount()
    }

    private fun onWarehouseInfoResult(infoResult: InfoResult<LocationStockCount>) {
        // Only a success updates the counters. A failure leaves earlier texts in place and shows
        // infoResult.msg. A success whose data is null changes nothing, because of the safe call.
        if (infoResult.isSuccess) {
            (infoResult.data as LocationStockCount?)?.let {
                delegate.binding.apply {
                    // Each figure is shown with toString, so a totalStock of 12 displays as "12".
                    tvTotalStock.text = it.totalStock.toString()
                    tvOccupyStock.text = it.occupyStock.toString()
                    tvOnTheWayStock.text = it.onTheWayStock.toString()
                    tvStockCost.text = it.stockCost.toString()
                    tvWarningStock.text = it.warningStock.toString()
                }
            }
        } else {
            delegate.showToast(infoResult.msg)
        }
    }

    /**
     * The View parameter only matches the click lambda. openTotalStock, openOccupyStock and
     * openEarlyWarning differ only in the stockTypeEnum they pass.
     */
    private fun openTotalStock(@Suppress("UNUSED_PARAMETER") v: View) {
        // The distributor id is read from LocalStorage under "key_distributor_id" on each tap, so
        // the value stored at that moment is used.
        StockDistributionActivity.start(
            this,
            LocalStorage.instance.getString("key_distributor_id"),
            stockTypeEnum = StockTypeEnum.StockTotal
        )
    }

    private fun openOccupyStock(@Suppress("UNUSED_PARAMETER") v: View) {
        StockDistributionActivity.start(
            this,
            LocalStorage.instance.getString("key_distributor_id"),
            stockTypeEnum = StockTypeEnum.StockOccupy
        )
    }

    private fun openInTransit(@Suppress("UNUSED_PARAMETER") v: View) {
        // StockIntransitActivity reads "state" with a cast to StockTypeEnum and reads "categoryId"
        // as a string, so both keys and value types must stay in step with it. CAR here makes its
        // car tab start checked.
        Intent(this, StockIntransitActivity::class.java).apply {
            putExtra("state", StockTypeEnum.StockInTransit)
            putExtra("categoryId", CategoryTypeEnum.CAR.id)
        }.let { startActivity(it) }
    }

    private fun openEarlyWarning(@Suppress("UNUSED_PARAMETER") v: View) {
        StockDistributionActivity.start(
            this,
            LocalStorage.instance.getString("key_distributor_id"),
            stockTypeEnum = StockTypeEnum.StockEarlyWarning
        )
    }

    private fun openWarehousing(@Suppress("UNUSED_PARAMETER") v: View) {
        // The same scan screen serves warehousing and outbound; the two are told apart by the
        // stockOperationEnum extra.
        Intent(this, ScanGoodsDetailActivity::class.java).apply {
            putExtra("stockOperationEnum", StockOperationEnum.WH)
        }.let { startActivity(it) }
    }

    private fun openOutBound(@Suppress("UNUSED_PARAMETER") v: View) {
        Intent(this, ScanGoodsDetailActivity::class.java).apply {
            putExtra("stockOperationEnum", StockOperationEnum.OB)
            putExtra("orderSaleType", StockOrderSaleType.Sold)
            // Casting null to String? picks the String overload of putExtra, so the "categoryType"
            // extra is present but holds null.
            putExtra("categoryType", null as String?)
        }.let { startActivity(it) }
    }

    private fun openStockSearch(@Suppress("UNUSED_PARAMETER") v: View) =
        startActivity(Intent(this, StockQueryActivity::class.java))

    private fun openLocationManager(@Suppress("UNUSED_PARAMETER") v: View) =
        startActivity(
            Intent(
                this,
                WareHouseLocationManagerActivity::class.java
            )
        )

    override fun getDelegateClass(): Class<WareHouseManagerDelegate> =
        WareHouseManagerDelegate::class.java
}
