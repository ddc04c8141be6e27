/*
 * Holds one session's choices as public fields, plus three static hooks: the result listener, a
 * custom video player and the image engine. getInstance creates the shared object on first use,
 * and getCleanInstance replaces it. Parcelling uses Java serialization of the whole object, and
 * static fields are not serialized, so the hooks exist only in the running process.
 */
package com.obnetra.gochat.lib.album.lib.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.obnetra.gochat.lib.album.lib.engine.ImageEngine;
import com.obnetra.gochat.lib.album.lib.entity.LocalMedia;
import com.obnetra.gochat.lib.album.lib.listener.OnResultCallbackListener;
import com.obnetra.gochat.lib.album.lib.listener.OnVideoSelectedPlayCallback;
import com.obnetra.gochat.lib.album.lib.style.PictureCropParameterStyle;
import com.obnetra.gochat.lib.album.lib.style.PictureParameterStyle;
import com.obnetra.gochat.lib.album.lib.style.PictureWindowAnimationStyle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Settings of one selector session, filled by {@link com.obnetra.gochat.lib.album.lib.PictureSelectionModel}
 * and read by the selector screens. One instance is shared by the session; the fragments get it
 * through their arguments.
 */
public final class PictureSelectionConfig implements Parcelable, Serializable {
    /**
     * Static, so one value serves every session until it is replaced or cleared by
     * getCleanInstance.
     */
    public static OnResultCallbackListener listener;
    public static OnVideoSelectedPlayCallback customVideoPlayCallback;
    /**
     * getCleanInstance does not reset it, so it stays set across sessions.
     */
    public static transient ImageEngine imageEngine;

    /** PictureMimeType.ofAll/ofImage/ofVideo/ofAudio */
    public int chooseMode = PictureMimeType.ofImage();
    public boolean camera;
    /**
     * Starting value of the grid adapter's camera cell.
     */
    public boolean isCamera = true;
    /** 1 single, 2 multiple */
    public int selectionMode = 2;
    /**
     * The grid adapter checks this limit in multiple mode only.
     */
    public int maxSelectNum = 9;
    public int minSelectNum;
    public int imageSpanCount = 4;
    public int requestedOrientation = -1;
    /**
     * Compared with LocalMedia.duration and shown divided by 1000, so the value is in
     * milliseconds; 0 turns the limit off.
     */
    public int videoMaxSecond;
    public int videoMinSecond;
    public int cropWidth;
    public int cropHeight;
    public int aspectRatioX;
    public int aspectRatioY;
    public int compressQuality = 80;
    public int minimumCompressSize = 100;
    /**
     * Both values are kilobytes, since LocalMediaLoader multiplies them by 1024; 0 turns each
     * filter off.
     */
    public int filterFileSize;
    public int filterGifSize;
    /**
     * Bytes, compared with LocalMedia.size; a value of 0 or below, as by default, means no limit.
     */
    public long maxSize = -1;
    public boolean isWeChatStyle;
    /**
     * When true, items of different kinds may be picked together.
     */
    public boolean isWithVideoImage;
    public boolean returnEmpty;
    public boolean isAndroidQTransform;
    public boolean isOriginalControl;
    public boolean isCheckOriginalImage;
    /**
     * When false, tapping a grid picture toggles it instead of opening it.
     */
    public boolean enablePreview = true;
    public boolean enPreviewVideo = true;
    public boolean enableCrop;
    public boolean enableEdit;
    public boolean isCompress;
    public boolean showCropFrame = true;
    public boolean showCropGrid = true;
    /**
     * When false, the loader drops gif items.
     */
    public boolean isGif;
    public boolean isShowSelect = true;
    public boolean limitSize;
    public boolean isSingleVideoOrMultiImage;
    public boolean isSingleDirectReturn;
    public boolean isFromChat;
    public boolean isUseCustomCamera;
    public boolean isFallbackVersion2 = true;
    public boolean isFallbackVersion3 = true;
    /**
     * Matched against the item's whole mime type or against the end of its file name, ignoring
     * case.
     */
    public String specifiedFormat;
    public String filterGifTip;
    public String compressSavePath;
    public String outputCameraPath;
    public String cameraPath;
    public String originalPath;
    public PictureParameterStyle style_2;
    public PictureCropParameterStyle cropStyle;
    public PictureWindowAnimationStyle windowAnimationStyle;
    public ArrayList<LocalMedia> selectionMedias = new ArrayList<>();

    private static PictureSelectionConfig instance;

    public static PictureSelectionConfig getInstance() {
        if (instance == null) {
            instance = new PictureSelectionConfig();
        }
        return instance;
    }

    /** A fresh config for a new session; listeners of the last session are dropped. */
    public static PictureSelectionConfig getCleanInstance() {
        instance = new PictureSelectionConfig();
        listener = null;
        customVideoPlayCallback = null;
        return instance;
    }

    public PictureSelectionConfig() {
    }

    public void setSelectionMedias(List<LocalMedia> medias) {
        // Always stores a new list, so later changes to the argument do not reach the config; null
        // gives an empty list.
        selectionMedias = medias == null ? new ArrayList<LocalMedia>() : new ArrayList<>(medias);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole object goes through Java serialization, so every non-transient field's value
        // has to be Serializable; the object read back is a new one, not the shared instance.
        dest.writeSerializable(this);
    }

    public static final Creator<PictureSelectionConfig> CREATOR = new Creator<PictureSelectionConfig>() {
        @Override
        public PictureSelectionConfig createFromParcel(Parcel source) {
            return (PictureSelectionConfig) source.readSerializable();
        }

        @Override
        public PictureSelectionConfig[] newArray(int size) {
            return new PictureSelectionConfig[size];
        }
    };
}
