package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * Single shared loader that turns a Uri into a Bitmap or into an ImageView through the
 * Glide.with(context) request chain.
 */
public class ImageLoader implements ImageEngine {

    public static ImageLoader instance;

    /**
     * Double-checked creation. The field is not volatile, so only the check inside the lock on
     * ImageLoader.class is guarded.
     */
    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }

        return instance;
    }

    @Override
    public Bitmap getCacheBitmap(Context context, Uri uri, int maxWidth, int maxHeight) throws Exception {
        RequestBuilder<Bitmap> builder = Glide.with(context).asBitmap().load(uri);
        // The future target's get() returns the decoded result limited to maxWidth by maxHeight.
        FutureTarget<Bitmap> target = builder.submit(maxWidth, maxHeight);
        return target.get();
    }

    @Override
    public void loadGif(Context context, Uri imageUri, final ImageView imageView) {
        // Same chain as loadPhoto, but decoded as a GIF.
        RequestBuilder<GifDrawable> builder = Glide.with(context).asGif().load(imageUri);
        // Cross-fade lasts 300 ms. The false flag is passed unchanged to the factory.
        DrawableCrossFadeFactory crossFadeFactory = new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(false).build();
        builder.transition(DrawableTransitionOptions.with(crossFadeFactory)).into(imageView);
    }

    @Override
    public void loadPhoto(Context context, Uri imageUri, final ImageView imageView) {
        RequestBuilder<Drawable> builder = Glide.with(context).load(imageUri);
        DrawableCrossFadeFactory crossFadeFactory = new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(false).build();
        builder.transition(DrawableTransitionOptions.with(crossFadeFactory)).into(imageView);
    }

    @Override
    public void loadGifAsBitmap(Context context, Uri imageUri, final ImageView imageView) {
        // Plain load with no cross-fade, unlike loadGif and loadPhoto.
        Glide.with(context).asBitmap().load(imageUri).into(imageView);
    }

}
