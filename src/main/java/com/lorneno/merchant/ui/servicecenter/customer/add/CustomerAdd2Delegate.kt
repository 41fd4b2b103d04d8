/*
 * Runs the second customer form page. It binds the layout, picks the title from the launching
 * intent, marks the required labels, and keeps one stored path for each document photo slot. The
 * slots are the integer types 1 to 5. pickPhotos hands the type to the album's start call.
 * setImagePath takes a type and a path, stores the path and switches that slot between its
 * placeholder and its delete control. showImageByType reads the stored path back and opens it full
 * screen through loadImage. The ID card and driver licence sections share the screen, and the
 * radio group listener shows only one of them at a time.
 */
package com.lorneno.merchant.ui.servicecenter.customer.add

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide

import com.lorneno.merchant.ext.dimenPixelSize

import com.lorneno.merchant.ext.applyAutoFocus

import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.RadioGroup
import com.huantansheng.easyphotos.Builder.AlbumBuilder
import com.lorneno.merchant.R
import app.ui.binding2.CustomerAdd2PageBinding as CustomerAdd2ActivityBinding
import com.lorneno.merchant.model.ServiceCenterTabEnum
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import app.image.ImageLoader
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.setting.Setting
import app.util.TextStyleUtils
import app.util2.AppUtils
import app.ui.base.BaseTitlePage
import com.wanglu.photoviewerlibrary.PhotoViewer

class CustomerAdd2Delegate : BaseTitlePage() {
    /**
     * Per-slot paths written by setImagePath. The four card and licence paths are read by
     * showImageByType, which turns null into an empty string.
     */
    var idCardFrontPath: String? = null
    var idCardBackPath: String? = null
    var driverFrontPath: String? = null
    var driverBackPath: String? = null
    var otherImagePath: String? = null

    override fun getLayoutId(): Int {
        return R.layout.customer_add2_activity
    }

    /**
     * Every read goes through the lazy, so the first access performs the bind. That access must
     * come after the content view exists, because the lazy reads contentView.getChildAt(0).
     */
    val viewBinding: CustomerAdd2ActivityBinding get() = viewBindingLazy.value

    // Reuses the cached binding, otherwise binds the first child of the root layout
    private val viewBindingLazy = lazy {
        // pendingData must be null or hold this binding type. Any other non-null value makes this
        // cast throw.
        var binding = pendingData as CustomerAdd2ActivityBinding?
        if (binding == null) {
            // bind(View) on a generated binding is static, which is why invoke gets a null
            // receiver.
            binding = CustomerAdd2ActivityBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, contentView.getChildAt(0)) as CustomerAdd2ActivityBinding
            pendingData = binding
        }
        binding
    }
    /**
     * These slot identifiers are shared by pickPhotos, setImagePath and showImageByType. For
     * example, type 3 selects driverFrontPath and ivDriverFront.
     */
    val idCardFrontType: Int = 1
    val idCardBackType: Int = 2
    val driverFrontType: Int = 3
    val driverBackType: Int = 4

    val otherImageType: Int = 5
    /**
     * This is the padding in pixels that setImagePath puts back on a frame when its photo is
     * cleared. It is resolved on first use rather than at construction.
     */
    val space by lazy {
        R.dimen.dp_5.dimenPixelSize()
    }

    /**
     * Lets PhotoViewer draw its full-screen image by loading the given url with Glide.
     */
    class CustomerAdd2ImageLoader : PhotoViewer.ShowImageViewInterface {
        override fun show(imageView: ImageView, url: String) {
            Glide.with(imageView.context).load(url).into(imageView)
        }
    }

    /**
     * Any checked id other than rbIdCard shows the driver section. This includes -1, which
     * RadioGroup reports after clearCheck.
     */
    private fun onCardTypeChanged(radioGroup: RadioGroup, id: Int) {
        if (id == R.id.rbIdCard) {
            viewBinding.idCardLayout.visibility = View.VISIBLE
            viewBinding.driverLayout.visibility = View.GONE
        } else {
            viewBinding.idCardLayout.visibility = View.GONE
            viewBinding.driverLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Null paths are passed on as empty strings. A type outside 1 to 4 does nothing.
     */
    fun showImageByType(type: Int) {
        if (type == idCardFrontType) {
            loadImage(idCardFrontPath?: "", viewBinding.ivIdCardFace)
        } else if (type == idCardBackType) {
            loadImage(idCardBackPath?: "", viewBinding.ivIdCardBack)
        } else if (type == driverFrontType) {
            loadImage(driverFrontPath?: "", viewBinding.ivDriverFront)
        } else if (type == driverBackType) {
            loadImage(driverBackPath?: "", viewBinding.ivDriverOther)
        }
    }

    /**
     * Configures the shared PhotoViewer object and then starts it. The hosting activity must be an
     * AppCompatActivity, or the cast throws.
     */
    fun loadImage(url: String, imageView: ImageView) {
        val viewer = PhotoViewer
        viewer.setClickSingleImg(url, imageView)
        viewer.setShowImageViewInterface(CustomerAdd2ImageLoader())
        viewer.start(getActivity() as AppCompatActivity)
    }

    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
        // A non-empty customerId wins over the tab, so an edit opened from SalesBilling still gets
        // the edit title. A missing or other tab extra falls through to the add title.
        val customerId = intent.getStringExtra("customerId")
        val tabEnum = intent.getSerializableExtra("serviceCenterTabEnum") as ServiceCenterTabEnum?
        if (!TextUtils.isEmpty(customerId)) {
            titleView.setText(R.string.service_center_customer_edit)
        } else if (tabEnum == ServiceCenterTabEnum.SalesBilling) {
            titleView.setText(R.string.service_center_sales_billing)
        } else {
            titleView.setText(R.string.service_center_customer_add)
        }
        viewBinding.tvCarVin.isEnabled = false

        viewBinding.buyInvoiceText.text =
            TextStyleUtils.appendRequiredMark(getActivity(), getString(R.string.service_center_customer_buy_invoice))
        viewBinding.tvInvoiceNo.applyAutoFocus()
        viewBinding.tvInvoiceTime.applyAutoFocus()
        viewBinding.tvCarVin.applyAutoFocus()
        viewBinding.tvCarEnginNo.applyAutoFocus()
        viewBinding.tvIdCardStart.applyAutoFocus()
        viewBinding.tvIdCardEnd.applyAutoFocus()
        viewBinding.tvDriverStart.applyAutoFocus()
        viewBinding.tvDriverEnd.applyAutoFocus()

        // Each required label is the string plus " *", and the span covers only the appended part.
        // For a 2-character label the span runs from 2 to 4, so the space and asterisk take
        // c_ff484f.
        var res = getString(R.string.service_center_customer_sex)
        SpannableStringBuilder(String.format("%s%s", res, " *")).apply {
            setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        viewBinding.tvSexTitle.context,
                        com.lorneno.merchant.R.color.c_ff484f
                    )
                ),
                res.length,
                this.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            viewBinding.tvSexTitle.text = this
        }

        res = getString(R.string.service_center_customer_order_type)
        SpannableStringBuilder(String.format("%s%s", res, " *")).apply {
            setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        viewBinding.tvSexTitle.context,
                        com.lorneno.merchant.R.color.c_ff484f
                    )
                ),
                res.length,
                this.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            viewBinding.orderTypeTitleView.text = this
        }

        res = getString(R.string.service_center_customer_from2)
        SpannableStringBuilder(String.format("%s%s", res, " *")).apply {
            setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        viewBinding.tvSexTitle.context,
                        com.lorneno.merchant.R.color.c_ff484f
                    )
                ),
                res.length,
                this.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            viewBinding.customerFromTitleView.text = this
        }
        // RadioGroup does not fire for a check state that was set before the listener was
        // registered. So the initial section visibility is whatever the layout defines.
        viewBinding.certificatesGroup.setOnCheckedChangeListener { radioGroup, id ->
            onCardTypeChanged(radioGroup, id)
        }
    }

    /**
     * The path is stored first in every branch. An empty or null path restores the frame padding
     * and placeholder drawable and hides the delete control. A non-empty path only shows the
     * delete control and loads nothing into the view. Type 5 is only stored, and any other type is
     * ignored.
     */
    fun setImagePath(type: Int, path: String?) {
        if (type == idCardFrontType) {
            this.idCardFrontPath = path
            if (TextUtils.isEmpty(path)) {
                viewBinding.idCardFaceFrame.setPadding(space, space, space, space)
                viewBinding.ivIdCardFace.setImageResource(R.drawable.idcard_positive)
                viewBinding.idCardFaceDelLayout.visibility = View.GONE
            } else {
                viewBinding.idCardFaceDelLayout.visibility = View.VISIBLE
            }
        } else if (type == idCardBackType) {
            this.idCardBackPath = path
            if (TextUtils.isEmpty(path)) {
                viewBinding.idCardBackFrame.setPadding(space, space, space, space)
                viewBinding.ivIdCardBack.setImageResource(R.drawable.idcard_other_side)
                viewBinding.idCardBackDelLayout.visibility = View.GONE
            } else {
                viewBinding.idCardBackDelLayout.visibility = View.VISIBLE
            }
        } else if (type == driverFrontType) {
            this.driverFrontPath = path
            if (TextUtils.isEmpty(path)) {
                viewBinding.driverFrontFrame.setPadding(space, space, space, space)
                viewBinding.ivDriverFront.setImageResource(R.drawable.driver_positive)
                viewBinding.driverFrontDelLayout.visibility = View.GONE
            } else {
                viewBinding.driverFrontDelLayout.visibility = View.VISIBLE
            }
        } else if (type == driverBackType) {
            this.driverBackPath = path
            if (TextUtils.isEmpty(path)) {
                viewBinding.driverOtherFrame.setPadding(space, space, space, space)
                viewBinding.ivDriverOther.setImageResource(R.drawable.driver_other_side)
                viewBinding.driverOtherDelLayout.visibility = View.GONE
            } else {
                viewBinding.driverOtherDelLayout.visibility = View.VISIBLE
            }
        } else if (type == otherImageType) {
            this.otherImagePath = path
        }
    }

    /**
     * The Setting fields are static. They are assigned after createAlbum but before start, so they
     * apply to this launch and stay set for any later album.
     */
    fun pickPhotos(type: Int) {
        val builder: AlbumBuilder = EasyPhotos.createAlbum(getActivity() as FragmentActivity, true, false, ImageLoader.getInstance())
        // The authority has to match a FileProvider the app declares, or camera capture cannot
        // share its file on Android 7 and later.
        Setting.fileProviderAuthority = String.format("%s.android7.fileprovider", "com.lorneno.merchant")
        Setting.showPuzzleMenu = false
        Setting.showCleanMenu = false
        Setting.cameraLocation = 0
        // The slot type is passed as the start argument, so the returned result can be told apart
        // per slot.
        builder.start(type)
    }

    /**
     * Date picker for the form's date fields (the v1 form's time-picker set-up): the picked day is
     * handed to the listener.
     */
    fun showDatePickDialog(activity: android.app.Activity, listener: com.bigkoo.pickerview.listener.OnTimeSelectListener) {
        // The keyboard is hidden first so it does not sit over the picker. The decor view is the
        // activity's content frame, so the picker is attached inside that frame.
        AppUtils.hideKeyboard(activity)
        com.bigkoo.pickerview.builder.TimePickerBuilder(activity, listener)
            .setSubmitText(activity.getString(R.string.address_detail_area_pick_confirm))
            .setCancelText(activity.getString(R.string.address_detail_area_pick_cancel))
            .setDecorView(activity.window.decorView.findViewById(android.R.id.content))
            .build()
            .show()
    }

}
