/*
 * Two observers drive the flow. attachResult handles the upload started from the cover's picker,
 * and advertiseResult handles the final submission. On upload success the url is kept and loaded
 * into the cover; on failure the progress layout is hidden and the message is shown. A failed
 * submission dismisses the progress and leaves the screen open for another try.
 */
package com.lorneno.merchant.ui.user.ad.add

import android.app.Activity
import android.net.Uri
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import app.image.glide.ImageLoader
import app.ui.base.BaseActivity
import app.util.AndroidUtils
import base.lifecycle.InfoResultObserver
import com.lorneno.merchant.R
import com.lorneno.merchant.api.BannerTypeEnum
import com.lorneno.merchant.model.CommonModel
import com.lorneno.merchant.model.EquipmentModel
import java.text.SimpleDateFormat

/**
 * Adds a picture advert to a device (equipmentCode extra): the picture is uploaded first, then the
 * dates picked on the calendar are sent with its url. RESULT_OK tells the list to reload.
 */
class AdAddActivity : BaseActivity<AdAddDelegate>() {

    private val equipmentCode by lazy { intent.getStringExtra("equipmentCode")!! }
    private val equipmentModel by lazy { AndroidUtils.getViewModel(this, EquipmentModel::class.java) }
    private val commonModel by lazy { AndroidUtils.getViewModel(this, CommonModel::class.java) }

    /** Dates go to the server as the list shows them back, e.g. 2024-06-01. */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd")

    /** The uploaded picture's url; null until an upload succeeds. */
    private var adUrl: String? = null

    /**
     * GetContent gives null when the user leaves the picker, so nothing is uploaded then.
     */
    private val pickImageLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { upload(it) }
    }

    override fun getDelegateClass() = AdAddDelegate::class.java

    override fun onReady() {
        super.onReady()
        commonModel.attachResult.observe(this, InfoResultObserver(this) {
            if (it.isSuccess) {
                // A success with null data leaves adUrl null, so submit still asks for a picture.
                adUrl = it.data?.url
                delegate.showUploadSuccess()
                ImageLoader(null).load(this, delegate.viewBinding.cover, adUrl, 0, 0)
            } else {
                delegate.viewBinding.progressLayout.visibility = View.GONE
                delegate.showToast(it.msg)
            }
        })
        equipmentModel.advertiseResult.observe(this, InfoResultObserver(this) {
            delegate.dismissProgress()
            if (it.isSuccess) {
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                delegate.showToast(it.msg)
            }
        })
        delegate.setClickListeners({ pickImageLauncher.launch("image/*") }, R.id.ivCover)
        delegate.setClickListeners({ submit() }, R.id.btnAddAd)
    }

    private fun upload(uri: Uri) {
        // The progress layout is reset to 0 and to the uploading text before the request, so
        // nothing from an earlier attempt shows.
        delegate.viewBinding.progressLayout.visibility = View.VISIBLE
        delegate.viewBinding.progressBar.progress = 0
        delegate.viewBinding.progressText.setText(R.string.ad_add_upload_status_uploading)
        commonModel.upload(uri)
    }

    private fun submit() {
        val url = adUrl
        // A null calendarAdapter leaves both dates null and leads to the pick-date toast.
        val start = delegate.calendarAdapter?.startDate
        // A single picked day is both the first and the last day.
        val end = delegate.calendarAdapter?.endDate ?: start
        // Checks run in order, so with neither picture nor dates only the picture toast shows.
        when {
            url == null -> delegate.showToast(getString(R.string.ad_add_pick_picture))
            start == null || end == null -> delegate.showToast(getString(R.string.ad_add_pick_date))
            else -> {
                delegate.showProgress(null)
                equipmentModel.launch(equipmentModel.mutableAdvertiseResult) {
                    equipmentModel.advertiseAd(equipmentCode, url, dateFormat.format(start.time),
                        dateFormat.format(end.time), BannerTypeEnum.Picture.type)
                }
            }
        }
    }
}
