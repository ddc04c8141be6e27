// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), written from the app's callers.
package com.shuyu.gsyvideoplayer.listener;

/** Playback events of a player view; objects are the title and the player. */
public interface VideoAllCallBack {
    void onStartPrepared(String url, Object... objects);

    void onPrepared(String url, Object... objects);

    void onClickStartIcon(String url, Object... objects);

    void onClickResume(String url, Object... objects);

    void onAutoComplete(String url, Object... objects);

    void onPlayError(String url, Object... objects);
}
