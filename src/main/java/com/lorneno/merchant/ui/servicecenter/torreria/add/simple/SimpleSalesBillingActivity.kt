/*
 * Runs a quick sales-billing screen where goods in three sections (equipment, car and parts) are
 * added by scanning stock codes, each section with its own discount, and the whole sale is
 * submitted as one order. onReady wires the switches, radio groups and buttons. The scanner,
 * photo-picker and add-customer screens report back through onActivityResult, keyed by the
 * request-code fields, and server replies arrive through the LiveData observers registered in
 * onReady. Car invoices follow an asynchronous chain: a picked photo is compressed and recognised,
 * matched to a stock item by VIN or engine number, and uploaded once the user confirms.
 * pendingStockCode, invoiceRequest, invoiceUrls and invoiceRequests carry state between those
 * steps, and submitBilling validates everything and sends one DirectCreateOrderRequest.
 */
package com.lorneno.merchant.ui.servicecenter.torreria.add.simple

import app.util.AndroidUtils
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import app.ui.base.BaseActivity
import app.ui.dialog.ConfirmDialog
import app.state.flags.DistributorRoleFlag
import app.torreria.add.simple.OcrInvoiceCallback
import app.torreria.add.simple.SimpleBillingDialogListener
import app.torreria.add.simple.SimpleCustomerDialogListener
import com.lorneno.merchant.ui.servicecenter.torreria.add.DecimalInputFilter
import base.lifecycle.InfoResultObserver
import app.view.ToastHelper
import app.util2.AppUtils
import core.app.network.request.progress.ProgressListener
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.lorneno.merchant.R
import com.lorneno.merchant.api.Attach
import com.lorneno.merchant.api.DirectCreateOrderRequest
import com.lorneno.merchant.api.DirectRetailOrderRequest
import com.lorneno.merchant.api.DirectRetailOrderItemRequest
import com.lorneno.merchant.api.InvoiceRequest
import com.lorneno.merchant.api.OcrInvoice
import com.lorneno.merchant.api.OutboundGoods
import com.lorneno.merchant.api.StockScanQuery
import com.lorneno.merchant.base.framework.InfoResult
import com.lorneno.merchant.model.BillingTypeEnum
import com.lorneno.merchant.model.CategoryTypeEnum
import com.lorneno.merchant.model.CommonModel
import com.lorneno.merchant.model.DiscountTypeEnum
import com.lorneno.merchant.model.QrCodeModel
import com.lorneno.merchant.model.SaleManagerModel
import com.lorneno.merchant.ui.scan.ob.OutboundScanActivity
import com.lorneno.merchant.ui.servicecenter.customer.add.CustomerAdd2Activity
import com.lorneno.merchant.ui.servicecenter.merchant.add.MerchantAddActivity
import com.lorneno.merchant.ui.servicecenter.torreria.add.simple.dialog.SimpleScanGoodsDialog
import com.lorneno.merchant.ui.servicecenter.torreria.dialog.customer.CustomerSelectDialog
import java.io.File
import top.zibin.luban.Luban
import androidx.fragment.app.DialogFragment

/**
 * Screen logic lives here, while the SimpleSalesBillingDelegate named in getDelegateClass exposes
 * what every handler below goes through: the view binding, the equipment, car and parts adapters,
 * recalculateTotals, payableAmount, and the toast and progress helpers.
 */
class SimpleSalesBillingActivity : BaseActivity<SimpleSalesBillingDelegate>() {

    companion object {
        /**
         * Launches the screen with the billing type under the "type" extra; an enum is
         * Serializable, so putExtra stores it as a serializable value.
         */
        fun start(context: Context, type: BillingTypeEnum) {
            context.startActivity(
                Intent(
                    context, SimpleSalesBillingActivity::class.java
                ).putExtra("type", type)
            )
        }
    }

    /**
     * Id of the chosen customer. It stays null until the first pick in CustomerSelectDialog, and
     * submitBilling refuses to send while it is null or empty.
     */
    var customerId: String? = null

    /**
     * Must be non-null by the time a car is confirmed in onStockScanResult, where it is passed
     * with !! to commonModel.upload as the invoice image.
     */
    var photoUri: Uri? = null

    /**
     * Each view model is created lazily on first access, which happens in onReady when its
     * LiveData is observed.
     */
    private val saleManagerModel: SaleManagerModel by lazy {
        AndroidUtils.getViewModel(this, SaleManagerModel::class.java)
    }

    val commonModel: CommonModel by lazy {
        AndroidUtils.getViewModel(this, CommonModel::class.java)
    }

    private val qrCodeModel: QrCodeModel by lazy {
        AndroidUtils.getViewModel(this, QrCodeModel::class.java)
    }

    /**
     * Request codes 1 to 5 are distinct because onActivityResult uses only them to tell which
     * screen returned and, for scans, which section the scanned item belongs to.
     */
    val customerRequestCode = 0x01

    val carRequestCode = 0x02

    val partsRequestCode = 0x03

    val equipmentRequestCode = 0x04

    val albumRequestCode = 0x05

    /**
     * Stock code of the car whose invoice photo is being uploaded. It is set on confirmation in
     * onStockScanResult and read when the upload result arrives, so it must still name that car at
     * that moment.
     */
    var pendingStockCode = ""

    /**
     * Latest recognition result, built with an empty invoiceUrl; it is copied into invoiceRequests
     * only when the user confirms the matching car.
     */
    var invoiceRequest: InvoiceRequest? = null

    /**
     * Maps a stock code to its uploaded invoice URL and is sent with the car order only; a
     * successful upload that carries no URL stores an empty string.
     */
    val invoiceUrls = hashMapOf<String, String>()

    /**
     * Recognised invoice data keyed by stock code. A stock code without a recognition result has
     * no entry.
     */
    val invoiceRequests = hashMapOf<String, InvoiceRequest>()

    /**
     * Tells BaseActivity which delegate type to create for the delegate property used throughout
     * this class.
     */
    override fun getDelegateClass(): Class<SimpleSalesBillingDelegate> {
        return SimpleSalesBillingDelegate::class.java
    }

    /**
     * Wires every switch, discount radio group and button to its handler, then subscribes to the
     * four result streams. InfoResultObserver passes each result to the named method, which is how
     * asynchronous replies re-enter this class.
     */
    override fun onReady() {
        super.onReady()
        delegate.viewBinding.switchEquipment.setOnCheckedChangeListener(this::onEquipmentToggled)
        delegate.viewBinding.layoutEquipment.rgDiscountType.setOnCheckedChangeListener(this::onEquipmentDiscountTypeChanged)
        delegate.setClickListeners(this::onAddEquipmentClick, R.id.llAddEqu)
        delegate.viewBinding.switchCar.setOnCheckedChangeListener(this::onCarToggled)
        delegate.viewBinding.layoutCar.rgDiscountType.setOnCheckedChangeListener(this::onCarDiscountTypeChanged)
        delegate.setClickListeners(this::onAddCarClick, R.id.llAddCar)
        // The invoice button starts the chain: picker, compression, recognition, stock lookup,
        // confirmation, then upload.
        delegate.setClickListeners(this::onUploadInvoiceClick, R.id.tvUploadInvoice)
        delegate.viewBinding.switchParts.setOnCheckedChangeListener(this::onPartsToggled)
        delegate.viewBinding.layoutParts.rgDiscountType.setOnCheckedChangeListener(this::onPartsDiscountTypeChanged)
        delegate.setClickListeners(this::onAddPartsClick, R.id.llAddParts)
        delegate.setClickListeners(this::submitBilling, R.id.btnConfirm)
        delegate.viewBinding.customerItem.rightText.setOnClickListener(this::onAddCustomerClick)
        // Tapping the customer text opens the selection dialog, while the row's right text opens
        // the add-customer screen.
        delegate.viewBinding.customerItem.editText.setOnClickListener(this::onSelectCustomerClick)

        // Reply to submitBilling; onOutboundResult closes the progress that submitBilling showed.
        saleManagerModel.addSimpleSalesBillingData.observe(
            this, InfoResultObserver(this, this::onOutboundResult)
        )
        // The upload and recognition replies are the later steps of the invoice chain started from
        // onUploadInvoiceClick.
        commonModel.attachResult.observe(
            this, InfoResultObserver(this, this::onInvoiceUploadResult)
        )
        commonModel.ocrInvoiceResult.observe(
            this, InfoResultObserver(this, this::onOcrInvoiceResult)
        )
        // Reply to the stock lookup made with the VIN or engine number in onOcrInvoiceResult.
        qrCodeModel.stockOutCarUniqueCodeResultData.observe(
            this, InfoResultObserver(this, this::onStockScanResult)
        )

        // Discount inputs accept at most two decimals and refresh the totals on change
        listOf(
            delegate.viewBinding.layoutEquipment.etDiscount,
            delegate.viewBinding.layoutCar.etDiscount,
            delegate.viewBinding.layoutParts.etDiscount
        ).forEach {
            it.filters = arrayOf<InputFilter>(DecimalInputFilter(2))
            it.addTextChangedListener(SimpleBillingTextWatcher(this))
        }
    }

    /**
     * Equipment, car and parts scans share openScanner and differ only by request code, which
     * onActivityResult uses to choose the adapter.
     */
    private fun onAddEquipmentClick(view: View) {
        openScanner(equipmentRequestCode)
    }

    /**
     * Unchecking hides the car section and calls delegate.clearCar(); checking only makes the
     * content visible and does nothing else.
     */
    private fun onCarToggled(button: CompoundButton, isChecked: Boolean) {
        delegate.viewBinding.layoutCar.content.visibility = if (isChecked) {
            View.VISIBLE
        } else {
            View.GONE
        }
        if (!isChecked) {
            delegate.clearCar()
        }
    }

    /**
     * Same show-or-clear rule as onCarToggled, applied to the equipment section through
     * clearEquipment.
     */
    private fun onEquipmentToggled(button: CompoundButton, isChecked: Boolean) {
        delegate.viewBinding.layoutEquipment.content.visibility = if (isChecked) {
            View.VISIBLE
        } else {
            View.GONE
        }
        if (!isChecked) {
            delegate.clearEquipment()
        }
    }

    /**
     * Switches the equipment discount field between an amount and a rate. rbDirectReduction shows
     * the amount label, hint and yuan unit, and any other checked id shows the rate label, hint
     * and unit. The typed value is cleared and the totals recalculated because the same number
     * means something else under the other type, for example 9 as a direct reduction versus 9 as a
     * rate.
     */
    private fun onEquipmentDiscountTypeChanged(group: RadioGroup, checkId: Int) {
        if (checkId == R.id.rbDirectReduction) {
            delegate.viewBinding.layoutEquipment.tvDiscountLabel.text =
                delegate.getString(R.string.online_quotation_discount_amount)
            delegate.viewBinding.layoutEquipment.etDiscount.hint =
                delegate.getString(R.string.online_quotation_discount_amount_hint)
            delegate.viewBinding.layoutEquipment.tvDiscountUnit.text = delegate.getString(R.string.common_yuan)
        } else {
            delegate.viewBinding.layoutEquipment.tvDiscountLabel.text =
                delegate.getString(R.string.online_quotation_discount_zhe)
            delegate.viewBinding.layoutEquipment.etDiscount.hint =
                delegate.getString(R.string.online_quotation_discount_hint)
            delegate.viewBinding.layoutEquipment.tvDiscountUnit.text = delegate.getString(R.string.common_zhe)
        }
        delegate.viewBinding.layoutEquipment.etDiscount.setText("")
        delegate.recalculateTotals()
    }

    /**
     * Car version of the same switch. submitBilling reads the same rbDirectReduction check to
     * decide whether this field's text becomes discountAmount or discount.
     */
    private fun onCarDiscountTypeChanged(group: RadioGroup, checkId: Int) {
        if (checkId == R.id.rbDirectReduction) {
            delegate.viewBinding.layoutCar.tvDiscountLabel.text =
                delegate.getString(R.string.online_quotation_discount_amount)
            delegate.viewBinding.layoutCar.etDiscount.hint =
                delegate.getString(R.string.online_quotation_discount_amount_hint)
            delegate.viewBinding.layoutCar.tvDiscountUnit.text = delegate.getString(R.string.common_yuan)
        } else {
            delegate.viewBinding.layoutCar.tvDiscountLabel.text =
                delegate.getString(R.string.online_quotation_discount_zhe)
            delegate.viewBinding.layoutCar.etDiscount.hint =
                delegate.getString(R.string.online_quotation_discount_hint)
            delegate.viewBinding.layoutCar.tvDiscountUnit.text = delegate.getString(R.string.common_zhe)
        }
        delegate.viewBinding.layoutCar.etDiscount.setText("")
        delegate.recalculateTotals()
    }

    /**
     * Same show-or-clear rule for the parts section, through clearParts.
     */
    private fun onPartsToggled(button: CompoundButton, isChecked: Boolean) {
        delegate.viewBinding.layoutParts.content.visibility = if (isChecked) {
            View.VISIBLE
        } else {
            View.GONE
        }
        if (!isChecked) {
            delegate.clearParts()
        }
    }

    /**
     * Parts version of the discount-type switch; clearing the text keeps a stale value from being
     * read under the new type.
     */
    private fun onPartsDiscountTypeChanged(group: RadioGroup, checkId: Int) {
        if (checkId == R.id.rbDirectReduction) {
            delegate.viewBinding.layoutParts.tvDiscountLabel.text =
                delegate.getString(R.string.online_quotation_discount_amount)
            delegate.viewBinding.layoutParts.etDiscount.hint =
                delegate.getString(R.string.online_quotation_discount_amount_hint)
            delegate.viewBinding.layoutParts.tvDiscountUnit.text = delegate.getString(R.string.common_yuan)
        } else {
            delegate.viewBinding.layoutParts.tvDiscountLabel.text =
                delegate.getString(R.string.online_quotation_discount_zhe)
            delegate.viewBinding.layoutParts.etDiscount.hint =
                delegate.getString(R.string.online_quotation_discount_hint)
            delegate.viewBinding.layoutParts.tvDiscountUnit.text = delegate.getString(R.string.common_zhe)
        }
        delegate.viewBinding.layoutParts.etDiscount.setText("")
        delegate.recalculateTotals()
    }

    /**
     * A car scan returns under carRequestCode, so onActivityResult accepts it only if its category
     * is CAR.
     */
    private fun onAddCarClick(view: View) {
        openScanner(carRequestCode)
    }

    private fun onAddPartsClick(view: View) {
        openScanner(partsRequestCode)
    }

    /**
     * Both storage permissions must already be granted to open the picker with albumRequestCode.
     * Otherwise a consent dialog is shown and SimpleBillingDialogListener handles the choice; this
     * method never requests the permissions itself.
     */
    private fun onUploadInvoiceClick(view: View) {
        if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            && hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
        ) {
            delegate.openPhotoPicker(albumRequestCode)
        } else {
            ConfirmDialog.show(this).apply {
                title = this@SimpleSalesBillingActivity.getString(R.string.home_photo_album_permission_title)
                message = this@SimpleSalesBillingActivity.getString(R.string.home_photo_album_permission_tips)
                cancelText = this@SimpleSalesBillingActivity.getString(R.string.app_wx_refuse)
                confirmText = this@SimpleSalesBillingActivity.getString(R.string.app_wx_agree)
                listener = SimpleBillingDialogListener(this@SimpleSalesBillingActivity)
            }
        }
    }

    /**
     * Distributors add a customer through CustomerAdd2Activity and others through
     * MerchantAddActivity. Both return under customerRequestCode, which onActivityResult matches
     * to no scan section, so such a result adds no goods.
     */
    private fun onAddCustomerClick(view: View) {
        if (DistributorRoleFlag.value == true) {
            startActivityForResult(
                Intent(
                    this, CustomerAdd2Activity::class.java
                ),
                customerRequestCode
            )
        } else {
            startActivityForResult(
                Intent(
                    this, MerchantAddActivity::class.java
                ),
                customerRequestCode
            )
        }
    }

    /**
     * The callback is set after show() because it fires only later, on a pick. The first pick
     * fills the id, name and phone. Picking a different customer afterwards goes through a
     * confirmation handled by SimpleCustomerDialogListener, and picking the same id again does
     * nothing.
     */
    private fun onSelectCustomerClick(view: View) {
        val dialog = CustomerSelectDialog()
        dialog.show(supportFragmentManager, "CustomerSelectDialog")
        dialog.onCustomerSelected = {
            if (customerId == null) {
                customerId = it.id
                delegate.viewBinding.customerItem.setEditText(it.name)
                delegate.viewBinding.phoneItem.setEditText(it.phone)
            } else {
                if (customerId != it.id) {
                    ConfirmDialog.show(this).apply {
                        message = this@SimpleSalesBillingActivity.getString(R.string.online_order_edit_customer_name_tips)
                        listener = SimpleCustomerDialogListener(this@SimpleSalesBillingActivity, it)
                    }
                }
            }
        }
    }

    /**
     * Starts OutboundScanActivity with the given code when the camera permission is granted.
     * Without it, a consent dialog is shown; confirming dismisses the dialog and starts the same
     * activity with the same code, so the result is routed exactly as on the granted path.
     */
    private fun openScanner(requestCode: Int) {
        if (hasPermission(Manifest.permission.CAMERA)) {
            startActivityForResult(
                Intent(
                    this, OutboundScanActivity::class.java
                ), requestCode
            )
        } else {
            ConfirmDialog.show(this).apply {
                title = this@SimpleSalesBillingActivity.getString(R.string.home_scan_auth_permission_title)
                message = this@SimpleSalesBillingActivity.getString(R.string.home_scan_auth_permission_tips)
                cancelText = this@SimpleSalesBillingActivity.getString(R.string.app_wx_refuse)
                confirmText = this@SimpleSalesBillingActivity.getString(R.string.app_wx_agree)
                listener = object : ConfirmDialog.ConfirmCallback {
                    override fun onConfirm(dialog: DialogFragment) {
                        dialog.dismiss()
                        startActivityForResult(
                            Intent(this@SimpleSalesBillingActivity, OutboundScanActivity::class.java),
                            requestCode
                        )
                    }

                    override fun onCancel(dialog: DialogFragment) {
                        dialog.dismiss()
                    }
                }
            }
        }
    }

    /**
     * Handles only RESULT_OK results. The album code leads to compression and recognition. Every
     * other code reads a StockScanQuery from the "data" extra and places it in the section that
     * matches the request code, but only if its goodsCategoryId belongs to that section. A missing
     * extra or an unmatched code does nothing.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == albumRequestCode) {
                // The picker returns its photos under this key; a null intent or an empty list
                // skips the invoice flow.
                val photoList = data?.getParcelableArrayListExtra<Photo>(
                    "keyOfEasyPhotosResult"
                )
                if (!photoList.isNullOrEmpty()) {
                    // Only the first picked photo is used. Luban leaves files under the ignoreBy
                    // size of 300 KB uncompressed.
                    val uri = photoList[0].uri
                    val file = File(photoList[0].path)
                    // Compress the picked invoice photo before it is recognised
                    Luban.with(this)
                        .load(file.absolutePath)
                        .ignoreBy(300)
                        // The compressed output goes to the "album" cache directory.
                        // OcrInvoiceCallback receives the compressed file so recognition can
                        // start.
                        .setTargetDir(AppUtils.getDiskCacheDir(this@SimpleSalesBillingActivity, "album").path)
                        .setCompressListener(OcrInvoiceCallback(this@SimpleSalesBillingActivity))
                        .launch()
                }
            } else {
                // The scanner's result is a StockScanQuery under "data"; if it is absent, the let
                // block is skipped.
                data?.getParcelableExtra<StockScanQuery>("data")?.let {
                    if (requestCode == equipmentRequestCode) {
                        // A car or parts item scanned from the equipment button fails this check
                        // and only shows the scan-error toast.
                        if (it.goodsCategoryId == CategoryTypeEnum.EQUIPMENT.id) {
                            // A known spec only gains the new stock code; an unknown one is added as a new row
                            val goods = delegate.equipmentAdapter.items
                            // A null item list gives a null filter result, which isNullOrEmpty
                            // treats as no match, so the scan becomes the first row. Example:
                            // given a row with spec S1, number 1 and codes [A], scanning S1 with
                            // code B gives number 2 and codes [A, B], while scanning code A again
                            // leaves the row unchanged.
                            goods?.filter { goods ->
                                goods.specCode == it.goodsSpecCode
                            }.let { list ->
                                val exist = if (list.isNullOrEmpty()) {
                                    delegate.showToast(delegate.getString(R.string.common_add_success))
                                    false
                                } else {
                                    if (list[0].goodsStockCodes.contains(it.goodsStockCode)) {
                                        delegate.showToast(delegate.getString(R.string.simple_sales_billing_goods_exist))
                                    } else {
                                        list[0].number++
                                        list[0].goodsStockCodes.add(it.goodsStockCode)
                                        // notifySpecCodeChanged refreshes the row by its spec
                                        // code; a null spec code is passed as an empty string.
                                        delegate.equipmentAdapter.notifySpecCodeChanged(list[0].specCode ?: "")
                                        delegate.showToast(delegate.getString(R.string.common_add_success))
                                    }
                                    true
                                }
                                // A new spec is added as a row with a full refresh and a totals
                                // recalculation.
                                if (!exist) {
                                    delegate.equipmentAdapter.add(
                                        OutboundGoods.fromStockScanQuery(it)
                                    )
                                    delegate.equipmentAdapter.notifyDataSetChanged()
                                    delegate.recalculateTotals()
                                } else {
                                    delegate.showToast(getString(R.string.simple_sales_billing_goods_exist))
                                }
                            }
                        } else {
                            delegate.showToast(getString(R.string.simple_sales_billing_goods_scan_error))
                        }
                    } else if (requestCode == carRequestCode) {
                        // Car scans merge through delegate.addScannedGoods, the same call used
                        // after confirming an invoice match; only a false return adds a new row.
                        if (it.goodsCategoryId == CategoryTypeEnum.CAR.id) {
                            val exist = delegate.addScannedGoods(it)
                            if (!exist) {
                                delegate.carAdapter.add(
                                    OutboundGoods.fromStockScanQuery(it)
                                )
                                delegate.carAdapter.notifyDataSetChanged()
                                delegate.recalculateTotals()
                            }
                        } else {
                            delegate.showToast(getString(R.string.simple_sales_billing_goods_scan_error))
                        }
                    } else if (requestCode == partsRequestCode) {
                        // Parts follow the equipment merge rules: the same spec code with a new
                        // stock code raises number, a repeated stock code changes nothing, and an
                        // unknown spec adds a row.
                        if (it.goodsCategoryId == CategoryTypeEnum.PARTS.id) {
                            val parts = delegate.partsAdapter.items
                            parts?.filter { parts ->
                                parts.specCode == it.goodsSpecCode
                            }.let { list ->
                                val exist = if (list.isNullOrEmpty()) {
                                    delegate.showToast(delegate.getString(R.string.common_add_success))
                                    false
                                } else {
                                    if (list[0].goodsStockCodes.contains(it.goodsStockCode)) {
                                        delegate.showToast(delegate.getString(R.string.simple_sales_billing_goods_exist))
                                    } else {
                                        list[0].number++
                                        list[0].goodsStockCodes.add(it.goodsStockCode)
                                        delegate.partsAdapter.notifySpecCodeChanged(list[0].specCode ?: "")
                                        delegate.showToast(delegate.getString(R.string.common_add_success))
                                    }
                                    true
                                }
                                if (!exist) {
                                    delegate.partsAdapter.add(
                                        OutboundGoods.fromStockScanQuery(it)
                                    )
                                    delegate.partsAdapter.notifyDataSetChanged()
                                    delegate.recalculateTotals()
                                } else {
                                    delegate.showToast(getString(R.string.simple_sales_billing_goods_exist))
                                }
                            }
                        } else {
                            delegate.showToast(getString(R.string.simple_sales_billing_goods_scan_error))
                        }
                    }
                }
            }
        }
    }

    private fun submitBilling(view: View) {
        try {
            val customerPhone = delegate.viewBinding.phoneItem.value
            // categoryId is a string tested with contains below; it decides which sections are
            // validated and sent.
            val categoryId = delegate.getSelectedCategoryIds()
            // The discount text becomes discountAmount under rbDirectReduction and discount
            // otherwise, and the other value stays 0.0; empty text leaves both at 0.0. Example: in
            // rate mode, "8.5" gives discountAmount 0.0 and discount 8.5.
            val equipmentRequest = let {
                val discountType = (if (delegate.viewBinding.layoutEquipment.rgDiscountType
                        .checkedRadioButtonId == R.id.rbDirectReduction
                ) DiscountTypeEnum.DirectReduction else DiscountTypeEnum.Discount).type
                var discountAmount = 0.0
                var discountRate = 0.0
                if (delegate.viewBinding.layoutEquipment.etDiscount.text.isNotEmpty()) {
                    if (delegate.viewBinding.layoutEquipment.rgDiscountType.checkedRadioButtonId
                        == R.id.rbDirectReduction
                    ) {
                        discountAmount =
                            delegate.viewBinding.layoutEquipment.etDiscount.text.toString().toDouble()
                    } else {
                        discountRate =
                            delegate.viewBinding.layoutEquipment.etDiscount.text.toString().toDouble()
                    }
                }
                // A null adapter list gives null items, which the later isNullOrEmpty check
                // rejects when equipment is selected.
                val equipment = if (delegate.equipmentAdapter.items == null) {
                    null
                } else {
                    delegate.equipmentAdapter.items.map {
                        DirectRetailOrderItemRequest(
                            specCode = it.specCode,
                            number = it.number,
                            goodsStockCode = it.goodsStockCodes
                        )
                    }
                }
                DirectRetailOrderRequest(
                    goodsCategory = CategoryTypeEnum.EQUIPMENT.id,
                    discountType = discountType,
                    discountAmount = discountAmount,
                    discount = discountRate,
                    items = equipment?.toMutableList(),
                    invoices = null,
                    invoiceDetails = null
                )
            }
            // Only the car request carries invoiceUrls and invoiceRequests, the maps filled by the
            // invoice chain; the equipment and parts requests send null for both.
            val carRequest = let {
                val discountType = (if (delegate.viewBinding.layoutCar.rgDiscountType
                        .checkedRadioButtonId == R.id.rbDirectReduction
                ) DiscountTypeEnum.DirectReduction else DiscountTypeEnum.Discount).type
                var discountAmount = 0.0
                var discountRate = 0.0
                if (delegate.viewBinding.layoutCar.etDiscount.text.isNotEmpty()) {
                    if (delegate.viewBinding.layoutCar.rgDiscountType.checkedRadioButtonId
                        == R.id.rbDirectReduction
                    ) {
                        discountAmount =
                            delegate.viewBinding.layoutCar.etDiscount.text.toString().toDouble()
                    } else {
                        discountRate = delegate.viewBinding.layoutCar.etDiscount.text.toString().toDouble()
                    }
                }
                val cars = if (delegate.carAdapter.items == null) {
                    null
                } else {
                    delegate.carAdapter.items.map {
                        DirectRetailOrderItemRequest(
                            specCode = it.specCode,
                            number = it.number,
                            goodsStockCode = it.goodsStockCodes
                        )
                    }
                }
                DirectRetailOrderRequest(
                    goodsCategory = CategoryTypeEnum.CAR.id,
                    discountType = discountType,
                    discountAmount = discountAmount,
                    discount = discountRate,
                    items = cars?.toMutableList(),
                    invoices = invoiceUrls,
                    invoiceDetails = invoiceRequests
                )
            }
            // Built the same way as the equipment request, with goodsCategory PARTS and no
            // invoices.
            val accessoriesRequest = let {
                val discountType = (if (delegate.viewBinding.layoutParts.rgDiscountType
                        .checkedRadioButtonId == R.id.rbDirectReduction
                ) DiscountTypeEnum.DirectReduction else DiscountTypeEnum.Discount).type
                var discountAmount = 0.0
                var discountRate = 0.0
                if (delegate.viewBinding.layoutParts.etDiscount.text.isNotEmpty()) {
                    if (delegate.viewBinding.layoutParts.rgDiscountType.checkedRadioButtonId
                        == R.id.rbDirectReduction
                    ) {
                        discountAmount =
                            delegate.viewBinding.layoutParts.etDiscount.text.toString().toDouble()
                    } else {
                        discountRate =
                            delegate.viewBinding.layoutParts.etDiscount.text.toString().toDouble()
                    }
                }
                val accessories = if (delegate.partsAdapter.items == null) {
                    null
                } else {
                    delegate.partsAdapter.items.map {
                        DirectRetailOrderItemRequest(
                            specCode = it.specCode,
                            number = it.number,
                            goodsStockCode = it.goodsStockCodes
                        )
                    }
                }
                DirectRetailOrderRequest(
                    goodsCategory = CategoryTypeEnum.PARTS.id,
                    discountType = discountType,
                    discountAmount = discountAmount,
                    discount = discountRate,
                    items = accessories?.toMutableList(),
                    invoices = null,
                    invoiceDetails = null
                )
            }
            // payableAmount is the delegate's computed total; a negative value blocks submission
            // before any other check runs.
            if (delegate.payableAmount < 0) {
                delegate.showToast(getString(R.string.merchant_retail_pay_amount_limit_tips))
                return
            }
            if (TextUtils.isEmpty(customerId)) {
                delegate.showToast(getString(R.string.merchant_choose_exit_customer_tips))
                return
            }
            if (TextUtils.isEmpty(customerPhone)) {
                delegate.showToast(getString(R.string.merchant_input_phone_tips))
                return
            }
            if (TextUtils.isEmpty(categoryId)) {
                delegate.showToast(getString(R.string.simple_sales_billing_goods_choose_product))
                return
            }
            if (categoryId.contains(CategoryTypeEnum.CAR.id)) {
                if (carRequest.items.isNullOrEmpty()) {
                    delegate.showToast(getString(R.string.simple_sales_billing_goods_choose_car))
                    return
                }
            }
            if (categoryId.contains(CategoryTypeEnum.PARTS.id)) {
                if (accessoriesRequest.items.isNullOrEmpty()) {
                    delegate.showToast(getString(R.string.simple_sales_billing_goods_choose_parts))
                    return
                }
            }
            if (categoryId.contains(CategoryTypeEnum.EQUIPMENT.id)) {
                if (equipmentRequest.items.isNullOrEmpty()) {
                    delegate.showToast(getString(R.string.simple_sales_billing_goods_choose_equ))
                    return
                }
            }
            // Progress is shown only after every check passes; onOutboundResult dismisses it.
            delegate.showProgress(null)
            // Sections are appended in equipment, car, parts order, whatever order categoryId
            // lists them in.
            val order = ArrayList<DirectRetailOrderRequest>()
            if (categoryId.contains(CategoryTypeEnum.EQUIPMENT.id)) {
                order.add(equipmentRequest)
            }
            if (categoryId.contains(CategoryTypeEnum.CAR.id)) {
                order.add(carRequest)
            }
            if (categoryId.contains(CategoryTypeEnum.PARTS.id)) {
                order.add(accessoriesRequest)
            }
            // orderType is RetailOrder for distributors and SaleBilling otherwise. customerId!!
            // holds because the empty check above already returned when it was null.
            saleManagerModel.addSimpleSalesBilling(
                DirectCreateOrderRequest(
                    orderType = (if (DistributorRoleFlag.value == true) {
                        BillingTypeEnum.RetailOrder
                    } else {
                        BillingTypeEnum.SaleBilling
                    }).state!!,
                    merchantId = customerId!!,
                    phone = customerPhone,
                    retailOrders = order
                )
            )
        } catch (e: Exception) {
            // Any exception while building or sending the request is only printed, and the user
            // sees no message.
            e.printStackTrace()
        }
    }

    /**
     * On success, shows a toast and closes the screen. On failure, shows the server message and
     * keeps everything entered, so the user can submit again.
     */
    private fun onOutboundResult(result: InfoResult<*>) {
        delegate.dismissProgress()
        if (result.isSuccess) {
            delegate.showToast(getString(R.string.service_center_stock_scan_outbound_success))
            finish()
        } else {
            delegate.showToast(result.msg)
        }
    }

    /**
     * Last step of the invoice chain. The URL is stored under pendingStockCode in invoiceUrls, and
     * it is set on the matching invoiceRequests entry only if recognition data was saved under
     * that code. A failed upload changes neither map.
     */
    private fun onInvoiceUploadResult(result: InfoResult<*>) {
        if (result.isSuccess) {
            invoiceUrls[pendingStockCode] = result.getData<Attach?>()?.url.orEmpty()
            invoiceRequests[pendingStockCode]?.invoiceUrl = result.getData<Attach?>()?.url
        }
    }

    /**
     * Recognition step: wraps the recognised fields in invoiceRequest with an empty URL and asks
     * qrCodeModel for the stock item. On failure, it dismisses the progress and shows the message,
     * which ends the chain.
     */
    private fun onOcrInvoiceResult(result: InfoResult<*>) {
        if (result.isSuccess) {
            result.getData<OcrInvoice?>()?.let {
                invoiceRequest = InvoiceRequest(
                    vinCode = it.vinCode,
                    invoiceNumber = it.invoiceNumber,
                    engineNumber = it.engineNumber,
                    invoiceDate = it.invoiceDate,
                    purchaserName = it.purchaserName,
                    invoiceUrl = ""
                )
                // The lookup key is vinCode, else engineNumber, else an empty string; for example,
                // a null vinCode with engineNumber "E1" queries "E1".
                qrCodeModel.stockOutCarUniqueCode(it.vinCode ?: (it.engineNumber ?: ""))
            }
        } else {
            delegate.dismissProgress()
            delegate.showToast(result.msg)
        }
    }

    /**
     * Dismisses the progress before branching. On success, a dialog shows the goods found; nothing
     * is stored or uploaded until the user confirms it.
     */
    private fun onStockScanResult(result: InfoResult<*>) {
        delegate.dismissProgress()
        if (result.isSuccess) {
            result.getData<StockScanQuery?>()?.let { query ->
                SimpleScanGoodsDialog.show(this, query).listener =
                    object : SimpleScanGoodsDialog.ScanGoodsListener {
                        override fun onConfirmed(dialog: DialogFragment) {
                            dialog.dismiss()
                            // pendingStockCode is set before the upload starts so that
                            // onInvoiceUploadResult files the URL under this car; the recognition
                            // data is saved under the same code.
                            pendingStockCode = query.goodsStockCode
                            invoiceRequest?.let { invoiceRequests[pendingStockCode] = it }
                            // The upload result arrives later through attachResult, after the row
                            // below has already been handled.
                            commonModel.upload(photoUri!!, ProgressListener { _, _ -> })
                            // The car row is merged or added the same way as after a direct car
                            // scan.
                            val exist = delegate.addScannedGoods(query)
                            if (!exist) {
                                delegate.carAdapter.add(
                                    OutboundGoods.fromStockScanQuery(query)
                                )
                                delegate.carAdapter.notifyDataSetChanged()
                                delegate.recalculateTotals()
                            }
                        }

                        override fun onDismissed(dialog: DialogFragment) {
                            dialog.dismiss()
                        }
                    }
            }
        } else {
            // A lookup failure shows the server message. Confirm only closes the dialog, while the
            // cancel button opens a customer-service chat through IWXAPI.
            ConfirmDialog.show(this).apply {
                message = result.msg
                cancelText = this@SimpleSalesBillingActivity.getString(R.string.sign_in_tel_customer)
                confirmText = this@SimpleSalesBillingActivity.getString(R.string.goods_filter_by_price_range_confirm)
                confirmColor = ContextCompat.getColor(this@SimpleSalesBillingActivity, R.color.c_666666)
                cancelColor = ContextCompat.getColor(this@SimpleSalesBillingActivity, R.color.c_ff484f)
                listener = object : ConfirmDialog.ConfirmCallback {
                    override fun onConfirm(dialog: DialogFragment) {
                        dialog.dismiss()
                    }

                    override fun onCancel(dialog: DialogFragment) {
                        dialog.dismiss()
                        val api: IWXAPI = WXAPIFactory.createWXAPI(
                            this@SimpleSalesBillingActivity, "YOUR_WX_APP_ID"
                        )
                        // The chat opens only when the app is installed and its wxAppSupportAPI
                        // reaches the required level; otherwise each failed check shows its own
                        // toast instead.
                        if (!api.isWXAppInstalled) {
                            ToastHelper.showToastRes(
                                this@SimpleSalesBillingActivity, R.string.app_wx_not_available
                            )
                        } else if (api.wxAppSupportAPI < 671090490) {
                            ToastHelper.showToastRes(
                                this@SimpleSalesBillingActivity, R.string.app_wx_low_version
                            )
                        } else {
                            val req = WXOpenCustomerServiceChat.Req()
                            req.corpId = "YOUR_CORP_ID"
                            req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID"
                            api.sendReq(req)
                        }
                    }
                }
            }
        }
    }

    /**
     * Only checks whether the permission is already granted; it never asks for it.
     */
    private fun hasPermission(permission: String): Boolean =
        ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
}
