/*
 * Builds and submits a billing form with up to three goods sections (equipment, whole car and
 * parts), each switched on by a checkbox, plus customer name, phone and source. onReady wires the
 * views held by the delegate and registers the result observers. It then either loads an existing
 * order by orderId and fills the form from it, or starts empty; in both cases initFields runs
 * last, giving amount fields an input filter and a watcher that asks the delegate to recalculate
 * totals. Goods come from GoodsSelectDialog, and customers come from CustomerSelectDialog or an
 * add-customer screen. customerId is the state that selection, detail loading and submission all
 * read and write, and onConfirmClick turns the form into OrderRequest objects, validates them and
 * picks one SaleManagerModel call from billingType and orderId.
 */
package com.lorneno.merchant.ui.servicecenter.torreria.add

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.CompoundButton
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import com.lorneno.merchant.R
import com.lorneno.merchant.api.AddTorreRiaRequest
import com.lorneno.merchant.api.AddSaleOrderRequest
import com.lorneno.merchant.api.Customer
import com.lorneno.merchant.api.IntentionGoods
import com.lorneno.merchant.api.OnlineQuoteOrderDetail
import com.lorneno.merchant.api.OrderRequest
import com.lorneno.merchant.api.SaleOrderDetail
import com.lorneno.merchant.api.UpdateSaleOrderRequest
import com.lorneno.merchant.base.framework.InfoResult
import com.lorneno.merchant.model.BillingTypeEnum
import com.lorneno.merchant.model.CategoryTypeEnum
import com.lorneno.merchant.model.CustomerOriginTypeEnum
import com.lorneno.merchant.model.DiscountTypeEnum
import com.lorneno.merchant.model.SaleManagerModel
import com.lorneno.merchant.ui.servicecenter.customer.add.CustomerAdd2Activity
import com.lorneno.merchant.ui.servicecenter.merchant.add.MerchantAddActivity
import com.lorneno.merchant.ui.servicecenter.torreria.dialog.customer.CustomerSelectDialog
import com.lorneno.merchant.ui.servicecenter.torreria.dialog.goods.GoodsSelectDialog
import app.ui.base.BaseActivity
import app.ui.dialog.ConfirmDialog
import app.torreria.add.CustomerPickDialogListener
import app.torreria.add.OrderConfirmDialogListener
import app.state.flags.DistributorRoleFlag
import app.util.PriceFormatter
import app.util.AndroidUtils
import base.lifecycle.InfoResultObserver
import app.view.ToastHelper
import java.util.ArrayList

/**
 * TorreRiaAddDelegate holds the binding, the three goods adapters and the total calculation; this
 * class reads form values through it and decides what request to send.
 */
class TorreRiaAddActivity : BaseActivity<TorreRiaAddDelegate>() {

    companion object {
        /**
         * Only the "type" extra is set here, so orderId and orderType read as empty strings and an
         * activity started this way takes the new-order path, running initFields at once.
         */
        fun start(context: Context, type: BillingTypeEnum) {
            context.startActivity(Intent(context, TorreRiaAddActivity::class.java).putExtra("type", type))
        }
    }

    /**
     * The cast is to a non-null type, so the "type" extra must be present whenever billingType is
     * first read.
     */
    private val billingType: BillingTypeEnum by lazy { intent.getSerializableExtra("type") as BillingTypeEnum }
    /**
     * Becomes an empty string when the extra is absent. Its emptiness is what onReady and the
     * submit branches test to tell a new order from an edit.
     */
    private val orderId: String by lazy { intent.getStringExtra("orderId") ?: "" }
    /**
     * Used only when loading a sale or after-sales bill through saleOrderDetail.
     */
    private val orderType: String by lazy { intent.getStringExtra("orderType") ?: "" }
    private val saleManagerModel by lazy { AndroidUtils.getViewModel(this, SaleManagerModel::class.java) }
    /**
     * Null until a customer is picked or an order detail sets it. Submission stops while it is
     * empty, and outside TorreRia billing the car and parts pickers refuse to open without it
     * unless the distributor flag is true.
     */
    var customerId: String? = null
    /**
     * Stays 1 here and is passed with every add-customer launch.
     */
    private var requestCode: Int = 1

    override fun getDelegateClass(): Class<TorreRiaAddDelegate> =
        TorreRiaAddDelegate::class.java

    override fun onReady() {
        super.onReady()

        // Equipment switch & discount type
        viewDelegate.viewBinding.cbEquipment.setOnCheckedChangeListener(::onEquSwitchChanged)
        viewDelegate.viewBinding.layoutEquipment.rgDiscountType.setOnCheckedChangeListener(::onEquDiscountChanged)
        viewDelegate.setClickListeners(::onAddEquipmentClick, R.id.llAddEqu)
        // A goods picker that the system re-created gets back the listener of its category.
        (supportFragmentManager.findFragmentByTag("GoodsSelectDialog") as? GoodsSelectDialog)?.run {
            selectListener = when (categoryType) {
                CategoryTypeEnum.EQUIPMENT -> ::onEquipmentPicked
                CategoryTypeEnum.CAR -> ::onCarPicked
                else -> ::onPartsPicked
            }
        }

        // Car switch
        viewDelegate.viewBinding.cbCar.setOnCheckedChangeListener(::onCarSwitchChanged)
        viewDelegate.setClickListeners(::onAddCarClick, R.id.llAddCar)

        // Parts switch & discount type
        viewDelegate.viewBinding.cbParts.setOnCheckedChangeListener(::onPartsSwitchChanged)
        viewDelegate.viewBinding.layoutParts.rgDiscountType.setOnCheckedChangeListener(::onPartsDiscountChanged)
        viewDelegate.setClickListeners(::onAddPartsClick, R.id.llAddParts)

        // Confirm
        viewDelegate.setClickListeners(::onConfirmClick, R.id.btnConfirm)

        // Customer
        viewDelegate.viewBinding.itemCustomerName.rightText.setOnClickListener(::onCustomerPickClick)
        viewDelegate.viewBinding.itemCustomerName.editText.setOnClickListener(::onCustomerSearchClick)

        // Each handler is wrapped in an InfoResultObserver tied to this activity; all are
        // registered before the detail request below is made.
        saleManagerModel.addTorreRiaData.observe(this, InfoResultObserver(this, ::onAddResult))
        saleManagerModel.retailOrderUpdateData.observe(this, InfoResultObserver(this, ::onUpdateResult))
        saleManagerModel.afterSaleOrderCreateData.observe(this, InfoResultObserver(this, ::onAfterSalesOrderResult))

        saleManagerModel.retailOrderCreateData.observe(this, InfoResultObserver(this, ::onCreateResult))
        saleManagerModel.torreRiaDetailData.observe(this, InfoResultObserver(this, ::onQuoteDetailLoaded))
        saleManagerModel.saleOrderDetailData.observe(this, InfoResultObserver(this, ::onSaleDetailLoaded))
        saleManagerModel.afterSaleOrderDetailData.observe(this, InfoResultObserver(this, ::onAfterSaleDetailLoaded))
        // When editing an existing order, load its detail first
        if (!TextUtils.isEmpty(orderId)) {
            viewDelegate.showProgress(null)
            // A quote loads by id alone, while sale and after-sales bills both go through
            // saleOrderDetail and also pass orderType.
            when (billingType) {
                BillingTypeEnum.TorreRia -> {
                    saleManagerModel.torreRiaDetail(orderId)
                }
                BillingTypeEnum.SaleBilling -> {
                    saleManagerModel.saleOrderDetail(orderId, orderType)
                }
                BillingTypeEnum.AfterSalesBilling -> {
                    saleManagerModel.saleOrderDetail(orderId, orderType)
                }
                else -> {}
            }
        } else {
            // A new order has no detail to wait for, so the amount fields get their filter and
            // watcher straight away.
            initFields()
        }
    }

    /** 配件开关切换 */
    private fun onPartsSwitchChanged(buttonView: CompoundButton, isChecked: Boolean) {
        viewDelegate.viewBinding.layoutParts.llContent.visibility = if (isChecked) View.VISIBLE else View.GONE
        if (!isChecked) {
            viewDelegate.resetPartsForm()
        }
    }

    /** 装备折扣类型切换 */
    private fun onEquDiscountChanged(group: RadioGroup, checkedId: Int) {
        if (checkedId == R.id.rbDirectReduction) {
            viewDelegate.viewBinding.layoutEquipment.tvDiscountLabel.text = viewDelegate.getString(R.string.online_quotation_discount_amount)
            viewDelegate.viewBinding.layoutEquipment.etDiscount.hint = viewDelegate.getString(R.string.online_quotation_discount_amount_hint)
            viewDelegate.viewBinding.layoutEquipment.tvDiscountUnit.text = viewDelegate.getString(R.string.common_yuan)
        } else {
            viewDelegate.viewBinding.layoutEquipment.tvDiscountLabel.text = viewDelegate.getString(R.string.online_quotation_discount_zhe)
            viewDelegate.viewBinding.layoutEquipment.etDiscount.hint = viewDelegate.getString(R.string.online_quotation_discount_hint)
            viewDelegate.viewBinding.layoutEquipment.tvDiscountUnit.text = viewDelegate.getString(R.string.common_zhe)
        }
        viewDelegate.viewBinding.layoutEquipment.etDiscount.setText("")
        viewDelegate.recalculateTotal()
    }

    /** 配件折扣类型切换 */
    private fun onPartsDiscountChanged(group: RadioGroup, checkedId: Int) {
        if (checkedId == R.id.rbDirectReduction) {
            viewDelegate.viewBinding.layoutParts.tvDiscountLabel.text = viewDelegate.getString(R.string.online_quotation_discount_amount)
            viewDelegate.viewBinding.layoutParts.etDiscount.hint = viewDelegate.getString(R.string.online_quotation_discount_amount_hint)
            viewDelegate.viewBinding.layoutParts.tvDiscountUnit.text = viewDelegate.getString(R.string.common_yuan)
        } else {
            viewDelegate.viewBinding.layoutParts.tvDiscountLabel.text = viewDelegate.getString(R.string.online_quotation_discount_zhe)
            viewDelegate.viewBinding.layoutParts.etDiscount.hint = viewDelegate.getString(R.string.online_quotation_discount_hint)
            viewDelegate.viewBinding.layoutParts.tvDiscountUnit.text = viewDelegate.getString(R.string.common_zhe)
        }
        viewDelegate.viewBinding.layoutParts.etDiscount.setText("")
        viewDelegate.recalculateTotal()
    }

    /** 整车开关切换 */
    private fun onCarSwitchChanged(buttonView: CompoundButton, isChecked: Boolean) {
        viewDelegate.viewBinding.layoutCar.llContent.visibility = if (isChecked) View.VISIBLE else View.GONE
        if (!isChecked) {
            viewDelegate.resetCarForm()
        }
    }

    /** 装备开关切换 */
    private fun onEquSwitchChanged(buttonView: CompoundButton, isChecked: Boolean) {
        viewDelegate.viewBinding.layoutEquipment.llContent.visibility = if (isChecked) View.VISIBLE else View.GONE
        if (!isChecked) {
            viewDelegate.resetEquipmentForm()
        }
    }

    /** 添加装备商品 */
    private fun onAddEquipmentClick(view: View) {
        GoodsSelectDialog.show(this, "", CategoryTypeEnum.EQUIPMENT, billingType, viewDelegate.equipmentAdapter.items as ArrayList?).run {
            selectListener = ::onEquipmentPicked
        }
    }

    /** 添加车商品 */
    private fun onAddCarClick(view: View) {
        if (billingType != BillingTypeEnum.TorreRia) {
            if (DistributorRoleFlag.value == false && TextUtils.isEmpty(customerId)) {
                ToastHelper.showToast(this, getString(R.string.merchant_choose_customer_tips))
                return
            }
        }
        GoodsSelectDialog.show(
            this,
            if (DistributorRoleFlag.value == true) "" else customerId,
            CategoryTypeEnum.CAR,
            billingType, viewDelegate.carAdapter.items as ArrayList?
        ).run {
            selectListener = ::onCarPicked
        }
    }

    /** 添加配件商品 */
    private fun onAddPartsClick(view: View) {
        if (billingType != BillingTypeEnum.TorreRia) {
            if (DistributorRoleFlag.value == false && TextUtils.isEmpty(customerId)) {
                ToastHelper.showToast(this, getString(R.string.merchant_choose_customer_tips))
                return
            }
        }
        GoodsSelectDialog.show(
            this,
            if (DistributorRoleFlag.value == true) "" else customerId,
            CategoryTypeEnum.PARTS,
            billingType,
            viewDelegate.partsAdapter.items as ArrayList?,
        ).run {
            selectListener = ::onPartsPicked
        }
    }

    /** 装备商品选择回调 */
    private fun onEquipmentPicked(goods: List<IntentionGoods>) {
        viewDelegate.equipmentAdapter.items = goods
        viewDelegate.equipmentAdapter.notifyDataSetChanged()
        viewDelegate.recalculateTotal()
    }

    /** 车商品选择回调 */
    private fun onCarPicked(goods: List<IntentionGoods>) {
        viewDelegate.carAdapter.items = goods
        viewDelegate.carAdapter.notifyDataSetChanged()
        viewDelegate.recalculateTotal()
    }

    /** 配件商品选择回调 */
    private fun onPartsPicked(goods: List<IntentionGoods>) {
        viewDelegate.partsAdapter.items = goods
        viewDelegate.partsAdapter.notifyDataSetChanged()
        viewDelegate.recalculateTotal()
    }

    /** 客户搜索 */
    private fun onCustomerSearchClick(view: View) {
        CustomerSelectDialog().apply {
            show(supportFragmentManager, "CustomerSelectDialog")
            onCustomerSelected = this@TorreRiaAddActivity::onCustomerSelected
        }
    }

    /** 新增客户 */
    private fun onCustomerPickClick(view: View) {
        if (DistributorRoleFlag.value == true) {
            startActivityForResult(Intent(this, CustomerAdd2Activity::class.java), requestCode)
        } else {
            startActivityForResult(Intent(this, MerchantAddActivity::class.java), requestCode)
        }
    }

    /**
     * The first pick fills the id, name and phone directly. Picking a different customer while one
     * is set changes nothing here; it opens a confirm dialog whose listener gets this activity and
     * the new customer. Picking the same id again does nothing.
     */
    private fun onCustomerSelected(dto: Customer) {
        if (customerId == null) {
            customerId = dto.id
            viewDelegate.viewBinding.itemCustomerName.setEditText(dto.name)
            viewDelegate.viewBinding.itemPhone.setEditText(dto.phone)
        } else if (customerId != dto.id) {
            ConfirmDialog.show(this).run {
                message = this@TorreRiaAddActivity.getString(R.string.online_order_edit_customer_name_tips)
                listener = CustomerPickDialogListener(this@TorreRiaAddActivity, dto)
            }
        }
    }

    /** 确认按钮点击 */
    private fun onConfirmClick(view: View) {
        try {
            val customerName = viewDelegate.viewBinding.itemCustomerName.value
            val customerPhone = viewDelegate.viewBinding.itemPhone.value
            val customerSource = viewDelegate.customerOrigin
            val purchaseIntentItem = viewDelegate.selectedCategories
            // After-sales takes precedence over the retail flag. Everything else is sent as
            // RetailOrder when isRetail is true, otherwise as SaleBilling. This string is sent
            // with every AddSaleOrderRequest and UpdateSaleOrderRequest below, and is not part of
            // AddTorreRiaRequest.
            val billingTypeStr =
                if (billingType == BillingTypeEnum.AfterSalesBilling) BillingTypeEnum.AfterSalesBilling.state.toString()
                else if (DistributorRoleFlag.value == true) BillingTypeEnum.RetailOrder.state.toString()
                else BillingTypeEnum.SaleBilling.state.toString()

            // 1. 装备
            val equipmentDiscountType = viewDelegate.equipmentDiscountType
            var discountAmount = 0.0
            var discount = 0.0
            // An empty field leaves both values at 0.0. Only one of them is filled, chosen by the
            // checked radio: typing 50 with direct reduction checked gives discountAmount 50.0 and
            // discount 0.0, and with the other radio it gives discount 50.0 and discountAmount
            // 0.0.
            if (viewDelegate.viewBinding.layoutEquipment.etDiscount.text.isNotEmpty()) {
                if (viewDelegate.viewBinding.layoutEquipment.rgDiscountType.checkedRadioButtonId == R.id.rbDirectReduction) {
                    discountAmount = viewDelegate.viewBinding.layoutEquipment.etDiscount.text.toString().toDouble()
                } else {
                    discount = viewDelegate.viewBinding.layoutEquipment.etDiscount.text.toString().toDouble()
                }
            }
            // Each goods line becomes a "specCode:number" string, so spec code A1 with number 2
            // gives "A1:2". Null adapter items give a null list, which the isNullOrEmpty checks
            // below treat like an empty one.
            val goodsList1 = viewDelegate.equipmentAdapter.items?.map { "${it.specCode}:${it.number}" }?.run {
                ArrayList(this)
            }
            val equipmentOrder = OrderRequest(CategoryTypeEnum.EQUIPMENT.id, equipmentDiscountType, discountAmount, discount, goodsList1)

            // 2. 整车
            var drivingTestFee = 0.0
            if (viewDelegate.viewBinding.layoutCar.etDrivingTestCost.text.isNotEmpty()) {
                drivingTestFee = viewDelegate.viewBinding.layoutCar.etDrivingTestCost.text.toString().toDouble()
            }

            var bareCarPrice = 0.0
            if (viewDelegate.viewBinding.layoutCar.etBareCarCost.text.isNotEmpty()) {
                bareCarPrice = viewDelegate.viewBinding.layoutCar.etBareCarCost.text.toString().toDouble()
            }
            var taxesFee = 0.0
            if (viewDelegate.viewBinding.layoutCar.etTaxesCost.text.isNotEmpty()) {
                taxesFee = viewDelegate.viewBinding.layoutCar.etTaxesCost.text.toString().toDouble()
            }
            var insuranceExpensesFee = 0.0
            if (viewDelegate.viewBinding.layoutCar.etInsuranceCost.text.isNotEmpty()) {
                insuranceExpensesFee = viewDelegate.viewBinding.layoutCar.etInsuranceCost.text.toString().toDouble()
            }
            var insuranceAgencyFee = 0.0
            if (viewDelegate.viewBinding.layoutCar.etInsuranceAgencyCost.text.isNotEmpty()) {
                insuranceAgencyFee = viewDelegate.viewBinding.layoutCar.etInsuranceAgencyCost.text.toString().toDouble()
            }
            var temporaryLicensingAgencyFee = 0.0
            if (viewDelegate.viewBinding.layoutCar.etTempLicensingAgencyCost.text.isNotEmpty()) {
                temporaryLicensingAgencyFee = viewDelegate.viewBinding.layoutCar.etTempLicensingAgencyCost.text.toString().toDouble()
            }
            var licensingAgencyFee = 0.0
            if (viewDelegate.viewBinding.layoutCar.etLicenseAgencyCost.text.isNotEmpty()) {
                licensingAgencyFee = viewDelegate.viewBinding.layoutCar.etLicenseAgencyCost.text.toString().toDouble()
            }
            var otherFee = 0.0
            if (viewDelegate.viewBinding.layoutCar.etOtherCost.text.isNotEmpty()) {
                otherFee = viewDelegate.viewBinding.layoutCar.etOtherCost.text.toString().toDouble()
            }
            var discountAmount3 = 0.0
            // The car section takes only a direct-reduction amount: its discount type is fixed
            // here and its rate argument below is 0.0.
            val carDiscountType = DiscountTypeEnum.DirectReduction.type
            if (viewDelegate.viewBinding.layoutCar.etDiscountCost.text.isNotEmpty()) {
                discountAmount3 = viewDelegate.viewBinding.layoutCar.etDiscountCost.text.toString().toDouble()
            }
            val goodsList2 = viewDelegate.carAdapter.items?.map { "${it.specCode}:${it.number}" }?.run {
                ArrayList(this)
            }
            val carOrder = OrderRequest(
                CategoryTypeEnum.CAR.id,
                carDiscountType, discountAmount3, 0.0,
                drivingTestFee,
                bareCarPrice,
                taxesFee,
                insuranceExpensesFee,
                insuranceAgencyFee,
                temporaryLicensingAgencyFee,
                licensingAgencyFee,
                otherFee,
                goodsList2,
            )

            // 3. 配件
            val partsDiscountType = viewDelegate.partsDiscountType

            var partsDiscountAmount = 0.0
            var partsDiscount = 0.0
            if (viewDelegate.viewBinding.layoutParts.etDiscount.text.isNotEmpty()) {
                if (viewDelegate.viewBinding.layoutParts.rgDiscountType.checkedRadioButtonId == R.id.rbDirectReduction) {
                    partsDiscountAmount = viewDelegate.viewBinding.layoutParts.etDiscount.text.toString().toDouble()
                } else {
                    partsDiscount = viewDelegate.viewBinding.layoutParts.etDiscount.text.toString().toDouble()
                }
            }
            val goodsList3 = viewDelegate.partsAdapter.items?.map { "${it.specCode}:${it.number}" }?.run {
                ArrayList(this)
            }
            val partsOrder = OrderRequest(CategoryTypeEnum.PARTS.id, partsDiscountType, partsDiscountAmount, partsDiscount, goodsList3)

            // 4. 配件（售后）
            val fixedAmount = if (viewDelegate.viewBinding.layoutParts.etWorkingHours.text.isNotEmpty()) viewDelegate.viewBinding.layoutParts.etWorkingHours.text.toString().toDouble() else 0.0
            val materialsCost = if (viewDelegate.viewBinding.layoutParts.etWorkingHoursPrice.text.isNotEmpty()) viewDelegate.viewBinding.layoutParts.etWorkingHoursPrice.text.toString().toDouble() else 0.0
            val partsOrder2 = OrderRequest(CategoryTypeEnum.PARTS.id, partsDiscountType, partsDiscountAmount, partsDiscount, fixedAmount, materialsCost, goodsList3)

            // 实际收款金额
            if (viewDelegate.profit < 0) {
                viewDelegate.showToast(getString(R.string.merchant_retail_pay_amount_limit_tips))
                return
            }
            // This emptiness check is what keeps the customerId!! uses below from throwing, since
            // by then customerId is non-null and non-empty.
            if (TextUtils.isEmpty(customerId)) {
                viewDelegate.showToast(getString(R.string.merchant_choose_exit_customer_tips))
                return
            }
            if (TextUtils.isEmpty(customerPhone)) {
                viewDelegate.showToast(getString(R.string.merchant_input_phone_tips))
                return
            }
            if (TextUtils.isEmpty(purchaseIntentItem)) {
                viewDelegate.showToast(getString(R.string.merchant_choose_intention_goods_tips))
                return
            }
            // purchaseIntentItem is a CharSequence, so contains looks for the category id within
            // it.
            if (purchaseIntentItem.contains(CategoryTypeEnum.EQUIPMENT.id) && goodsList1.isNullOrEmpty()) {
                viewDelegate.showToast(getString(R.string.merchant_choose_intention_equ_tips))
                return
            }
            if (purchaseIntentItem.contains(CategoryTypeEnum.CAR.id)) {
                if (goodsList2.isNullOrEmpty()) {
                    viewDelegate.showToast(getString(R.string.merchant_choose_intention_car_tips))
                    return
                } else if (DistributorRoleFlag.value == true && bareCarPrice == 0.0) {
                    viewDelegate.showToast(getString(R.string.merchant_input_bare_car_price_tips))
                    return
                }
            }
            if (purchaseIntentItem.contains(CategoryTypeEnum.PARTS.id) && goodsList3.isNullOrEmpty()) {
                viewDelegate.showToast(getString(R.string.merchant_choose_intention_parts_tips))
                return
            }
            // Progress is shown only once every check has passed; the observers registered in
            // onReady dismiss it.
            viewDelegate.showProgress(null)

            // There are four submit paths. A new online quotation is sent with addTorreRia.
            // An existing online quotation is sent through addSaleOrder with its orderId. A sale
            // order is added or updated depending on orderId. An after-sales order always carries
            // only the parts order.
            if (billingType == BillingTypeEnum.TorreRia && TextUtils.isEmpty(orderId)) {
                // goodsInfo keeps the fixed order equipment, car, parts and holds only the
                // categories found in purchaseIntentItem. Sections built above for unselected
                // categories are dropped here.
                val goodsInfo = ArrayList<OrderRequest>()
                if (purchaseIntentItem.contains(CategoryTypeEnum.EQUIPMENT.id)) {
                    goodsInfo.add(equipmentOrder)
                }
                if (purchaseIntentItem.contains(CategoryTypeEnum.CAR.id)) {
                    goodsInfo.add(carOrder)
                }
                if (purchaseIntentItem.contains(CategoryTypeEnum.PARTS.id)) {
                    goodsInfo.add(partsOrder)
                }
                // AddTorreRiaRequest is the only request here that carries customerName.
                val params = AddTorreRiaRequest(
                    customerName, customerId, customerPhone, customerSource, purchaseIntentItem, goodsInfo
                )
                saleManagerModel.addTorreRia(params)
            } else if (billingType == BillingTypeEnum.TorreRia && !TextUtils.isEmpty(orderId)) {
                val goodsInfo = ArrayList<OrderRequest>()
                if (purchaseIntentItem.contains(CategoryTypeEnum.EQUIPMENT.id)) {
                    goodsInfo.add(equipmentOrder)
                }
                if (purchaseIntentItem.contains(CategoryTypeEnum.CAR.id)) {
                    goodsInfo.add(carOrder)
                }
                if (purchaseIntentItem.contains(CategoryTypeEnum.PARTS.id)) {
                    goodsInfo.add(partsOrder)
                }
                // The earlier emptiness check already rules out null, so the elvis fallback only
                // satisfies the non-null parameter type.
                val data1 = AddSaleOrderRequest(orderId, billingTypeStr, customerId ?: "", customerPhone, customerSource, purchaseIntentItem, goodsInfo)
                saleManagerModel.retailOrderCreate(data1)
            } else if (billingType == BillingTypeEnum.SaleBilling) {
                val goodsInfo = ArrayList<OrderRequest>()
                if (purchaseIntentItem.contains(CategoryTypeEnum.EQUIPMENT.id)) {
                    goodsInfo.add(equipmentOrder)
                }
                if (purchaseIntentItem.contains(CategoryTypeEnum.CAR.id)) {
                    goodsInfo.add(carOrder)
                }
                if (purchaseIntentItem.contains(CategoryTypeEnum.PARTS.id)) {
                    goodsInfo.add(partsOrder)
                }
                // A new sale bill is created with an empty id string. An existing one passes
                // orderId to retailOrderUpdate as its own argument, since UpdateSaleOrderRequest
                // holds no id.
                if (TextUtils.isEmpty(orderId)) {
                    val composite = AddSaleOrderRequest("", billingTypeStr, customerId!!, customerPhone, customerSource, purchaseIntentItem, goodsInfo)
                    saleManagerModel.retailOrderCreate(composite)
                } else {
                    val composite = UpdateSaleOrderRequest(billingTypeStr, customerId!!, customerPhone, customerSource, purchaseIntentItem, goodsInfo)
                    saleManagerModel.retailOrderUpdate(orderId, composite)
                }
            } else if (billingType == BillingTypeEnum.AfterSalesBilling) {
                // Only partsOrder2, with the working-hours values, is sent; equipment and car
                // sections are ignored even when filled.
                val goodsInfo = ArrayList<OrderRequest>()
                goodsInfo.add(partsOrder2)
                // After-sales billing always declares parts as the only intent category, whatever
                // purchaseIntentItem holds.
                // Editing an existing after-sales bill updates it; only a new one is created.
                if (TextUtils.isEmpty(orderId)) {
                    val composite = AddSaleOrderRequest("", billingTypeStr, customerId!!, customerPhone, customerSource, CategoryTypeEnum.PARTS.id, goodsInfo)
                    saleManagerModel.afterSaleOrderCreate(composite)
                } else {
                    val composite = UpdateSaleOrderRequest(billingTypeStr, customerId!!, customerPhone, customerSource, CategoryTypeEnum.PARTS.id, goodsInfo)
                    // Updates share retailOrderUpdate with sale billing; only creation has an
                    // after-sales call of its own.
                    saleManagerModel.retailOrderUpdate(orderId, composite)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shared by the create, update and after-sales create results. On success it toasts and
     * finishes the activity; on failure it shows infoResult.msg and leaves the form open for
     * another try.
     */
    private fun handleSaveResult(infoResult: InfoResult<*>) {
        viewDelegate.dismissProgress()
        if (infoResult.isSuccess) {
            viewDelegate.showToast(getString(R.string.common_save_success))
            finish()
        } else {
            viewDelegate.showToast(infoResult.msg)
        }
    }

    /**
     * Unlike handleSaveResult, success doesn't finish here. The new order id, read from data as a
     * String and empty if null, goes to a confirm dialog with its own button texts, and
     * OrderConfirmDialogListener handles the choice. The local orderId shadows the property, which
     * stays empty.
     */
    private fun onAddResult(infoResult: InfoResult<*>) {
        viewDelegate.dismissProgress()
        if (infoResult.isSuccess) {
            val orderId = infoResult.data as String? ?: ""
            ConfirmDialog.show(this).run {
                message = this@TorreRiaAddActivity.getString(R.string.service_center_online_quotation_share_wx)
                cancelText = this@TorreRiaAddActivity.getString(R.string.app_wx_refuse)
                confirmText = this@TorreRiaAddActivity.getString(R.string.app_wx_agree)
                listener = OrderConfirmDialogListener(this@TorreRiaAddActivity, orderId)
            }
        } else {
            viewDelegate.showToast(infoResult.msg)
        }
    }

    /**
     * This handler and the next two pass straight to handleSaveResult, so all three outcomes
     * behave the same.
     */
    private fun onUpdateResult(infoResult: InfoResult<*>) {
        handleSaveResult(infoResult)
    }

    private fun onAfterSalesOrderResult(infoResult: InfoResult<*>) {
        handleSaveResult(infoResult)
    }

    private fun onCreateResult(infoResult: InfoResult<*>) {
        handleSaveResult(infoResult)
    }

    /**
     * customerId is set before filling so the pickers and submit see the loaded customer.
     * initFields runs after fillCustomerForm, so the many setText calls made while filling happen
     * before any recalculating watcher exists. On failure initFields doesn't run.
     */
    private fun onQuoteDetailLoaded(infoResult: InfoResult<*>) {
        viewDelegate.dismissProgress()
        if (infoResult.isSuccess) {
            val data = infoResult.data as OnlineQuoteOrderDetail?
            customerId = data?.customerId
            fillCustomerForm(infoResult)
            initFields()
        } else {
            viewDelegate.showToast(infoResult.msg)
        }
    }

    // region 填充现有客户信息 + 订单
    private fun fillCustomerForm(infoResult: InfoResult<*>) {
        // A null detail leaves the form untouched. The rest sits in one try, so an exception
        // part-way stops filling there and later fields keep their current contents.
        val data = infoResult.data as OnlineQuoteOrderDetail?
        data ?: return
        try {
            viewDelegate.viewBinding.itemCustomerName.setEditText(data.customerName)
            viewDelegate.viewBinding.itemPhone.setEditText(data.phone)
            // An unknown or null source maps to 0, and check runs only for positive ids, so the
            // radio group keeps its current selection.
            val checkedId = when (data.source) {
                CustomerOriginTypeEnum.Arrival.state -> R.id.rbArrival
                CustomerOriginTypeEnum.Tiktok.state -> R.id.rbTiktok
                CustomerOriginTypeEnum.RedBook.state -> R.id.rbRedBook
                CustomerOriginTypeEnum.MotoFine.state -> R.id.rbMotoFine
                CustomerOriginTypeEnum.Wechat.state -> R.id.rbWechat
                CustomerOriginTypeEnum.CloudMoto.state -> R.id.rbCloudMoto
                else -> 0
            }
            viewDelegate.viewBinding.rgCustomerSource.run {
                if (checkedId > 0) {
                    check(checkedId)
                }
            }
            // Setting cbEquipment fires onEquSwitchChanged when the state changes, and unchecking
            // there resets the section. Only the first equipment order is loaded when several
            // exist.
            if (data.goodsCategory?.contains(CategoryTypeEnum.EQUIPMENT.id) == true) {
                viewDelegate.viewBinding.cbEquipment.isChecked = true
                viewDelegate.viewBinding.layoutEquipment.llContent.visibility = View.VISIBLE
                data.orders?.filter { it.goodsCategory == CategoryTypeEnum.EQUIPMENT.id }?.let {
                    if (it.isNotEmpty()) {
                        val item = it[0]
                        val goods = item.items
                        val goodsList = goods.map { goodsItem -> IntentionGoods.fromOrderGoods(goodsItem) }
                        viewDelegate.equipmentAdapter.run {
                            this.items = goodsList
                            notifyDataSetChanged()
                        }
                        // The radio is checked before setText because onEquDiscountChanged clears
                        // etDiscount when the checked id changes; the other order would wipe the
                        // loaded value. Direct reduction shows discountAmount, and any other type
                        // shows discount.
                        if (item.discountType == DiscountTypeEnum.DirectReduction.type) {
                            viewDelegate.viewBinding.layoutEquipment.rgDiscountType.check(R.id.rbDirectReduction)
                            viewDelegate.viewBinding.layoutEquipment.etDiscount.setText(PriceFormatter.format(item.discountAmount))
                        } else {
                            viewDelegate.viewBinding.layoutEquipment.rgDiscountType.check(R.id.rbDiscount)
                            viewDelegate.viewBinding.layoutEquipment.etDiscount.setText(PriceFormatter.format(item.discount))
                        }
                    }
                }
            } else {
                viewDelegate.viewBinding.cbEquipment.isChecked = false
                viewDelegate.viewBinding.layoutEquipment.llContent.visibility = View.GONE
            }
            if (data.goodsCategory?.contains(CategoryTypeEnum.CAR.id) == true) {
                viewDelegate.viewBinding.cbCar.isChecked = true
                viewDelegate.viewBinding.layoutCar.llContent.visibility = View.VISIBLE
                data.orders?.filter { it.goodsCategory == CategoryTypeEnum.CAR.id }?.let {
                    if (it.isNotEmpty()) {
                        val item = it[0]
                        val goods = item.items
                        val goodsList = goods.map { goodsItem -> IntentionGoods.fromOrderGoods(goodsItem) }
                        viewDelegate.carAdapter.run {
                            this.items = goodsList
                            notifyDataSetChanged()
                        }
                        // Every car amount is restored, and the discount goes into etDiscountCost
                        // as an amount, matching the fixed direct-reduction type used on submit.
                        viewDelegate.viewBinding.layoutCar.etDrivingTestCost.setText(PriceFormatter.format(item.drivingTestFee))
                        viewDelegate.viewBinding.layoutCar.etBareCarCost.setText(PriceFormatter.format(item.bareCarPrice))
                        viewDelegate.viewBinding.layoutCar.etTaxesCost.setText(PriceFormatter.format(item.taxesFee))
                        viewDelegate.viewBinding.layoutCar.etInsuranceCost.setText(PriceFormatter.format(item.insuranceExpensesFee))
                        viewDelegate.viewBinding.layoutCar.etInsuranceAgencyCost.setText(PriceFormatter.format(item.insuranceAgencyFee))
                        viewDelegate.viewBinding.layoutCar.etTempLicensingAgencyCost.setText(PriceFormatter.format(item.temporaryLicensingAgencyFee))
                        viewDelegate.viewBinding.layoutCar.etLicenseAgencyCost.setText(PriceFormatter.format(item.licensingAgencyFee))
                        viewDelegate.viewBinding.layoutCar.etOtherCost.setText(PriceFormatter.format(item.otherFee))
                        viewDelegate.viewBinding.layoutCar.etDiscountCost.setText(PriceFormatter.format(item.discountAmount))
                    }
                }
            } else {
                viewDelegate.viewBinding.cbCar.isChecked = false
                viewDelegate.viewBinding.layoutCar.llContent.visibility = View.GONE
            }
            if (data.goodsCategory?.contains(CategoryTypeEnum.PARTS.id) == true) {
                viewDelegate.viewBinding.cbParts.isChecked = true
                viewDelegate.viewBinding.layoutParts.llContent.visibility = View.VISIBLE
                data.orders?.filter { it.goodsCategory == CategoryTypeEnum.PARTS.id }?.let {
                    if (it.isNotEmpty()) {
                        val item = it[0]
                        val goods = item.items
                        val goodsList = goods.map { goodsItem -> IntentionGoods.fromOrderGoods(goodsItem) }
                        viewDelegate.partsAdapter.run {
                            this.items = goodsList
                            notifyDataSetChanged()
                        }
                        // Same order as for equipment: check first, then set the text the listener
                        // would otherwise clear.
                        if (item.discountType == DiscountTypeEnum.DirectReduction.type) {
                            viewDelegate.viewBinding.layoutParts.rgDiscountType.check(R.id.rbDirectReduction)
                            viewDelegate.viewBinding.layoutParts.etDiscount.setText(PriceFormatter.format(item.discountAmount))
                        } else {
                            viewDelegate.viewBinding.layoutParts.rgDiscountType.check(R.id.rbDiscount)
                            viewDelegate.viewBinding.layoutParts.etDiscount.setText(PriceFormatter.format(item.discount))
                        }
                    }
                }
            } else {
                viewDelegate.viewBinding.cbParts.isChecked = false
                viewDelegate.viewBinding.layoutParts.llContent.visibility = View.GONE
            }
            // 设置合计金额
            val priceHint = viewDelegate.getString(R.string.cart_total_price)
            val priceText = PriceFormatter.format(data.amount)
            // The span runs from the end of the hint to the end of the text, so only the amount is
            // coloured. A 3-character hint followed by "12.50" colours characters 3 to 8.
            SpannableStringBuilder(String.format("%s%s", priceHint, priceText)).apply {
                setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(viewDelegate.viewBinding.tvTotalPrice.context, R.color.c_ff484f)),
                    priceHint.length,
                    length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                viewDelegate.viewBinding.tvTotalPrice.text = this
            }
            val payHint = viewDelegate.getString(R.string.cart_retail_price)
            val payText = PriceFormatter.format(data.receivableAmount)
            // The retail price is coloured the same way, with the colour resolved from
            // tvTotalPrice's context.
            SpannableStringBuilder(String.format("%s%s", payHint, payText)).apply {
                setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(viewDelegate.viewBinding.tvTotalPrice.context, R.color.c_ff484f)),
                    payHint.length,
                    length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                viewDelegate.viewBinding.tvRetailPrice.text = this
            }
            // These totals are written after any recalculateTotal that the discount-radio changes
            // above triggered, so the screen shows the amounts stored in the detail.
            viewDelegate.viewBinding.tvDiscountPrice.text = viewDelegate.getFormattedString(R.string.cart_discount_price, PriceFormatter.format(data.discountAmount))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    // endregion

    private fun onSaleDetailLoaded(infoResult: InfoResult<*>) {
        viewDelegate.dismissProgress()
        if (infoResult.isSuccess) {
            val data = infoResult.data as SaleOrderDetail?
            customerId = data?.merchantId
            viewDelegate.fillOrderDetail(billingType, infoResult.data as SaleOrderDetail?)
            initFields()
        } else {
            viewDelegate.showToast(infoResult.msg)
        }
    }

    /**
     * Same steps as onSaleDetailLoaded, for results arriving on the after-sales detail data.
     */
    private fun onAfterSaleDetailLoaded(infoResult: InfoResult<*>) {
        viewDelegate.dismissProgress()
        if (infoResult.isSuccess) {
            val data = infoResult.data as SaleOrderDetail?
            customerId = data?.merchantId
            viewDelegate.fillOrderDetail(billingType, infoResult.data as SaleOrderDetail?)
            initFields()
        } else {
            viewDelegate.showToast(infoResult.msg)
        }
    }

    /**
     * One watcher instance is shared by the 13 amount fields listed below, so a text change in any
     * of them triggers recalculateTotal. Assigning filters replaces any filters already set on a
     * field instead of adding to them.
     */
    private fun initFields() {
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
            override fun afterTextChanged(s: Editable?) {
                viewDelegate.recalculateTotal()
            }
        }
        // Apply the input filter and the recalculating watcher to all amount fields
        val fields = arrayOf(
            // equipment
            viewDelegate.viewBinding.layoutEquipment.etDiscount,
            // car
            viewDelegate.viewBinding.layoutCar.etDrivingTestCost,
            viewDelegate.viewBinding.layoutCar.etBareCarCost,
            viewDelegate.viewBinding.layoutCar.etTaxesCost,
            viewDelegate.viewBinding.layoutCar.etInsuranceCost,
            viewDelegate.viewBinding.layoutCar.etInsuranceAgencyCost,
            viewDelegate.viewBinding.layoutCar.etTempLicensingAgencyCost,
            viewDelegate.viewBinding.layoutCar.etLicenseAgencyCost,
            viewDelegate.viewBinding.layoutCar.etOtherCost,
            viewDelegate.viewBinding.layoutCar.etDiscountCost,
            // parts
            viewDelegate.viewBinding.layoutParts.etDiscount,
            viewDelegate.viewBinding.layoutParts.etWorkingHours,
            viewDelegate.viewBinding.layoutParts.etWorkingHoursPrice,
        )
        fields.forEach { EditText ->
            EditText.filters = arrayOf<InputFilter>(DecimalInputFilter(2))
            EditText.addTextChangedListener(watcher)
        }
    }

}
