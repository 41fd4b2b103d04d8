package app.image.glide;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import f.e.a.p.j.d_2;

import app.common.R;

/**
 * 记住控件原始缩放方式的图片目标
 */
public class ScaleTypeImageViewTarget extends d_2 {

    public ImageView.ScaleType scaleType;

    public int backgroundResId = -1;

    public ScaleTypeImageViewTarget(ImageView view) {
        super(view);
        // The first target built for a view stores the view's scale type in a tag. Later targets
        // read that tag, so every load restores the original type even if it changed since.
        Object scaleTypeTag = view.getTag(R.id.com_scaleType);
        if (scaleTypeTag != null) {
            scaleType = (ImageView.ScaleType) scaleTypeTag;
        } else {
            scaleType = view.getScaleType();
            view.setTag(R.id.com_scaleType, scaleType);
        }
    }

    @Override
    public void b(Object resource, f.e.a.p.k.d_2 transition) {
        Drawable current = (Drawable) resource;
        ImageView view = (ImageView) b;
        // -1 means no background resource was set, and only then is the background left as it is.
        if (backgroundResId != -1) {
            view.setBackgroundColor(Color.TRANSPARENT);
        }
        view.setScaleType(scaleType);
        super.b(current, transition);
    }

    @Override
    public void f(Drawable errorDrawable) {
        ColorDrawable color = new ColorDrawable(Color.TRANSPARENT);
        // The view is blanked with a transparent drawable before the optional background and the
        // error image go in.
        e(null);
        (((ImageView) b)).setImageDrawable(color);
        ImageView view = ((ImageView) b);
        if (backgroundResId != -1) {
            view.setBackgroundResource(backgroundResId);
        }
        view.setImageDrawable(errorDrawable);
    }

    @Override
    public void h(Drawable placeholder) {
        ColorDrawable color = new ColorDrawable(Color.TRANSPARENT);
        e(null);
        (((ImageView) b)).setImageDrawable(color);
        ImageView view = ((ImageView) b);
        if (backgroundResId != -1) {
            view.setBackgroundResource(backgroundResId);
        }
        view.setImageDrawable(placeholder);
    }
}
