/*
 * Shows a live camera preview on this surface and saves one JPEG shot to a file. The surface
 * callbacks drive the camera: surfaceCreated opens the first back-facing camera, turns the display
 * 90 degrees and starts the preview, and surfaceDestroyed or release frees it. takePicture works
 * only while a camera is open; otherwise it reports the error kept from the failed open. After a
 * shot, restartPreview resumes the preview, which the platform camera stops when it takes a
 * picture.
 */
package com.obnetra.gochat.lib.album.view;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.File;
import java.io.FileOutputStream;

/** Live preview of the back camera; takes a JPEG picture into a file. */
public class CameraView extends SurfaceView implements SurfaceHolder.Callback {
    public interface PictureCallback {
        void onPictureSaved(File file);

        void onError(Exception e);
    }

    private Camera camera;
    /**
     * Cause of the last failed open, cleared before each new attempt.
     */
    private Exception openError;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    public void takePicture(final File out, final PictureCallback callback) {
        if (camera == null) {
            callback.onError(new IllegalStateException("camera not open", openError));
            return;
        }
        // Only the JPEG callback is set. The stream is closed before onPictureSaved runs, and a
        // write failure goes to onError instead.
        camera.takePicture(null, null, (data, cam) -> {
            try (FileOutputStream fos = new FileOutputStream(out)) {
                fos.write(data);
                callback.onPictureSaved(out);
            } catch (Exception e) {
                callback.onError(e);
            }
        });
    }

    /** Starts the preview again after a picture. */
    public void restartPreview() {
        if (camera != null) {
            camera.startPreview();
        }
    }

    public void release() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        openError = null;
        try {
            camera = Camera.open();
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (Exception e) {
            openError = e;
            release();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        release();
    }
}
