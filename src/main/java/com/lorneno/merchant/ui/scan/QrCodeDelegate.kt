/*
 * Supplies the scan page's view binding and opens a photo album picker for a result. The binding
 * is created on first use from the content view's first child and is cached in pendingData.
 */
package com.lorneno.merchant.ui.scan

import android.content.Intent
import com.huantansheng.easyphotos.Builder.AlbumBuilder
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.setting.Setting
import com.lorneno.merchant.R
import app.ui.binding2.ScanBinding as QrCodeActivityBinding
import app.image.ImageLoader
import app.ui.base.BaseSimplePage

class QrCodeDelegate : BaseSimplePage() {
    val viewBinding: QrCodeActivityBinding by lazy {
        // A binding already held in pendingData is reused before the view is bound again.
        pendingData as QrCodeActivityBinding? ?: QrCodeActivityBinding.bind(contentView.getChildAt(0)).also {
            pendingData = it
        }
    }

    fun openAlbum(requestCode: Int) {
        val albumBuilder: AlbumBuilder =
            EasyPhotos.createAlbum(getActivity(), true, false, ImageLoader.getInstance())
        // Album picker settings applied before it is started
        Setting.fileProviderAuthority =
            String.format("%s.android7.fileprovider", "com.lorneno.merchant")
        // The shared Setting values are assigned before start launches the picker with requestCode
        // as its result code.
        Setting.showPuzzleMenu = false
        Setting.showCleanMenu = false
        Setting.cameraLocation = 0
        albumBuilder.start(requestCode)
    }

    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
        adjustTopPadding(viewBinding.llTitle)
    }


    override fun getContentViewId(): Int {
        return R.layout.qr_code_activity
    }
}
