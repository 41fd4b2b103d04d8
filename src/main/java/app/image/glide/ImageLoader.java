package app.image.glide;

import android.content.Context;
import android.widget.ImageView;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;

/**
 * <pre>
 *     desc      : 图片加载
 * </pre>
 */
public class ImageLoader {
    public DrawableImageViewTarget target;

    public ImageLoader(DrawableImageViewTarget target) {
        this.target = target;
    }

    /**
     * @param context     应用上下文
     * @param view        目标控件
     * @param imgPath     图片地址
     * @param defaultRes  默认图资源ID
     * @param errorRes    错误图资源ID
     */
    public void load(Context context, ImageView view, String imgPath, int defaultRes, int errorRes) {
        // One request carries the image path plus the placeholder and error resource IDs, so both
        // images come from the caller's arguments.
        RequestBuilder<Drawable> compositeRequest = Glide.with(context)
                .load(imgPath)
                .apply(new RequestOptions()
                        .placeholder(defaultRes)
                        .error(errorRes));
        // Without a preset target, each call wraps the view in a new DrawableImageViewTarget. With one, every load
        // goes to that same target and the view argument is ignored.
        compositeRequest.into(this.target == null ? new DrawableImageViewTarget(view) : this.target);
    }
}
