// Replaces GSYVideoPlayer (com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack), not served: an
// empty VideoAllCallBack to override selectively.
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack implements VideoAllCallBack {

    @Override
    public void onAutoComplete(String url, Object... objects) {
    }

    @Override
    public void onPlayError(String url, Object... objects) {
    }
}
