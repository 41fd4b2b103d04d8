/*
 * Shows stock details for one goods spec and opens related stock screens from it. onReady hides or
 * shows the control panel, wires every click handler, observes the warehouse model's goodsStock
 * data and then calls stockDetail with the spec code from the intent. Each result goes to
 * bindGoodsStock, which fills the views. The intent extras are read lazily, once. The
 * isCurrentDistributorSelf flag decides whether the control panel is visible, and the occupied,
 * available and in-transit drill-downs check the same flag.
 */
package com.lorneno.merchant.ui.servicecenter.stockquery.detail

import android.content.Intent
import android.view.View
import com.bumptech.glide.Glide
import app.util.AndroidUtils
import base.lifecycle.InfoResultObserver
import com.lorneno.merchant.R
import com.lorneno.merchant.api.GoodsStock
import com.lorneno.merchant.base.framework.InfoResult
import com.lorneno.merchant.model.StockFlowingWaterStateEnum
import com.lorneno.merchant.model.StockOperationEnum
import com.lorneno.merchant.model.StockOrderSaleType
import com.lorneno.merchant.model.StockTypeEnum
import com.lorneno.merchant.model.WarehouseModel
import app.ui.base.BaseActivity
import com.lorneno.merchant.ui.scan.list.ScanGoodsDetailActivity
import com.lorneno.merchant.ui.servicecenter.stockquery.distribution.StockDistributionActivity
import com.lorneno.merchant.ui.servicecenter.stockquery.flowingwater.StockFlowingWaterActivity
import com.lorneno.merchant.ui.servicecenter.warehouse.intransit.StockIntransitActivity
import com.lorneno.merchant.util.LocalStorage
import app.util.PriceFormatter

/**
 * 库存明细
 *
 */
class StockDetailActivity : BaseActivity<StockDetailDelegate>() {

    /**
     * Fetched through AndroidUtils on first access; the same instance is used to observe
     * goodsStock and to request stockDetail.
     */
    private val warehouseModel by lazy {
        AndroidUtils.getViewModel(this, WarehouseModel::class.java)
    }

    /**
     * distributorId stays nullable, while categoryId and specCode turn a missing extra into an
     * empty string.
     */
    private val distributorId by lazy { intent.getStringExtra("distributorId") }
    private val categoryId by lazy { intent.getStringExtra("categoryId").orEmpty() }
    private val specCode by lazy { intent.getStringExtra("specCode").orEmpty() }

    /**
     * Computed once from the intent and the LocalStorage value under "key_distributor_id"; a null
     * distributorId matches only if that lookup also yields null.
     */
    private val isCurrentDistributorSelf by lazy {
        distributorId == LocalStorage.getString("key_distributor_id")
    }

    override fun getDelegateClass() = StockDetailDelegate::class.java

    /**
     * Runs for each goodsStock update. The progress is dismissed before the checks, so it also
     * goes away when the call fails or the data is null; in those cases no view is changed.
     */
    private fun bindGoodsStock(result: InfoResult<GoodsStock>) {
        viewDelegate.dismissProgress()
        if (!result.isSuccess) return
        val stock: GoodsStock = result.data ?: return

        // Glide.with(this) ties the image load to this activity's lifecycle.
        Glide.with(this).load(stock.specPic).into(viewDelegate.viewBinding.ivGoodsCover)
        viewDelegate.viewBinding.tvGoodsName.text = stock.goodsName
        viewDelegate.viewBinding.tvSpec.text = viewDelegate.getFormattedString(R.string.cart_spec, stock.spec)
        viewDelegate.viewBinding.tvProductCode.text = viewDelegate.getFormattedString(R.string.service_center_product_code, stock.goodsModel)
        viewDelegate.viewBinding.tvProductBarCode.text = viewDelegate.getFormattedString(R.string.service_center_product_bar_code, stock.skuBarCode)
        // The stock counts are shown as their raw toString values, with no formatting.
        viewDelegate.viewBinding.tvTotalStock.text = stock.totalStock.toString()
        viewDelegate.viewBinding.tvAvailableStock.text = stock.availableStock.toString()
        viewDelegate.viewBinding.tvOccupyStock.text = stock.occupyStock.toString()

        viewDelegate.viewBinding.tvOnTheWayStock.text = stock.onTheWayStock.toString()

        // Each money field goes through PriceFormatter.format and is then placed in the
        // goods_price_unit string template.
        viewDelegate.viewBinding.tvCostAvg.text = viewDelegate.getFormattedString(R.string.goods_price_unit, PriceFormatter.format(stock.costAvg))
        viewDelegate.viewBinding.tvInPrice.text = viewDelegate.getFormattedString(R.string.goods_price_unit, PriceFormatter.format(stock.inPrice))
        viewDelegate.viewBinding.tvStockCost.text = viewDelegate.getFormattedString(R.string.goods_price_unit, PriceFormatter.format(stock.stockCost))
        viewDelegate.viewBinding.tvSalesPrice.text = viewDelegate.getFormattedString(R.string.goods_price_unit, PriceFormatter.format(stock.salesPrice))
    }

    /**
     * Opens the distribution list in occupied-stock mode with distributor, spec and category; does
     * nothing for another distributor's stock.
     */
    private fun onStockOccupyClick(view: View) {
        if (!isCurrentDistributorSelf) return

        val distributorId = distributorId
        val specCode = specCode
        val categoryId = categoryId
        val stockType = StockTypeEnum.StockOccupy

        Intent(this, StockDistributionActivity::class.java)
            .putExtra("distributorId", distributorId)
            .putExtra("specCode", specCode)
            .putExtra("categoryId", categoryId)
            .putExtra("stockType", stockType)
            .run {
                startActivity(this)
            }
    }

    /**
     * Same as the occupied-stock handler, but passes the available-stock type.
     */
    private fun onStockAvailableClick(view: View) {
        if (!isCurrentDistributorSelf) return

        val distributorId = distributorId
        val specCode = specCode
        val categoryId = categoryId
        val stockType = StockTypeEnum.StockAvailable

        Intent(this, StockDistributionActivity::class.java)
            .putExtra("distributorId", distributorId)
            .putExtra("specCode", specCode)
            .putExtra("categoryId", categoryId)
            .putExtra("stockType", stockType)
            .run {
                startActivity(this)
            }
    }

    /**
     * The stock type travels under the "state" key, and only categoryId goes with it; distributor
     * and spec are not passed.
     */
    private fun onStockInTransitClick(view: View) {
        if (!isCurrentDistributorSelf) return

        val stockType = StockTypeEnum.StockInTransit
        val categoryId = categoryId

        Intent(this, StockIntransitActivity::class.java)
            .putExtra("state", stockType)
            .putExtra("categoryId", categoryId)
            .run {
                startActivity(this)
            }
    }

    /**
     * Not gated by isCurrentDistributorSelf, and it always sends an empty categoryId instead of
     * the one from the intent.
     */
    private fun onStockDistributionClick(view: View) {
        val distributorId = distributorId
        val specCode = specCode
        val stockType = StockTypeEnum.StockDistribution

        Intent(this, StockDistributionActivity::class.java)
            .putExtra("distributorId", distributorId)
            .putExtra("specCode", specCode)
            .putExtra("categoryId", "")
            .putExtra("stockType", stockType)
            .run {
                startActivity(this)
            }
    }

    /**
     * The spec code is sent under "goodsSpecId", and WareHousing is passed as the flowing-water
     * state.
     */
    private fun onStockFlowingWaterClick(view: View) {
        val specCode = specCode
        val stockFlowingWaterStateEnum = StockFlowingWaterStateEnum.WareHousing
        Intent(this, StockFlowingWaterActivity::class.java)
            .putExtra("goodsSpecId", specCode)
            .putExtra("stockFlowingWaterStateEnum", stockFlowingWaterStateEnum)
            .run {
                startActivity(this)
            }
    }

    /**
     * Opens the scan screen for the WH operation without passing any goods or distributor data.
     */
    private fun onWarehousingClick(view: View) {
        val stockOperation = StockOperationEnum.WH
        Intent(this, ScanGoodsDetailActivity::class.java)
            .putExtra("stockOperationEnum", stockOperation)
            .run {
                startActivity(this)
            }
    }

    // 销售出库
    private fun onOutBoundClick(view: View) {
        // Starts an OB scan with sale type Sold; categoryType is put as an explicit null extra.
        val stockOperation = StockOperationEnum.OB
        val orderSaleType = StockOrderSaleType.Sold
        val categoryType: String? = null
        Intent(this, ScanGoodsDetailActivity::class.java)
            .putExtra("stockOperationEnum", stockOperation)
            .putExtra("orderSaleType", orderSaleType)
            .putExtra("categoryType", categoryType)
            .run {
                startActivity(this)
            }
    }

    override fun onReady() {
        super.onReady()
        // Depends on the lazy flag, so the panel's visibility is fixed for the activity's
        // lifetime.
        viewDelegate.viewBinding.llControl.visibility = if (isCurrentDistributorSelf) View.VISIBLE else View.GONE
        viewDelegate.setClickListeners({ onStockOccupyClick(it) }, R.id.llStockOccupy)
        viewDelegate.setClickListeners({ onStockAvailableClick(it) }, R.id.llStockAvailable)
        viewDelegate.setClickListeners({ onStockInTransitClick(it) }, R.id.llStockInTransit)
        viewDelegate.setClickListeners({ onStockDistributionClick(it) }, R.id.btnStockDistribution)
        viewDelegate.setClickListeners({ onStockFlowingWaterClick(it) }, R.id.btnStockFlowingWater)
        viewDelegate.setClickListeners({ onWarehousingClick(it) }, R.id.btnWarehousing)
        viewDelegate.setClickListeners({ onOutBoundClick(it) }, R.id.btnOutBound)

        // Registered before the request below; each delivered result is routed to bindGoodsStock.
        warehouseModel.goodsStock.observe(this, InfoResultObserver(this) {
            bindGoodsStock(it)
        })

        // The progress shown here is dismissed only inside bindGoodsStock.
        viewDelegate.showProgress(null)
        warehouseModel.stockDetail(specCode)
    }
}
