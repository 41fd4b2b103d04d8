/*
 * Lets the user create a new customer or edit an existing one, including ID card and driving
 * licence photos. In edit mode, a non-empty customerId from the intent triggers a detail load that
 * fills the form. A photo picked for one of four image slots is previewed, then uploaded and sent
 * for OCR under the same slot code. Upload results store the returned URL on the delegate, and OCR
 * results fill the matching text fields. Submitting reads the whole form into an
 * AddCustomerRequest and calls add or update, and a successful save closes the screen.
 */
package com.lorneno.merchant.ui.servicecenter.customer.add

import app.util.AndroidUtils
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.compat.CompatUtils
import app.network.api.CustomerDetail
import app.state.flags.DistributorRoleFlag as AppFlags
import app.ui.base.BaseActivity
import app.util.DateUtils
import app.util2.AppUtils
import base.lifecycle.InfoResultObserver
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.lorneno.merchant.R
import com.lorneno.merchant.api.AddCustomerRequest
import com.lorneno.merchant.api.Attach
import com.lorneno.merchant.api.DriverFront
import com.lorneno.merchant.api.IdCardBack
import com.lorneno.merchant.api.IdCardFace
import com.lorneno.merchant.base.framework.InfoResult
import com.lorneno.merchant.model.CustomerModel
import com.lorneno.merchant.model.CustomerOriginTypeEnum
import com.lorneno.merchant.model.CustomerTypeEnum
import com.lorneno.merchant.model.SexTypeEnum
import com.lorneno.merchant.widget.CommonLableLayout
import com.bigkoo.pickerview.configure.PickerOptions
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.lorneno.merchant.model.add
import com.lorneno.merchant.model.update
import java.util.Date

/**
 * The delegate owns the view binding, the four image paths and the slot type codes, and this
 * activity reads and writes those between callbacks.
 */
class CustomerAddActivity : BaseActivity<CustomerAddDelegate>() {

    /**
     * An empty string, including when the extra is absent, means add mode; any other value
     * switches to edit mode, both for loading details here and for update in onSubmit.
     */
    private val customerId by lazy {
        intent.getStringExtra("customerId") ?: ""
    }

    /**
     * Created lazily on first use; all upload, OCR, detail and save results come back through its
     * LiveData fields or its add and update calls.
     */
    private val customerModel: CustomerModel by lazy {
        AndroidUtils.getViewModel(this, CustomerModel::class.java)
    }

    override fun getDelegateClass(): Class<CustomerAddDelegate> = CustomerAddDelegate::class.java

    /**
     * Every observer is registered here, and the edit-mode detail request is only fired after they
     * are all in place.
     */
    override fun onReady() {
        super.onReady()
        // All nine ids, the birthday field plus four image and four delete controls, are routed to
        // onViewClick, which switches on view.id.
        delegate.setClickListeners(
            View.OnClickListener(this::onViewClick),
            R.id.cllBirthDay, R.id.ivIdCardFace, R.id.ivIdCardBack, R.id.ivDriverFront, R.id.ivDriverOther,
            R.id.llIdCardFaceDel, R.id.llIdCardBackDel, R.id.llDriverFrontDel, R.id.llDriverOtherDel
        )
        delegate.viewBinding.btnSubmit.setOnClickListener(this::onSubmit)
        // The four upload streams match the four image slots one for one: front and back of the ID
        // card, then front and other side of the licence. Each one dismisses the progress shown in
        // onActivityResult. On success it stores the uploaded URL as that slot's path, which is
        // what onSubmit later sends.
        customerModel.uploadAttach1Data.observe(this, InfoResultObserver(this) {
            delegate.dismissProgress()
            if (it.isSuccess) {
                // If data is null, the safe call passes a null URL to setImagePath instead of
                // throwing.
                delegate.setImagePath(delegate.idCardFrontType, (it.data as Attach?)?.url)
            } else {
                delegate.showToast(it.msg)
            }
        })
        customerModel.uploadAttach2Data.observe(this, InfoResultObserver(this) {
            delegate.dismissProgress()
            if (it.isSuccess) {
                delegate.setImagePath(delegate.idCardBackType, (it.data as Attach?)?.url)
            } else {
                delegate.showToast(it.msg)
            }
        })
        customerModel.uploadAttach3Data.observe(this, InfoResultObserver(this) {
            delegate.dismissProgress()
            if (it.isSuccess) {
                delegate.setImagePath(delegate.driverFrontType, (it.data as Attach?)?.url)
            } else {
                delegate.showToast(it.msg)
            }
        })
        customerModel.uploadAttach4Data.observe(this, InfoResultObserver(this) {
            delegate.dismissProgress()
            if (it.isSuccess) {
                delegate.setImagePath(delegate.driverBackType, (it.data as Attach?)?.url)
            } else {
                delegate.showToast(it.msg)
            }
        })
        // The OCR observers only fill fields and show a toast on failure; none of them dismisses
        // progress, so that is left to the upload observers.
        customerModel.ocrIdFaceData.observe(
            this,
            InfoResultObserver(this, this::applyIdCardFaceResult)
        )
        customerModel.ocrIdBackData.observe(
            this,
            InfoResultObserver(this, this::applyIdCardBackResult)
        )
        customerModel.ocrDriverFrontData.observe(
            this,
            InfoResultObserver(this, this::applyDriverFrontResult)
        )
        // Add and transfer results both go to handleSaveResult, the same handler onSubmit calls
        // directly with the returned result.
        customerModel.addStateLive.observe(this, InfoResultObserver(this, this::onAddResult))
        customerModel.transferStateLive.observe(this, InfoResultObserver(this, this::onUpdateResult))
        customerModel.detailData.observe(this, InfoResultObserver(this, this::showCustomerDetail))
        // Progress is shown before the request and is dismissed by showCustomerDetail whether the
        // load succeeds or fails.
        if (customerId.isNotEmpty()) {
            delegate.showProgress(null)
            customerModel.detail(customerId)
        }
    }

    /**
     * Fills every form section from a CustomerDetail, including the stored image paths, so an
     * unedited submit resends the same values.
     */
    private fun showCustomerDetail(result: InfoResult<*>) {
        delegate.dismissProgress()
        if (result.isSuccess) {
            // A successful result whose data is null returns silently, after progress has already
            // been dismissed.
            val data = result.data as CustomerDetail? ?: return
            with(delegate.viewBinding) {
                cllName.setEditText(data.customerName)
                cllPhone.setEditText(data.phone)
                // A sex value matching neither Woman nor Man checks -1, which clears the radio
                // group.
                rgSex.check(if (SexTypeEnum.Woman.state == data.sex) R.id.rbWoman else if (SexTypeEnum.Man.state == data.sex) R.id.rbMan else -1)
                delegate.findView<CommonLableLayout>(R.id.cllBirthDay).setEditText(data.birthday)
                cllIdNumber.setEditText(data.idCardNo)
                cllAddress.setEditText(data.tag)
                // These when blocks have no else branch, so an unmatched type or origin leaves
                // whatever radio button was already checked.
                when {
                    CustomerTypeEnum.Retail.state == data.type -> rgCustomerType.check(
                        R.id.rbRetail
                    )
                    CustomerTypeEnum.Wholesale.state == data.type -> rgCustomerType.check(
                        R.id.rbWholesale
                    )
                }
                when {
                    CustomerOriginTypeEnum.Arrival.state == data.origin -> rgCustomerOrigin.check(
                        R.id.rbArrival
                    )
                    CustomerOriginTypeEnum.Tiktok.state == data.origin -> rgCustomerOrigin.check(
                        R.id.rbTiktok
                    )
                    CustomerOriginTypeEnum.RedBook.state == data.origin -> rgCustomerOrigin.check(
                        R.id.rbRedBook
                    )
                    CustomerOriginTypeEnum.MotoFine.state == data.origin -> rgCustomerOrigin.check(
                        R.id.rbMotoFine
                    )
                    CustomerOriginTypeEnum.Wechat.state == data.origin -> rgCustomerOrigin.check(
                        R.id.rbWechat
                    )
                    CustomerOriginTypeEnum.CloudMoto.state == data.origin -> rgCustomerOrigin.check(
                        R.id.rbCloudMoto
                    )
                }
                // The paths are written to the delegate before the images load, because the click
                // handler and onSubmit read them from there.
                delegate.idCardFrontPath = data.idCardFront
                delegate.idCardBackPath = data.idCardBack
                CompatUtils.loadImage(
                    delegate.getActivity(),
                    delegate.idCardFrontPath,
                    ivIdCardFace,
                    R.drawable.idcard_positive,
                    R.drawable.idcard_positive
                )
                // Zero padding and a visible delete button are applied only for a non-empty path;
                // an empty path leaves the container in its existing state.
                if (!TextUtils.isEmpty(delegate.idCardFrontPath)) {
                    idCardFaceContainer.setPadding(0, 0, 0, 0)
                    llIdCardFaceDel.visibility = View.VISIBLE
                }
                CompatUtils.loadImage(
                    delegate.getActivity(),
                    delegate.idCardBackPath,
                    ivIdCardBack,
                    R.drawable.idcard_other_side,
                    R.drawable.idcard_other_side
                )
                if (!TextUtils.isEmpty(delegate.idCardBackPath)) {
                    idCardBackContainer.setPadding(0, 0, 0, 0)
                    llIdCardBackDel.visibility = View.VISIBLE
                }
                // The ID number is written both here and into cllIdNumber above, since the two
                // fields are separate views.
                cllIdCardNumber.setEditText(data.idCardNo)
                cllIdCardEthnicity.setEditText(data.nation)
                cllIdCardAddress.setEditText(data.idCardAddress)
                cllIdCardBirthDate.setEditText(data.idCardBirthday)
                cllIdCardAuthority.setEditText(data.signOrg)
                tvIdCardValidStart.text = data.validDateBegin
                tvIdCardValidEnd.text = data.validDateEnd
                delegate.driverFrontPath = data.driverLicenseOriginal
                delegate.driverBackPath = data.driverLicenseCopy
                CompatUtils.loadImage(
                    delegate.getActivity(),
                    delegate.driverFrontPath,
                    ivDriverFront,
                    R.drawable.driver_positive,
                    R.drawable.driver_positive
                )
                if (!TextUtils.isEmpty(delegate.driverFrontPath)) {
                    driverFrontContainer.setPadding(0, 0, 0, 0)
                    llDriverFrontDel.visibility = View.VISIBLE
                }
                CompatUtils.loadImage(
                    delegate.getActivity(),
                    delegate.driverBackPath,
                    ivDriverOther,
                    R.drawable.driver_other_side,
                    R.drawable.driver_other_side
                )
                if (!TextUtils.isEmpty(delegate.driverBackPath)) {
                    driverOtherContainer.setPadding(0, 0, 0, 0)
                    llDriverOtherDel.visibility = View.VISIBLE
                }
                cllDriverLicenseNumber.setEditText(data.driverLicenseNo)
                cllDriverNationality.setEditText(data.nationality)
                cllDriverAddress.setEditText(data.driverLicenseAddress)
                cllDriverBirthDate.setEditText(data.driverLicenseBirthday)
                cllDriverAuthority.setEditText(data.issueUnit)
                cllDriverFirstIssueDate.setEditText(data.firstIssueDate)
                cllDriverApprovedType.setEditText(data.approveCarType)
                tvDriverValidStart.text = data.driverLicenseValidBegin
                tvDriverValidEnd.text = data.driverLicenseValidEnd
            }
        } else {
            delegate.showToast(result.msg)
        }
    }

    /**
     * Fills only the ID card number, ethnicity, address and birth date; the birth date goes
     * through chineseDateToStandard before display.
     */
    private fun applyIdCardFaceResult(result: InfoResult<*>) {
        if (result.isSuccess) {
            val data = result.data as IdCardFace? ?: return
            with(delegate.viewBinding) {
                cllIdCardNumber.setEditText(data.idNumber)
                cllIdCardEthnicity.setEditText(data.ethnicity)
                cllIdCardAddress.setEditText(data.address)
                cllIdCardBirthDate.setEditText(DateUtils.chineseDateToStandard(data.birthDate))
            }
        } else {
            delegate.showToast(result.msg)
        }
    }

    private fun applyIdCardBackResult(result: InfoResult<*>) {
        if (result.isSuccess) {
            val data = result.data as IdCardBack? ?: return
            with(delegate.viewBinding) {
                cllIdCardAuthority.setEditText(data.issueAuthority)
                // Splits the validity text on "-" and turns dots into dashes, so
                // "2010.01.01-2030.01.01" becomes "2010-01-01" and "2030-01-01".
                val split = data.validPeriod?.split("-")
                // With fewer than two parts, or a null validPeriod where the size counts as 0,
                // both validity fields keep their previous text; parts after the second are
                // ignored.
                if ((split?.size ?: 0) > 1) {
                    tvIdCardValidStart.text = (split?.get(0)?.replace(".", "-"))
                    tvIdCardValidEnd.text = (split?.get(1)?.replace(".", "-"))
                }
            }
        } else {
            delegate.showToast(result.msg)
        }
    }

    private fun applyDriverFrontResult(result: InfoResult<*>) {
        if (result.isSuccess) {
            val data = result.data as DriverFront? ?: return
            with(delegate.viewBinding) {
                cllDriverLicenseNumber.setEditText(data.licenseNumber)
                cllDriverNationality.setEditText(data.nationality)
                cllDriverAddress.setEditText(data.address)
                cllDriverBirthDate.setEditText(data.birthDate)
                cllDriverAuthority.setEditText(data.issueAuthority)
                cllDriverFirstIssueDate.setEditText(data.initialIssueDate)
                cllDriverApprovedType.setEditText(data.approvedType)
                // validPeriod is split on "至" with no null check; "2015-03-01至2021-03-01" yields
                // start "2015-03-01" and end "2021-03-01", copied as they are.
                val split = data.validPeriod.split("至")
                // A period without the separator gives one part, so the validity fields are left
                // unchanged.
                if (split.size > 1) {
                    tvDriverValidStart.text = (split[0])
                    tvDriverValidEnd.text = (split[1])
                }
            }
        } else {
            delegate.showToast(result.msg)
        }
    }

    private fun onAddResult(result: InfoResult<*>) {
        handleSaveResult(result)
    }

    private fun onUpdateResult(result: InfoResult<*>) {
        handleSaveResult(result)
    }

    /**
     * On success it shows the saved message and finishes the activity; on failure the screen stays
     * open with the server message, so the user can resubmit.
     */
    private fun handleSaveResult(result: InfoResult<*>) {
        delegate.dismissProgress()
        if (result.isSuccess) {
            delegate.showToast(getString(R.string.common_save_success))
            finish()
        } else {
            delegate.showToast(result.msg)
        }
    }

    /**
     * For each of the four image views, an empty path opens the picker with that slot's type as
     * the request code, which onActivityResult receives back; a set path shows the existing image
     * instead.
     */
    private fun onViewClick(view: View) {
        when (view.id) {
            R.id.ivIdCardFace -> {
                if (TextUtils.isEmpty(delegate.idCardFrontPath)) {
                    delegate.pickPhotos(delegate.idCardFrontType)
                } else {
                    delegate.showImageByType(delegate.idCardFrontType)
                }
            }
            R.id.ivIdCardBack -> {
                if (TextUtils.isEmpty(delegate.idCardBackPath)) {
                    delegate.pickPhotos(delegate.idCardBackType)
                } else {
                    delegate.showImageByType(delegate.idCardBackType)
                }
            }
            R.id.ivDriverFront -> {
                if (TextUtils.isEmpty(delegate.driverFrontPath)) {
                    delegate.pickPhotos(delegate.driverFrontType)
                } else {
                    delegate.showImageByType(delegate.driverFrontType)
                }
            }
            R.id.ivDriverOther -> {
                if (TextUtils.isEmpty(delegate.driverBackPath)) {
                    delegate.pickPhotos(delegate.driverBackType)
                } else {
                    delegate.showImageByType(delegate.driverBackType)
                }
            }
            // The delete buttons pass an empty path through setImagePath; onSubmit then reads that
            // empty path, which counts as missing for the ID photo check.
            R.id.llIdCardFaceDel -> {
                delegate.setImagePath(delegate.idCardFrontType, "")
            }
            R.id.llIdCardBackDel -> {
                delegate.setImagePath(delegate.idCardBackType, "")
            }
            R.id.llDriverFrontDel -> {
                delegate.setImagePath(delegate.driverFrontType, "")
            }
            R.id.llDriverOtherDel -> {
                delegate.setImagePath(delegate.driverBackType, "")
            }
            // Hides the keyboard and then opens a dialog-style time picker attached to the content
            // view, with its confirm and cancel text, colours and sizes set first.
            R.id.cllBirthDay -> {
                // The clicked birthday view, not the picker's own v argument, is the one passed
                // on, so the chosen date lands in cllBirthDay.
                val listener = OnTimeSelectListener { date, v -> onBirthDaySelected(view, date, v) }
                AppUtils.hideKeyboard(delegate.getActivity())
                PickerOptions(PickerOptions.TYPE_PICKER_TIME).also {
                    it.context = this
                    it.timeSelectListener = listener
                    it.textContentConfirm = getString(R.string.address_detail_area_pick_confirm)
                    it.textContentCancel = getString(R.string.address_detail_area_pick_cancel)
                    it.textColorConfirm = ContextCompat.getColor(this, R.color.c_333333)
                    it.textColorCancel = ContextCompat.getColor(this, R.color.c_999999)
                    it.textSizeSubmitCancel = 16
                    it.bgColorTitle = ContextCompat.getColor(this, R.color.c_ffffff)
                    it.bgColorWheel = ContextCompat.getColor(this, R.color.c_ffffff)
                    it.textColorOut = ContextCompat.getColor(this, R.color.c_999999)
                    it.textColorCenter = ContextCompat.getColor(this, R.color.c_1366ff)
                    it.lineSpacingMultiplier = 2f
                    it.textSizeContent = 18
                    it.dividerColor = ContextCompat.getColor(this, R.color.c_1366ff)
                    it.isDialog = true
                    it.decorView = window.decorView.findViewById<android.view.ViewGroup>(android.R.id.content)
                }.let {
                    TimePickerView(it).show()
                }
            }
            else -> {
            }
        }
    }

    /**
     * Formats the chosen date as yyyy-MM-dd, for example 1990-05-07. The CommonLableLayout branch
     * is tested first, so a TextView is only set directly when the view is not that layout.
     */
    private fun onBirthDaySelected(view: View, date: Date, v: View) {
        val format = DateUtils.formatDate(date, "yyyy-MM-dd")
        when (view) {
            is CommonLableLayout -> {
                view.setEditText(format)
            }
            is TextView -> {
                view.text = format
            }
        }
    }

    /**
     * Reads every field at the moment of the tap; ID and licence values come from the form as OCR
     * or the user left them, and photo paths come from the delegate.
     */
    private fun onSubmit(view: View) {
        val name = delegate.viewBinding.cllName.value
        val phone = delegate.viewBinding.cllPhone.value
        // With no sex button checked the value falls back to Unknow, while an unchecked type or
        // origin group yields "", which fails the required check below.
        val sex = when (delegate.viewBinding.rgSex.checkedRadioButtonId) {
            R.id.rbMan -> SexTypeEnum.Man.state.toString()
            R.id.rbWoman -> SexTypeEnum.Woman.state.toString()
            else -> SexTypeEnum.Unknow.state.toString()
        }
        val supplyType = when (delegate.viewBinding.rgCustomerType.checkedRadioButtonId) {
            R.id.rbRetail -> CustomerTypeEnum.Retail.state.toString()
            R.id.rbWholesale -> CustomerTypeEnum.Wholesale.state.toString()
            else -> ""
        }
        val resource = when (delegate.viewBinding.rgCustomerOrigin.checkedRadioButtonId) {
            R.id.rbArrival -> CustomerOriginTypeEnum.Arrival.state.toString()
            R.id.rbTiktok -> CustomerOriginTypeEnum.Tiktok.state.toString()
            R.id.rbRedBook -> CustomerOriginTypeEnum.RedBook.state.toString()
            R.id.rbMotoFine -> CustomerOriginTypeEnum.MotoFine.state.toString()
            R.id.rbWechat -> CustomerOriginTypeEnum.Wechat.state.toString()
            R.id.rbCloudMoto -> CustomerOriginTypeEnum.CloudMoto.state.toString()
            else -> ""
        }
        val addr = delegate.viewBinding.cllAddress.value
        val idCardFront = delegate.idCardFrontPath
        val idCardBack = delegate.idCardBackPath

        val idCardNumber = delegate.viewBinding.cllIdCardNumber.value
        val nation = delegate.viewBinding.cllIdCardEthnicity.value
        val idCardAddress = delegate.viewBinding.cllIdCardAddress.value
        val birthDay = delegate.viewBinding.cllIdCardBirthDate.value
        val org = delegate.viewBinding.cllIdCardAuthority.value
        val idStart = delegate.viewBinding.tvIdCardValidStart.text.toString()
        val idEnd = delegate.viewBinding.tvIdCardValidEnd.text.toString()

        // True exactly when no driving licence front path is set; it is passed into the request as
        // computed.
        val showDrivingLicense = TextUtils.isEmpty(delegate.driverFrontPath)
        val drivingLicenseFront = delegate.driverFrontPath
        val drivingLicenseBack = delegate.driverBackPath

        val drivingNumber = delegate.viewBinding.cllDriverLicenseNumber.value
        val drivingNation = delegate.viewBinding.cllDriverNationality.value
        val drivingAddress = delegate.viewBinding.cllDriverAddress.value
        val drivingBirthDay = delegate.viewBinding.cllDriverBirthDate.value
        val drivingOrg = delegate.viewBinding.cllDriverAuthority.value
        val drivingFirstDate = delegate.viewBinding.cllDriverFirstIssueDate.value
        val drivingType = delegate.viewBinding.cllDriverApprovedType.value
        val drivingStart = delegate.viewBinding.tvDriverValidStart.text.toString()
        val drivingEnd = delegate.viewBinding.tvDriverValidEnd.text.toString()
        // Name, phone, sex, customer type and origin must all be non-empty, otherwise the generic
        // input prompt is shown and nothing is sent.
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(sex) &&
            !TextUtils.isEmpty(supplyType) && !TextUtils.isEmpty(resource)
        ) {
            // When the flag is off, both id card photos are required
            if (AppFlags.value == false) {
                // Either ID card path being empty blocks submission, and it happens before
                // progress is shown, so no spinner is left behind.
                if (TextUtils.isEmpty(idCardFront) || TextUtils.isEmpty(idCardBack)) {
                    delegate.showToast(getString(R.string.common_idcard_photo_tips))
                    return
                }
            }
            delegate.showProgress(null)
            // The arguments are positional, so their order must match the AddCustomerRequest
            // constructor exactly. The first is an empty string, and the birthday is read from
            // cllBirthDay rather than from the ID card birth date field.
            val request = AddCustomerRequest(
                "",
                name,
                phone,
                sex,
                delegate.findView<CommonLableLayout>(R.id.cllBirthDay).value,
                supplyType,
                resource,
                addr,
                idCardFront,
                idCardBack,
                idCardNumber,
                nation,
                idCardAddress,
                birthDay,
                org,
                idStart,
                idEnd,
                showDrivingLicense,
                drivingLicenseFront,
                drivingLicenseBack,
                drivingNumber,
                drivingNation,
                drivingAddress,
                drivingBirthDay,
                drivingOrg,
                drivingFirstDate,
                drivingType,
                drivingStart,
                drivingEnd
            )
            // The same request goes to add when customerId is empty and to update otherwise; the
            // results are handled directly, and handleSaveResult dismisses the progress shown
            // above.
            lifecycleScope.launch {
                if (TextUtils.isEmpty(customerId)) {
                    onAddResult(customerModel.add(request))
                } else {
                    onUpdateResult(customerModel.update(customerId, request))
                }
            }
        } else {
            delegate.showToast(getString(R.string.common_input_tips))
        }
    }

    /**
     * The request code is the slot type passed to pickPhotos, which is how the result is matched
     * to one of the four image views.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // Only the first photo in the picker's result list is used; a missing or empty list
            // does nothing, not even show progress.
            val resultPhotos = data?.getParcelableArrayListExtra<Photo>("keyOfEasyPhotosResult")
            if (!resultPhotos.isNullOrEmpty()) {
                val result = resultPhotos[0]
                val uri = result.uri
                // This progress is dismissed only by the upload observers in onReady, on success
                // or failure.
                delegate.showProgress(getString(R.string.common_image_ocr_ing))
                // The local URI is previewed straight away and its container padding removed; the
                // slot path itself stays unchanged until the upload returns a URL.
                when (requestCode) {
                    delegate.idCardFrontType -> {
                        CompatUtils.loadUriImage(delegate.getActivity(), uri, delegate.viewBinding.ivIdCardFace)
                        delegate.viewBinding.idCardFaceContainer.setPadding(0, 0, 0, 0)
                    }
                    delegate.idCardBackType -> {
                        CompatUtils.loadUriImage(delegate.getActivity(), uri, delegate.viewBinding.ivIdCardBack)
                        delegate.viewBinding.idCardBackContainer.setPadding(0, 0, 0, 0)
                    }
                    delegate.driverFrontType -> {
                        CompatUtils.loadUriImage(delegate.getActivity(), uri, delegate.viewBinding.ivDriverFront)
                        delegate.viewBinding.driverFrontContainer.setPadding(0, 0, 0, 0)
                    }
                    delegate.driverBackType -> {
                        CompatUtils.loadUriImage(delegate.getActivity(), uri, delegate.viewBinding.ivDriverOther)
                        delegate.viewBinding.driverOtherContainer.setPadding(0, 0, 0, 0)
                    }
                }
                // Upload and OCR both get the same URI and request code, so their results come
                // back on the streams for the same slot.
                customerModel.upload(uri, requestCode)
                customerModel.ocrByUri(uri, requestCode)
            }
        }
    }

}
