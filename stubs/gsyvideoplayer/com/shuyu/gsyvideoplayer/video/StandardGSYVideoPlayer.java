// Replaces GSYVideoPlayer (com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer), not served: a
// plain stand-in view with no renderer. It keeps the url and settings it is given; starting
// playback makes it the current player and, as a clip of no length, it completes at once unless
// it loops (a looping clip plays until stopped).
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;

import java.io.File;

public class StandardGSYVideoPlayer extends FrameLayout implements IPlayerManager {

    private String url;
    private File cachePath;
    private boolean looping;
    private boolean playing;
    private VideoAllCallBack callBack;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only url and cachePath are kept, and cacheWithPlay and title are ignored, while the
     * library's player caches as it plays and shows the title in its top bar.
     */
    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title) {
        this.url = url;
        this.cachePath = cachePath;
        return url != null;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        this.callBack = callBack;
    }

    public boolean isLooping() {
        return looping;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public String getUrl() {
        return url;
    }

    public void startPlayLogic() {
        if (url == null) {
            if (callBack != null) callBack.onPlayError(null);
            return;
        }
        playing = true;
        GSYVideoManager.instance().setPlayer(this);
        if (!looping) {
            post(() -> {
                if (!playing) return;
                playing = false;
                if (callBack != null) callBack.onAutoComplete(url);
            });
        }
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public void stop() {
        playing = false;
    }
}
