// Replaces GSYVideoPlayer (com.shuyu:GSYVideoPlayer, com.shuyu.gsyvideoplayer.GSYVideoManager),
// not served: a plain stand-in that keeps track of the player view that last started playing.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.player.IPlayerManager;

public class GSYVideoManager {

    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    private IPlayerManager player;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    /** The player that last started, or null when none plays. */
    public IPlayerManager getPlayer() {
        return player;
    }

    public void setPlayer(IPlayerManager player) {
        this.player = player;
    }

    /** Stops the current player and forgets it. */
    public static void releaseAllVideos() {
        IPlayerManager current = INSTANCE.player;
        if (current != null) {
            current.stop();
        }
        INSTANCE.player = null;
    }
}
