/*
 * Drives a sales billing screen that lists outbound goods in three sections (equipment, car and
 * parts), each with its own list adapter and discount input. handleIntent sets the title, the
 * zeroed price labels and the role-dependent customer texts. The clear methods and addScannedGoods
 * change the lists, and recalculateTotals then sums each section, applies its discount and passes
 * the figures to showTotals and payableAmount. The three adapters share one divider and attach
 * themselves to their RecyclerViews the first time they are read. getSelectedCategoryIds turns the
 * three category checkboxes into a comma-separated id string, and openPhotoPicker launches an
 * image album with a caller-supplied request code.
 */
package com.lorneno.merchant.ui.servicecenter.torreria.add.simple

import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import app.image.ImageLoader
import app.torreria.add.simple.OutboundGoodsAdapter
import app.state.flags.DistributorRoleFlag
import app.ui.base.BaseTitlePage
import app.ui.binding2.SimpleSalesBillingActivityBinding
import app.util.PriceFormatter
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.huantansheng.easyphotos.Builder.AlbumBuilder
import com.lorneno.merchant.R
import com.lorneno.merchant.api.StockScanQuery
import com.lorneno.merchant.model.BillingTypeEnum
import com.lorneno.merchant.model.CategoryTypeEnum
import com.lorneno.merchant.util.ScrollLinearLayoutManager
import java.math.BigDecimal
import androidx.fragment.app.FragmentActivity
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.setting.Setting

class SimpleSalesBillingDelegate : BaseTitlePage() {

    /**
     * Binds the first child of contentView, so it must not be read before the layout from
     * getLayoutId has been inflated into contentView.
     */
    val viewBinding by lazy { SimpleSalesBillingActivityBinding.bind(contentView.getChildAt(0)) }
    var title: String? = null
    /**
     * Holds the last payable value computed by recalculateTotals. It stays 0.0 until then and
     * keeps its previous value when that calculation throws.
     */
    var payableAmount: Double = 0.0

    /**
     * One divider instance, half a dp high and with no line after the last row, is added to all
     * three lists.
     */
    private val recyclerViewDivider: RecyclerViewDivider by lazy {
        RecyclerViewDivider.with(getActivity()).apply {
            size(resources2.getDimensionPixelSize(R.dimen.dp_0_5))
            color(ContextCompat.getColor(getActivity(), R.color.c_e9e9e9))
            hideLastDivider()
        }.build()
    }

    /**
     * Creating the adapter also installs a non-scrolling layout manager, the adapter itself and
     * the divider on the equipment RecyclerView, so the list is only wired once this property is
     * first read.
     */
    val equipmentAdapter: OutboundGoodsAdapter by lazy {
        OutboundGoodsAdapter(getActivity()).apply {
            viewBinding.layoutEquipment.rvEquipment.layoutManager = ScrollLinearLayoutManager(getActivity()).apply {
                setScrollEnabled(false)
            }
            viewBinding.layoutEquipment.rvEquipment.adapter = this
            recyclerViewDivider.addTo(viewBinding.layoutEquipment.rvEquipment)
        }
    }

    /**
     * Uses the same lazy wiring as equipmentAdapter, for the car list. addScannedGoods searches
     * only this adapter.
     */
    val carAdapter: OutboundGoodsAdapter by lazy {
        OutboundGoodsAdapter(getActivity()).apply {
            viewBinding.layoutCar.rvCar.layoutManager = ScrollLinearLayoutManager(getActivity()).apply {
                setScrollEnabled(false)
            }
            viewBinding.layoutCar.rvCar.adapter = this
            recyclerViewDivider.addTo(viewBinding.layoutCar.rvCar)
        }
    }

    /**
     * Uses the same lazy wiring as equipmentAdapter, for the parts list.
     */
    val partsAdapter: OutboundGoodsAdapter by lazy {
        OutboundGoodsAdapter(getActivity()).apply {
            viewBinding.layoutParts.rvParts.layoutManager = ScrollLinearLayoutManager(getActivity()).apply {
                setScrollEnabled(false)
            }
            viewBinding.layoutParts.rvParts.adapter = this
            recyclerViewDivider.addTo(viewBinding.layoutParts.rvParts)
        }
    }

    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
        title = intent.getStringExtra("title")
        intent.getSerializableExtra("type") as BillingTypeEnum?
        titleView.text = (if (TextUtils.isEmpty(title)) {
            getString(R.string.online_quotation_add_order)
        } else {
            title
        })
        // Shows a zero total before any goods are added. The color span starts at index 3, right
        // after the three-character label, so only the amount is colored.
        viewBinding.tvTotalPrice.text = SpannableStringBuilder(String.format("%s%s", "合计：", "￥0.00")).apply {
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(viewBinding.tvTotalPrice.context, R.color.c_ff484f)),
                3, length, 33
            )
        }
        viewBinding.tvRetailPrice.text = SpannableStringBuilder(String.format("%s%s", "应收：", "￥0.00")).apply {
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(viewBinding.tvTotalPrice.context, R.color.c_ff484f)),
                3, length, 33
            )
        }
        // Three texts switch between customer and merchant wording. Only a flag value of exactly
        // true picks the customer strings, and null picks the merchant ones.
        viewBinding.itemCustomer.titleView.setText(
            getString(
                if (DistributorRoleFlag.value == true) {
                    R.string.service_center_customer_name
                } else {
                    R.string.service_center_merchant_name
                }
            )
        )

        viewBinding.itemCustomer.editText.hint = getString(
            if (DistributorRoleFlag.value == true) {
                R.string.service_center_customer_select_hint
            } else {
                R.string.service_center_merchant_select_hint
            }
        )
        viewBinding.itemCustomer.rightText.run {
            setCompoundDrawablesWithIntrinsicBounds(R.drawable.customer_add_icon, 0, 0, 0)
            setText(
                getString(
                    if (DistributorRoleFlag.value == true) {
                        R.string.service_center_customer_add
                    } else {
                        R.string.service_center_merchant_add
                    }
                )
            )
        }
        // The customer-only view in the car section is visible only when DistributorRoleFlag (customer mode) is
        // exactly true. Null counts as not a customer.
        if (DistributorRoleFlag.value == true) {
            viewBinding.layoutCar.customerOnlyView.visibility = View.VISIBLE
        } else {
            viewBinding.layoutCar.customerOnlyView.visibility = View.GONE
        }
    }

    /**
     * Each price line is built as a label plus a formatted amount. The color span runs from the
     * label's length to the end, so only the amount is colored.
     */
    fun showTotals(total: Double, discount: Double, retail: Double) {
        viewBinding.tvTotalPrice.text = getString(R.string.cart_total_price).let { hint ->
            getFormattedString(
                R.string.goods_price_unit,
                PriceFormatter.format(total)
            ).let {
                SpannableStringBuilder(String.format("%s%s", hint, it)).apply {
                    setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(viewBinding.tvTotalPrice.context, R.color.c_ff484f)),
                        hint.length, length, 33
                    )
                }
            }
        }

        viewBinding.tvRetailPrice.text = getString(R.string.cart_retail_price).let { hint ->
            getFormattedString(
                R.string.goods_price_unit,
                PriceFormatter.format(retail)
            ).let {
                SpannableStringBuilder(String.format("%s%s", hint, it)).apply {
                    setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(viewBinding.tvTotalPrice.context, R.color.c_ff484f)),
                        hint.length, length, 33
                    )
                }
            }
        }

        // The discount line is a single formatted string with no color span.
        viewBinding.tvDiscountPrice.text = getFormattedString(
            R.string.cart_discount_price,
            PriceFormatter.format(discount)
        )
    }

    fun openPhotoPicker(requestCode: Int) {
        // Build the album picker, adjust its settings and launch it with the given request code
        val builder: AlbumBuilder = EasyPhotos.createAlbum(getActivity<FragmentActivity>(), true, false, ImageLoader.getInstance())
        // These settings are written before builder.start launches the picker at the end, so they must
        // stay above that call.
        Setting.fileProviderAuthority = String.format("%s.android7.fileprovider", "com.lorneno.merchant")
        Setting.showPuzzleMenu = false
        Setting.showCleanMenu = false
        Setting.cameraLocation = 0
        builder.start(requestCode)
    }

    /**
     * Empties the equipment list and its discount field without recomputing totals, so
     * recalculateTotals must be called afterwards to refresh the labels and payableAmount.
     */
    fun clearEquipment() {
        equipmentAdapter.clear()
        equipmentAdapter.notifyDataSetChanged()
        viewBinding.layoutEquipment.etDiscount.setText("")
    }

    /**
     * Works like clearEquipment for the car section, and likewise leaves the totals stale until
     * recalculateTotals runs.
     */
    fun clearCar() {
        carAdapter.clear()
        carAdapter.notifyDataSetChanged()
        viewBinding.layoutCar.etDiscount.setText("")
    }

    /**
     * Works like clearEquipment for the parts section, and likewise leaves the totals stale until
     * recalculateTotals runs.
     */
    fun clearParts() {
        partsAdapter.clear()
        partsAdapter.notifyDataSetChanged()
        viewBinding.layoutParts.etDiscount.setText("")
    }

    /**
     * Sums each section, subtracts the three discounts and publishes the result. A parse error
     * from any discount field is caught and printed, which leaves the labels and payableAmount
     * unchanged.
     */
    fun recalculateTotals() {
        try {
            // A section total is the sum of salesPrice times number, for example 100 x 2 plus 50 x
            // 1 gives 250. A null item list counts as 0.0.
            var equipmentTotal = equipmentAdapter.items?.let { items ->
                items.fold(0.0) { acc, outboundGoods ->
                    acc + outboundGoods.salesPrice * outboundGoods.number
                }
            } ?: 0.0
            var equipmentDiscount = 0.0
            // An empty discount field means no discount. With direct reduction the entered number
            // is subtracted as it stands. Otherwise it is read as a rate in tenths, so the
            // discount is (1 - input x 0.1) x total: an input of 8 on a total of 200 gives 0.2 x
            // 200 = 40.
            if (viewBinding.layoutEquipment.etDiscount.text.isNotEmpty()) {
                equipmentDiscount = if (viewBinding.layoutEquipment.rgDiscount.checkedRadioButtonId == R.id.rbDirectReduction) {
                    viewBinding.layoutEquipment.etDiscount.text.toString().toDouble()
                } else {
                    BigDecimal("1").subtract(BigDecimal(viewBinding.layoutEquipment.etDiscount.text.toString()).multiply(BigDecimal("0.1"))).toDouble() * equipmentTotal
                }
            }

            var carTotal = carAdapter.items?.let { items ->
                items.fold(0.0) { acc, outboundGoods ->
                    acc + outboundGoods.salesPrice * outboundGoods.number
                }
            } ?: 0.0
            var carDiscount = 0.0
            // Applies the same two discount modes as the equipment section to the car total.
            if (viewBinding.layoutCar.etDiscount.text.isNotEmpty()) {
            carDiscount =
                if (viewBinding.layoutCar.rgDiscount.checkedRadioButtonId == R.id.rbDirectReduction) {
                    viewBinding.layoutCar.etDiscount.text.toString().toDouble()
                } else {
                    BigDecimal("1").subtract(BigDecimal(viewBinding.layoutCar.etDiscount.text.toString()).multiply(BigDecimal("0.1"))).toDouble() * carTotal
                }
            }

            var partsTotal = partsAdapter.items?.let { items ->
                items.fold(0.0) { acc, outboundGoods ->
                    acc + outboundGoods.salesPrice * outboundGoods.number
                }
            } ?: 0.0
            var partsDiscount = 0.0
            // Applies the same two discount modes as the equipment section to the parts total.
            if (viewBinding.layoutParts.etDiscount.text.isNotEmpty()) {
                partsDiscount =
                    if (viewBinding.layoutParts.rgDiscount.checkedRadioButtonId == R.id.rbDirectReduction) {
                        viewBinding.layoutParts.etDiscount.text.toString().toDouble()
                    } else {
                        BigDecimal("1").subtract(BigDecimal(viewBinding.layoutParts.etDiscount.text.toString()).multiply(BigDecimal("0.1"))).toDouble() * partsTotal
                    }
            }

            val totals = equipmentTotal + carTotal + partsTotal
            val discounts = equipmentDiscount + carDiscount + partsDiscount
            // Payable is the grand total minus all section discounts, for example 250 + 0 + 0
            // minus 40 gives 210.
            val payable = totals - discounts
            payableAmount = payable
            showTotals(totals, discounts, payable)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Looks up the scanned spec code in the car list only. Returns true when the car list handled
     * it: a stock code already recorded only shows the exists toast, and otherwise the first
     * matching row gains one unit and records the stock code. Returns false when no row matches,
     * after showing the add-success toast.
     */
    fun addScannedGoods(stockScanQuery: StockScanQuery): Boolean {
        val list = carAdapter.items?.filter { it.specCode == stockScanQuery.goodsSpecCode }
        if (!list.isNullOrEmpty()) {
            if (list[0].goodsStockCodes.contains(stockScanQuery.goodsStockCode)) {
                showToast(getString(R.string.simple_sales_billing_goods_exist))
                return true
            }
            list[0].number += 1
            list[0].goodsStockCodes.add(stockScanQuery.goodsStockCode)
            // A null spec code is passed as an empty string.
            carAdapter.notifySpecCodeChanged(list[0].specCode ?: "")
            showToast(getString(R.string.common_add_success))
            return true
        }
        showToast(getString(R.string.common_add_success))
        return false
    }

    /**
     * Collects ids in the fixed order equipment, car, parts. With nothing checked the result is an
     * empty string, and with all three checked it is the three ids joined by commas.
     */
    fun getSelectedCategoryIds(): String {
        val categoryIds = mutableListOf<String>()
        if (viewBinding.cbEquipment.isChecked) {
            categoryIds.add(CategoryTypeEnum.EQUIPMENT.id)
        }

        if (viewBinding.cbCar.isChecked) {
            categoryIds.add(CategoryTypeEnum.CAR.id)
        }

        if (viewBinding.cbParts.isChecked) {
            categoryIds.add(CategoryTypeEnum.PARTS.id)
        }
        return categoryIds.joinToString(separator = ",")
    }

    override fun getLayoutId(): Int {
        return R.layout.simple_sales_billing_activity
    }
}
