// Replaces PhotoViewer (com.github.wanglu1209:PhotoViewer, not served): a plain stand-in with the
// members the app calls. start() shows the one picture full screen in a dialog, loaded through
// the caller's ShowImageViewInterface; a tap closes it.
package com.wanglu.photoviewerlibrary

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity

object PhotoViewer {

    interface ShowImageViewInterface {
        fun show(iv: ImageView, url: String)
    }

    private var url: String? = null
    private var showImageViewInterface: ShowImageViewInterface? = null

    /**
     * clickView is ignored. PhotoViewer uses it to animate the picture out of the tapped view,
     * while this stub opens the dialog with no transition.
     */
    fun setClickSingleImg(url: String, clickView: ImageView): PhotoViewer {
        this.url = url
        return this
    }

    fun setShowImageViewInterface(i: ShowImageViewInterface): PhotoViewer {
        showImageViewInterface = i
        return this
    }

    fun start(activity: AppCompatActivity) {
        val url = url ?: return
        val imageView = ImageView(activity)
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        showImageViewInterface?.show(imageView, url)
        val dialog = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        dialog.setContentView(imageView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.BLACK))
        imageView.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }
}
