package app.order.follow.item

import android.widget.ImageView
import com.bumptech.glide.Glide
import f.u.a.o_2

/**
 * Lets the o_2 component load images by URL through Glide.
 */
class GlideImageLoader : o_2.b {

    override fun a(iv: ImageView, url: String) {
        // Glide is tied to the ImageView's context, so the load follows that context's lifecycle.
        Glide.with(iv.context).load(url).into(iv)
    }
}
