package com.obnetra.gochat.lib.album.lib.listener;

import com.obnetra.gochat.lib.album.lib.entity.LocalMedia;

import java.util.List;

/** Receives the picked media instead of an activity result. */
public interface OnResultCallbackListener {
    void onResult(List<LocalMedia> result);

    void onCancel();
}
