package app.ui.orderfollow

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.wanglu.photoviewerlibrary.PhotoViewer

/**
 * Lets PhotoViewer load an image from a url into an ImageView.
 */
class GlideImageLoader : PhotoViewer.ShowImageViewInterface {
    override fun show(iv: ImageView, url: String) {
        Glide.with(iv.context).load(url).into(iv)
    }
}
