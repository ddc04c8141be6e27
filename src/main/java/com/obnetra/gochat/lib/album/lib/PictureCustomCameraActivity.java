/*
 * Hosts a camera view from a view binding and points it at outputCameraPath when one is set. On
 * success, the path goes into the shared PictureSelectionConfig and the activity finishes with
 * RESULT_OK and no data Intent. On an error, a toast shows the message and the screen stays open,
 * so the user can try again.
 */
package com.obnetra.gochat.lib.album.lib;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.obnetra.gochat.lib.album.lib.camera.listener.CameraListener;
import com.obnetra.gochat.lib.album.lib.config.PictureSelectionConfig;
import com.obnetra.gochat.lib.album.lib.tools.AlbumToastUtils;
import com.obnetra.gochat.lib.tool.databinding.PictureCustomCameraBinding;

import java.io.File;

/**
 * The selector's own camera. A taken picture's path goes into the session config's cameraPath
 * and the screen closes with RESULT_OK; the selector then adds it like a system camera shot.
 */
public class PictureCustomCameraActivity extends AppCompatActivity {
    private PictureCustomCameraBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PictureCustomCameraBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // This is the object the selector screens get from PictureSelectionConfig.getInstance(),
        // so writing cameraPath here is the only way the path reaches them.
        PictureSelectionConfig config = PictureSelectionConfig.getInstance();
        if (!TextUtils.isEmpty(config.outputCameraPath)) {
            // When no output path is set, setOutputDir is not called and the view keeps its own
            // directory.
            binding.cameraView.setOutputDir(new File(config.outputCameraPath));
        }
        binding.cameraView.setCameraListener(new CameraListener() {
            @Override
            public void onPictureSuccess(File file) {
                config.cameraPath = file.getAbsolutePath();
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void onError(String message) {
                AlbumToastUtils.s(PictureCustomCameraActivity.this, message);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The camera view is released before the activity itself is torn down.
        binding.cameraView.release();
        super.onDestroy();
    }
}
