package app.order.follow.item

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.wanglu.photoviewerlibrary.PhotoViewer

/**
 * Lets PhotoViewer load images by URL through Glide.
 */
class GlideImageLoader : PhotoViewer.ShowImageViewInterface {

    override fun show(iv: ImageView, url: String) {
        // Glide is tied to the ImageView's context, so the load follows that context's lifecycle.
        Glide.with(iv.context).load(url).into(iv)
    }
}
