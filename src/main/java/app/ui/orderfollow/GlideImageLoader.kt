package app.ui.orderfollow

import android.widget.ImageView
import f.e.a.b
import f.u.a.ImageLoaderHolder

/**
 * Lets ImageLoaderHolder load an image from a url into an ImageView.
 */
class GlideImageLoader : ImageLoaderHolder.ImageLoader {
    override fun loadImage(iv: ImageView, url: String) {
        b.e(iv.context).m(url).z(iv)
    }
}
