/*
 * Runs a form screen that creates a customer or, when started with a non-empty customer id, loads
 * that customer's detail and saves changes to it. onReady wires clicks and the save button to
 * companion handlers and subscribes to CustomerModel live data for uploads, recognition results,
 * save states and the detail. A picked photo comes back through onActivityResult, is previewed,
 * compressed and passed to AddImageCallback with its request code. The upload and recognition
 * observers store URLs in the delegate and fill fields. submitForm validates, builds one
 * AddCustomerRequest and calls add or update, and handleSaveResult finishes the screen on success.
 */
package com.lorneno.merchant.ui.servicecenter.customer.add

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.lorneno.merchant.R
import com.lorneno.merchant.api.AddCustomerRequest
import com.lorneno.merchant.api.Attach
import com.lorneno.merchant.api.DriverFront
import com.lorneno.merchant.api.IdCardBack
import com.lorneno.merchant.api.IdCardFace
import com.lorneno.merchant.api.InvoiceRequest
import com.lorneno.merchant.api.OcrInvoice
import app.ui.base.BaseActivity
import com.lorneno.merchant.base.framework.InfoResult
import app.network.api.CustomerDetail
import app.compat.CompatUtils
import com.lorneno.merchant.model.CustomerModel
import com.lorneno.merchant.model.CustomerOriginTypeEnum
import com.lorneno.merchant.model.CustomerTypeEnum
import com.lorneno.merchant.model.ServiceCenterTabEnum
import com.lorneno.merchant.model.SexTypeEnum
import app.state.flags.DistributorRoleFlag as FlagStates
import app.util.DateUtils
import app.util.AndroidUtils
import app.customer.add.callback.AddImageCallback
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.lorneno.merchant.model.addReal
import com.lorneno.merchant.model.update
import app.util.TextStyleUtils
import com.lorneno.merchant.widget.CommonLableLayout
import base.lifecycle.InfoResultObserver
import java.io.File
import java.util.Date
import top.zibin.luban.Luban

class CustomerAdd2Activity : BaseActivity<CustomerAdd2Delegate>() {

    /**
     * Lazily obtained so it is created on first use in onReady; the companion handlers reach it
     * through the activity argument for add and update calls.
     */
    val customerModel: CustomerModel by lazy { AndroidUtils.getViewModel(this, CustomerModel::class.java) }
    /**
     * Empty when the extra is missing, which selects add mode: onReady then skips loading a detail
     * and submitForm calls addReal instead of update.
     */
    private val customerId: String by lazy { intent.getStringExtra(KEY_CUSTOMER_ID) ?: "" }

    /**
     * Registration must happen here, before the detail request at the end, so that
     * fillCustomerForm is already observing detailData when the result arrives.
     */
    override fun onReady() {
        super.onReady()

        // One shared handler serves every listed view; onImageClick tells them apart by view id,
        // so a new clickable view needs both an id here and a branch there.
        delegate.setClickListeners(
            { onImageClick(this, it) },
            R.id.cllBirthDay,
            R.id.ivIdCardFace,
            R.id.ivIdCardBack,
            R.id.ivDriverFront,
            R.id.ivDriverOther,
            R.id.llIdCardFaceDel,
            R.id.llIdCardBackDel,
            R.id.llDriverFrontDel,
            R.id.llDriverOtherDel,
            R.id.ivInvoice,
        )
        // Saving goes through submitForm, which validates before any network call is made.
        delegate.viewBinding.btnSave.setOnClickListener { submitForm(this, it) }

        // Each upload slot has its own live data, and each observer writes the returned URL into
        // the matching image type on the delegate.
        customerModel.uploadAttach1Data.observe(this, InfoResultObserver(this) { applyIdCardFaceUrl(this, it) })
        customerModel.uploadAttach2Data.observe(this, InfoResultObserver(this) { applyIdCardBackUrl(this, it) })
        customerModel.uploadAttach3Data.observe(this, InfoResultObserver(this) { applyDriverFrontUrl(this, it) })
        customerModel.uploadAttach4Data.observe(this, InfoResultObserver(this) { applyDriverOtherUrl(this, it) })
        customerModel.uploadAttach5Data.observe(this, InfoResultObserver(this) { applyInvoiceUrl(this, it) })

        // Recognition results fill form fields; the driver licence back side has no recognition
        // observer, so its upload observer is the one that dismisses the progress dialog.
        customerModel.ocrIdFaceData.observe(this, InfoResultObserver(this) { fillIdCardFace(this, it) })
        customerModel.ocrIdBackData.observe(this, InfoResultObserver(this) { fillIdCardBack(this, it) })
        customerModel.ocrDriverFrontData.observe(this, InfoResultObserver(this) { fillDriverFront(this, it) })

        customerModel.ocrInvoiceData.observe(this, InfoResultObserver(this) { fillInvoice(this, it) })

        // These route to the same handleSaveResult as the direct results in submitForm, so a save
        // result arriving on either path gets the same toast and finish handling.
        customerModel.addStateLive.observe(this, InfoResultObserver(this) { onAddResult(this, it) })
        customerModel.transferStateLive.observe(this, InfoResultObserver(this) { onUpdateResult(this, it) })
        // Fills the whole form from a loaded customer, including the stored image paths.
        customerModel.detailData.observe(this, InfoResultObserver(this) { fillCustomerForm(this, it) })

        // Only edit mode loads a detail; fillCustomerForm dismisses this progress dialog whether
        // the load succeeds or fails.
        if (customerId.isNotEmpty()) {
            delegate.showProgress(null)
            customerModel.detail(customerId)
        }
    }

    /**
     * BaseActivity uses this class to create the delegate that owns the view binding, image paths
     * and request-type codes.
     */
    override fun getDelegateClass(): Class<CustomerAdd2Delegate> = CustomerAdd2Delegate::class.java

    /**
     * The request code is the image type passed earlier to pickPhotos, so it picks both the
     * preview view and the slot that AddImageCallback fills.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // A cancelled picker leaves the form and the progress state untouched.
        if (resultCode != RESULT_OK) return

        // Only the first picked photo is used; a missing or empty list returns before any progress
        // dialog is shown.
        val photos: ArrayList<Photo>? = intent?.getParcelableArrayListExtra("keyOfEasyPhotosResult")
        if (photos.isNullOrEmpty()) return

        val uri = photos[0].uri
        // Shown before compression starts; it is dismissed by the recognition or upload observers
        // that the resulting upload later triggers, not by this method.
        delegate.showProgress(getString(R.string.common_image_ocr_ing))
        with(delegate) {
            // A request code matching no branch still goes on to compression below, with no
            // preview loaded.
            when (requestCode) {
                // Removing the padding lets the picked photo fill the slot in place of the padded
                // placeholder; fillCustomerForm does the same for stored images.
                idCardFrontType -> {
                    CompatUtils.loadUri(context, uri, viewBinding.ivIdCardFace)
                    viewBinding.layoutIdCardFace.setPadding(0, 0, 0, 0)
                }
                idCardBackType -> {
                    CompatUtils.loadUri(context, uri, viewBinding.ivIdCardBack)
                    viewBinding.layoutIdCardBack.setPadding(0, 0, 0, 0)
                }
                driverFrontType -> {
                    CompatUtils.loadUri(context, uri, viewBinding.ivDriverFront)
                    viewBinding.layoutDriverFront.setPadding(0, 0, 0, 0)
                }
                driverBackType -> {
                    CompatUtils.loadUri(context, uri, viewBinding.ivDriverOther)
                    viewBinding.layoutDriverOther.setPadding(0, 0, 0, 0)
                }
                // The invoice slot only gets a preview; unlike the four document slots, its layout
                // padding is left as is.
                otherImageType -> {
                    CompatUtils.loadUri(context, uri, viewBinding.ivInvoice)
                }
            }
        }
        // Luban compresses this file into the album cache directory, skipping files below its 300
        // KB threshold, and the compress listener receives the request code to route the result.
        val photo: File = File(photos[0].path)
        // Compress the picked photo; the callback uploads it for the given request code
        Luban.with(this)
            .load(photo)
            .ignoreBy(300)
            .setTargetDir(CompatUtils.getCacheDir(this, "album").path)
            .setCompressListener(AddImageCallback(this, requestCode))
            .launch()
    }

    /**
     * Shared by add and update: the progress dialog is always dismissed, then success shows the
     * saved toast and closes the screen, while failure shows the server message and keeps the form
     * open for another try.
     */
    private fun handleSaveResult(
        activity: CustomerAdd2Activity,
        result: InfoResult<*>,
    ) {
        activity.delegate.dismissProgress()
        when {
            result.isSuccess -> {
                activity.delegate.showToast(activity.getString(R.string.common_save_success))
                activity.finish()
            }
            else -> {
                activity.delegate.showToast(result.msg)
            }
        }
    }

    /**
     * Holds the entry point and the click, submit and result handlers; each handler takes the
     * activity as a parameter instead of using an instance receiver.
     */
    companion object Launcher {

        /**
         * Read back by the lazy customerId field; an empty value means add mode.
         */
        const val KEY_CUSTOMER_ID: String = "customerId"
        const val KEY_SERVICE_CENTER_TAB: String = "serviceCenterTabEnum"

        /**
         * Pass an empty customerId to open the screen for a new customer.
         */
        fun start(context: Context, customerId: String, serviceCenterTabEnum: ServiceCenterTabEnum?) {
            val intent = Intent(context, CustomerAdd2Activity::class.java)
                .putExtra(KEY_CUSTOMER_ID, customerId)
                .putExtra(KEY_SERVICE_CENTER_TAB, serviceCenterTabEnum)
            context.startActivity(intent)
        }

        /**
         * Formats the picked date as year-month-day, for example the 5th of March 2024 becomes
         * 2024-03-05, and writes it into the tapped view; the CommonLableLayout check comes first,
         * so that type wins when both could match.
         */
        private fun applyPickedDate(view: View, date: Date, clickedView: View) {
            val dateString = DateUtils.formatDate(date, "yyyy-MM-dd")
            when (view) {
                is CommonLableLayout -> view.setEditText(dateString)
                is TextView -> view.text = dateString
            }
        }

        /**
         * Unmatched ids are ignored, so each id registered in onReady needs a branch here to do
         * anything.
         */
        private fun onImageClick(activity: CustomerAdd2Activity, view: View) {
            when (view.id) {
                // The date picker writes back into the tapped birthday view through
                // applyPickedDate.
                R.id.cllBirthDay -> {
                    activity.delegate.showDatePickDialog(activity) { date, clickedView ->
                        applyPickedDate(view, date, clickedView)
                    }
                }
                // An empty path means the slot has no image yet, so tapping opens the picker; once
                // a path is set the same tap shows the image instead of replacing it, and the
                // delete button must clear it first.
                R.id.ivIdCardFace -> {
                    with(activity.delegate) {
                        if (idCardFrontPath.isNullOrEmpty()) {
                            pickPhotos(idCardFrontType)
                        } else {
                            showImageByType(idCardFrontType)
                        }
                    }
                }
                R.id.ivIdCardBack -> {
                    with(activity.delegate) {
                        if (idCardBackPath.isNullOrEmpty()) {
                            pickPhotos(idCardBackType)
                        } else {
                            showImageByType(idCardBackType)
                        }
                    }
                }
                R.id.ivDriverFront -> {
                    with(activity.delegate) {
                        if (driverFrontPath.isNullOrEmpty()) {
                            pickPhotos(driverFrontType)
                        } else {
                            showImageByType(driverFrontType)
                        }
                    }
                }
                R.id.ivDriverOther -> {
                    with(activity.delegate) {
                        if (driverBackPath.isNullOrEmpty()) {
                            pickPhotos(driverBackType)
                        } else {
                            showImageByType(driverBackType)
                        }
                    }
                }
                // The invoice photo is always re-picked on tap; there is no view mode for it.
                R.id.ivInvoice -> {
                    activity.delegate.pickPhotos(activity.delegate.otherImageType)
                }
                // Setting an empty path makes the next tap on the slot open the picker again and
                // makes submitForm treat the photo as absent.
                R.id.llIdCardFaceDel -> {
                    activity.delegate.setImagePath(activity.delegate.idCardFrontType, "")
                }
                R.id.llIdCardBackDel -> {
                    activity.delegate.setImagePath(activity.delegate.idCardBackType, "")
                }
                R.id.llDriverFrontDel -> {
                    activity.delegate.setImagePath(activity.delegate.driverFrontType, "")
                }
                R.id.llDriverOtherDel -> {
                    activity.delegate.setImagePath(activity.delegate.driverBackType, "")
                }
            }
        }

        /**
         * All values are read before any check so that the checks and the request see one
         * consistent snapshot of the form and the delegate's paths.
         */
        private fun submitForm(
            activity: CustomerAdd2Activity,
            view: View,
        ) {
            with(activity.delegate) {
                // Set only by applyInvoiceUrl after a successful upload, so a photo that is
                // previewed but not yet uploaded still fails the first check below.
                val otherImagePath = otherImagePath
                val invoiceNumber = viewBinding.tvInvoiceNo.text.toString()
                val invoiceDate = viewBinding.tvInvoiceDate.text.toString()
                val vinCode = viewBinding.tvFrameNo.text.toString()
                val engineNumber = viewBinding.tvEngineNo.text.toString()
                val purchaserName = viewBinding.cllName.value
                val phone = viewBinding.cllPhone.value
                // An unchecked group maps to the unknown state instead of an empty string.
                val sex =
                    when (viewBinding.rgSex.checkedRadioButtonId) {
                        R.id.rbWoman -> SexTypeEnum.Woman.state
                        R.id.rbMan -> SexTypeEnum.Man.state
                        else -> SexTypeEnum.Unknow.state
                    }.toString()
                val nickName = viewBinding.cllNickname.value
                // With neither radio button checked this becomes an empty string, which the
                // required-field check below rejects; for example, a form with name and phone
                // filled but no type chosen shows the input tips toast.
                val customerType =
                    when (viewBinding.rgCustomerType.checkedRadioButtonId) {
                        R.id.rbWholesale -> CustomerTypeEnum.Wholesale.state
                        R.id.rbRetail -> CustomerTypeEnum.Retail.state
                        else -> ""
                    }.toString()
                // Same rule as customer type: no checked source gives an empty string and blocks
                // saving.
                val origin =
                    when (viewBinding.rgOrigin.checkedRadioButtonId) {
                        R.id.rbArrival -> CustomerOriginTypeEnum.Arrival.state
                        R.id.rbTiktok -> CustomerOriginTypeEnum.Tiktok.state
                        R.id.rbRedBook -> CustomerOriginTypeEnum.RedBook.state
                        R.id.rbMotoFine -> CustomerOriginTypeEnum.MotoFine.state
                        R.id.rbWechat -> CustomerOriginTypeEnum.Wechat.state
                        R.id.rbCloudMoto -> CustomerOriginTypeEnum.CloudMoto.state
                        else -> ""
                    }.toString()
                val remark = viewBinding.cllRemark.value
                val idCardFrontPath = idCardFrontPath
                val idCardBackPath = idCardBackPath
                val idNumber = viewBinding.cllIdNo.value
                val ethnicity = viewBinding.cllEthnic.value
                val idAddress = viewBinding.cllIdAddress.value
                val birthday = findView<CommonLableLayout>(R.id.cllBirthDay).value
                val idBirthday = viewBinding.cllIdBirthday.value
                val issueAuthority = viewBinding.cllIdAuthority.value
                val startDate = viewBinding.tvIdDateBegin.text.toString()
                val endDate = viewBinding.tvIdDateEnd.text.toString()
                // Only the front photo decides whether a driver licence is sent; a back photo
                // alone still gives driverLicense = false in the request.
                val isDriverLicenseAllEmpty = driverFrontPath.isNullOrEmpty()
                val driverFrontPath = driverFrontPath
                val driverBackPath = driverBackPath
                val licenseNumber = viewBinding.cllDriverNo.value
                val nationality = viewBinding.cllDriverCountry.value
                val driverAddress = viewBinding.cllDriverAddress.value
                val driverBirthDate = viewBinding.cllDriverBirthday.value
                val driverIssueUnit = viewBinding.cllDriverAuthority.value
                val driverInitialIssueDate = viewBinding.cllDriverFirstLicenceDate.value
                val driverApprovedType = viewBinding.cllDriverCollectType.value
                val driverStartDate = viewBinding.tvDriverDateBegin.text.toString()
                val driverEndDate = viewBinding.tvDriverDateEnd.text.toString()

                // Checks run in a fixed order and stop at the first failure with its own toast:
                // invoice photo, then invoice fields, then customer fields, then ID card photos.
                if (otherImagePath.isNullOrEmpty()) {
                    showToast(activity.getString(R.string.common_invoice_photo_tips))
                    return
                }
                // The invoice date is not part of this check and may be sent empty.
                if (invoiceNumber.isEmpty()
                    || vinCode.isEmpty()
                    || engineNumber.isEmpty()
                ) {
                    showToast(activity.getString(R.string.common_invoice_error_tips))
                    return
                }
                // Name and phone come from CommonLableLayout values and may be null, hence
                // isNullOrEmpty; the others are already strings.
                if (purchaserName.isNullOrEmpty()
                    || phone.isNullOrEmpty()
                    || sex.isEmpty()
                    || customerType.isEmpty()
                    || origin.isEmpty()
                ) {
                    showToast(activity.getString(R.string.common_input_tips))
                    return
                }
                // ID card photos are required only when the flag is explicitly false
                if (FlagStates.value == false) {
                    if (idCardFrontPath.isNullOrEmpty() || idCardBackPath.isNullOrEmpty()) {
                        showToast(activity.getString(R.string.common_idcard_photo_tips))
                        return
                    }
                }
                // Dismissed by handleSaveResult once add or update returns.
                showProgress(null)
                // Every collected field is sent, including empty ID card and driver licence
                // values, so an update overwrites the stored values with whatever the form
                // currently holds.
                val addCustomerRequest = AddCustomerRequest(
                    avatar = null,
                    customerName = purchaserName,
                    phone = phone,
                    sex = sex,
                    birthday = birthday,
                    type = customerType,
                    origin = origin,
                    tag = remark,

                    idCardFront = idCardFrontPath,
                    idCardBack = idCardBackPath,
                    idCardNo = idNumber,
                    nation = ethnicity,
                    idCardAddress = idAddress,
                    idCardBirthday = idBirthday,
                    signOrg = issueAuthority,
                    validDateBegin = startDate,
                    validDateEnd = endDate,

                    driverLicense = !isDriverLicenseAllEmpty,
                    driverLicenseOriginal = driverFrontPath,
                    driverLicenseCopy = driverBackPath,
                    driverLicenseNo = licenseNumber,
                    nationality = nationality,
                    driverLicenseAddress = driverAddress,
                    driverLicenseBirthday = driverBirthDate,
                    issueUnit = driverIssueUnit,
                    firstIssueDate = driverInitialIssueDate,
                    approveCarType = driverApprovedType,
                    driverLicenseValidBegin = driverStartDate,
                    driverLicenseValidEnd = driverEndDate,

                    invoice = InvoiceRequest(
                        vinCode = vinCode,
                        invoiceNumber = invoiceNumber,
                        engineNumber = engineNumber,
                        invoiceDate = invoiceDate,
                        purchaserName = purchaserName,
                        invoiceUrl = otherImagePath,
                    )
                )
                // The suspend call is tied to the activity's lifecycle scope, so it is cancelled
                // if the screen is destroyed before the result comes back.
                activity.lifecycleScope.launch {
                    // Same add-or-update decision as onReady: an empty id creates a customer, any
                    // other id updates that customer.
                    if (activity.customerId.isEmpty()) {
                        onAddResult(activity, activity.customerModel.addReal(addCustomerRequest))
                    } else {
                        onUpdateResult(activity, activity.customerModel.update(activity.customerId, addCustomerRequest))
                    }
                }
            }
        }

        /**
         * Also subscribed to addStateLive in onReady, so an add result from either path ends in
         * the same handling.
         */
        private fun onAddResult(activity: CustomerAdd2Activity, result: InfoResult<*>) {
            activity.handleSaveResult(activity, result)
        }

        /**
         * Also subscribed to transferStateLive, mirroring onAddResult for the update path.
         */
        private fun onUpdateResult(activity: CustomerAdd2Activity, result: InfoResult<*>) {
            activity.handleSaveResult(activity, result)
        }

        /**
         * On success with null data nothing is filled and the form stays blank; on failure only
         * the message toast is shown.
         */
        private fun fillCustomerForm(activity: CustomerAdd2Activity, result: InfoResult<*>) {
            activity.delegate.dismissProgress()
            when {
                result.isSuccess -> {
                    with(activity.delegate) {
                        val model = result.data as CustomerDetail?
                        model?.run {
                            viewBinding.cllName.setEditText(customerName)
                            viewBinding.cllPhone.setEditText(phone)
                            // A sex value matching neither state checks -1, which clears any
                            // selection in the radio group.
                            viewBinding.rgSex.check(
                                when (sex) {
                                    SexTypeEnum.Woman.state -> R.id.rbWoman
                                    SexTypeEnum.Man.state -> R.id.rbMan
                                    else -> -1
                                }
                            )
                            viewBinding.cllNickname.setEditText(nickName)
                            findView<CommonLableLayout>(R.id.cllBirthDay).setEditText(birthday)

                            viewBinding.cllRemark.setEditText(tag)
                            // Unlike sex, an unmatched type or origin leaves the current selection
                            // unchanged instead of clearing it.
                            when (type) {
                                CustomerTypeEnum.Retail.state -> viewBinding.rgCustomerType.check(R.id.rbRetail)
                                CustomerTypeEnum.Wholesale.state -> viewBinding.rgCustomerType.check(R.id.rbWholesale)
                            }
                            when (origin) {
                                CustomerOriginTypeEnum.Arrival.state -> viewBinding.rgOrigin.check(R.id.rbArrival)
                                CustomerOriginTypeEnum.Tiktok.state -> viewBinding.rgOrigin.check(R.id.rbTiktok)
                                CustomerOriginTypeEnum.RedBook.state -> viewBinding.rgOrigin.check(R.id.rbRedBook)
                                CustomerOriginTypeEnum.MotoFine.state -> viewBinding.rgOrigin.check(R.id.rbMotoFine)
                                CustomerOriginTypeEnum.Wechat.state -> viewBinding.rgOrigin.check(R.id.rbWechat)
                                CustomerOriginTypeEnum.CloudMoto.state -> viewBinding.rgOrigin.check(R.id.rbCloudMoto)
                            }

                            // Writing the stored paths into the delegate means a save without new
                            // photos resends them, and tapping a filled slot shows the image
                            // instead of opening the picker.
                            idCardFrontPath = idCardFront
                            idCardBackPath = idCardBack

                            CompatUtils.loadImage(
                                context,
                                idCardFrontPath,
                                viewBinding.ivIdCardFace,
                                R.drawable.idcard_positive,
                                R.drawable.idcard_positive
                            )
                            // Padding and the delete button change only for a non-empty path, so a
                            // missing image keeps the placeholder layout.
                            if (idCardFrontPath.isNullOrEmpty().not()) {
                                viewBinding.layoutIdCardFace.setPadding(0, 0, 0, 0)
                                viewBinding.llIdCardFaceDel.visibility = View.VISIBLE
                            }

                            CompatUtils.loadImage(
                                context,
                                idCardBackPath,
                                viewBinding.ivIdCardBack,
                                R.drawable.idcard_other_side,
                                R.drawable.idcard_other_side
                            )
                            if (idCardBackPath.isNullOrEmpty().not()) {
                                viewBinding.layoutIdCardBack.setPadding(0, 0, 0, 0)
                                viewBinding.llIdCardBackDel.visibility = View.VISIBLE
                            }

                            viewBinding.cllIdNo.setEditText(idCardNo)
                            viewBinding.cllEthnic.setEditText(nation)
                            viewBinding.cllIdAddress.setEditText(idCardAddress)
                            viewBinding.cllIdBirthday.setEditText(idCardBirthday)
                            viewBinding.cllIdAuthority.setEditText(signOrg)
                            viewBinding.tvIdDateBegin.text = validDateBegin
                            viewBinding.tvIdDateEnd.text = validDateEnd

                            // Handled like the ID card paths: stored, loaded with a placeholder
                            // drawable, and given a delete button only when non-empty.
                            driverFrontPath = driverLicenseOriginal
                            driverBackPath = driverLicenseCopy

                            CompatUtils.loadImage(
                                context,
                                driverFrontPath,
                                viewBinding.ivDriverFront,
                                R.drawable.driver_positive,
                                R.drawable.driver_positive
                            )
                            if (driverFrontPath.isNullOrEmpty().not()) {
                                viewBinding.layoutDriverFront.setPadding(0, 0, 0, 0)
                                viewBinding.llDriverFrontDel.visibility = View.VISIBLE
                            }
                            CompatUtils.loadImage(
                                context,
                                driverBackPath,
                                viewBinding.ivDriverOther,
                                R.drawable.driver_other_side,
                                R.drawable.driver_other_side
                            )
                            if (driverBackPath.isNullOrEmpty().not()) {
                                viewBinding.layoutDriverOther.setPadding(0, 0, 0, 0)
                                viewBinding.llDriverOtherDel.visibility = View.VISIBLE
                            }
                            viewBinding.cllDriverNo.setEditText(driverLicenseNo)
                            viewBinding.cllDriverCountry.setEditText(nationality)
                            viewBinding.cllDriverAddress.setEditText(driverLicenseAddress)
                            viewBinding.cllDriverBirthday.setEditText(driverLicenseBirthday)
                            viewBinding.cllDriverAuthority.setEditText(issueUnit)
                            viewBinding.cllDriverFirstLicenceDate.setEditText(firstIssueDate)
                            viewBinding.cllDriverCollectType.setEditText(approveCarType)
                            viewBinding.tvDriverDateBegin.text = driverLicenseValidBegin
                            viewBinding.tvDriverDateEnd.text = driverLicenseValidEnd
                        }
                    }
                }
                else -> activity.delegate.showToast(result.msg)
            }
        }

        /**
         * Fills only the ID number, ethnicity, address and birthday; the birth date goes through
         * chineseDateToStandard before it is shown.
         */
        private fun fillIdCardFace(activity: CustomerAdd2Activity, result: InfoResult<*>) {
            activity.delegate.dismissProgress()
            when {
                result.isSuccess -> {
                    with(activity.delegate) {
                        val model = result.data as IdCardFace?
                        model?.run {
                            viewBinding.cllIdNo.setEditText(idNumber)
                            viewBinding.cllEthnic.setEditText(ethnicity)
                            viewBinding.cllIdAddress.setEditText(address)
                            viewBinding.cllIdBirthday.setEditText(DateUtils.chineseDateToStandard(birthDate))
                        }
                    }
                }
                else -> activity.delegate.showToast(result.msg)
            }
        }

        /**
         * The validity period is split on dashes and dots in each part become dashes; for example
         * 2015.03.01-2035.03.01 gives begin 2015-03-01 and end 2035-03-01.
         */
        private fun fillIdCardBack(activity: CustomerAdd2Activity, result: InfoResult<*>) {
            activity.delegate.dismissProgress()
            when {
                result.isSuccess -> {
                    with(activity.delegate) {
                        val model = result.data as IdCardBack?
                        model?.let {
                            viewBinding.cllIdAuthority.setEditText(it.issueAuthority)
                            val dataArray: List<String>? = it.validPeriod?.split("-")
                            // A null period or one without a dash leaves both date fields
                            // unchanged; parts after the second are ignored.
                            if (dataArray != null && dataArray.size > 1) {
                                viewBinding.tvIdDateBegin.text = dataArray[0].replace(".", "-")
                                viewBinding.tvIdDateEnd.text = dataArray[1].replace(".", "-")
                            }
                        }
                    }
                }
                else -> activity.delegate.showToast(result.msg)
            }
        }

        /**
         * Copies the recognised licence fields into the driver section, and the dates go in as
         * given, with no reformatting.
         */
        private fun fillDriverFront(activity: CustomerAdd2Activity, result: InfoResult<*>) {
            activity.delegate.dismissProgress()
            when {
                result.isSuccess -> {
                    with(activity.delegate) {
                        val model = result.data as DriverFront?
                        model?.run {
                            viewBinding.cllDriverNo.setEditText(licenseNumber)
                            viewBinding.cllDriverCountry.setEditText(nationality)
                            viewBinding.cllDriverAddress.setEditText(address)
                            viewBinding.cllDriverBirthday.setEditText(birthDate)
                            viewBinding.cllDriverAuthority.setEditText(issueAuthority)
                            viewBinding.cllDriverFirstLicenceDate.setEditText(initialIssueDate)
                            viewBinding.cllDriverCollectType.setEditText(approvedType)
                            // Unlike the ID card back, the period is split on its literal
                            // separator character with no dot replacement; for example A +
                            // separator + B gives begin A and end B, and a period without the
                            // separator leaves both dates unchanged.
                            val dataArray: List<String> = validPeriod.split("至")
                            if (dataArray.size > 1) {
                                viewBinding.tvDriverDateBegin.text = dataArray[0]
                                viewBinding.tvDriverDateEnd.text = dataArray[1]
                            }
                        }
                    }
                }
                else -> activity.delegate.showToast(result.msg)
            }
        }

        /**
         * The purchaser name also goes into the customer name field, so a recognised invoice
         * overwrites a name already typed.
         */
        private fun fillInvoice(activity: CustomerAdd2Activity, result: InfoResult<*>) {
            activity.delegate.dismissProgress()
            when {
                result.isSuccess -> {
                    with(activity.delegate) {
                        val model = result.data as OcrInvoice?
                        model?.run {
                            // Every field passes through valueOrNone, so null values from
                            // recognition become that helper's placeholder text.
                            viewBinding.cllName.setEditText(TextStyleUtils.valueOrNone(purchaserName))
                            viewBinding.tvInvoiceNo.text = TextStyleUtils.valueOrNone(invoiceNumber)
                            viewBinding.tvInvoiceDate.text = TextStyleUtils.valueOrNone(invoiceDate)
                            viewBinding.tvFrameNo.text = TextStyleUtils.valueOrNone(vinCode)
                            viewBinding.tvEngineNo.text = TextStyleUtils.valueOrNone(engineNumber)
                        }
                    }
                }
                else -> activity.delegate.showToast(result.msg)
            }
        }

        /**
         * Stores the uploaded URL for the ID card front; null data stores a null path, which the
         * slot then treats as empty.
         */
        private fun applyIdCardFaceUrl(activity: CustomerAdd2Activity, result: InfoResult<*>) {
            when {
                result.isSuccess -> {
                    with(activity.delegate) {
                        val model = result.data as Attach?
                        model.run {
                            // The null-safe access inside run on a nullable receiver passes null
                            // for missing data instead of throwing.
                            setImagePath(idCardFrontType, this?.url)
                        }
                    }
                }
                else -> activity.delegate.showToast(result.msg)
            }
        }

        private fun applyIdCardBackUrl(activity: CustomerAdd2Activity, result: InfoResult<*>) {
            when {
                result.isSuccess -> {
                    with(activity.delegate) {
                        val model = result.data as Attach?
                        model.run {
                            setImagePath(idCardBackType, this?.url)
                        }
                    }
                }
                else -> activity.delegate.showToast(result.msg)
            }
        }

        private fun applyDriverFrontUrl(activity: CustomerAdd2Activity, result: InfoResult<*>) {
            when {
                result.isSuccess -> {
                    with(activity.delegate) {
                        val model = result.data as Attach?
                        model.run {
                            setImagePath(driverFrontType, this?.url)
                        }
                    }
                }
                else -> activity.delegate.showToast(result.msg)
            }
        }

        private fun applyDriverOtherUrl(activity: CustomerAdd2Activity, result: InfoResult<*>) {
            // The only upload observer here that dismisses the progress dialog, since the driver
            // licence back side has no recognition step to do it.
            activity.delegate.dismissProgress()
            when {
                result.isSuccess -> {
                    with(activity.delegate) {
                        val model = result.data as Attach?
                        model.run {
                            setImagePath(driverBackType, this?.url)
                        }
                    }
                }
                else -> activity.delegate.showToast(result.msg)
            }
        }

        /**
         * Sets the invoice path that submitForm requires before anything else is checked.
         */
        private fun applyInvoiceUrl(activity: CustomerAdd2Activity, result: InfoResult<*>) {
            when {
                result.isSuccess -> {
                    with(activity.delegate) {
                        val model = result.data as Attach?
                        model.run {
                            setImagePath(otherImageType, this?.url)
                        }
                    }
                }
                else -> activity.delegate.showToast(result.msg)
            }
        }
    }
}
