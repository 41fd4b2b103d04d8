/*
 * Static wrappers that Java screens call for Glide loads, a cache-folder lookup and dimension
 * lookups; @JvmOverloads gives Java overloads of loadImage that default both resource ids to 0.
 */
package app.compat

import android.content.Context
import android.net.Uri
import android.widget.ImageView
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import app.util2.AppUtils
import com.bumptech.glide.Glide
import com.lorneno.merchant.AppDroid
import java.io.File

/**
 * Small helpers the screens call for pictures, cache folders and dimensions (the shrunk h_2.J0/L0/p1
 * helpers): Glide loads with an optional placeholder and error picture.
 */
object CompatUtils {

    @JvmStatic
    @JvmOverloads
    fun loadImage(context: Context, url: String?, imageView: ImageView, @DrawableRes placeholder: Int = 0, @DrawableRes error: Int = 0) {
        var request = Glide.with(context).load(url)
        // 0 means no resource, so the default call sets neither a placeholder nor an error
        // picture.
        if (placeholder != 0) request = request.placeholder(placeholder)
        if (error != 0) request = request.error(error)
        request.into(imageView)
    }

    @JvmStatic
    fun loadUri(context: Context, uri: Uri?, imageView: ImageView) {
        Glide.with(context).load(uri).into(imageView)
    }

    @JvmStatic
    fun loadUriImage(context: Context, uri: Uri?, imageView: ImageView) = loadUri(context, uri, imageView)

    /** A folder [name] under the app's disk cache, made when missing. */
    @JvmStatic
    fun getCacheDir(context: Context, name: String): File {
        // Falls back to context.cacheDir/name when AppUtils returns null; mkdirs also makes
        // missing parents, so the name "img/thumb" creates both folders.
        val dir = AppUtils.getDiskCacheDir(context, name) ?: File(context.cacheDir, name)
        if (!dir.exists()) dir.mkdirs()
        return dir
    }

    @JvmStatic
    fun getDimensionPixelSize(@DimenRes id: Int): Int = AppDroid.sInstance.resources.getDimensionPixelSize(id)
}
