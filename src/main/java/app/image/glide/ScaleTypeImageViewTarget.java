/*
 * Glide view target that restores an image view's original scale type whenever a loaded image
 * arrives. It can also show a background resource while a load is pending or has failed. The
 * original scale type is cached as a view tag, so later targets created for the same view reuse it
 * instead of reading a scale type that an earlier load changed.
 */
package app.image.glide;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lorneno.merchant.R;

/**
 * 记住控件原始缩放方式的图片目标
 */
public class ScaleTypeImageViewTarget extends DrawableImageViewTarget {

    public ImageView.ScaleType scaleType;

    /**
     * -1 means no background resource. Any other value is shown behind the placeholder and error
     * images, and the background is cleared to transparent once the image loads.
     */
    public int backgroundResId = -1;

    public ScaleTypeImageViewTarget(ImageView view) {
        super(view);
        Object scaleTypeTag = view.getTag(R.id.com_scaleType);
        if (scaleTypeTag != null) {
            scaleType = (ImageView.ScaleType) scaleTypeTag;
        } else {
            scaleType = view.getScaleType();
            view.setTag(R.id.com_scaleType, scaleType);
        }
    }

    @Override
    public void onResourceReady(Drawable resource, @Nullable Transition<? super Drawable> transition) {
        Drawable current = (Drawable) resource;
        ImageView view = this.view;
        if (backgroundResId != -1) {
            view.setBackgroundColor(Color.TRANSPARENT);
        }
        view.setScaleType(scaleType);
        super.onResourceReady(current, transition);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        ColorDrawable color = new ColorDrawable(Color.TRANSPARENT);
        // Drops the previous resource and blanks the view before showing the error drawable, which
        // may be null.
        setResource(null);
        this.view.setImageDrawable(color);
        ImageView view = this.view;
        if (backgroundResId != -1) {
            view.setBackgroundResource(backgroundResId);
        }
        view.setImageDrawable(errorDrawable);
    }

    @Override
    public void onLoadStarted(@Nullable Drawable placeholder) {
        ColorDrawable color = new ColorDrawable(Color.TRANSPARENT);
        setResource(null);
        this.view.setImageDrawable(color);
        ImageView view = this.view;
        if (backgroundResId != -1) {
            view.setBackgroundResource(backgroundResId);
        }
        view.setImageDrawable(placeholder);
    }
}
