// Replaces GSYVideoPlayer (com.shuyu.gsyvideoplayer.listener.VideoAllCallBack), not served: only
// the callbacks the app overrides.
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {

    /** Playback reached the end. */
    void onAutoComplete(String url, Object... objects);

    /** Playback failed. */
    void onPlayError(String url, Object... objects);
}
