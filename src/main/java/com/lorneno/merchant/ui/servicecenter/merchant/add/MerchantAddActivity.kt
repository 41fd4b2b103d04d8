/*
 * Lets the user create a new merchant or edit an existing one, depending on whether a "merchantId"
 * extra was passed. The form takes contact details and a province/city/area region from a
 * three-level picker. It also takes business and bank-account license photos, which are uploaded
 * and run through OCR so the returned fields can prefill the form. Every model call reports back
 * through LiveData observers that onReady registers. Those observers write into the delegate's
 * view binding and license fields, and into the region names and codes held on this activity.
 * Companion helpers let outside listener and callback classes drive the brand-authorization
 * dialogs against this activity and its model.
 */
package com.lorneno.merchant.ui.servicecenter.merchant.add

import com.bumptech.glide.Glide

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.picker.AreaPickBean
import app.state.flags.SelectedItemLiveData
import app.image.ImageLoader
import com.huantansheng.easyphotos.setting.Setting
import app.auth.dialog.AuthBrandDialog
import app.auth.dialog.AuthEmpowerDialog
import app.merchant.servicecenter.add.AddItemClickListener
import app.merchant.servicecenter.add.AddMerchantCallbacks
import app.merchant.servicecenter.add.ConfirmBrandDialogListener
import app.merchant.servicecenter.add.ImageLoaderImpl
import app.ui.base.BaseActivity
import app.ui.dialog.ConfirmDialog
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.wanglu.photoviewerlibrary.PhotoViewer
import com.lorneno.merchant.R
import com.lorneno.merchant.api.AddMerchantRequest
import com.lorneno.merchant.api.Attach
import com.lorneno.merchant.api.AuthBrand
import com.lorneno.merchant.api.Brand
import com.lorneno.merchant.base.framework.InfoResult
import com.lorneno.merchant.model.MerchantModel
import com.lorneno.merchant.model.bean.Area
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.configure.PickerOptions
import com.bigkoo.pickerview.view.OptionsPickerView
import core.app.network.request.progress.ProgressListener
import base.lifecycle.InfoResultObserver
import app.util2.AppUtils


/**
 * The screen is in edit mode only when the merchantId extra is non-empty; a null or empty id means
 * add mode in every branch below.
 */
class MerchantAddActivity : BaseActivity<MerchantAddDelegate>() {

    /**
     * Region names and codes are written either by the area picker's select listener or by the
     * merchant detail result, and are passed unchanged into the save request; only areaName is
     * checked before saving.
     */
    private var provinceName: String? = null
    private var provinceCode: String? = null
    private var cityName: String? = null
    private var cityCode: String? = null
    private var areaName: String? = null
    private var areaCode: String? = null
    /**
     * Written when an entry is chosen in the picker driven by areaListResult; the same id is also
     * handed to confirmDialog.setRegion.
     */
    var pickedAreaId: String? = null
    /**
     * Set by the brand-select dialog's callback in showBrandSelectDialog.
     */
    var selectedBrand: Brand? = null
    /**
     * Assigned by showBrandDialog; the city, area and brand pickers push their choices into it
     * only while it is non-null.
     */
    var confirmDialog: AuthEmpowerDialog? = null
    /**
     * Read lazily from the launching intent, so it holds whatever start() put there and is null
     * when the extra is missing.
     */
    private val merchantId by lazy {
        intent.getStringExtra("merchantId")
    }
    /**
     * Scoped to this activity through ViewModelProvider, so the companion's getModel and the
     * observers in onReady all share one instance.
     */
    val merchantModel: MerchantModel by lazy {
        ViewModelProvider(this)[MerchantModel::class.java]
    }

    /**
     * pending area pick
     */
    private var pendingAreaPick = false
    /**
     * Request codes tell onActivityResult which upload and OCR calls to run; any code other than 1
     * takes the bank-account path.
     */
    private val businessLicenseRequestCode: Int = 1

    private val bankLicenseRequestCode: Int = 2
    /**
     * Upload progress callbacks are posted through this main-looper handler before they touch
     * views, since ProgressListener may be invoked off the UI thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun getDelegateClass(): Class<MerchantAddDelegate> {
        return MerchantAddDelegate::class.java
    }


    /**
     * handle activity result
     * @param requestCode Int
     * @param resultCode Int
     * @param data Intent?
     */
    @Override
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a RESULT_OK return is handled; a missing "keyOfEasyPhotosResult" list or an empty
        // one returns without changes, and only the first photo is used.
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            val resultPhotos = data?.getParcelableArrayListExtra<Photo>("keyOfEasyPhotosResult") ?: return
            if (resultPhotos.isEmpty()) return

            val uri = resultPhotos[0].uri
            // The progress indicator is shown and dismissed within this same call; Glide loads the
            // preview image asynchronously.
            delegate.showProgress(getString(R.string.common_image_ocr_ing))

            // The URI slot is chosen by the radio button checked now, while the upload and OCR
            // calls below are chosen by requestCode, which was fixed when the album was opened.
            if (delegate.viewBinding.licenseGroup.checkedRadioButtonId == R.id.rbBusinessLicense) {
                delegate.businessLicenseUri = uri
            } else {
                delegate.accountLicenseUri = uri
            }
            Glide.with(delegate.getActivity()).load(uri).into(delegate.viewBinding.licenseImage)
            delegate.updateLicenseVisibility()
            delegate.dismissProgress()

            //update progress
            delegate.viewBinding.progressLayout.visibility = View.VISIBLE
            delegate.viewBinding.imageButtonLayout.visibility = View.GONE

            // Both progress callbacks end in the same delegate.updateUploadProgress; the branch
            // only picks which model upload method receives the file.
            if (requestCode == businessLicenseRequestCode) {
                merchantModel.uploadBusinessLicense(uri,
                    ProgressListener { bytesWritten, contentLength ->
                        mainHandler.post { this@MerchantAddActivity.updateBusinessLicenseProgress(bytesWritten, contentLength) }
                    })
            } else {
                merchantModel.uploadBankAccountLicense(uri,
                    ProgressListener { bytesWritten, contentLength ->
                        mainHandler.post { this@MerchantAddActivity.updateBankLicenseProgress(bytesWritten, contentLength) }
                    })
            }

            // OCR is started on the same URI while the upload is still running; its results arrive
            // through businessLicenseResult or bankLicenseResult and prefill the form.
            if (requestCode == businessLicenseRequestCode) {
                merchantModel.ocrBusinessLicense(uri)
            } else {
                merchantModel.ocrBankAccountLicense(uri)
            }
        }
    }


    /**
     * update business progress
     * @param bytesRead Long
     * @param contentLength Long
     */
    private fun updateBusinessLicenseProgress(bytesRead: Long, contentLength: Long) =
        delegate.updateUploadProgress(bytesRead, contentLength)

    /**
     * update bank progress
     * @param bytesRead Long
     * @param contentLength Long
     */
    private fun updateBankLicenseProgress(bytesRead: Long, contentLength: Long) =
        delegate.updateUploadProgress(bytesRead, contentLength)


    /**
     * Registers all click handlers and LiveData observers first, and only then requests the area
     * list and, in edit mode, the merchant detail, so no result can arrive before its observer
     * exists.
     */
    override fun onReady() {
        super.onReady()

        // If area data is already cached in SelectedItemLiveData the picker opens at once;
        // otherwise a progress indicator is shown and pendingAreaPick tells the areaPickData
        // observer to open the picker when the data lands.
        delegate.setClickListeners({
            SelectedItemLiveData.areaPickData.value?.also {
                showAreaPicker(it)
            } ?: run {
                // wait for the area data to arrive
                delegate.showProgress(null)
                pendingAreaPick = true
            }
        }, R.id.cllRegion)

        delegate.setClickListeners({
            // Adding a new image and re-uploading share this handler; the current radio selection
            // decides the request code, e.g. the business license button yields 1 and the other
            // option yields 2.
            val requestCode: Int = if (delegate.viewBinding.licenseGroup.checkedRadioButtonId == R.id.rbBusinessLicense) {
                businessLicenseRequestCode
            } else {
                bankLicenseRequestCode
            }
            val builder = EasyPhotos.createAlbum(delegate.getActivity() as FragmentActivity, true, false, ImageLoader.getInstance())
            // The EasyPhotos Setting values are static and global, so they are assigned on every
            // click before builder.start; the format resolves to
            // "com.lorneno.merchant.android7.fileprovider".
            Setting.fileProviderAuthority = String.format("%s.android7.fileprovider", "com.lorneno.merchant")
            Setting.showPuzzleMenu = false
            Setting.showCleanMenu = false
            Setting.cameraLocation = 0
            builder.start(requestCode)
        }, R.id.llLicenseAdd, R.id.tvReUpload)

        // Deleting clears the preview and both the URI and the uploaded path of the checked
        // license type only; the other type's image and path stay set.
        delegate.setClickListeners({
            delegate.viewBinding.uploadImageLayout.visibility = View.GONE
            delegate.viewBinding.licenseAddLayout.visibility = View.VISIBLE
            delegate.viewBinding.licenseImage.setImageURI(null)
            if (delegate.viewBinding.licenseGroup.checkedRadioButtonId == R.id.rbBusinessLicense) {
                delegate.businessLicenseUri = null
                delegate.businessLicensePath = null
            } else {
                delegate.accountLicenseUri = null
                delegate.accountLicensePath = null
            }
        }, R.id.tvDelete)

        delegate.setClickListeners({
            // The viewer opens only when an uploaded or server-provided path exists, so tapping
            // before an upload succeeds does nothing.
            val path: String? = if (delegate.viewBinding.licenseGroup.checkedRadioButtonId == R.id.rbBusinessLicense) {
                delegate.businessLicensePath
            } else {
                delegate.accountLicensePath
            }
            if (path != null) {
                PhotoViewer.setClickSingleImg(path, this.delegate.viewBinding.licenseImage)
                PhotoViewer.setShowImageViewInterface(ImageLoaderImpl())
                PhotoViewer.start(delegate.getActivity() as AppCompatActivity)
            }
        }, R.id.ivLicense)

        // Switching the license type lets the delegate swap which license image and fields are
        // shown.
        delegate.viewBinding.licenseGroup.setOnCheckedChangeListener { _, checkedId -> delegate.onLicenseTypeChanged(checkedId)}

        // Save gathers every field straight from the view binding; the license paths are the
        // uploaded URLs, not local URIs.
        delegate.setClickListeners({
            val merchantName = delegate.viewBinding.nameLayout.value
            val contactNumber = delegate.viewBinding.phoneLayout.value
            val address = delegate.viewBinding.addressLayout.value
            val tags = delegate.viewBinding.labelLayout.value
            val businessLicense = delegate.businessLicensePath
            val businessName = delegate.viewBinding.merchantNameLayout.value
            val businessType = delegate.viewBinding.merchantTypeLayout.value
            val creditCode = delegate.viewBinding.merchantCodeLayout.value
            val legalPerson = delegate.viewBinding.merchantLegalLayout.value
            val residence = delegate.viewBinding.merchantAddressLayout.value
            val registeredCapital = delegate.viewBinding.registerPriceLayout.value
            val incorporationDate = delegate.viewBinding.foundDateLayout.value
            val businessTerm = delegate.viewBinding.businessTermLayout.value
            val businessScope = delegate.viewBinding.businessRangeInput.text.toString()
            val accountLicense = delegate.accountLicensePath
            val lbBusinessName = delegate.viewBinding.merchantNameOpenLayout.value
            val lbLegalPerson = delegate.viewBinding.merchantLegalOpenLayout.value
            val licenseAccount = delegate.viewBinding.merchantAccountLayout.value
            val licenseBank = delegate.viewBinding.bankOfDepositLayout.value
            val approvalNo = delegate.viewBinding.approvalNoLayout.value
            val licenseNo = delegate.viewBinding.numberLayout.value
            // Authorized brands are sent only in add mode; an update sends null for them.
            val authBrands = if (TextUtils.isEmpty(merchantId)) {
                delegate.brandListAdapter.items
            } else {
                null
            }

            // Only merchant name, contact number, area name and address are required; every other
            // field may be empty or null, and the request is not built when one of the four is
            // missing.
            if (TextUtils.isEmpty(merchantName) || TextUtils.isEmpty(contactNumber) || TextUtils.isEmpty(areaName) || TextUtils.isEmpty(address)) {
                delegate.showToast(getString(R.string.common_input_tips))
                return@setClickListeners
            }

            // Arguments are positional, so their order must follow the AddMerchantRequest
            // constructor; the second one is always an empty string.
            val requestBean = AddMerchantRequest(
                merchantName,
                "",
                contactNumber,
                provinceCode,
                provinceName,
                cityCode,
                cityName,
                areaCode,
                areaName,
                address,
                tags,
                businessLicense,
                accountLicense,
                businessName,
                businessType,
                creditCode,
                legalPerson,
                residence,
                registeredCapital,
                incorporationDate,
                businessTerm,
                businessScope,
                lbBusinessName,
                lbLegalPerson,
                licenseAccount,
                licenseBank,
                approvalNo,
                licenseNo,
                authBrands
            )

            // With exactly one entry in the brand list, the user has to confirm a dialog first,
            // and the save runs only from onConfirm; any other count, or edit mode, saves at once.
            if (authBrands != null && authBrands.size == 1) {
                ConfirmDialog.show(this).also {
                    it.message = getString(R.string.merchant_empower_empty_tips)
                    it.cancelText = getString(R.string.common_cancel)
                    it.confirmText = getString(R.string.common_confirm)
                    it.listener = object: ConfirmDialog.ConfirmCallback {
                        override fun onConfirm(dialog: DialogFragment) {
                            dialog.dismiss()
                            addOrUpdateMerchant(requestBean)
                        }

                        override fun onCancel(dialog: DialogFragment) {
                            dialog.dismiss()
                        }
                    }
                }
                return@setClickListeners
            }
            addOrUpdateMerchant(requestBean)

        }, R.id.btnSave)

        // Taps on brand list rows are routed to AddItemClickListener with this activity.
        delegate.viewBinding.brandList.addOnItemTouchListener(AddItemClickListener(this))


        // Area data that arrives with no pick pending is only cached for the next region click;
        // with a pick pending, the flag is cleared before the picker opens so it opens once.
        SelectedItemLiveData.areaPickData.observe(this, InfoResultObserver(this, Observer{ result ->
            result ?: return@Observer
            if (pendingAreaPick) {
                pendingAreaPick = false
                delegate.dismissProgress()
                showAreaPicker(result)
            }
        }))

        // Both attachment result streams share one handler, so a result from either stream updates
        // the license slot that is checked at that moment.
        merchantModel.attachResult.observe(this, InfoResultObserver(this, Observer{ result ->
            result ?: return@Observer
            handleLicenseUploadResult(result)
        }))

        merchantModel.attachUploadResult.observe(this, InfoResultObserver(this, Observer{ result ->
            result ?: return@Observer
            handleLicenseUploadResult(result)
        }))

        // Successful OCR of the business license overwrites the business fields; this observer
        // fills nothing for a failed result or null data.
        merchantModel.businessLicenseResult.observe(this, InfoResultObserver(this, Observer{ result ->
            result ?: return@Observer
            if (result.isSuccess) {
                val data = result.data
                data?.also {
                    delegate.viewBinding.merchantNameLayout.setEditText(it.companyName)
                    delegate.viewBinding.merchantTypeLayout.setEditText(it.companyType)
                    delegate.viewBinding.merchantCodeLayout.setEditText(it.creditCode)
                    delegate.viewBinding.merchantLegalLayout.setEditText(it.legalPerson)
                    delegate.viewBinding.merchantAddressLayout.setEditText(it.businessAddress)
                    delegate.viewBinding.registerPriceLayout.setEditText(it.registeredCapital)
                    delegate.viewBinding.foundDateLayout.setEditText(it.registrationDate)
                    delegate.viewBinding.businessTermLayout.setEditText(it.validPeriod)
                    delegate.viewBinding.businessRangeInput.setText(it.businessScope)
                }
            }
        }))

        // Successful OCR of the bank-account license overwrites the account-opening fields in the
        // same way.
        merchantModel.bankLicenseResult.observe(this, InfoResultObserver(this, Observer{ result ->
            result ?: return@Observer
            if (result.isSuccess) {
                val data = result.data
                data?.also {
                    delegate.viewBinding.merchantNameOpenLayout.setEditText(it.customerName)
                    delegate.viewBinding.merchantLegalOpenLayout.setEditText(it.legalRepresentative)
                    delegate.viewBinding.merchantAccountLayout.setEditText(it.bankAccount)
                    delegate.viewBinding.bankOfDepositLayout.setEditText(it.depositaryBank)
                    delegate.viewBinding.approvalNoLayout.setEditText(it.approvalNumber)
                    delegate.viewBinding.numberLayout.setEditText(it.permitNumber)
                }
            }
        }))

        // Add and update results share onMerchantSaved, which also dismisses the progress shown by
        // addOrUpdateMerchant.
        merchantModel.addResult.observe(this, InfoResultObserver(this, Observer{ result ->
            result ?: return@Observer
            onMerchantSaved(result)
        }))

        merchantModel.updateResult.observe(this, InfoResultObserver(this, Observer{ result ->
            result ?: return@Observer
            onMerchantSaved(result)
        }))

        // The region names and codes are copied onto the activity so that the areaName check in
        // save passes without reopening the picker.
        merchantModel.merchantDetailResult.observe(this, InfoResultObserver(this, Observer{ result ->
            result ?: return@Observer
            if (result.isSuccess) {
                provinceName = result.data?.province
                provinceCode = result.data?.provinceCode
                cityName = result.data?.city
                cityCode = result.data?.cityCode
                areaName = result.data?.area
                areaCode = result.data?.areaCode

                val data = result.data
                data?.also {
                    delegate.viewBinding.nameLayout.setEditText(it.merchantName)
                    delegate.viewBinding.phoneLayout.setEditText(it.contactNumber)
                    // The contact number stays read-only once an existing merchant is loaded.
                    delegate.viewBinding.phoneLayout.editText.isEnabled = false
                    delegate.setAddress(it.province, it.city, it.area)
                    delegate.viewBinding.addressLayout.setEditText(it.address)
                    delegate.viewBinding.labelLayout.setEditText(it.tags)
                    delegate.businessLicensePath = it.businessLicense

                    delegate.viewBinding.merchantNameLayout.setEditText(it.businessName)
                    delegate.viewBinding.merchantTypeLayout.setEditText(it.businessType)
                    delegate.viewBinding.merchantCodeLayout.setEditText(it.unifiedCreditSocialCode)
                    delegate.viewBinding.merchantLegalLayout.setEditText(it.legalPerson)
                    delegate.viewBinding.merchantAddressLayout.setEditText(it.residence)
                    delegate.viewBinding.registerPriceLayout.setEditText(it.registeredCapital)
                    delegate.viewBinding.foundDateLayout.setEditText(it.incorporationDate)
                    delegate.viewBinding.businessTermLayout.setEditText(it.businessTerm)
                    delegate.viewBinding.businessRangeInput.setText(it.businessScope)

                    delegate.accountLicensePath = it.accountOpeningLicense
                    delegate.viewBinding.merchantNameOpenLayout.setEditText(it.lbBusinessName)
                    delegate.viewBinding.merchantLegalOpenLayout.setEditText(it.lbLegalPerson)
                    delegate.viewBinding.merchantAccountLayout.setEditText(it.licenseAccount)
                    delegate.viewBinding.bankOfDepositLayout.setEditText(it.licenseBank)
                    delegate.viewBinding.approvalNoLayout.setEditText(it.approvalNo)
                    delegate.viewBinding.numberLayout.setEditText(it.licenseNo)

                    // After both license paths are restored, the view is forced to the
                    // business-license tab so the shown image matches the checked radio button.
                    delegate.onLicenseTypeChanged(R.id.rbBusinessLicense)
                }
            }
        }))

        // This list feeds the city picker of the empower dialog and is separate from the main
        // form's region picker.
        merchantModel.cityListResult.observe(this, InfoResultObserver(this, Observer{ result ->
            result ?: return@Observer
            delegate.dismissProgress()
            if (result.isSuccess) {
                val data = result.data
                data?.also {
                    val castData = it as ArrayList<Area>
                    // An entry with id "-1" is inserted at index 0, so options1 == 0 selects it
                    // and every real city moves down by one; the list changed is the same object
                    // as result.data.
                    castData.add(0, Area("-1", getString(R.string.common_unlimited), "-1", null))
                    delegate.showOptionsPicker(this, it, { options1, _, _, _ ->
                        run {
                            confirmDialog?.also { dialog ->
                                val code = it[options1].id
                                val name = it[options1].name
                                // Codes already added are skipped, so picking the same city twice
                                // adds it only once; names and codes are appended in step, keeping
                                // their indexes aligned.
                                if (!dialog.areaCodes.contains(code)) {
                                    dialog.areaNames.add(name)
                                    dialog.areaCodes.add(code)
                                    dialog.setAreas(name)
                                }
                            }
                        }
                    })
                }
            }
        }))

        // Once the brand list has loaded successfully, the select dialog opens and reads the same
        // LiveData value for its brands.
        merchantModel.brandListResult.observe(this, InfoResultObserver(this, Observer{ result ->
            result ?: return@Observer
            delegate.dismissProgress()
            if (result.isSuccess) {
                showBrandSelectDialog()
            }
        }))

        merchantModel.areaListResult.observe(this, InfoResultObserver(this, Observer{ result ->
            result ?: return@Observer
            delegate.dismissProgress()
            if (result.isSuccess) {
                val data = result.data
                data?.also {
                    // The chosen area's id is kept in pickedAreaId, and its name and id are passed
                    // to the empower dialog when one is open.
                    delegate.showOptionsPicker(this, it, { options1, _, _, _ ->
                        run {
                            pickedAreaId = it[options1].id
                            confirmDialog?.setRegion(it[options1].name, it[options1].id)
                        }
                    })
                }
            }
        }))

        // The area list is always requested; the `!!` cannot throw because TextUtils.isEmpty is
        // true for null.
        merchantModel.areaList()
        if (!TextUtils.isEmpty(merchantId)) {
            merchantModel.detail(merchantId!!)
        }
    }

    /**
     * Static helpers take the activity as a parameter, so outside listener and callback classes
     * can open dialogs and change the brand list on it.
     */
    companion object {
        fun start(from: Context, merchantId: String) {
            val intent = Intent(from, MerchantAddActivity::class.java).putExtra("merchantId", merchantId)
            from.startActivity(intent)
        }

        /**
         * The dialog is shown before its callback is set, and is stored in confirmDialog so the
         * later picker results can reach it.
         */
        fun showBrandDialog(activity: MerchantAddActivity) {
            val dialog = AuthEmpowerDialog()
            dialog.show(activity.supportFragmentManager, "ConfirmDialog")
            dialog.callback = AddMerchantCallbacks(activity)
            activity.confirmDialog = dialog
        }

        fun showCancelBrandDialog(activity: MerchantAddActivity, pos: Int) {
            val item = activity.delegate.brandListAdapter.getItem(pos)
            ConfirmDialog.show(activity).also {
                it.title = activity.getString(R.string.merchant_empower_cancel)
                // The message combines the merchant name typed in the form, the item's region with
                // a null city or area replaced by "", and the brand name.
                it.message = activity.getString(R.string.merchant_cancel_auth_brand_tips, activity.delegate.viewBinding.nameLayout.value, item.province + (item.city ?: "") + (item.area ?: ""), item.brandName)
                it.cancelText = activity.getString(R.string.address_detail_area_pick_cancel)
                it.confirmText = activity.getString(R.string.address_detail_area_pick_confirm)
                it.listener = ConfirmBrandDialogListener(activity, pos)
            }
        }

        fun getModel(activity: MerchantAddActivity): MerchantModel {
            return activity.merchantModel
        }

        /**
         * A missing list is created first; the new brand goes to the top, the list is redrawn,
         * index 0 is selected, and the dialog is dismissed when one is given.
         */
        fun addAuthBrand(activity: MerchantAddActivity, dialog: DialogFragment?, brand: AuthBrand) {
            activity.delegate.brandListAdapter.also {
                if (it.items == null) {
                    it.items = ArrayList()
                }
                it.items.add(0, brand)
                it.notifyDataSetChanged()
                activity.delegate.selectBrand(0)
            }
            dialog?.dismiss()
        }
    }

    /**
     * handle license upload result
     * @param result InfoResult<Attach>
     */
    private fun handleLicenseUploadResult(result: InfoResult<Attach>) {
        // On success the returned URL is stored for whichever license type is checked when the
        // result arrives; a failure only shows a toast.
        if (result.isSuccess) {
            delegate.viewBinding.progressLayout.visibility = View.GONE
            delegate.viewBinding.imageButtonLayout.visibility = View.VISIBLE
            delegate.showToast(getString(R.string.ad_add_upload_status_success))
            val url = result.data?.url
            if (delegate.viewBinding.licenseGroup.checkedRadioButtonId == R.id.rbBusinessLicense) {
                delegate.businessLicensePath = url
            } else {
                delegate.accountLicensePath = url
            }
            delegate.updateLicenseVisibility()
        } else {
            delegate.showToast(getString(R.string.ad_add_upload_status_failure))
        }
    }


    /**
     * add or update merchant
     * @param requestBean AddMerchantRequest
     */
    private fun addOrUpdateMerchant(requestBean: AddMerchantRequest) {
        // The progress shown here is dismissed when the add or update result reaches
        // onMerchantSaved.
        delegate.showProgress(null)
        if (TextUtils.isEmpty(merchantId)) {
            merchantModel.add(requestBean)
        } else {
            merchantModel.update(merchantId!!, requestBean)
        }
    }

    /**
     * show brand select dialog
     */
    fun showBrandSelectDialog() {
        // The dialog is shown first and its brands and callback are assigned afterwards, taken
        // from the latest brandListResult value.
        val dialog = AuthBrandDialog()
        dialog.show(supportFragmentManager, "ConfirmDialog")
        dialog.brands = merchantModel.brandListResult.value?.data
        dialog.callback = AuthBrandDialog.BrandSelectCallback {
            // The chosen brand is kept on the activity and forwarded to the empower dialog when
            // one is open.
            selectedBrand = it
            confirmDialog?.setBrand(it)
        }
    }


    /**
     * show area picker
     * @param areaPickBean AreaPickBean
     */
    private fun showAreaPicker(areaPickBean: AreaPickBean) {
        // The keyboard is hidden first so the dialog-style picker is not drawn behind it.
        AppUtils.hideKeyboard(this)//hide the keyboard
        val provinceList = areaPickBean.provinceList
        val cityList = areaPickBean.cityList
        val areaList = areaPickBean.regionList

        // The three wheel indexes select nested entries, e.g. g0=2, g1=0, g2=3 reads
        // provinceList[2], cityList[2][0] and regionList[2][0][3]; the city and area become null
        // when their lists are absent.
        val optionsPickerListener = OnOptionsSelectListener { g0: Int, g1: Int, g2: Int, _: View? ->
            provinceName = areaPickBean.provinceList[g0].name
            provinceCode = areaPickBean.provinceList[g0].id
            cityName = areaPickBean.cityList?.get(g0)?.get(g1)?.name
            cityCode = areaPickBean.cityList?.get(g0)?.get(g1)?.id
            areaName = areaPickBean.regionList?.get(g0)?.get(g1)?.get(g2)?.name
            areaCode = areaPickBean.regionList?.get(g0)?.get(g1)?.get(g2)?.id
            delegate.setAddress(provinceName!!, cityName, areaName)
        }
        val options = PickerOptions(PickerOptions.TYPE_PICKER_OPTIONS)
        options.context = this
        options.optionsSelectListener = optionsPickerListener
        options.textContentConfirm = getString(R.string.address_detail_area_pick_confirm)
        options.textContentCancel = getString(R.string.address_detail_area_pick_cancel)
        options.textColorConfirm = ContextCompat.getColor(this, R.color.c_333333)
        options.textColorCancel = ContextCompat.getColor(this, R.color.c_999999)
        options.textSizeSubmitCancel = 16
        options.bgColorTitle = ContextCompat.getColor(this, R.color.c_ffffff)
        options.bgColorWheel = ContextCompat.getColor(this, R.color.c_ffffff)
        options.textColorOut = ContextCompat.getColor(this, R.color.c_999999)
        options.textColorCenter = ContextCompat.getColor(this, R.color.c_1366ff)
        options.lineSpacingMultiplier = 2f
        options.textSizeContent = 18
        options.dividerColor = ContextCompat.getColor(this, R.color.c_1366ff)
        // The picker shows as a dialog attached to the activity's content view rather than being
        // added inline.
        options.isDialog = true
        options.decorView = window.decorView.findViewById<ViewGroup>(android.R.id.content)
        val pickerView = OptionsPickerView<Area>(options)
        // The city and region lists are nested by province index, and then by city index, to match
        // the three wheels.
        pickerView.setPicker(provinceList, cityList, areaList)
        pickerView.show()
    }

    /**
     * handle merchant saved
     * @param result InfoResult<*>
     */
    private fun onMerchantSaved(result: InfoResult<*>) {
        // A successful save shows a toast and closes the screen; a failure shows the server's
        // message and keeps the form open so it can be fixed.
        delegate.dismissProgress()
        if (result.isSuccess) {
            delegate.showToast(getString(R.string.common_save_success))
            this.finish()
            return
        }
        delegate.showToast(result.msg)
    }
}
