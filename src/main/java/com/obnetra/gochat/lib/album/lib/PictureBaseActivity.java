package com.obnetra.gochat.lib.album.lib;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.obnetra.gochat.lib.album.imagecrop.ucrop.UCrop;
import com.obnetra.gochat.lib.album.imagecrop.ucrop.model.CutInfo;
import com.obnetra.gochat.lib.album.lib.config.PictureMimeType;
import com.obnetra.gochat.lib.album.lib.config.PictureSelectionConfig;
import com.obnetra.gochat.lib.album.lib.entity.LocalMedia;
import com.obnetra.gochat.lib.album.lib.entity.LocalMediaFolder;
import com.obnetra.gochat.lib.album.lib.tools.PictureFileUtils;
import com.obnetra.gochat.lib.album.lib.tools.SdkVersionUtils;
import com.obnetra.gochat.lib.tool.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import top.zibin.luban.Luban;

/**
 * Base of the selector screens: holds the session's config and selection, takes pictures with the
 * system camera, crops and compresses the picked pictures and hands the result back.
 */
public abstract class PictureBaseActivity extends AppCompatActivity {
    /** FileProvider authority declared in the manifest. */
    public static final String FILE_PROVIDER_AUTHORITY = "com.valtador.hlah.fileprovider";
    protected static final int REQUEST_CAMERA = 909;
    protected static final int REQUEST_CROP = 69;
    protected static final int REQUEST_MULTI_CROP = 609;

    protected PictureSelectionConfig config;
    protected List<LocalMedia> selectionMedias = new ArrayList<>();
    private Dialog mLoadingDialog;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public abstract int getResourceId();

    protected void initWidgets() {
    }

    protected void initPictureSelectorStyle() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The config and orientation are read before super.onCreate and setContentView, so the
        // orientation is requested before the layout is built.
        config = PictureSelectionConfig.getInstance();
        if (config.selectionMedias != null) {
            // This makes a fresh list, so adding or removing items here leaves
            // config.selectionMedias' own list unchanged. The LocalMedia objects inside are still
            // shared.
            selectionMedias = new ArrayList<>(config.selectionMedias);
        }
        // A value of -1 leaves the orientation as the manifest or system sets it.
        if (config.requestedOrientation != -1) {
            setRequestedOrientation(config.requestedOrientation);
        }
        super.onCreate(savedInstanceState);
        setContentView(getResourceId());
        initWidgets();
        initPictureSelectorStyle();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The current selection is saved under the key that PictureSelector.obtainSelectorList
        // reads back.
        outState.putParcelableArrayList(PictureSelector.EXTRA_SELECT_LIST, new ArrayList<>(selectionMedias));
    }

    protected Context getContext() {
        return this;
    }

    protected String getImagePermission() {
        // READ_MEDIA_IMAGES and READ_MEDIA_VIDEO apply from API 33. Below that, pictures and
        // videos both need READ_EXTERNAL_STORAGE.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? "android.permission.READ_MEDIA_IMAGES"
                : android.Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    protected String getVideoPermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? "android.permission.READ_MEDIA_VIDEO"
                : android.Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    /**
     * The dialog is made lazily once: a non-cancelable ProgressBar on a transparent window, reused
     * on later calls. Calling again while it is showing does nothing, and nothing is shown once
     * the activity is finishing.
     */
    protected void showPleaseDialog() {
        if (isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new Dialog(this);
            mLoadingDialog.setContentView(new ProgressBar(this));
            mLoadingDialog.setCancelable(false);
            if (mLoadingDialog.getWindow() != null) {
                mLoadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    protected void dismissDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing() && !isFinishing()) {
            mLoadingDialog.dismiss();
        }
    }

    protected void closeActivity() {
        finish();
        // The enter animation is 0, so the screen underneath appears without one. A non-zero exit
        // animation from the session style takes precedence over the default one.
        if (config != null && config.windowAnimationStyle != null && config.windowAnimationStyle.activityExitAnimation != 0) {
            overridePendingTransition(0, config.windowAnimationStyle.activityExitAnimation);
        } else {
            overridePendingTransition(0, R.anim.picture_anim_exit);
        }
    }

    @Override
    protected void onDestroy() {
        dismissDialog();
        // shutdown lets queued crop and compress jobs run to the end but refuses new ones, so
        // execute after this throws RejectedExecutionException.
        executor.shutdown();
        super.onDestroy();
    }

    /** Compresses pictures when the session asks for it, then returns them. */
    protected void handlerResult(List<LocalMedia> result) {
        // Compression runs only when at least one item is a picture and the user has not chosen
        // originals. For example, a list of two videos goes straight to onResult.
        boolean hasImage = false;
        for (LocalMedia media : result) {
            if (PictureMimeType.eqImage(media.mimeType)) {
                hasImage = true;
                break;
            }
        }
        if (config.isCompress && hasImage && !config.isCheckOriginalImage) {
            compressImage(result);
        } else {
            onResult(result);
        }
    }

    /** Compresses the pictures off the main thread (videos pass untouched) and returns them. */
    protected void compressImage(final List<LocalMedia> result) {
        showPleaseDialog();
        // The worker iterates its own copy of the list. The LocalMedia objects are shared, so the
        // compressPath set here is also visible to anyone holding the caller's list.
        final List<LocalMedia> images = new ArrayList<>(result);
        executor.execute(() -> {
            // An empty compressSavePath falls back to the app cache directory.
            String targetDir = !TextUtils.isEmpty(config.compressSavePath) ? config.compressSavePath
                    : getCacheDir().getAbsolutePath();
            for (LocalMedia media : images) {
                // Videos, audio and GIFs stay in the result without being compressed.
                if (!PictureMimeType.eqImage(media.mimeType) || PictureMimeType.isGif(media.mimeType)) {
                    continue;
                }
                // The source is chosen in this order: crop output, then realPath, then path. A
                // cropped picture therefore compresses its crop, not the original.
                String source = media.cut && !TextUtils.isEmpty(media.cutPath) ? media.cutPath
                        : !TextUtils.isEmpty(media.realPath) ? media.realPath : media.path;
                try {
                    // get() compresses synchronously on this worker thread. ignoreBy takes
                    // minimumCompressSize, and Luban leaves files smaller than that unchanged.
                    List<File> files = Luban.with(this).load(source).ignoreBy(config.minimumCompressSize)
                            .setTargetDir(targetDir).get();
                    // Only one source was loaded, so only the first output file is used. If
                    // compression fails, compressed stays unset and the item is still returned.
                    if (files != null && !files.isEmpty()) {
                        media.compressPath = files.get(0).getAbsolutePath();
                        media.compressed = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // onResult touches the dialog and the activity, so it is posted to the main thread. It
            // runs even when some pictures failed to compress.
            mainHandler.post(() -> onResult(images));
        });
    }

    /** Hands the result to the listener or back as the activity result and closes. */
    protected void onResult(List<LocalMedia> images) {
        dismissDialog();
        // A static listener takes precedence, and then no activity result is set at all.
        if (PictureSelectionConfig.listener != null) {
            PictureSelectionConfig.listener.onResult(images);
        } else {
            setResult(Activity.RESULT_OK, PictureSelector.putIntentResult(images));
        }
        closeActivity();
    }

    /** Copies content:// items to app files (androidQToPath) off the main thread, then returns them. */
    protected void onResultToAndroidAsy(final List<LocalMedia> images) {
        executor.execute(() -> {
            for (LocalMedia media : images) {
                if (media.path == null || !media.path.startsWith("content://") || !TextUtils.isEmpty(media.androidQToPath)) {
                    continue;
                }
                String copy = PictureFileUtils.copyToAppFile(this, Uri.parse(media.path), media.fileName);
                if (copy != null) {
                    media.androidQToPath = copy;
                }
            }
            mainHandler.post(() -> {
                dismissDialog();
                if (config.isCheckOriginalImage) {
                    for (LocalMedia media : images) {
                        media.original = true;
                        media.originalPath = media.path;
                    }
                }
                if (PictureSelectionConfig.listener != null) {
                    PictureSelectionConfig.listener.onResult(images);
                } else {
                    Intent intent = PictureSelector.putIntentResult(images);
                    // The isOriginal extra tells the caller whether the originals were chosen.
                    intent.putExtra("isOriginal", config.isCheckOriginalImage);
                    setResult(Activity.RESULT_OK, intent);
                }
                closeActivity();
            });
        });
    }

    /**
     * Crops one picture to the session's aspect ratio and size, and hands the result back through
     * onActivityResult under the single crop request code.
     */
    protected void startCrop(final String originalPath) {
        // An empty path returns without showing the dialog and without ever calling
        // onActivityResult.
        if (TextUtils.isEmpty(originalPath)) {
            return;
        }
        showPleaseDialog();
        executor.execute(() -> {
            Intent data = new Intent();
            int resultCode;
            try {
                // UCrop.crop runs on the worker and receives both the aspect ratio and the target
                // size from the session config.
                File out = UCrop.crop(this, originalPath, config.aspectRatioX, config.aspectRatioY,
                        config.cropWidth, config.cropHeight);
                data.putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(out));
                // The current selection is sent along with the output Uri, under the same key used
                // for the saved instance state.
                data.putParcelableArrayListExtra(PictureSelector.EXTRA_SELECT_LIST, new ArrayList<>(selectionMedias));
                resultCode = Activity.RESULT_OK;
            } catch (Exception e) {
                data.putExtra(UCrop.EXTRA_ERROR, e);
                resultCode = UCrop.RESULT_ERROR;
            }
            // The lambda below needs an effectively final copy of resultCode.
            final int code = resultCode;
            mainHandler.post(() -> {
                dismissDialog();
                // Crop results are handed to onActivityResult as if a crop activity had returned,
                // so subclasses handle every crop result in that one method.
                onActivityResult(REQUEST_CROP, code, data);
            });
        });
    }

    /** Crops every picture of the list (videos keep their path) and hands the list back. */
    protected void startCrop(final ArrayList<CutInfo> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        showPleaseDialog();
        executor.execute(() -> {
            Intent data = new Intent();
            int resultCode = Activity.RESULT_OK;
            try {
                // An exception stops the loop, and the result then carries only the error. Entries
                // cropped before the failure already have cutPath and cut set.
                for (CutInfo info : list) {
                    // Videos, audio and GIFs are not cropped, and their cut and cutPath keep
                    // whatever they held before.
                    if (!PictureMimeType.eqImage(info.mimeType) || PictureMimeType.isGif(info.mimeType)) {
                        continue;
                    }
                    File out = UCrop.crop(this, info.path, config.aspectRatioX, config.aspectRatioY,
                            config.cropWidth, config.cropHeight);
                    info.cutPath = out.getAbsolutePath();
                    info.cut = true;
                }
                // The list sent back is the same object that was passed in, now carrying the crop
                // paths.
                data.putParcelableArrayListExtra(UCrop.EXTRA_OUTPUT_URI_LIST, list);
            } catch (Exception e) {
                data.putExtra(UCrop.EXTRA_ERROR, e);
                resultCode = UCrop.RESULT_ERROR;
            }
            final int code = resultCode;
            mainHandler.post(() -> {
                dismissDialog();
                onActivityResult(REQUEST_MULTI_CROP, code, data);
            });
        });
    }

    protected void startOpenCamera() {
        startCameraIntent(MediaStore.ACTION_IMAGE_CAPTURE, ".jpg", Environment.DIRECTORY_PICTURES);
    }

    protected void startOpenCameraVideo() {
        startCameraIntent(MediaStore.ACTION_VIDEO_CAPTURE, ".mp4", Environment.DIRECTORY_MOVIES);
    }

    protected void startOpenCameraAudio() {
        // The recorder writes no file chosen here; it returns a Uri in the result data, which
        // getAudioPath reads. If no app can handle the intent, nothing happens.
        Intent intent = new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION);
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, REQUEST_CAMERA);
        }
    }

    private void startCameraIntent(String action, String suffix, String dirType) {
        Intent intent = new Intent(action);
        // If no app can handle the intent, the method returns without any feedback and
        // config.cameraPath is left unchanged.
        if (intent.resolveActivity(getPackageManager()) == null) {
            return;
        }
        // The output directory is chosen in this order: outputCameraPath, then the app's external
        // directory for the media type, then internal files when getExternalFilesDir returns null.
        File dir = !TextUtils.isEmpty(config.outputCameraPath) ? new File(config.outputCameraPath)
                : getExternalFilesDir(dirType);
        if (dir == null) {
            dir = getFilesDir();
        }
        dir.mkdirs();
        File file = new File(dir, "CAMERA_" + System.currentTimeMillis() + suffix);
        // The capture app returns no path, so the path is kept in the shared config for whatever
        // handles REQUEST_CAMERA.
        config.cameraPath = file.getAbsolutePath();
        // FileProvider needs this authority to match the provider in the manifest and the
        // directory to be covered by its paths; otherwise getUriForFile throws
        // IllegalArgumentException. The grant flags let the camera app write to the Uri.
        Uri uri = FileProvider.getUriForFile(this, FILE_PROVIDER_AUTHORITY, file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    /** Path of a recorded sound returned by the recorder app. */
    protected String getAudioPath(Intent data) {
        if (data == null || data.getData() == null) {
            return null;
        }
        Uri uri = data.getData();
        // When SdkVersionUtils.checkedAndroid_Q() is true, the Uri string itself is returned.
        // Otherwise a file path is resolved from the Uri.
        if (SdkVersionUtils.checkedAndroid_Q()) {
            return uri.toString();
        }
        return PictureFileUtils.getPath(this, uri);
    }

    /** Puts a "camera roll" folder first when there is none yet. */
    protected void createNewFolder(List<LocalMediaFolder> folders) {
        // A list that already has folders is left unchanged, whatever its first entry is. The new
        // folder is named "all audio" in audio mode and "camera roll" otherwise.
        if (folders.isEmpty()) {
            LocalMediaFolder folder = new LocalMediaFolder();
            folder.setName(getString(config.chooseMode == PictureMimeType.ofAudio()
                    ? R.string.picture_all_audio : R.string.picture_camera_roll));
            folder.setFirstImagePath("");
            folder.setCameraFolder(true);
            folders.add(folder);
        }
    }

    /** The folder named after the file's parent directory, made and added when missing. */
    protected LocalMediaFolder getImageFolder(String path, List<LocalMediaFolder> folders) {
        String realPath = path != null && path.startsWith("content://")
                ? PictureFileUtils.getPath(this, Uri.parse(path)) : path;
        File folderFile = realPath == null ? null : new File(realPath).getParentFile();
        // A null path, or one that cannot be resolved, yields an empty name, and all such files
        // share one folder.
        String name = folderFile == null ? "" : folderFile.getName();
        for (LocalMediaFolder folder : folders) {
            if (TextUtils.equals(folder.getName(), name)) {
                return folder;
            }
        }
        LocalMediaFolder newFolder = new LocalMediaFolder();
        newFolder.setName(name);
        newFolder.setFirstImagePath(path);
        folders.add(newFolder);
        return newFolder;
    }

    /**
     * Id of the picture the system camera added to the media store in the last seconds (a copy of
     * the one just taken), or -1.
     */
    protected int getLastImageId(String mimeType) {
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // DATE_ADDED is in seconds, which is why milliseconds are divided by 1000. At a current
        // time of 1000 s, rows added at 990 s or later qualify.
        long since = System.currentTimeMillis() / 1000 - 10;
        try (Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATE_ADDED + ">=? AND " + MediaStore.Images.Media.MIME_TYPE + "=?",
                new String[]{String.valueOf(since), mimeType}, MediaStore.Images.Media._ID + " DESC")) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getInt(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // -1 is returned both when no row matches and when the query fails.
        return -1;
    }

    protected void removeMedia(int id) {
        try {
            ContentResolver cr = getContentResolver();
            // Any failure is logged and ignored, so the caller cannot tell whether the row was
            // deleted.
            cr.delete(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id), null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
