// Stand-in for HMS ScanKit's RemoteView (com.huawei.hms:scan, customized-view mode; not served).
// The camera is a device: this plain view decodes nothing by itself. A code is handed to it with
// deliver(String) (a test or a host plays the camera), and it reaches the result callback as one
// HmsScan, unless scanning is paused, as the real view does.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.huawei.hms.ml.scan.HmsScan;

public class RemoteView extends FrameLayout {

    /** Receives the codes read by the view. */
    public interface OnResultCallback {
        void onResult(HmsScan[] result);
    }

    private OnResultCallback callback;
    private boolean paused;
    private boolean running;
    private final Rect boundingBox;
    private final int format;

    RemoteView(Context context, Rect boundingBox, int format) {
        super(context);
        this.boundingBox = boundingBox;
        this.format = format;
    }

    public void setOnResultCallback(OnResultCallback callback) {
        this.callback = callback;
    }

    /**
     * Hands the view a code as if the camera had read it; returns whether it reached the callback
     * (not when paused, stopped or without a callback).
     */
    public boolean deliver(String code) {
        if (paused || !running || callback == null || code == null) return false;
        callback.onResult(new HmsScan[] {new HmsScan(code, format)});
        return true;
    }

    public void pauseContinuouslyScan() {
        paused = true;
    }

    public void resumeContinuouslyScan() {
        paused = false;
    }

    public boolean isContinuouslyScanPaused() {
        return paused;
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
        running = true;
    }

    public void onResume() {
        running = true;
    }

    public void onPause() {
    }

    public void onStop() {
        running = false;
    }

    public void onDestroy() {
        running = false;
        callback = null;
    }

    public static class Builder {
        private Context context;
        private Rect boundingBox;
        private int format;

        public Builder setContext(Activity activity) {
            this.context = activity;
            return this;
        }

        public Builder setBoundingBox(Rect rect) {
            this.boundingBox = rect;
            return this;
        }

        public Builder setFormat(int format, int... formats) {
            this.format = format;
            return this;
        }

        public RemoteView build() {
            return new RemoteView(context, boundingBox, format);
        }
    }
}
