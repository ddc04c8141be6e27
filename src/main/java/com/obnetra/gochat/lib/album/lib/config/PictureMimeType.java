/*
 * Holds the choose-mode codes that are compared with PictureSelectionConfig.chooseMode, plus small
 * tests on mime type strings. The eq tests and isGif return false for null. Kinds are judged by
 * the prefix before the slash, so any image subtype counts as an image.
 */
package com.obnetra.gochat.lib.album.lib.config;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.File;

/** Choose modes of the selector and tests on a media item's mime type. */
public final class PictureMimeType {
    public static final String MIME_TYPE_IMAGE = "image/jpeg";
    public static final String MIME_TYPE_VIDEO = "video/mp4";
    public static final String MIME_TYPE_AUDIO = "audio/mpeg";

    private PictureMimeType() {
    }

    /**
     * Codes 0 to 3 stand for all, image, video and audio; LocalMediaLoader.selection maps them to
     * media store types.
     */
    public static int ofAll() {
        return 0;
    }

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }

    public static int ofAudio() {
        return 3;
    }

    public static String ofMP4() {
        return MIME_TYPE_VIDEO;
    }

    public static boolean eqImage(String mimeType) {
        return mimeType != null && mimeType.startsWith("image");
    }

    public static boolean eqVideo(String mimeType) {
        return mimeType != null && mimeType.startsWith("video");
    }

    public static boolean eqAudio(String mimeType) {
        return mimeType != null && mimeType.startsWith("audio");
    }

    public static boolean isGif(String mimeType) {
        // Only these two spellings count, so a type such as "image/Gif" does not.
        return mimeType != null && (mimeType.equals("image/gif") || mimeType.equals("image/GIF"));
    }

    /** Same kind (image, video, audio); an empty first type matches anything. */
    public static boolean isMimeTypeSame(String oldMimeType, String newMimeType) {
        if (TextUtils.isEmpty(oldMimeType)) {
            return true;
        }
        if (newMimeType == null) {
            return false;
        }
        // Compares the parts before the first slash: "image/jpeg" and "image/png" match, while
        // "video/mp4" and "image/png" do not. With no slash, indexOf gives -1, which is clamped to
        // 0, so the part is empty and two types without a slash match each other.
        return oldMimeType.substring(0, Math.max(0, oldMimeType.indexOf('/')))
                .equals(newMimeType.substring(0, Math.max(0, newMimeType.indexOf('/'))));
    }

    /** Mime type from a file's extension; image/jpeg when unknown. */
    public static String getMimeType(File file) {
        if (file != null) {
            String name = file.getName();
            int dot = name.lastIndexOf('.');
            if (dot >= 0) {
                // Lower-casing lets "CLIP.MP4" look up "mp4"; a name with no dot, or an extension
                // MimeTypeMap does not know, falls back to image/jpeg.
                String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase());
                if (!TextUtils.isEmpty(type)) {
                    return type;
                }
            }
        }
        return MIME_TYPE_IMAGE;
    }
}
