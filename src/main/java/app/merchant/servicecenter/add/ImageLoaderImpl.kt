package app.merchant.servicecenter.add

import android.widget.ImageView
import f.e.a.b
import f.u.a.o_2

/**
 * Loads image URLs into image views through the Glide-style request chain.
 */
class ImageLoaderImpl : o_2.b {
    override fun a(iv: ImageView, url: String) {
        b.e(iv.context).m(url).z(iv)
    }

}
