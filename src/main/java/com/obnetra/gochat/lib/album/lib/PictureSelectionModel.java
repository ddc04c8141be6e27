/*
 * The constructor takes the shared PictureSelectionConfig from getCleanInstance. Each setter
 * writes fields on that config and returns this, so calls can be chained, and forResult starts
 * PictureSelectorTabActivity. The selector screens read their settings from
 * PictureSelectionConfig.getInstance() when they start, so setters must be called before
 * forResult. Because the config is process-wide state, building a new model changes the settings
 * that any earlier builder wrote.
 */
package com.obnetra.gochat.lib.album.lib;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.obnetra.gochat.lib.album.lib.config.PictureSelectionConfig;
import com.obnetra.gochat.lib.album.lib.engine.ImageEngine;
import com.obnetra.gochat.lib.album.lib.entity.LocalMedia;
import com.obnetra.gochat.lib.album.lib.style.PictureCropParameterStyle;
import com.obnetra.gochat.lib.album.lib.style.PictureParameterStyle;
import com.obnetra.gochat.lib.album.lib.style.PictureWindowAnimationStyle;
import com.obnetra.gochat.lib.tool.R;

import java.util.List;

/** Builder of one selector session; forResult starts it. */
public class PictureSelectionModel {
    private final PictureSelectionConfig selectionConfig;
    private final PictureSelector selector;

    PictureSelectionModel(PictureSelector selector, int chooseMode, boolean camera) {
        this.selector = selector;
        // chooseMode decides, among other things, the default folder name in createNewFolder: "all
        // audio" for ofAudio, "camera roll" otherwise.
        selectionConfig = PictureSelectionConfig.getCleanInstance();
        selectionConfig.chooseMode = chooseMode;
        selectionConfig.camera = camera;
    }

    public PictureSelectionModel loadImageEngine(ImageEngine engine) {
        // imageEngine is a static field, so the engine applies to every session, not only to this
        // builder.
        PictureSelectionConfig.imageEngine = engine;
        return this;
    }

    public PictureSelectionModel isWeChatStyle(boolean isWeChatStyle) {
        selectionConfig.isWeChatStyle = isWeChatStyle;
        return this;
    }

    public PictureSelectionModel setPictureStyle(PictureParameterStyle style) {
        // The style is stored in style_2 on the shared config.
        selectionConfig.style_2 = style;
        return this;
    }

    public PictureSelectionModel setPictureCropStyle(PictureCropParameterStyle style) {
        selectionConfig.cropStyle = style;
        return this;
    }

    public PictureSelectionModel setPictureWindowAnimationStyle(PictureWindowAnimationStyle style) {
        selectionConfig.windowAnimationStyle = style;
        return this;
    }

    public PictureSelectionModel isWithVideoImage(boolean isWithVideoImage) {
        selectionConfig.isWithVideoImage = isWithVideoImage;
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        selectionConfig.imageSpanCount = imageSpanCount;
        return this;
    }

    public PictureSelectionModel isReturnEmpty(boolean returnEmpty) {
        selectionConfig.returnEmpty = returnEmpty;
        return this;
    }

    public PictureSelectionModel isAndroidQTransform(boolean isAndroidQTransform) {
        selectionConfig.isAndroidQTransform = isAndroidQTransform;
        return this;
    }

    public PictureSelectionModel setRequestedOrientation(int requestedOrientation) {
        // A value of -1 makes PictureBaseActivity leave the screen orientation alone.
        selectionConfig.requestedOrientation = requestedOrientation;
        return this;
    }

    public PictureSelectionModel isOriginalImageControl(boolean isOriginalControl) {
        selectionConfig.isOriginalControl = isOriginalControl;
        return this;
    }

    public PictureSelectionModel previewImage(boolean enablePreview) {
        selectionConfig.enablePreview = enablePreview;
        return this;
    }

    public PictureSelectionModel previewVideo(boolean enablePreview) {
        selectionConfig.enPreviewVideo = enablePreview;
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        selectionConfig.enableCrop = enableCrop;
        return this;
    }

    public PictureSelectionModel enableEdit(boolean enableEdit) {
        selectionConfig.enableEdit = enableEdit;
        return this;
    }

    public PictureSelectionModel querySpecifiedFormatSuffix(String specifiedFormat) {
        selectionConfig.specifiedFormat = specifiedFormat;
        return this;
    }

    public PictureSelectionModel compress(boolean isCompress) {
        // Compression then runs only for results with at least one picture, and only when the user
        // has not chosen originals (see handlerResult).
        selectionConfig.isCompress = isCompress;
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean showCropFrame) {
        selectionConfig.showCropFrame = showCropFrame;
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean showCropGrid) {
        selectionConfig.showCropGrid = showCropGrid;
        return this;
    }

    public PictureSelectionModel isGif(boolean isGif) {
        selectionConfig.isGif = isGif;
        return this;
    }

    public PictureSelectionModel compressQuality(int quality) {
        selectionConfig.compressQuality = quality;
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int size) {
        // This is passed to Luban's ignoreBy, so pictures below this size are returned without a
        // compressed copy.
        selectionConfig.minimumCompressSize = size;
        return this;
    }

    /** In seconds. */
    public PictureSelectionModel videoMaxSecond(int videoMaxSecond) {
        // The value is stored in milliseconds; 15 becomes 15000.
        selectionConfig.videoMaxSecond = videoMaxSecond * 1000;
        return this;
    }

    /** In seconds. */
    public PictureSelectionModel videoMinSecond(int videoMinSecond) {
        selectionConfig.videoMinSecond = videoMinSecond * 1000;
        return this;
    }

    /** In KB; 0 filters nothing. */
    public PictureSelectionModel queryMaxFileSize(int size) {
        selectionConfig.filterFileSize = size;
        return this;
    }

    /** In KB; 0 filters nothing. */
    public PictureSelectionModel queryMaxGifSize(int size) {
        selectionConfig.filterGifSize = size;
        return this;
    }

    public PictureSelectionModel queryLimitGifTip(String tip) {
        selectionConfig.filterGifTip = tip;
        return this;
    }

    public PictureSelectionModel setShowSelect(boolean showSelect) {
        selectionConfig.isShowSelect = showSelect;
        return this;
    }

    public PictureSelectionModel setMaxSize(long maxSize) {
        selectionConfig.maxSize = maxSize;
        return this;
    }

    public PictureSelectionModel setLimitSize(boolean limitSize) {
        selectionConfig.limitSize = limitSize;
        return this;
    }

    public PictureSelectionModel setSingleVideoOrMultiImage(boolean value) {
        selectionConfig.isSingleVideoOrMultiImage = value;
        return this;
    }

    public PictureSelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
        // PictureBaseActivity copies this list into its own selection in onCreate.
        selectionConfig.setSelectionMedias(selectionMedia);
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        selectionConfig.isCamera = isCamera;
        return this;
    }

    public PictureSelectionModel setIsFromChat(boolean isFromChat) {
        selectionConfig.isFromChat = isFromChat;
        return this;
    }

    /** 1 single, 2 multiple. */
    public PictureSelectionModel selectionMode(int selectionMode) {
        selectionConfig.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        selectionConfig.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        selectionConfig.minSelectNum = minSelectNum;
        return this;
    }

    public PictureSelectionModel cropImageWideHigh(int cropWidth, int cropHeight) {
        selectionConfig.cropWidth = cropWidth;
        // The width and height are passed to UCrop.crop together with the aspect ratio, for both
        // single and multiple crops.
        selectionConfig.cropHeight = cropHeight;
        return this;
    }

    public PictureSelectionModel withAspectRatio(int aspectRatioX, int aspectRatioY) {
        selectionConfig.aspectRatioX = aspectRatioX;
        // Both values go to UCrop.crop unchanged. For example, withAspectRatio(1, 1) asks for a
        // square crop.
        selectionConfig.aspectRatioY = aspectRatioY;
        return this;
    }

    public PictureSelectionModel compressSavePath(String path) {
        // When this is empty, compressed files go to the app cache directory.
        selectionConfig.compressSavePath = path;
        return this;
    }

    public PictureSelectionModel setOutputCameraPath(String path) {
        // Both the system camera launch and PictureCustomCameraActivity write to this directory
        // when it is set.
        selectionConfig.outputCameraPath = path;
        return this;
    }

    public PictureSelectionModel isSingleDirectReturn(boolean isSingleDirectReturn) {
        // This is only stored as true when selectionMode is already 1, so selectionMode(1) must be
        // called first. Calling isSingleDirectReturn(true) before selectionMode(1) leaves it
        // false.
        selectionConfig.isSingleDirectReturn = selectionConfig.selectionMode == 1 && isSingleDirectReturn;
        return this;
    }

    public PictureSelectionModel isShuoshuoCard(boolean value) {
        return this;
    }

    public PictureSelectionModel isContribute(boolean value) {
        return this;
    }

    public PictureSelectionModel isPostShare(boolean value) {
        return this;
    }

    public PictureSelectionModel setInfoType(int infoType) {
        return this;
    }

    public PictureSelectionModel setRequestCardId(long requestCardId) {
        return this;
    }

    public PictureSelectionModel setRequestCardTitle(String requestCardTitle) {
        return this;
    }

    public PictureSelectionModel setRequestCardFrom(int requestCardFrom) {
        return this;
    }

    public PictureSelectionModel isPaipaiCard(boolean value) {
        return this;
    }

    /** Starts the selector; its result comes back to the activity or fragment under requestCode. */
    public void forResult(int requestCode) {
        // The activity is held through a weak reference. If it has been collected, or the fragment
        // was detached when the selector was created, nothing starts and no error is raised.
        Activity activity = selector.getActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, PictureSelectorTabActivity.class);
        Fragment fragment = selector.getFragment();
        // When a fragment was given, it starts the screen, so the result arrives in the fragment's
        // onActivityResult.
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
        PictureWindowAnimationStyle style = selectionConfig.windowAnimationStyle;
        // The enter animation comes from the style when it is non-zero and falls back to the
        // default otherwise. The caller's own screen fades.
        activity.overridePendingTransition(style != null && style.activityEnterAnimation != 0
                ? style.activityEnterAnimation : R.anim.picture_anim_enter, R.anim.picture_anim_fade_in);
    }
}
