/*
 * Upload progress callback; contentLength is -1 when the size is unknown.
 */
package core.app.network.request.progress;

/**
 * Told how many bytes of an upload have been written so far.
 */
public interface ProgressListener {
    void onProgress(long bytesWritten, long contentLength);
}
