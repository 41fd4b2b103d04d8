/*
 * Runs the screen for adding or editing a merchant authorization. It lazily builds the view
 * binding and a horizontal brand list, and picks add or edit mode from the intent's merchantId. It
 * shows bottom-anchored option and time picker dialogs, tracks which brand is selected, and
 * switches between two license types. Each license type keeps a Uri and a path that decide which
 * image is loaded and which layouts are shown. handleIntent must run before the other methods use
 * the brand list, since it forces that list to be set up.
 */
package com.lorneno.merchant.ui.servicecenter.merchant.add

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.lorneno.merchant.R
import com.lorneno.merchant.api.AuthBrand
import app.ui.binding2.MerchantEditBinding
import com.lorneno.merchant.model.bean.Area
import com.lorneno.merchant.ui.servicecenter.customer.detail.BrandListAdapter

import app.ui.base.BaseTitlePage
import app.util2.AppUtils
import app.compat.CompatUtils

/**
 * 商户授权添加页面
 */
class MerchantAddDelegate : BaseTitlePage() {

    // Binds the first child of the content view once and caches the binding
    val viewBinding by lazy {
        // Reuses a binding already stored in pendingData. Otherwise it calls the generated static
        // bind(View) by reflection on the first child of contentView, so that child must be the
        // inflated root of this page's layout.
        var binding = pendingData as MerchantEditBinding?
        if (binding == null) {
            binding = MerchantEditBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, contentView.getChildAt(0)) as MerchantEditBinding
            // Caches the new binding in pendingData so a later lookup reuses it instead of binding
            // again.
            pendingData = binding
        }
        binding
    }

    /**
     * On first access this also configures the RecyclerView, so reading it once is what sets the
     * list up.
     */
    val brandListAdapter by lazy {
        viewBinding.brandList.layoutManager = LinearLayoutManager(context)
        val lm = viewBinding.brandList.layoutManager as LinearLayoutManager
        lm.orientation = LinearLayoutManager.HORIZONTAL

        // Adds 10dp blank gaps between items but none after the last one.
        val hDivider = RecyclerViewDivider.with(context).let {
            it.size(resources2.getDimensionPixelSize(R.dimen.dp_10))
            it.hideLastDivider()
            it.asSpace()

            it.build()
        }
        hDivider.addTo(viewBinding.brandList)

        val adapter = BrandListAdapter(context)
        viewBinding.brandList.adapter = adapter
        // Seeds the list with a single default AuthBrand so it is never empty when first shown.
        adapter.items = arrayListOf(AuthBrand())
        adapter
    }

    var businessLicenseUri: Uri? = null
    var businessLicensePath: String? = null
    var accountLicenseUri: Uri? = null
    var accountLicensePath: String? = null

    /**
     * A missing or empty value means add mode, and any other value means edit mode.
     */
    var merchantId: String? = null

    override fun getLayoutId(): Int = R.layout.merchant_add_activity

    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)

        // Returns null when the extra is absent, which TextUtils.isEmpty treats as add mode.
        this.merchantId = intent.getStringExtra("merchantId")

        titleView.setText(
            if (TextUtils.isEmpty(merchantId)) R.string.service_center_merchant_add
            else R.string.service_center_merchant_edit
        )

        viewBinding.businessRangeInput.paint.isFakeBoldText = true

        // Read only to trigger the lazy setup of the brand list.
        brandListAdapter
        // The brand authorization section appears only when adding, not when editing.
        viewBinding.brandEmpowerLayout.isVisible = TextUtils.isEmpty(merchantId)
    }

    fun updateUploadProgress(current: Long, total: Long) {
        // Multiplies before dividing, in Long, so integer division keeps precision; for example
        // 512 of 2048 gives 51200/2048 = 25. total must be above zero.
        val progress = (current * 100 / total).toInt()
        viewBinding.licenseAddView.text = "$progress%"
        viewBinding.uploadProgressBar.progress = progress
    }

    /**
     * Only the first option column is filled, so the picker shows a single list of Area items. The
     * chosen index comes back through optionsSelectListener.
     */
    fun showOptionsPicker(activity: Activity, options1Items: List<Area>, optionsSelectListener: OnOptionsSelectListener) {
        val pvOptions =
            OptionsPickerBuilder(activity, optionsSelectListener)
                .isDialog(true)
                .setSubmitText(activity.getString(R.string.address_detail_area_pick_confirm)) //确定按钮文字
                .setCancelText(activity.getString(R.string.address_detail_area_pick_cancel)) //取消按钮文字
                .setSubmitColor(ContextCompat.getColor(activity, R.color.c_1366ff))
                .setCancelColor(ContextCompat.getColor(activity, R.color.c_999999))
                .setSubCalSize(16)
                .setBgColor(ContextCompat.getColor(activity, R.color.c_ffffff))
                .setTitleBgColor(ContextCompat.getColor(activity, R.color.c_ffffff))
                .setTextColorOut(ContextCompat.getColor(activity, R.color.c_999999))
                .setTextColorCenter(ContextCompat.getColor(activity, R.color.c_1366ff)) //设置选中项文字颜色
                .setDividerColor(ContextCompat.getColor(activity, R.color.c_1366ff))
                .setContentTextSize(18)
                .setLineSpacingMultiplier(2f)
                .setOutSideCancelable(true)
                .setDecorView(activity.window.decorView.findViewById(android.R.id.content) as ViewGroup)
                .build<Area>()

        // The second and third columns are null, so no linked sub-lists are shown.
        pvOptions.setPicker(options1Items, null, null)

        val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM).also {
            it.leftMargin = 0
            it.rightMargin = 0
        }
        // Full width with zero side margins and bottom gravity, so the picker content fills the
        // bottom edge of the dialog.
        pvOptions.dialogContainerLayout.layoutParams = lp

        (pvOptions.dialog?.window?.attributes ?: null)?.windowAnimations = R.style.AnimUp
        // With the AnimUp animation set on the window attributes, these calls make the dialog
        // slide up from the bottom at full width. Each call is skipped if the dialog or its window
        // is null.
        pvOptions.dialog?.window?.setGravity(Gravity.BOTTOM)
        pvOptions.dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        pvOptions.show()
    }

    fun showTimePicker(activity: Activity, onTimeSelectListener: OnTimeSelectListener) {
        // Hides the soft keyboard first so it does not stay open over the time picker.
        AppUtils.hideKeyboard(activity)

        val pvTime =
            TimePickerBuilder(activity, onTimeSelectListener)
                .isDialog(true)
                .setSubmitText(activity.getString(R.string.address_detail_area_pick_confirm)) //确定按钮文字
                .setCancelText(activity.getString(R.string.address_detail_area_pick_cancel)) //取消按钮文字
                .setSubmitColor(ContextCompat.getColor(activity, R.color.c_333333))
                .setCancelColor(ContextCompat.getColor(activity, R.color.c_999999))
                .setSubCalSize(16)
                .setBgColor(ContextCompat.getColor(activity, R.color.c_ffffff))
                .setTitleBgColor(ContextCompat.getColor(activity, R.color.c_ffffff))
                .setTextColorOut(ContextCompat.getColor(activity, R.color.c_999999))
                .setTextColorCenter(ContextCompat.getColor(activity, R.color.c_1366ff)) //设置选中项文字颜色
                .setDividerColor(ContextCompat.getColor(activity, R.color.c_1366ff))
                .setContentTextSize(18)
                .setLineSpacingMultiplier(2f)
                .setOutSideCancelable(true)
                .setDecorView(activity.window.decorView.findViewById(android.R.id.content) as ViewGroup)
                .build()

        val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM).also {
            it.leftMargin = 0
            it.rightMargin = 0
        }
        // Same bottom, full-width placement as in showOptionsPicker.
        pvTime.dialogContainerLayout.layoutParams = lp

        pvTime.dialog?.window?.attributes?.windowAnimations = R.style.AnimUp
        pvTime.dialog?.window?.setGravity(Gravity.BOTTOM)
        pvTime.dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        pvTime.show()
    }

    fun selectBrand(position: Int) {
        val adapter = brandListAdapter
        // Notifies the previously selected row before selectedPosition is overwritten, so both the
        // old and the new rows are rebound with the new selection.
        adapter.notifyItemChanged(adapter.selectedPosition)
        adapter.notifyItemChanged(position)
        adapter.selectedPosition = position

        // A negative position hides the description, which is how the selection is cleared.
        viewBinding.brandDescView.isGone = position < 0
        val data = brandListAdapter.getItem(position)
        // When the item has no brandId, the description text keeps its previous content.
        if (data != null && !TextUtils.isEmpty(data.brandId)) {
            // The region argument joins province, city and area, with a null city or area adding
            // nothing. For example, province "A", city null and area "C" give "AC".
            viewBinding.brandDescView.text = getFormattedString(
                R.string.merchant_auth_brand_tips,
                data.authTime.orEmpty(),
                viewBinding.nameLayout.value,
                data.province + (data.city ?: "") + (data.area ?: ""),
                data.brandName.orEmpty(),
                data.authTimeBegin.orEmpty(),
                data.authTimeEnd.orEmpty()
            )
        }
    }

    fun showLicenseImage(uri: Uri?) {
        CompatUtils.loadUri(context, uri, viewBinding.licenseImage)
    }

    /**
     * The Uri is checked before the path, so an image held in the Uri field is shown over a stored
     * path. With neither set, null is passed to loadUri.
     */
    fun onLicenseTypeChanged(checkedId: Int) {
        if (checkedId == R.id.rbBusinessLicense) {
            viewBinding.licenseAddView.setText(R.string.merchant_business_license_add)
            viewBinding.businessLicenseLayout.isVisible = true
            viewBinding.openingLicenseLayout.isVisible = false

            if (businessLicenseUri != null) {
                showLicenseImage(businessLicenseUri)
            } else if (businessLicensePath != null) {
                CompatUtils.loadImage(context, businessLicensePath, viewBinding.licenseImage)
            } else {
                showLicenseImage(null)
            }
        } else {
            viewBinding.licenseAddView.setText(R.string.merchant_account_opening_license_add)
            viewBinding.businessLicenseLayout.isVisible = false
            viewBinding.openingLicenseLayout.isVisible = true

            if (accountLicenseUri != null) {
                showLicenseImage(accountLicenseUri)
            } else if (accountLicensePath != null) {
                CompatUtils.loadImage(context, accountLicensePath, viewBinding.licenseImage)
            } else {
                showLicenseImage(null)
            }
        }

        // Runs last because it reads the radio group's checked id, not checkedId, so the group
        // must already reflect the change.
        updateLicenseVisibility()
    }

    /**
     * Any checked id other than rbBusinessLicense, including none, is handled as the account
     * opening license.
     */
    fun updateLicenseVisibility() {
        if (viewBinding.licenseGroup.checkedRadioButtonId == R.id.rbBusinessLicense) {
            // The upload image is shown if either a Uri or a path exists. Otherwise the add
            // placeholder is shown instead.
            if (businessLicenseUri == null && businessLicensePath == null) {
                viewBinding.uploadImageLayout.isVisible = false
                viewBinding.licenseAddLayout.isVisible = true
            } else {
                viewBinding.uploadImageLayout.isVisible = true
                viewBinding.licenseAddLayout.isVisible = false
            }
            // The image buttons depend only on the path, so a license that has only a Uri shows
            // the image without them.
            viewBinding.imageButtonLayout.isVisible = businessLicensePath != null
        } else {
            if (accountLicenseUri == null && accountLicensePath == null) {
                viewBinding.uploadImageLayout.isVisible = false
                viewBinding.licenseAddLayout.isVisible = true
            } else {
                viewBinding.uploadImageLayout.isVisible = true
                viewBinding.licenseAddLayout.isVisible = false
            }
            viewBinding.imageButtonLayout.isVisible = accountLicensePath != null
        }
    }

    fun setAddress(province: String?, city: String?, area: String?) {
        // Null parts become empty strings, so setAddress("A", null, "C") sets "AC".
        viewBinding.regionLayout.setEditText("${province ?: ""}${city ?: ""}${area ?: ""}")
    }

}
