/*
 * Drives an add-or-edit order form for three billing types. handleIntent reads the order id and
 * billing type from the launching intent, presets which product sections (equipment, car, parts)
 * are open, and writes zero totals. fillOrderDetail copies a loaded SaleOrderDetail into the form,
 * and recalculateTotal rebuilds the price summary from the adapters' items and the fee, discount
 * and labor fields. All view access goes through the lazily bound viewBinding, and each of the
 * three IntentionGoodsAdapter lists is wired to its RecyclerView on first use. recalculateTotal
 * depends on billingType, which only handleIntent sets. The getters turn the current radio and
 * checkbox state back into the model enums' codes.
 */
package com.lorneno.merchant.ui.servicecenter.torreria.add

import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import app.torreria.add.IntentionGoodsAdapter
import app.state.flags.DistributorRoleFlag
import app.ui.base.BaseTitlePage
import app.util.PriceFormatter
import app.util.TextStyleUtils
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.lorneno.merchant.R
import com.lorneno.merchant.api.IntentionGoods
import com.lorneno.merchant.api.SaleOrderDetail
import app.ui.binding2.TorreRiaAddActivityBinding
import com.lorneno.merchant.model.BillingTypeEnum
import com.lorneno.merchant.model.CategoryTypeEnum
import com.lorneno.merchant.model.CustomerOriginTypeEnum
import com.lorneno.merchant.model.DiscountTypeEnum
import com.lorneno.merchant.util.ScrollLinearLayoutManager
import java.math.BigDecimal

class TorreRiaAddDelegate : BaseTitlePage() {
    // Reuses the binding cached by the base page, binding the content view on first access
    val viewBinding by lazy {
        (pendingData as TorreRiaAddActivityBinding?)
            ?: TorreRiaAddActivityBinding.bind(contentView.getChildAt(0)).also { pendingData = it }
    }
    /**
     * One divider is built on first use and added to all three product lists. It draws half-dp
     * lines in the c_e9e9e9 color and leaves no line after the last row.
     */
    private val recyclerViewDivider by lazy {
        RecyclerViewDivider.with(context)
            .size(resources2.getDimensionPixelSize(R.dimen.dp_0_5))
            .color(ContextCompat.getColor(context, R.color.c_e9e9e9))
            .hideLastDivider()
            .build()
    }

    /**
     * The first access to this adapter also installs a non-scrolling layout manager, the adapter
     * and the shared divider on rvEquipment. So any method that touches it, even
     * resetEquipmentForm, completes the list setup. The car and parts adapters below follow the
     * same pattern for their own lists.
     */
    val equipmentAdapter by lazy {
        val adapter = IntentionGoodsAdapter(context)
        val layoutManager = ScrollLinearLayoutManager(context)
        layoutManager.setScrollEnabled(false)
        viewBinding.layoutEquipment.rvEquipment.layoutManager = layoutManager
        viewBinding.layoutEquipment.rvEquipment.adapter = adapter
        recyclerViewDivider.addTo(viewBinding.layoutEquipment.rvEquipment)
        return@lazy adapter
    }

    val carAdapter by lazy {
        val adapter = IntentionGoodsAdapter(context)
        val layoutManager = ScrollLinearLayoutManager(context)
        layoutManager.setScrollEnabled(false)
        viewBinding.layoutCar.rvCar.layoutManager = layoutManager
        viewBinding.layoutCar.rvCar.adapter = adapter
        recyclerViewDivider.addTo(viewBinding.layoutCar.rvCar)
        return@lazy adapter
    }

    val partsAdapter by lazy {
        val adapter = IntentionGoodsAdapter(context)
        val layoutManager = ScrollLinearLayoutManager(context)
        layoutManager.setScrollEnabled(false)
        viewBinding.layoutParts.rvParts.layoutManager = layoutManager
        viewBinding.layoutParts.rvParts.adapter = adapter
        recyclerViewDivider.addTo(viewBinding.layoutParts.rvParts)
        return@lazy adapter
    }
    /**
     * Set only by handleIntent from the orderId extra. An empty or absent value selects the add
     * title, but the confirm label tests for null only. So an empty string gets the add title
     * together with the billing-now label.
     */
    var orderId: String? = null
        private set
    /**
     * Set only by handleIntent. It is null when the type extra is absent; then no section is
     * preset, and recalculateTotal leaves price and discount at zero.
     */
    var billingType: BillingTypeEnum? = null
        private set
    /**
     * Holds the last computed price minus discount, which the summary shows as the receivable
     * amount. It keeps its old value when billingType matches none of the three types.
     */
    var profit = 0.0
    override fun getLayoutId() = R.layout.online_quotation_add_activity
    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
        orderId = intent.getStringExtra("orderId")
        // The nullable cast accepts a missing extra as null; an extra of another type would throw
        // ClassCastException here.
        billingType = intent.getSerializableExtra("type") as BillingTypeEnum?
        titleView.setText(
            if (TextUtils.isEmpty(orderId)) R.string.online_quotation_add_order else R.string.online_quotation_edit_order
        )
        // Each billing type presets which sections are open. Online quotation and sale billing
        // start with the car section; after-sales billing starts with parts and its working-hour
        // rows.
        when (billingType) {
            BillingTypeEnum.TorreRia -> {
                viewBinding.productTypeLayout.visibility = View.VISIBLE
                viewBinding.carCheckBox.isChecked = true
                viewBinding.layoutCar.carDetailLayout.visibility = View.VISIBLE
                // For a new quotation (orderId null) the button reads quote-right-now; when
                // editing it reads billing-now.
                viewBinding.confirmButton.text =
                    getString(if (orderId == null) {
                        R.string.online_quotation_quote_right_now
                    }else {
                        R.string.online_order_billing_now
                    }
                    )
            }
            BillingTypeEnum.SaleBilling -> {
                viewBinding.productTypeLayout.visibility = View.VISIBLE
                viewBinding.carCheckBox.isChecked = true
                viewBinding.layoutCar.carDetailLayout.visibility = View.VISIBLE
                viewBinding.confirmButton.text = getString(R.string.online_order_billing_now)
                // Distributors see the customer price row and not the merchant price row, and
                // others see the reverse. A null flag counts as not a distributor, so the merchant
                // price row shows.
                viewBinding.layoutCar.customerPriceLayout.visibility = if (DistributorRoleFlag.value == true) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                viewBinding.layoutCar.merchantPriceLayout.visibility = if (DistributorRoleFlag.value == true) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
            BillingTypeEnum.AfterSalesBilling -> {
                viewBinding.partsCheckBox.isChecked = true
                // After-sales billing opens parts and all three working-hour rows, whose hours and
                // hourly price recalculateTotal reads to charge labor.
                viewBinding.layoutParts.partsDetailLayout.visibility = View.VISIBLE
                viewBinding.layoutParts.workingHoursLayout.visibility = View.VISIBLE
                viewBinding.layoutParts.workingHoursPriceLayout.visibility = View.VISIBLE
                viewBinding.layoutParts.workingHoursTotalLayout.visibility = View.VISIBLE
                viewBinding.confirmButton.text = getString(R.string.online_order_billing_now)
            }
            else -> {}
        }

        //默认值
        viewBinding.tvTotalPrice.text = viewBinding.tvTotalPrice.setTextWithSpan("合计：", "￥0.00", color = R.color.c_ff484f) //合计
        // Both summary lines start at zero until fillOrderDetail or recalculateTotal overwrites
        // them.
        viewBinding.retailPriceText.text = viewBinding.tvTotalPrice.setTextWithSpan("应收：", "￥0.00", color = R.color.c_ff484f) //应收
        // The bare car price label gets a required mark appended to its text.
        viewBinding.layoutCar.bareCarPriceLabel.text =
            TextStyleUtils.appendRequiredMark(
                context,
                getString(R.string.online_quotation_bare_car_price)
            )
        // The add button beside the name field shows the add icon on its left. Its label reads
        // customer-add or merchant-add, again by whether DistributorRoleFlag is true.
        viewBinding.nameLabelLayout.rightText.let { view ->
            view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.customer_add_icon, 0, 0, 0)
            view.text = getString(if (DistributorRoleFlag.value == true) R.string.service_center_customer_add else R.string.service_center_merchant_add)
        }
    }

    /**
     * Maps the checked origin radio button to its CustomerOriginTypeEnum state as a string. With
     * no button checked or an unknown id it returns an empty string. fillOrderDetail does the
     * reverse mapping from the order's source.
     */
    val customerOrigin: String
        get() {
            return when (viewBinding.originGroup.checkedRadioButtonId) {
                R.id.rbArrival -> CustomerOriginTypeEnum.Arrival.state.toString()
                R.id.rbWechat -> CustomerOriginTypeEnum.Wechat.state.toString()
                R.id.rbMotoFine -> CustomerOriginTypeEnum.MotoFine.state.toString()
                R.id.rbRedBook -> CustomerOriginTypeEnum.RedBook.state.toString()
                R.id.rbTiktok -> CustomerOriginTypeEnum.Tiktok.state.toString()
                R.id.rbCloudMoto -> CustomerOriginTypeEnum.CloudMoto.state.toString()
                else -> ""
            }
        }

    /**
     * Only the direct-reduction button yields DirectReduction; any other state, including no
     * selection, yields Discount. partsDiscountType applies the same rule to the parts section.
     */
    val equipmentDiscountType: String
        get() = if (viewBinding.layoutEquipment.discountTypeGroup.checkedRadioButtonId == R.id.rbDirectReduction) {
            DiscountTypeEnum.DirectReduction.type
        } else {
            DiscountTypeEnum.Discount.type
        }

    val partsDiscountType: String
        get() = if (viewBinding.layoutParts.discountTypeGroup.checkedRadioButtonId == R.id.rbDirectReduction) {
            DiscountTypeEnum.DirectReduction.type
        } else {
            DiscountTypeEnum.Discount.type
        }

    /**
     * Empties the equipment list and its discount field. The price summary is not recomputed here;
     * in this class it changes only through recalculateTotal, showPriceSummary or fillOrderDetail.
     */
    fun resetEquipmentForm() {
        equipmentAdapter.clear()
        equipmentAdapter.notifyDataSetChanged()
        viewBinding.layoutEquipment.etDiscount.setText("")
    }

    /**
     * Clears the car items and every car fee field that recalculateTotal adds up, including the
     * discount amount.
     */
    fun resetCarForm() {
        carAdapter.clear()
        carAdapter.notifyDataSetChanged()
        viewBinding.layoutCar.etDrivingTestCost.setText("")
        viewBinding.layoutCar.etBareCarCost.setText("")
        viewBinding.layoutCar.etTaxesCost.setText("")
        viewBinding.layoutCar.etInsuranceCost.setText("")
        viewBinding.layoutCar.etInsuranceAgencyCost.setText("")
        viewBinding.layoutCar.temporaryLicensingAgencyCostInput.setText("")
        viewBinding.layoutCar.etLicenseAgencyCost.setText("")
        viewBinding.layoutCar.etOtherCost.setText("")
        viewBinding.layoutCar.etDiscountCost.setText("")
    }

    /**
     * Clears the parts items, working hours, hourly price and parts discount. workingHoursTotal
     * keeps its text until the next recalculateTotal.
     */
    fun resetPartsForm() {
        partsAdapter.clear()
        partsAdapter.notifyDataSetChanged()
        viewBinding.layoutParts.etWorkingHours.setText("")
        viewBinding.layoutParts.etWorkingHoursPrice.setText("")
        viewBinding.layoutParts.etDiscount.setText("")
    }

    /**
     * Fills the customer fields and origin first. Then each category gets a block that ticks its
     * checkbox, opens its section and loads the first sub-order of that category. A null order
     * leaves the form untouched. Any exception stops filling midway and keeps whatever was already
     * set.
     */
    fun fillOrderDetail(billingType: BillingTypeEnum, order: SaleOrderDetail?) {
        if (order == null) {
            return
        }
        try {
            viewBinding.nameLabelLayout.setEditText(order.merchantName)
            viewBinding.phoneLayout.setEditText(order.phone)

            val customerOrigin = order.source
            // Resource ids are positive, so 0 marks an unknown source and leaves the origin group
            // as it is.
            var id = 0
            when (customerOrigin) {
                CustomerOriginTypeEnum.Arrival.state -> id = R.id.rbArrival
                CustomerOriginTypeEnum.Tiktok.state -> id = R.id.rbTiktok
                CustomerOriginTypeEnum.RedBook.state -> id = R.id.rbRedBook
                CustomerOriginTypeEnum.MotoFine.state -> id = R.id.rbMotoFine
                CustomerOriginTypeEnum.Wechat.state -> id = R.id.rbWechat
                CustomerOriginTypeEnum.CloudMoto.state -> id = R.id.rbCloudMoto
            }
            if (id > 0) {
                viewBinding.originGroup.check(id)
            }
            // A category missing from goodsCategory unticks its checkbox and hides its section,
            // overriding the presets from handleIntent.
            if (order.goodsCategory?.contains(CategoryTypeEnum.EQUIPMENT.id) == true) {
                viewBinding.equipmentCheckBox.isChecked=true
                viewBinding.layoutEquipment.discountLayout.visibility = View.VISIBLE
                order.orders?.let {
                    val equipmentOrders = it.filter { order ->
                        order.goodsCategory == CategoryTypeEnum.EQUIPMENT.id
                    }
                    if (equipmentOrders.isNotEmpty()) {
                        // Only the first equipment sub-order is loaded; any further ones are
                        // ignored.
                        val equipmentOrder = equipmentOrders.first()
                        equipmentAdapter.items = equipmentOrder.items.map {
                            IntentionGoods.fromOrderGoods(it)
                        }
                        equipmentAdapter.notifyDataSetChanged()
                        // A direct-reduction order puts its discountAmount in the field; any other
                        // discount type puts its discount rate there. This matches how
                        // recalculateTotal reads that field in each mode.
                        if (equipmentOrder.discountType == DiscountTypeEnum.DirectReduction.type) {
                            viewBinding.layoutEquipment.discountTypeGroup.check(R.id.rbDirectReduction)
                            viewBinding.layoutEquipment.etDiscount.setText(PriceFormatter.format(equipmentOrder.discountAmount))
                        } else {
                            viewBinding.layoutEquipment.discountTypeGroup.check(R.id.rbDiscount)
                            viewBinding.layoutEquipment.etDiscount.setText(PriceFormatter.format(equipmentOrder.discount))
                        }
                    }
                }
            } else {
                viewBinding.equipmentCheckBox.isChecked=false
                viewBinding.layoutEquipment.discountLayout.visibility = View.GONE
            }
            if (order.goodsCategory?.contains(CategoryTypeEnum.CAR.id) == true) {
                viewBinding.carCheckBox.isChecked=true
                viewBinding.layoutCar.carDetailLayout.visibility = View.VISIBLE
                order.orders?.let {
                    val carOrders = it.filter { order ->
                        order.goodsCategory == CategoryTypeEnum.CAR.id
                    }
                    if (carOrders.isNotEmpty()) {
                        val carOrder = carOrders.first()
                        carAdapter.items = carOrder.items.map {
                            IntentionGoods.fromOrderGoods(it)
                        }
                        carAdapter.notifyDataSetChanged()
                        // Each car fee goes back into the field that recalculateTotal adds up, and
                        // discountAmount goes to the field it subtracts.
                        viewBinding.layoutCar.etDrivingTestCost.setText(PriceFormatter.format(carOrder.drivingTestFee))
                        viewBinding.layoutCar.etBareCarCost.setText(PriceFormatter.format(carOrder.bareCarPrice))
                        viewBinding.layoutCar.etTaxesCost.setText(PriceFormatter.format(carOrder.taxesFee))
                        viewBinding.layoutCar.etInsuranceCost.setText(PriceFormatter.format(carOrder.insuranceExpensesFee))
                        viewBinding.layoutCar.etInsuranceAgencyCost.setText(PriceFormatter.format(carOrder.insuranceAgencyFee))
                        viewBinding.layoutCar.temporaryLicensingAgencyCostInput.setText(PriceFormatter.format(carOrder.temporaryLicensingAgencyFee))
                        viewBinding.layoutCar.etLicenseAgencyCost.setText(PriceFormatter.format(carOrder.licensingAgencyFee))
                        viewBinding.layoutCar.etOtherCost.setText(PriceFormatter.format(carOrder.otherFee))
                        viewBinding.layoutCar.etDiscountCost.setText(PriceFormatter.format(carOrder.discountAmount))
                    }
                }
            } else {
                viewBinding.carCheckBox.isChecked=false
                viewBinding.layoutCar.carDetailLayout.visibility= View.GONE
            }
            // After-sales billing always opens the parts section, even when the order lists no
            // parts category.
            if (order.goodsCategory?.contains(CategoryTypeEnum.PARTS.id) == true || billingType == BillingTypeEnum.AfterSalesBilling) {
                viewBinding.partsCheckBox.isChecked=true
                viewBinding.layoutParts.partsDetailLayout.visibility = View.VISIBLE
                order.orders?.let {
                    val partsOrders = it.filter { order ->
                        order.goodsCategory == CategoryTypeEnum.PARTS.id
                    }

                    // With no parts sub-order this block ends early, and the parts list and fields
                    // keep their current values.
                    val partsOrder = partsOrders.firstOrNull() ?: return@let
                    partsAdapter.items = partsOrder.items.map {
                        IntentionGoods.fromOrderGoods(it)
                    }
                    partsAdapter.notifyDataSetChanged()
                    if (partsOrder.discountType == DiscountTypeEnum.DirectReduction.type) {
                        viewBinding.layoutParts.discountTypeGroup.check(R.id.rbDirectReduction)
                        viewBinding.layoutParts.etDiscount.setText(PriceFormatter.format(partsOrder.discountAmount))
                    } else {
                        viewBinding.layoutParts.discountTypeGroup.check(R.id.rbDiscount)
                        viewBinding.layoutParts.etDiscount.setText(PriceFormatter.format(partsOrder.discount))
                    }
                    // Working-hour rows are filled only for after-sales billing. The total is
                    // hours times the hourly amount, e.g. 2 hours at 80.00 gives 160.00.
                    if (billingType == BillingTypeEnum.AfterSalesBilling) {
                        viewBinding.layoutParts.workingHoursLayout.visibility = View.VISIBLE
                        viewBinding.layoutParts.workingHoursTotalLayout.visibility = View.VISIBLE
                        viewBinding.layoutParts.workingHoursPriceLayout.visibility = View.VISIBLE
                        viewBinding.layoutParts.etWorkingHours.setText(PriceFormatter.format(partsOrder.workingHours.toDouble()))
                        viewBinding.layoutParts.etWorkingHoursPrice.setText(PriceFormatter.format(partsOrder.workingHoursAmount))
                        viewBinding.layoutParts.workingHoursTotal.setText(PriceFormatter.format(partsOrder.workingHours.toDouble() * partsOrder.workingHoursAmount))
                    }
                }

            } else {
                viewBinding.partsCheckBox.isChecked=false
                viewBinding.layoutParts.partsDetailLayout.visibility= View.GONE
            }
            // These summary lines take the order's amount, getPayAmount() and discountAmount as
            // they are, instead of recomputing them from the form fields.
            viewBinding.tvTotalPrice.text = viewBinding.tvTotalPrice.setTextWithSpan(getString(R.string.cart_total_price), PriceFormatter.format(order.amount), color = R.color.c_ff484f) //合计
            viewBinding.retailPriceText.text = viewBinding.tvTotalPrice.setTextWithSpan(getString(R.string.cart_retail_price), PriceFormatter.format(order.getPayAmount()), color = R.color.c_ff484f) //应收
            viewBinding.discountPriceText.text = getFormattedString(R.string.cart_discount_price, PriceFormatter.format(order.discountAmount))
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
    /**
     * Rebuilds the summary from the three sections. Each subtotal starts as the sum of salesPrice
     * times number over the adapter items; then fees and labor are added and each section's
     * discount is derived. Empty fields count as zero. Text that does not parse as a number throws
     * inside the try, and the catch leaves the summary unchanged.
     */
    @SuppressLint("SetTextI18n")
    fun recalculateTotal() {
        try {
            //整车/车配
            var equipmentPrice: Double = 0.0
            var equipmentDiscount: Double = 0.0
            equipmentAdapter.items?.let {
                orderItems->
                orderItems.forEach{
                    // For example, items at 100.0 × 2 and 50.0 × 1 give an equipment subtotal of
                    // 250.0.
                    equipmentPrice+=(it.salesPrice*it.number)
                }
            }
            // In rate mode the field is read in tenths, and the discount is (1 − input × 0.1) ×
            // subtotal. Typing 8 on a 250.0 subtotal gives 0.2 × 250.0 = 50.0 off.
            // Direct-reduction mode takes the typed amount as it is. BigDecimal covers only the
            // rate, which becomes a Double before multiplying.
            if(viewBinding.layoutEquipment.etDiscount.text.isNotEmpty()){
                equipmentDiscount = if(viewBinding.layoutEquipment.discountTypeGroup.checkedRadioButtonId == R.id.rbDirectReduction){
                    viewBinding.layoutEquipment.etDiscount.text.toString().toDouble()
                }else{
                    BigDecimal("1").subtract(BigDecimal(viewBinding.layoutEquipment.etDiscount.text.toString()).multiply(BigDecimal("0.1"))).toDouble()*equipmentPrice
                }
            }
            //车辆
            var carPrice = 0.0
            var carDiscount = 0.0
            // Car item prices count only when the flag is exactly false. For a distributor or a
            // null flag, the car total comes from the fee fields alone.
            if(DistributorRoleFlag.value == false){
                carAdapter.items?.let {
                        orderItems->
                    orderItems.forEach{
                        carPrice+=(it.salesPrice*it.number)
                    }
                }
            }
            // Each non-empty fee field adds its value to the car total, e.g. bare car 5000 plus
            // taxes 300 gives 5300.
            if(viewBinding.layoutCar.etDrivingTestCost.text.isNotEmpty()){
                carPrice += viewBinding.layoutCar.etDrivingTestCost.text.toString().toDouble()
            }
            if(viewBinding.layoutCar.etBareCarCost.text.isNotEmpty()){
                carPrice += viewBinding.layoutCar.etBareCarCost.text.toString().toDouble()
            }

            if(viewBinding.layoutCar.etTaxesCost.text.isNotEmpty()){
                carPrice += viewBinding.layoutCar.etTaxesCost.text.toString().toDouble()
            }
            if(viewBinding.layoutCar.etInsuranceCost.text.isNotEmpty()){
                carPrice += viewBinding.layoutCar.etInsuranceCost.text.toString().toDouble()
            }
            if(viewBinding.layoutCar.etInsuranceAgencyCost.text.isNotEmpty()){
                carPrice += viewBinding.layoutCar.etInsuranceAgencyCost.text.toString().toDouble()
            }
            if(viewBinding.layoutCar.temporaryLicensingAgencyCostInput.text.isNotEmpty()){
                carPrice += viewBinding.layoutCar.temporaryLicensingAgencyCostInput.text.toString().toDouble()
            }
            if(viewBinding.layoutCar.etLicenseAgencyCost.text.isNotEmpty()){
                carPrice += viewBinding.layoutCar.etLicenseAgencyCost.text.toString().toDouble()
            }
            if(viewBinding.layoutCar.etOtherCost.text.isNotEmpty()){
                carPrice += viewBinding.layoutCar.etOtherCost.text.toString().toDouble()
            }
            // The car discount is always a direct amount; unlike equipment and parts, it has no
            // rate mode.
            if(viewBinding.layoutCar.etDiscountCost.text.isNotEmpty()){
                carDiscount = viewBinding.layoutCar.etDiscountCost.text.toString().toDouble()
            }
            //配件/维修
            var partsPrice = 0.0
            var partsDiscount = 0.0
            partsAdapter.items?.let {
                    orderItems->
                orderItems.forEach{
                    partsPrice+=(it.salesPrice*it.number)
                }
            }
            // The parts discount follows the same two modes as equipment and applies to the parts
            // item subtotal, without labor.
            if(viewBinding.layoutParts.etDiscount.text.isNotEmpty()){
                partsDiscount = if(viewBinding.layoutParts.discountTypeGroup.checkedRadioButtonId == R.id.rbDirectReduction){
                    viewBinding.layoutParts.etDiscount.text.toString().toDouble()
                }else{
                    BigDecimal("1").subtract(BigDecimal(viewBinding.layoutParts.etDiscount.text.toString()).multiply(BigDecimal("0.1"))).toDouble()*partsPrice
                }
            }
            var hourPrice: Double = 0.0
            var workingHours: Double = 0.0
            if(viewBinding.layoutParts.etWorkingHours.text.isNotEmpty()){
                workingHours = viewBinding.layoutParts.etWorkingHours.text.toString().toDouble()
            }
            if(viewBinding.layoutParts.etWorkingHoursPrice.text.isNotEmpty()){
                hourPrice = viewBinding.layoutParts.etWorkingHoursPrice.text.toString().toDouble()
            }
            // Labor is hours times hourly price, and it enters the price only for after-sales
            // billing.
            val partsAndHoursPrice = partsPrice + workingHours*hourPrice
            // The labor total is written as a raw Double string without PriceFormatter; e.g. 2.0 ×
            // 80.0 shows 160.0.
            viewBinding.layoutParts.workingHoursTotal.setText((workingHours*hourPrice).toString())
            var price:Double = 0.0;
            var discount:Double = 0.0;

            //在线报价
            if(billingType == BillingTypeEnum.TorreRia){
                // Online quotation and sale billing use the same formula, with parts counted
                // without labor.
                price = equipmentPrice+carPrice+partsPrice
                discount = equipmentDiscount+carDiscount+partsDiscount
                // Here profit is price minus discount, e.g. 250.0 − 50.0 = 200.0, and it is shown
                // as the receivable line.
                profit = price-discount

            }// 销售开票
            else if(billingType == BillingTypeEnum.SaleBilling){
                price = equipmentPrice+carPrice+partsPrice
                discount = equipmentDiscount+carDiscount+partsDiscount
                profit = price-discount
            }// 售后开单
            else if(billingType == BillingTypeEnum.AfterSalesBilling){
                // After-sales billing uses partsAndHoursPrice so labor is charged, while the parts
                // discount is still based on parts items only.
                price = equipmentPrice+carPrice+partsAndHoursPrice
                discount = equipmentDiscount+carDiscount+partsDiscount
                profit = price-discount
            }
            // When billingType is none of the three, price and discount stay 0.0 and the earlier
            // profit value is shown.
            showPriceSummary(price, discount, profit)
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
    }
    /**
     * Writes the three summary lines. The total and receivable lines wrap the formatted amount in
     * goods_price_unit and use the c_ff484f span color; the discount line uses
     * cart_discount_price.
     */
    fun showPriceSummary(price: Double, discount: Double, profit: Double)
    {
        viewBinding.tvTotalPrice.text = viewBinding.tvTotalPrice.setTextWithSpan(getString(R.string.cart_total_price),getFormattedString(R.string.goods_price_unit,  PriceFormatter.format(price)),color = R.color.c_ff484f)
        viewBinding.retailPriceText.text = viewBinding.tvTotalPrice.setTextWithSpan(getString(R.string.cart_retail_price),getFormattedString(R.string.goods_price_unit, PriceFormatter.format(profit)),color = R.color.c_ff484f)
        viewBinding.discountPriceText.text = getFormattedString(R.string.cart_discount_price, PriceFormatter.format(discount))
    }
    /**
     * Joins the ticked categories as comma-separated ids in the fixed order equipment, car, parts.
     * With none ticked it returns an empty string.
     */
    val selectedCategories: String
        get() {
            val result: MutableList<String> = ArrayList()
            if (viewBinding.equipmentCheckBox.isChecked) {
                result.add(CategoryTypeEnum.EQUIPMENT.id)
            }
            if (viewBinding.carCheckBox.isChecked) {
                result.add(CategoryTypeEnum.CAR.id)
            }
            if (viewBinding.partsCheckBox.isChecked) {
                result.add(CategoryTypeEnum.PARTS.id)
            }
            return result.joinToString(",")
        }
}
