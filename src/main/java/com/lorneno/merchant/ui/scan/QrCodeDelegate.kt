package com.lorneno.merchant.ui.scan

import android.content.Intent
import com.huantansheng.easyphotos.Builder.AlbumBuilder
import com.lorneno.merchant.R
import com.lorneno.merchant.databinding.QrCodeActivityBinding
import app.image.ImageLoader
import app.ui.base.BaseSimplePage
import f.j.a.a.p3.t.h_2

/**
 * Page for the QR code screen. It reads its view binding from the page's stored data, or creates
 * and stores it on first use.
 */
class QrCodeDelegate : BaseSimplePage() {
    /**
     * Binds to the first child of contentView only once, then reuses the binding kept through
     * setData.
     */
    val viewBinding: QrCodeActivityBinding by lazy {
        getData() ?: QrCodeActivityBinding.bind(contentView.getChildAt(0)).also {
            setData(it)
        }
    }

    fun selectImage(requestCode: Int) {
        val albumBuilder: AlbumBuilder =
            h_2.A0(getActivity(), true, false, ImageLoader.getInstance())
        // Album picker settings applied before it is started
        f.m.a.m.a.o =
            String.format("%s.android7.fileprovider", "com.lorneno.merchant")
        f.m.a.m.a.s = false
        f.m.a.m.a.w = false
        f.m.a.m.a.q = 0
        // The picker's result is delivered back with this requestCode.
        albumBuilder.b(requestCode)
    }

    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
    }


    override fun getContentViewId(): Int {
        return R.layout.qr_code_activity
    }

    override fun release() {
        super.release()
        adjustTopPadding(viewBinding.titleLayout)
    }
}
