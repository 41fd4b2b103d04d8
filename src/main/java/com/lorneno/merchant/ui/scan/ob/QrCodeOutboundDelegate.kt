/*
 * Gives the outbound scan screen its layout and view binding, adjusts the title bar's top padding,
 * and launches the album picker whose result the activity handles.
 */
package com.lorneno.merchant.ui.scan.ob

import android.content.Intent
import app.image.ImageLoader
import app.ui.base.BaseSimplePage
import app.ui.binding2.ScanCaptureBinding
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.setting.Setting
import com.lorneno.merchant.R

class QrCodeOutboundDelegate : BaseSimplePage() {
    override fun getLayoutId(): Int {
        return R.layout.outbound_scan_activity
    }

    /**
     * Binds the first child of contentView. It is only valid once the layout has been inflated
     * into contentView.
     */
    val viewBinding by lazy { ScanCaptureBinding.bind(contentView.getChildAt(0)) }


    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
        adjustTopPadding(viewBinding.titleLayout)
    }


    fun openAlbum(requestCode: Int) {
        val builder =
            EasyPhotos.createAlbum(getActivity(), true, false, ImageLoader.getInstance()).apply {
                setFileProviderAuthority(
                    String.format(
                        "%s.android7.fileprovider",
                        *arrayOf<Any>("com.lorneno.merchant")
                    )
                )
            }
        // These global picker settings are set just before start, so they apply to this launch and
        // stay set for later album launches too.
        Setting.showPuzzleMenu = false
        Setting.showCleanMenu = false
        Setting.cameraLocation = 0
        builder.start(requestCode)
    }
}
