package com.obnetra.gochat.lib.album.lib.camera.listener;

import java.io.File;

/** Result of the custom camera. */
public interface CameraListener {
    void onPictureSuccess(File file);

    void onError(String message);
}
