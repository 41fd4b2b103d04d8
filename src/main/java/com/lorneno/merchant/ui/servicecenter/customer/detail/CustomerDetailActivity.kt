/*
 * Shows one customer's or merchant's detail page and its actions, and picks the customer flow or
 * the merchant flow by whether DistributorRoleFlag.value is true. onReady wires the click handlers
 * and LiveData observers first and only then calls loadDetail, so the first detail result always
 * has a listener. Refresh events and successful brand authorisations or cancellations all call
 * loadDetail again. Companion functions take the activity as an explicit argument and can reach
 * its private state, so listener objects can drive the brand and area authorisation dialogs
 * through them. The open AuthEmpowerDialog is kept in areaDialog so that later brand and area
 * picks are written into it.
 */
package com.lorneno.merchant.ui.servicecenter.customer.detail

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import app.auth.dialog.AuthBrandDialog
import app.auth.dialog.AuthEmpowerDialog
import app.customer.detail.BrandAuthConfirmListener
import app.customer.detail.BrandSelectListener
import app.customer.detail.CustomerDetailCallbacks
import app.state.flags.DistributorRoleFlag
import app.state.flags.CustomerRefreshEvent
import app.state.flags.MerchantRefreshEvent
import app.util.AndroidUtils
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.lorneno.merchant.model.customerTransfer
import app.ui.base.BaseActivity
import app.ui.base.BaseDialogFragment
import app.ui.dialog.ConfirmDialog
import app.util.PriceFormatter
import base.lifecycle.InfoResultObserver
import com.lorneno.merchant.R
import com.lorneno.merchant.api.AuthBrand
import com.lorneno.merchant.api.AuthBrandRequest
import com.lorneno.merchant.api.Brand
import com.lorneno.merchant.api.CustomerTransferRequest
import com.lorneno.merchant.api.MerchantDetail
import com.lorneno.merchant.api.MerchantTransferRequest
import com.lorneno.merchant.base.framework.InfoResult
import com.lorneno.merchant.model.BillingTypeEnum
import com.lorneno.merchant.model.CustomerModel
import com.lorneno.merchant.model.CustomerOriginTypeEnum
import com.lorneno.merchant.model.CustomerTypeEnum
import com.lorneno.merchant.model.MerchantModel
import com.lorneno.merchant.model.bean.Area
import com.lorneno.merchant.ui.servicecenter.customer.add.CustomerAddActivity
import com.lorneno.merchant.ui.servicecenter.merchant.add.MerchantAddActivity
import com.lorneno.merchant.ui.servicecenter.torreria.TorreRiaActivity
import com.lorneno.merchant.ui.servicecenter.torreria.sales.SalesOrderActivity
import com.lorneno.merchant.ui.user.login.TelCustomerDialog

/**
 * Screen state lives in the two view models and the few fields below; the delegate owns the view
 * binding, the progress indicator and the brand list adapter.
 */
class CustomerDetailActivity : BaseActivity<CustomerDetailDelegate>(){
    private val customerModel by lazy { AndroidUtils.getViewModel(this, CustomerModel::class.java) }
    val merchantModel by lazy { AndroidUtils.getViewModel(this, MerchantModel::class.java) }

    /**
     * Id of the record shown; it is used as the customer id in customer mode and as the merchant
     * id otherwise, and it is an empty string when the extra is missing.
     */
    private val merchantId by lazy { intent.getStringExtra("merchantId")?:"" }

    /**
     * Passed, with ownerName, into both transfer requests; ownerName also fills the transfer
     * confirmation message. Missing extras become empty strings.
     */
    private val ownerId by lazy { intent.getStringExtra("ownerId").orEmpty() }
    private val ownerName by lazy { intent.getStringExtra("ownerName").orEmpty() }

    /**
     * Set by onBrandSelected and read with a non-null assertion in submitAuthBrand, so a brand
     * must be picked before authorising.
     */
    var selectedBrand: Brand? = null
    /**
     * Written when a region is picked in the merchant area picker; only the first-level index
     * decides it.
     */
    var selectedAreaId: String? = null

    /**
     * The authorisation dialog opened by showAreaDialog; picks from the brand and area pickers are
     * forwarded to it only while this is non-null, and it keeps pointing at the last dialog shown.
     */
    var areaDialog: AuthEmpowerDialog? = null

    override fun getDelegateClass(): Class<CustomerDetailDelegate> {
        return CustomerDetailDelegate::class.java
    }

    override fun onReady() {
        super.onReady()
        // 编辑
        delegate.setClickListeners(View.OnClickListener { openEditPage(this, it) }, R.id.llDetail)
        // Brand rows react to touch through a listener that is given the activity, not through a
        // click listener like the other views.
        delegate.viewBinding.rvBrand.addOnItemTouchListener(BrandSelectListener(this))
        // 报价
        delegate.setClickListeners(View.OnClickListener { openQuotationPage(this, it) }, R.id.clQuotationNum)
        // 销售
        delegate.setClickListeners(View.OnClickListener { openBuyPage(this, it) }, R.id.clBuyNum)
        // 拨打
        delegate.setClickListeners(View.OnClickListener { showConnectDialog(this, it) }, R.id.btnConnect)
        // 转让
        delegate.setClickListeners(View.OnClickListener { showTransferDialog(this, it) }, R.id.btnTransfer)
        // 返回
        delegate.setClickListeners(View.OnClickListener { onBackClick(this, it) }, R.id.v_left)
        // 观察状态
        CustomerRefreshEvent.observe(this, InfoResultObserver(this) {
            onCustomerFlagChanged(this, it)
        })
        MerchantRefreshEvent.observe(this, InfoResultObserver(this) {
            onMerchantFlagChanged(this, it)
        })
        // Merchant mode result. A null result is skipped; any other result hides the progress
        // indicator, success or not, and a successful result with null data leaves the fields as
        // they were.
        merchantModel.detail.observe(this,InfoResultObserver(this){ r ->
            val it = r ?: return@InfoResultObserver
            delegate.dismissProgress()
            if(it.isSuccess){
                val data = it.data as MerchantDetail?
                if (data != null) {
                    delegate.apply {
                        setTextOrNone(viewBinding.merchantName, data.merchantName)
                        setTextOrNone(viewBinding.contactNumber, data.contactNumber)
                        setTextOrNone(viewBinding.incorporationDate, data.incorporationDate)
                        setTextOrNone(viewBinding.businessName, data.businessName)
                        setTextOrNone(viewBinding.creditCode, data.unifiedCreditSocialCode)
                        setTextOrNone(viewBinding.tags, data.tags)
                        viewBinding.recentConsumptionAmount.text =
                                getFormattedString(R.string.goods_price_unit, PriceFormatter.format(data.recentConsumptionAmount))
                        viewBinding.consumptionAmount.text =
                                getFormattedString(R.string.goods_price_unit, PriceFormatter.format(data.consumptionAmount))
                        viewBinding.averageConsumptionAmount.text =
                                getFormattedString(R.string.goods_price_unit, PriceFormatter.format(data.averageConsumptionAmount))
                        viewBinding.quotationNumber.text = data.quotationNumber.toString()
                        viewBinding.consumptionNumber.text = data.consumptionNumber.toString()
                        // The brand list is the authorised brands followed by one blank AuthBrand.
                        // With two authorised brands the adapter holds three items and selectBrand
                        // gets 0; with none it holds only the blank one and selectBrand gets -1.
                        val brands = ArrayList<AuthBrand>()
                        data.authBrands?.let { brands.addAll(it) }
                        brands.add(AuthBrand())
                        brandListAdapter.items = brands
                        brandListAdapter.setSelectedPosition(0)
                        brandListAdapter.notifyDataSetChanged()
                        selectBrand(if(brands.size>1) 0 else -1)
                    }
                }
            }else{
                delegate.showToast(it.msg)
            }
        })
        // Customer mode result, filled from the customer fields instead of the merchant ones;
        // failures show the message as a toast.
        customerModel.detailData.observe(this, InfoResultObserver(this) {
            delegate.dismissProgress()
            if (it.isSuccess) {
                if (it.data != null) {
                    delegate.apply {
                        // In customer mode the fields are filled from the returned customer.
                        val data = it.data!!
                        setTextOrNone(viewBinding.merchantName, data.customerName)
                        setTextOrNone(viewBinding.contactNumber, data.phone)
                        setTextOrNone(viewBinding.contactPerson, data.nickName)
                        // Linear search over CustomerTypeEnum by state; an unknown type gives a
                        // null desc, which leaves the label empty instead of showing the
                        // placeholder.
                        viewBinding.customerType.text =
                                CustomerTypeEnum.values().find { type -> type.state == data.type }?.desc
                        viewBinding.customerOrigin.text = CustomerOriginTypeEnum.findByState(data.origin)?.desc
                        // Null parts become empty, so all three null gives an empty string and the
                        // placeholder; province "A" with a null city and area "C" shows "AC".
                        setTextOrNone(viewBinding.customerArea, "${data.province.orEmpty()}${data.city.orEmpty()}${data.area.orEmpty()}")
                        setTextOrNone(viewBinding.customerRemark, data.tag)
                        viewBinding.recentConsumptionAmount.text =
                                getFormattedString(R.string.goods_price_unit, PriceFormatter.format(data.recentConsumptionAmount))
                        viewBinding.consumptionAmount.text =
                                getFormattedString(R.string.goods_price_unit, PriceFormatter.format(data.consumptionAmount))
                        viewBinding.averageConsumptionAmount.text =
                                getFormattedString(R.string.goods_price_unit, PriceFormatter.format(data.averageConsumptionAmount))
                        viewBinding.quotationNumber.text = data.quotationNumber.toString()
                        viewBinding.consumptionNumber.text = data.consumptionNumber.toString()
                    }
                }
            }else{
                delegate.showToast(it.msg)
            }
        })
        // 转让客户/商户结果
        merchantModel.merchantTransferResult.observe(this, InfoResultObserver(this){ it?.let { r -> onMerchantTransferResult(this,r) } })
        // 商户品牌结果
        merchantModel.brandListResult.observe(this,InfoResultObserver(this){ it?.let { r -> onBrandsLoaded(this,r) } })
        // 城市列表结果
        merchantModel.cityListResult.observe(this, InfoResultObserver(this) { it?.let { r -> onAreaListLoaded(this,r) } })
        // 区域列表结果
        merchantModel.areaListResult.observe(this, InfoResultObserver(this) { it?.let { r -> onMerchantAreasLoaded(this,r) } })
        // 品牌授权结果
        merchantModel.authBrandResult.observe(this,InfoResultObserver(this){ it?.let { r -> onAuthBrandResult(this,r) } })
        // 取消授权结果
        merchantModel.cancelAuthBrandResult.observe(this, InfoResultObserver(this) { it?.let { r -> onCancelAuthResult(this,r) } })
        // 加载详情
        loadDetail()
    }
    /**
     * Shows progress and asks the model that matches the role; the answer comes back through the
     * detailData or detail observer set up in onReady, which hides the progress. Only
     * DistributorRoleFlag.value == true picks the customer path; false or null picks the merchant
     * path.
     */
    fun loadDetail() {
        delegate.showProgress(null)
        if (DistributorRoleFlag.value == true) {
            customerModel.detail(merchantId)
        } else {
            merchantModel.detail(merchantId)
        }
    }

    // Shows the text, or the "none" placeholder when the text is empty
    private fun CustomerDetailDelegate.setTextOrNone(textView: TextView, text: String?) {
        textView.text = if (text.isNullOrEmpty()) getFormattedString(R.string.common_no) else text
    }

    companion object {
        /**
         * Builds the intent with the three extras that are read lazily above; a null ownerName is
         * read back as an empty string.
         */
        @JvmStatic fun start(context: Context,merchantId: String, ownerId: String, ownerName: String?) {
            context.startActivity(
                    Intent(context, CustomerDetailActivity::class.java)
                            .putExtra("merchantId", merchantId)
                            .putExtra("ownerId", ownerId)
                            .putExtra("ownerName", ownerName)
            )
        }
        /**
         * Opens the edit screen with the same id, under the extra name each add screen reads:
         * customerId for customers, merchantId for merchants.
         */
        @JvmStatic private fun openEditPage(activity: CustomerDetailActivity,view: View) {
            if (DistributorRoleFlag.value == true) {
                activity.startActivity(Intent(activity,CustomerAddActivity::class.java).putExtra("customerId",activity.merchantId))
            } else {
                activity.startActivity(Intent(activity,MerchantAddActivity::class.java).putExtra("merchantId",activity.merchantId))
            }
        }
        /**
         * Customer mode opens TorreRiaActivity in TorreRia state; merchant mode opens
         * SalesOrderActivity for sale billing.
         */
        @JvmStatic private fun openQuotationPage(activity: CustomerDetailActivity,view: View) {
            if (DistributorRoleFlag.value == true) {
                activity.startActivity(Intent(activity,TorreRiaActivity::class.java).putExtra("state",BillingTypeEnum.TorreRia))
            } else {
                activity.startActivity(Intent(activity,SalesOrderActivity::class.java).putExtra("billingTypeEnum",BillingTypeEnum.SaleBilling))
            }
        }
        /**
         * Same targets as the quotation page, except that customer mode passes SaleBilling as the
         * state. In merchant mode both entries open the same sale billing page.
         */
        @JvmStatic private fun openBuyPage(activity: CustomerDetailActivity,view: View) {
            if (DistributorRoleFlag.value == true) {
                activity.startActivity(Intent(activity,TorreRiaActivity::class.java).putExtra("state",BillingTypeEnum.SaleBilling))
            } else {
                activity.startActivity(Intent(activity,SalesOrderActivity::class.java).putExtra("billingTypeEnum",BillingTypeEnum.SaleBilling))
            }
        }
        /**
         * The number is taken from the contactNumber label as currently displayed, so it reflects
         * the last loaded detail; the title string differs by role.
         */
        @JvmStatic private fun showConnectDialog(activity: CustomerDetailActivity,view: View) {
            TelCustomerDialog.show(activity.supportFragmentManager, activity.delegate.viewBinding.contactNumber.text.toString(),
                    activity.getString( if (DistributorRoleFlag.value == true) R.string.service_center_connect_customer else R.string.service_center_connect_merchant))
        }
        /**
         * Asks for confirmation before transferring this single record to ownerId. Cancelling only
         * closes the dialog; confirming closes it, shows progress and sends a one-element id list.
         */
        @JvmStatic private fun showTransferDialog(activity: CustomerDetailActivity,view: View) {
            val dialog = ConfirmDialog.show(activity)
            dialog.message = activity.getString(R.string.merchant_transfer_merchant_single_tips,activity.ownerName)
            dialog.cancelText = activity.getString(R.string.common_cancel)
            dialog.confirmText = activity.getString(R.string.common_confirm)
            dialog.listener = object : ConfirmDialog.ConfirmCallback{
                override fun onConfirm(dialog: androidx.fragment.app.DialogFragment) {
                    dialog.dismiss()
                    activity.delegate.showProgress(null)
                    // Customer mode suspends on customerTransfer inside lifecycleScope and hands
                    // the returned result straight to onMerchantTransferResult; the coroutine is
                    // cancelled with the activity's lifecycle.
                    if (DistributorRoleFlag.value == true){
                        activity.lifecycleScope.launch {
                            onMerchantTransferResult(activity, activity.customerModel.customerTransfer(
                                CustomerTransferRequest(arrayListOf(activity.merchantId),activity.ownerId,activity.ownerName)))
                        }
                    }else {
                        // Merchant mode runs the request through merchantModel.launch with
                        // merchantTransferData instead of handling the result inline.
                        activity.merchantModel.launch(activity.merchantModel.merchantTransferData) {
                            activity.merchantModel.merchantTransfer(
                                MerchantTransferRequest(arrayListOf(activity.merchantId),activity.ownerId,activity.ownerName))
                        }
                    }

                }

                override fun onCancel(dialog: androidx.fragment.app.DialogFragment) {
                    dialog.dismiss()
                }

            }
        }
        @JvmStatic private fun onBackClick(activity: CustomerDetailActivity,view: View) { activity.finish() }

        /**
         * Both refresh events reload the detail whatever the flag value is, including null.
         */
        @JvmStatic private fun onCustomerFlagChanged(activity: CustomerDetailActivity,flag: Boolean?) {
            activity.loadDetail()
        }
        @JvmStatic private fun onMerchantFlagChanged(activity: CustomerDetailActivity,flag: Boolean?) {
            activity.loadDetail()
        }
        /**
         * Shared by both transfer paths. On success it shows the success text through the progress
         * indicator and closes the screen; on failure it keeps the screen open and shows a toast.
         */
        @Suppress("NOTHING_TO_INLINE")
        @JvmStatic private inline fun onMerchantTransferResult(activity: CustomerDetailActivity,result: InfoResult<*>) {
            activity.delegate.dismissProgress()
            if (result.isSuccess) {
                activity.delegate.showProgress(activity.getString(R.string.merchant_transfer_merchant_success_tips))
                activity.finish()
            } else {
                activity.delegate.showToast(result.msg)
            }
        }
        /**
         * Hides progress, then on success opens the area picker with a copy of the list; only the
         * first-level index of the pick is used.
         */
        @Suppress("NOTHING_TO_INLINE")
        @JvmStatic private inline fun onMerchantAreasLoaded(activity: CustomerDetailActivity,result: InfoResult<*>) {
            activity.delegate.dismissProgress()
            if (result.isSuccess) {
                (result.data as List<Area>?)?.let { areas -> activity.delegate.showAreaPicker(activity, areas.toMutableList()) { i1, i2, i3, _ ->
                    onMerchantAreaSelected(activity, areas, i1, i2, i3)
                } }
            }
        }
        @Suppress("NOTHING_TO_INLINE")
        @JvmStatic private inline fun onAuthBrandResult(activity: CustomerDetailActivity,result: InfoResult<*>) {
            activity.handleResult(result)
        }
        @Suppress("NOTHING_TO_INLINE")
        @JvmStatic private inline fun onCancelAuthResult(activity: CustomerDetailActivity,result: InfoResult<*>) {
            activity.handleResult(result)
        }
        /**
         * Hides progress, then on success inserts an "unlimited" Area with id "-1" at index 0 of
         * the returned list itself. Picker index 0 is therefore that entry, and loaded area k sits
         * at k + 1; failures are ignored.
         */
        @Suppress("NOTHING_TO_INLINE")
        @JvmStatic private inline fun onAreaListLoaded(activity: CustomerDetailActivity,result: InfoResult<*>) {
            activity.delegate.dismissProgress()
            if (result.isSuccess){
                (result.data as List<Area>?)?.apply {
                    (this as ArrayList<Area>).add(0, Area("-1", activity.getString(R.string.common_unlimited), "-1", null))
                    // Only the first-level index is used to add the area to the open dialog.
                    activity.delegate.showAreaPicker(activity, this) { i1, _, _, _ ->
                        addSelectedArea(activity, this, i1)
                    }
                }
            }
        }
        /**
         * The brand picker opens only on success; it reads the list back from brandListResult.
         */
        @Suppress("NOTHING_TO_INLINE")
        @JvmStatic private inline fun onBrandsLoaded(activity: CustomerDetailActivity,result: InfoResult<*>) {
            activity.delegate.dismissProgress()
            if (result.isSuccess) { activity.showBrandPicker() }
        }
        /**
         * Stores the brand for submitAuthBrand and, if the authorisation dialog is open, shows it
         * there too.
         */
        @JvmStatic private fun onBrandSelected(activity: CustomerDetailActivity,brand: Brand) {
            activity.selectedBrand = brand
            activity.areaDialog?.setBrand(brand)
        }
        /**
         * Does nothing without an open authorisation dialog. areaNames and areaCodes are kept as
         * parallel lists and an id already in areaCodes is skipped, so picking the same area twice
         * adds it once.
         */
        @JvmStatic fun addSelectedArea(activity: CustomerDetailActivity, areas: List<Area>, i1: Int) {
            val dialog = activity.areaDialog
            if (dialog != null) {
                val id = areas[i1].id
                val name = areas[i1].name
                if(!dialog.areaCodes.contains(id)){dialog.areaNames.add(name);dialog.areaCodes.add(id);dialog.setAreas(name)}
            }
        }
        /**
         * i2 and i3 are ignored; the first-level area sets both selectedAreaId and the dialog's
         * region.
         */
        @JvmStatic fun onMerchantAreaSelected(activity: CustomerDetailActivity,areas: List<Area>, i1: Int, i2: Int, i3: Int) {
            activity.selectedAreaId = areas[i1].id
            activity.areaDialog?.setRegion(areas[i1].name, areas[i1].id)
        }
        /**
         * The result comes back through cancelAuthBrandResult, which hides progress and reloads
         * the detail on success.
         */
        @JvmStatic fun cancelAuthBrand(activity: CustomerDetailActivity, id: String) {
            activity.delegate.showProgress(null)
            activity.merchantModel.cancelAuthBrand(id)
        }
        /**
         * The dialog is shown before its callback is set, and it is stored so that brand and area
         * picks can reach it.
         */
        @JvmStatic fun showAreaDialog(activity: CustomerDetailActivity) {
            val dialog = AuthEmpowerDialog()
            dialog.show(activity.supportFragmentManager, "ConfirmDialog")
            dialog.callback = CustomerDetailCallbacks(activity)
            activity.areaDialog = dialog
        }
        /**
         * The brand at the position must exist, since getItem is asserted non-null. The message
         * combines the merchant name as displayed, the brand's region and its brand name; city and
         * area print as empty when null. Confirmation is handled by BrandAuthConfirmListener.
         */
        @JvmStatic fun showCancelAuthDialog(activity: CustomerDetailActivity, position: Int) {
            val brand = activity.delegate.brandListAdapter.getItem(position)!!
            val dialog = ConfirmDialog.show(activity)
            dialog.title = activity.getString(R.string.merchant_empower_cancel)
            dialog.message = activity.getString(R.string.merchant_cancel_auth_brand_tips, *arrayOf(
                    activity.delegate.viewBinding.merchantName.text,
                    "${brand.province}${brand.city ?: ""}${brand.area ?: ""}",
                    brand.brandName
            ))
            dialog.cancelText = activity.getString(R.string.address_detail_area_pick_cancel)
            dialog.confirmText = activity.getString(R.string.address_detail_area_pick_confirm)
            dialog.listener = BrandAuthConfirmListener(brand, activity)
        }
        /**
         * Sends the brand id from selectedBrand, with the region and auth time range from the
         * given AuthBrand, for the merchant shown; the result arrives through authBrandResult and
         * handleResult.
         */
        @JvmStatic fun submitAuthBrand(activity: CustomerDetailActivity,dialog: androidx.fragment.app.DialogFragment?, brand: AuthBrand) {
            activity.delegate.showProgress(null)
            activity.merchantModel.authBrand(
                    activity.merchantId,AuthBrandRequest(
                    activity.selectedBrand!!.id,
                    brand.provinceCode,
                    brand.province,
                    brand.cityCode,
                    brand.city,
                    brand.areaCode,
                    brand.area,
                    brand.authTimeBegin,
                    brand.authTimeEnd
            ))
            // The dialog is closed only after the request has been issued. The result arrives
            // later through authBrandResult.
            dialog?.dismiss()
        }
    }

    /**
     * Reads the brands from the latest brandListResult value, which onBrandsLoaded has just
     * checked for success; a null value leaves the dialog's brands null.
     */
    fun showBrandPicker() {
        val dialog = AuthBrandDialog()
        dialog.show(supportFragmentManager, "ConfirmDialog")
        dialog.brands = merchantModel.brandListResult.value?.data
        dialog.callback = AuthBrandDialog.BrandSelectCallback { brand -> onBrandSelected(this,brand)}
    }

    /**
     * Common handling for authorising and cancelling a brand: hide progress, then on success
     * reload the detail so the brand list is rebuilt, otherwise toast the message.
     */
    @Suppress("NOTHING_TO_INLINE")
    private inline fun handleResult(result: InfoResult<*>) {
        delegate.dismissProgress()
        if (result.isSuccess) {
            loadDetail()
        } else {
            delegate.showToast(result.msg)
        }
    }
}
