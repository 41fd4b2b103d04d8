/*
 * OkHttp request body that reads a content Uri through the ContentResolver in chunks of up to 8192
 * bytes. Each chunk is written to the sink, and the running total is reported to the listener.
 */
package core.app.network.request.progress;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * Upload body that streams the content behind a Uri and reports the bytes written to an optional
 * listener.
 */
public class ProgressRequestBody extends RequestBody {
    private static final int BUFFER_SIZE = 8192;

    private final ContentResolver resolver;
    private final MediaType contentType;
    private final Uri uri;
    private final ProgressListener listener;

    public ProgressRequestBody(Context context, MediaType contentType, Uri uri, ProgressListener listener) {
        this.resolver = context.getContentResolver();
        this.contentType = contentType;
        this.uri = uri;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return contentType;
    }

    @Override
    public long contentLength() {
        // Opens a fresh descriptor on each call. It returns -1, OkHttp's value for an unknown
        // length, when no descriptor or length can be obtained.
        try (AssetFileDescriptor descriptor = resolver.openAssetFileDescriptor(uri, "r")) {
            return descriptor == null ? -1 : descriptor.getLength();
        } catch (IOException | RuntimeException e) {
            return -1;
        }
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // The total is read once per write, and written starts at zero on every call.
        long total = contentLength();
        long written = 0;
        try (InputStream input = resolver.openInputStream(uri)) {
            if (input == null) {
                throw new IOException("Cannot open " + uri);
            }
            byte[] buffer = new byte[BUFFER_SIZE];
            int read;
            // Example: a 20000-byte file read in full chunks reports 8192, 16384 and 20000, each
            // against the same total. A read may return fewer bytes, which only adds more calls.
            while ((read = input.read(buffer)) != -1) {
                sink.write(buffer, 0, read);
                written += read;
                // The listener is optional and is called on whichever thread runs writeTo.
                if (listener != null) {
                    listener.onProgress(written, total);
                }
            }
        }
    }
}
