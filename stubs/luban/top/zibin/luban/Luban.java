// Replaces Luban (top.zibin:Luban, image compression; not served): only the builder members the
// app calls. launch() compresses each loaded image on a worker thread and reports on the main
// thread: an image at or under ignoreBy KB is handed back as it is; a larger one is decoded with a
// power-of-two sample size (long side near 1280 px) and written as JPEG (quality 60) in the
// target directory.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class Luban {

    public static Builder with(Context context) {
        return new Builder(context);
    }

    private Luban() {
    }

    public static class Builder {
        private final Context context;
        private final List<String> paths = new ArrayList<>();
        private int ignoreBy = 100;
        private String targetDir;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(String path) {
            paths.add(path);
            return this;
        }

        public Builder load(File file) {
            paths.add(file.getAbsolutePath());
            return this;
        }

        public Builder ignoreBy(int sizeKb) {
            this.ignoreBy = sizeKb;
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        public void launch() {
            final Handler main = new Handler(Looper.getMainLooper());
            for (final String path : paths) {
                // onStart runs on whichever thread calls launch, not through the main handler.
                // Each path then gets its own thread, so with several loads onSuccess and onError
                // may arrive in any order, unlike Luban, which compresses them one after another.
                if (listener != null) listener.onStart();
                new Thread(() -> {
                    try {
                        final File out = compress(path);
                        main.post(() -> {
                            if (listener != null) listener.onSuccess(out);
                        });
                    } catch (final Throwable e) {
                        main.post(() -> {
                            if (listener != null) listener.onError(e);
                        });
                    }
                }, "luban").start();
            }
        }

        private File compress(String path) throws IOException {
            File source = new File(path);
            if (!source.exists()) throw new IOException("no such image: " + path);
            if (source.length() <= ignoreBy * 1024L) return source;

            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
            int longSide = Math.max(bounds.outWidth, bounds.outHeight);
            int sample = 1;
            while (longSide / (sample * 2) >= 1280) sample *= 2;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) throw new IOException("not an image: " + path);

            File dir = targetDir != null ? new File(targetDir) : context.getCacheDir();
            if (!dir.exists() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
            File out = new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg");
            try (FileOutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream);
            } finally {
                bitmap.recycle();
            }
            return out;
        }
    }
}
