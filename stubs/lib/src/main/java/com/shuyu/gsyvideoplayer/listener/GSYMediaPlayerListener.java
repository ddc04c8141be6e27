// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), written from the app's callers.
package com.shuyu.gsyvideoplayer.listener;

/** What the shared player manager tells the player view that owns it. */
public interface GSYMediaPlayerListener {
    void onPrepared();

    void onAutoCompletion();

    void onCompletion();

    void onBufferingUpdate(int percent);

    void onError(int what, int extra);
}
