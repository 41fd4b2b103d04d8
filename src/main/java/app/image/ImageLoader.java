package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import f.e.a.b;
import f.e.a.g_2;
import f.e.a.h_2;
import f.e.a.i_2;
import f.e.a.l.s.e.d_2;
import f.e.a.l.s.g.c;
import f.e.a.p.e_2;

/**
 * Single shared loader that turns a Uri into a Bitmap or into an ImageView through the
 * b.e(context) request chain.
 */
public class ImageLoader implements f.m.a.j.a {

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
    public Bitmap a(Context context, Uri uri, int maxWidth, int maxHeight) throws Exception {
        g_2 builder = b.e(context).e().B(uri);
        // The same object is passed as both target and listener to y, and its get() returns the
        // decoded result limited to maxWidth by maxHeight.
        e_2 target = new e_2(maxWidth, maxHeight);
        builder.y(target, target, builder, f.e.a.r.e_2.b);
        return (Bitmap) target.get();
    }

    @Override
    public void b(Context context, Uri imageUri, final ImageView imageView) {
        // Same chain as c, but requested as type c.class with option h_2.l.
        g_2 builder = b.e(context).c(c.class).a(h_2.l).B(imageUri);
        i_2 transitionOptions = new d_2();
        // Cross-fade lasts 300 ms. The false flag is passed unchanged to the factory.
        f.e.a.p.k.a crossFadeFactory = new f.e.a.p.k.a(300, false);
        e.y.a.d0(crossFadeFactory, "Argument must not be null");
        transitionOptions.a = crossFadeFactory;
        builder.D(transitionOptions).z(imageView);
    }

    @Override
    public void c(Context context, Uri imageUri, final ImageView imageView) {
        g_2<Drawable> builder = b.e(context).l(imageUri);
        i_2 transitionOptions = new d_2();
        f.e.a.p.k.a crossFadeFactory = new f.e.a.p.k.a(300, false);
        e.y.a.d0(crossFadeFactory, "Argument must not be null");
        transitionOptions.a = crossFadeFactory;
        builder.D(transitionOptions).z(imageView);
    }

    @Override
    public void d(Context context, Uri imageUri, final ImageView imageView) {
        // Plain load with no cross-fade, unlike b and c.
        b.e(context).e().B(imageUri).z(imageView);
    }

}
