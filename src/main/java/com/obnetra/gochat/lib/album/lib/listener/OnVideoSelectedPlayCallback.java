package com.obnetra.gochat.lib.album.lib.listener;

import com.obnetra.gochat.lib.album.lib.entity.LocalMedia;

/** Plays a picked video in the caller's own player. */
public interface OnVideoSelectedPlayCallback {
    void startPlayVideo(LocalMedia media);
}
