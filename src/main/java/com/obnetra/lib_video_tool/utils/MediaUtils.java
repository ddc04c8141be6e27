/*
 * Drives one camera and one SurfaceView through preview, recording and playback. setSurfaceView
 * registers the callbacks, and surfaceCreated opens the camera preview. record builds a
 * MediaRecorder on the unlocked camera that writes to targetDir/targetName, so those must be set
 * first. The stop methods release the recorder and lock the camera back. play closes the camera
 * and loops a clip on the same surface. afreshMediaPlayer and switchCamera reopen the preview, and
 * surfaceDestroyed releases everything.
 */
package com.obnetra.lib_video_tool.utils;

import android.app.Activity;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Camera preview, recording and playback of the short video recorder on one SurfaceView.
 * setRecorderType(1) records video with sound. The clip goes to targetDir/targetName.
 */
public class MediaUtils implements SurfaceHolder.Callback {
    /**
     * prepareRecord takes the video branch only for MEDIA_VIDEO. Any other type records AAC audio
     * from the microphone.
     */
    public static final int MEDIA_AUDIO = 0;
    public static final int MEDIA_VIDEO = 1;

    private final Activity activity;
    private int recorderType = MEDIA_VIDEO;
    private File targetDir;
    private String targetName;
    /**
     * Set on every prepareRecord, so it names the latest clip and stays null before the first
     * recording.
     */
    private File targetFile;
    private SurfaceView surfaceView;
    private SurfaceHolder surfaceHolder;
    private Camera camera;
    private MediaRecorder mediaRecorder;
    private MediaPlayer mediaPlayer;
    /**
     * Set only after start succeeds and cleared before stop, so each recording is stopped once and
     * record ignores calls while one runs.
     */
    private boolean isRecording;
    private int cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
    /**
     * Filled by startPreView from the chosen camera size. These stay 0 until a camera has been
     * opened.
     */
    private int previewWidth;
    private int previewHeight;

    public MediaUtils(Activity activity) {
        this.activity = activity;
    }

    public void setRecorderType(int type) {
        this.recorderType = type;
    }

    public void setTargetDir(File file) {
        this.targetDir = file;
    }

    public void setTargetName(String name) {
        this.targetName = name;
    }

    public String getTargetFilePath() {
        return targetFile == null ? null : targetFile.getPath();
    }

    public boolean deleteTargetFile() {
        return targetFile != null && targetFile.exists() && targetFile.delete();
    }

    /**
     * previewWidth and previewHeight are read as they stand at this call. Registering this object
     * as the callback means the preview starts in surfaceCreated.
     */
    public void setSurfaceView(SurfaceView view) {
        this.surfaceView = view;
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.setFixedSize(previewWidth, previewHeight);
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        surfaceHolder.addCallback(this);
    }

    public int getPreviewWidth() {
        return previewWidth;
    }

    public int getPreviewHeight() {
        return previewHeight;
    }

    public boolean isRecording() {
        return isRecording;
    }

    /** Starts recording; the orientation (0, 90, 180, 270) is written as the clip's rotation. */
    public void record(int orientation) {
        if (isRecording) {
            return;
        }
        // If start throws, the recorder is released and isRecording stays false.
        if (prepareRecord(orientation)) {
            try {
                mediaRecorder.start();
                isRecording = true;
            } catch (RuntimeException e) {
                releaseMediaRecorder();
            }
        }
    }

    /** Stops and keeps the clip. */
    public void stopRecordSave() {
        if (isRecording) {
            isRecording = false;
            try {
                mediaRecorder.stop();
            } catch (RuntimeException e) {
                // stop throws when no valid audio or video has arrived, for example right after
                // start. The file then holds no usable clip and is removed.
                deleteTargetFile();
            }
            // This also locks the camera again, so the preview can keep running.
            releaseMediaRecorder();
        }
    }

    /** Stops and deletes the clip. */
    public void stopRecordUnSave() {
        if (isRecording) {
            isRecording = false;
            try {
                mediaRecorder.stop();
            } catch (RuntimeException ignored) {
            }
            releaseMediaRecorder();
            deleteTargetFile();
        }
    }

    /** Plays the clip (path, or the recorded file when null) looping on the surface. */
    public void play(String path, int orientation) throws IOException {
        // The camera and its preview leave the shared surface so the player can draw there.
        // afreshMediaPlayer brings the preview back.
        releaseCamera();
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        // reset lets the same player be reused for another clip.
        mediaPlayer.reset();
        mediaPlayer.setDataSource(path != null ? path : getTargetFilePath());
        mediaPlayer.setDisplay(surfaceHolder);
        mediaPlayer.setLooping(true);
        mediaPlayer.prepare();
        mediaPlayer.start();
    }

    /** Stops playback and returns to the camera preview. */
    public void afreshMediaPlayer() {
        releaseMediaPlayer();
        // startPreView opens the camera again, because play released it.
        startPreView(surfaceHolder);
    }

    public void switchCamera() {
        cameraId = cameraId == Camera.CameraInfo.CAMERA_FACING_BACK
                ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        // The camera is released first, because startPreView does nothing while a camera is held.
        releaseCamera();
        startPreView(surfaceHolder);
    }

    public void releaseAll() {
        // The unsaved recording is stopped and its file deleted before the camera goes away.
        stopRecordUnSave();
        releaseMediaPlayer();
        releaseCamera();
    }

    private boolean prepareRecord(int orientation) {
        // With no open camera, record returns without recording.
        if (camera == null) {
            return false;
        }
        mediaRecorder = new MediaRecorder();
        // The camera must be unlocked before MediaRecorder can use it. releaseMediaRecorder locks
        // it again.
        camera.unlock();
        mediaRecorder.setCamera(camera);
        if (recorderType == MEDIA_VIDEO) {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            CamcorderProfile profile = CamcorderProfile.get(cameraId, CamcorderProfile.QUALITY_480P);
            mediaRecorder.setProfile(profile);
            // Example: for orientation 90, the back camera gives (90+90)%360 = 180 and the front
            // camera gives (270+90)%360 = 0.
            int rotation = cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT ? (270 + orientation) % 360 : (90 + orientation) % 360;
            mediaRecorder.setOrientationHint(rotation);
        } else {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        }
        if (targetDir != null && !targetDir.exists()) {
            targetDir.mkdirs();
        }
        // If targetDir is null, the path is targetName alone.
        targetFile = new File(targetDir, targetName);
        mediaRecorder.setOutputFile(targetFile.getPath());
        mediaRecorder.setPreviewDisplay(surfaceHolder.getSurface());
        try {
            mediaRecorder.prepare();
        } catch (Exception e) {
            // A failed prepare releases the recorder and relocks the camera, and record does not
            // start.
            releaseMediaRecorder();
            return false;
        }
        return true;
    }

    private void startPreView(SurfaceHolder holder) {
        // Returns early without a surface, and keeps a camera that is already open.
        if (holder == null || camera != null) {
            return;
        }
        try {
            camera = Camera.open(cameraId);
            Camera.Parameters parameters = camera.getParameters();
            List<Camera.Size> sizes = new ArrayList<>(parameters.getSupportedPreviewSizes());
            Collections.sort(sizes, new CameraSizeComparator());
            // Takes the middle entry of the list as sorted by CameraSizeComparator. For example,
            // with 9 sizes that is index 4.
            Camera.Size size = sizes.isEmpty() ? null : sizes.get(sizes.size() / 2);
            if (size != null) {
                previewWidth = size.width;
                previewHeight = size.height;
                parameters.setPreviewSize(size.width, size.height);
            }
            List<String> focusModes = parameters.getSupportedFocusModes();
            // Continuous video focus is set only when the camera lists it.
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            }
            camera.setParameters(parameters);
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (Exception e) {
            releaseCamera();
        }
    }

    private void releaseMediaRecorder() {
        if (mediaRecorder != null) {
            mediaRecorder.reset();
            mediaRecorder.release();
            mediaRecorder = null;
            // Only a camera that is still held is locked again, after the recorder has let go of
            // it.
            if (camera != null) {
                camera.lock();
            }
        }
    }

    private void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Keeps the holder passed in and opens the preview as soon as the surface exists.
        surfaceHolder = holder;
        startPreView(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Losing the surface ends any recording (deleting its clip), any playback and the camera.
        releaseAll();
    }
}
