package app.image.glide;

import android.content.Context;
import android.widget.ImageView;

import f.e.a.g_2;
import f.e.a.p.j.d_2;
import f.e.a.r.e_2;

/**
 * <pre>
 *     desc      : 图片加载
 * </pre>
 */
public class ImageLoader {
    public d_2 target;

    public ImageLoader(d_2 target) {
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
        g_2 compositeRequest = f.e.a.b.e(context)
                .m(imgPath)
                .a(new f.e.a.p.g_2()
                        .j(defaultRes)
                        .f(errorRes));
        // Without a preset target, each call wraps the view in a new d_2. With one, every load
        // goes to that same target and the view argument is ignored.
        compositeRequest.y(this.target == null ? new d_2(view) : this.target,
                null, compositeRequest, e_2.a);
    }
}
