/*
 * Stub album never calls it; EasyPhotos loads album images with it.
 */
package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

/**
 * Replaces EasyPhotos' ImageEngine (com.github.HuanTanSheng:EasyPhotos, not served): the image
 * loader the album uses. Only the interface; the app's Glide loader implements it.
 */
public interface ImageEngine {
    void loadPhoto(Context context, Uri uri, ImageView imageView);

    void loadGifAsBitmap(Context context, Uri gifUri, ImageView imageView);

    void loadGif(Context context, Uri gifUri, ImageView imageView);

    Bitmap getCacheBitmap(Context context, Uri uri, int width, int height) throws Exception;
}
