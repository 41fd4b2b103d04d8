// Replaces GSYVideoPlayer (com.shuyu.gsyvideoplayer.player.IPlayerManager), not served: only the
// members the app calls.
package com.shuyu.gsyvideoplayer.player;

public interface IPlayerManager {

    boolean isPlaying();

    void stop();
}
