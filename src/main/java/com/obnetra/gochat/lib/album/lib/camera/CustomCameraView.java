/*
 * Hosts the camera preview and a shutter button. A tap on the shutter makes takePicture write a
 * JPEG into the output directory, then show it in imagePreview and report the file to
 * CameraListener. Success and error callbacks are posted to the view's thread before they touch
 * views or the listener. The owner calls release when the screen closes.
 */
package com.obnetra.gochat.lib.album.lib.camera;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.obnetra.gochat.lib.album.lib.camera.listener.CameraListener;
import com.obnetra.gochat.lib.album.view.CameraView;
import com.obnetra.gochat.lib.tool.databinding.PictureCameraViewBinding;

import java.io.File;

/** Camera screen content: live preview, shutter, and the taken picture shown before it is used. */
public class CustomCameraView extends FrameLayout {
    private final PictureCameraViewBinding binding;
    private CameraListener cameraListener;
    private File outputDir;

    public CustomCameraView(Context context) {
        this(context, null);
    }

    public CustomCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = PictureCameraViewBinding.inflate(LayoutInflater.from(context), this);
        // This is the app's own pictures folder on external storage; getExternalFilesDir returns
        // null when that storage is unavailable, so internal files are used instead.
        outputDir = context.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES);
        if (outputDir == null) {
            outputDir = context.getFilesDir();
        }
        // A method reference fits here because CaptureListener has the single method takePictures.
        binding.captureLayout.setCaptureListener(this::takePicture);
    }

    public void setCameraListener(CameraListener listener) {
        this.cameraListener = listener;
    }

    /**
     * A null directory keeps the current one.
     */
    public void setOutputDir(File dir) {
        if (dir != null) {
            outputDir = dir;
        }
    }

    private void takePicture() {
        outputDir.mkdirs();
        // Each file is named by the current time, e.g. CAMERA_<millis>.jpg, so shots taken at
        // different milliseconds get different files.
        File out = new File(outputDir, "CAMERA_" + System.currentTimeMillis() + ".jpg");
        binding.cameraView.takePicture(out, new CameraView.PictureCallback() {
            @Override
            public void onPictureSaved(File file) {
                // post runs the block on the view's UI thread, whichever thread the callback
                // arrives on.
                post(() -> {
                    binding.imagePreview.setImageURI(Uri.fromFile(file));
                    binding.imagePreview.setVisibility(View.VISIBLE);
                    if (cameraListener != null) {
                        cameraListener.onPictureSuccess(file);
                    }
                });
            }

            @Override
            public void onError(Exception e) {
                post(() -> {
                    if (cameraListener != null) {
                        // String.valueOf turns a null message into the text "null" rather than
                        // passing null on.
                        cameraListener.onError(String.valueOf(e.getMessage()));
                    }
                });
            }
        });
    }

    public void release() {
        binding.cameraView.release();
    }
}
