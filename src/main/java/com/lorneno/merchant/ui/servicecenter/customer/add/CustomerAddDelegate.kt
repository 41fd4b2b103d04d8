/*
 * Runs the customer add and edit page. It binds the layout, sets the title from whether a customer
 * id was passed, marks the required labels, and tracks four document photo slots. The slots are
 * the types 1 to 4: ID card front and back, and driver licence front and back. pickPhotos starts
 * the album with a slot type. setImagePath stores that slot's path and switches its placeholder
 * and delete control. showImageByType previews the stored path full screen. A radio group decides
 * whether the ID card section or the driver section is visible.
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
import app.ui.binding2.CustomerAddPageBinding as CustomerAddActivityBinding
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import app.image.ImageLoader
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.setting.Setting
import app.ui.base.BaseTitlePage
import com.wanglu.photoviewerlibrary.PhotoViewer

class CustomerAddDelegate : BaseTitlePage() {
    /**
     * Slot paths written by setImagePath and read by showImageByType, where null becomes an empty
     * string.
     */
    var idCardFrontPath: String? = null
    var idCardBackPath: String? = null
    var driverFrontPath: String? = null
    var driverBackPath: String? = null

    override fun getLayoutId(): Int {
        return R.layout.customer_add_activity
    }

    /**
     * The first access binds the view. It needs the content view in place, since the lazy reads
     * its first child.
     */
    val viewBinding: CustomerAddActivityBinding get() = viewBindingLazy.value

    // Reuses the cached binding, otherwise binds the first child of the root layout
    private val viewBindingLazy = lazy {
        // Casting to the nullable type lets an empty pendingData fall through to binding. A
        // non-null value of another type would throw here.
        var binding = pendingData as CustomerAddActivityBinding?
        if (binding == null) {
            // The generated bind(View) is static, so it is invoked with a null receiver.
            binding = CustomerAddActivityBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, contentView.getChildAt(0)) as CustomerAddActivityBinding
            pendingData = binding
        }
        binding
    }
    /**
     * These types key the slots in pickPhotos, setImagePath and showImageByType. For example, type
     * 2 maps to idCardBackPath and ivIdCardBack.
     */
    val idCardFrontType: Int = 1
    val idCardBackType: Int = 2
    val driverFrontType: Int = 3
    val driverBackType: Int = 4

    /**
     * Pixel padding that setImagePath restores on a cleared slot's frame.
     */
    val space by lazy {
        R.dimen.dp_5.dimenPixelSize()
    }

    /**
     * Bridges PhotoViewer to Glide, which loads the url into the viewer's ImageView.
     */
    class CustomerAddImageLoader : PhotoViewer.ShowImageViewInterface {
        override fun show(imageView: ImageView, url: String) {
            Glide.with(imageView.context).load(url).into(imageView)
        }
    }

    /**
     * Only rbIdCard shows the ID card section. Every other id, including -1 after clearCheck,
     * shows the driver section.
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
     * Previews the chosen slot. A slot with no path still calls loadImage with an empty string,
     * and types outside 1 to 4 are ignored.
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
     * PhotoViewer is a shared object, so this replaces its url, target and loader on each call.
     * The host must be an AppCompatActivity.
     */
    fun loadImage(url: String, imageView: ImageView) {
        val viewer = PhotoViewer
        viewer.setClickSingleImg(url, imageView)
        viewer.setShowImageViewInterface(CustomerAddImageLoader())
        viewer.start(getActivity() as AppCompatActivity)
    }

    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
        val customerId = intent.getStringExtra("customerId")
        // An empty or missing customerId means add, and any non-empty id means edit.
        titleView.setText(
            if (TextUtils.isEmpty(customerId)) {
                R.string.service_center_customer_add
            } else {
                R.string.service_center_customer_edit
            }
        )

        viewBinding.tvIdCardStart.applyAutoFocus()
        viewBinding.tvIdCardEnd.applyAutoFocus()
        viewBinding.tvDriverStart.applyAutoFocus()
        viewBinding.tvDriverEnd.applyAutoFocus()

        // The asterisk span starts at res.length and ends at the builder's length. For a
        // 3-character label the span is 3 to 5, covering " *".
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
        // The listener is added after setup, so the check state already set does not trigger it.
        viewBinding.certificatesGroup.setOnCheckedChangeListener { radioGroup, id ->
            onCardTypeChanged(radioGroup, id)
        }
    }

    /**
     * The path is assigned before the view update. An empty or null path brings back the padded
     * placeholder and hides delete, while a non-empty path only reveals delete. Unknown types
     * change nothing.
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
        }
    }

    /**
     * The album settings are static. They are set between createAlbum and start, and they persist
     * for later launches.
     */
    fun pickPhotos(type: Int) {
        val builder: AlbumBuilder = EasyPhotos.createAlbum(getActivity() as FragmentActivity, true, false, ImageLoader.getInstance())
        // Camera capture on Android 7 and later needs this authority to match a FileProvider the
        // app declares.
        Setting.fileProviderAuthority = String.format("%s.android7.fileprovider", "com.lorneno.merchant")
        Setting.showPuzzleMenu = false
        Setting.showCleanMenu = false
        Setting.cameraLocation = 0
        // The slot type is the start argument, which tells which slot the picked photo belongs to.
        builder.start(type)
    }
}
