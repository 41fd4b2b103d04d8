/*
 * Lets the photo viewer load each image URL into its ImageView through Glide, bound to the view's
 * context.
 */
package app.merchant.servicecenter.add

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.wanglu.photoviewerlibrary.PhotoViewer

class ImageLoaderImpl : PhotoViewer.ShowImageViewInterface {
    override fun show(iv: ImageView, url: String) {
        Glide.with(iv.context).load(url).into(iv)
    }

}
