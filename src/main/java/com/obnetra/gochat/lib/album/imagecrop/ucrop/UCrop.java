/*
 * Static helpers for a crop flow: reading a single or multiple crop result and an error from an
 * intent, working out a centred aspect-ratio rectangle, and performing a crop. crop decodes the
 * whole source and cuts out the rectangle from cropBounds. It then shrinks the result to fit the
 * size limits and writes a JPEG to the app cache. All extra keys share EXTRA_PREFIX.
 */
package com.obnetra.gochat.lib.album.imagecrop.ucrop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;

import com.obnetra.gochat.lib.album.imagecrop.ucrop.model.CutInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/** Crops pictures to an aspect ratio and size, and reads the crop result from an intent. */
public final class UCrop {
    public static final int RESULT_ERROR = 96;
    private static final String EXTRA_PREFIX = "gochat_";
    public static final String EXTRA_OUTPUT_URI = EXTRA_PREFIX + ".OutputUri";
    public static final String EXTRA_OUTPUT_URI_LIST = EXTRA_PREFIX + ".OutputUriList";
    public static final String EXTRA_ERROR = EXTRA_PREFIX + ".Error";

    private UCrop() {
    }

    public static Uri getOutput(Intent intent) {
        // Returns null when the intent carries no output extra.
        return intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    public static List<CutInfo> getMultipleOutput(Intent intent) {
        return intent.getParcelableArrayListExtra(EXTRA_OUTPUT_URI_LIST);
    }

    public static Throwable getError(Intent result) {
        // The cast yields null when the error extra is absent.
        return (Throwable) result.getSerializableExtra(EXTRA_ERROR);
    }

    /**
     * The largest centred rectangle of the source with the given aspect ratio; the whole source
     * when the ratio is not set (a side of 0 or less).
     */
    public static Rect cropBounds(int srcWidth, int srcHeight, int aspectX, int aspectY) {
        // Unset or invalid values fall back to the full source, with a negative side clamped to 0.
        // For example, cropBounds(100, -5, 1, 1) gives (0, 0, 100, 0).
        if (aspectX <= 0 || aspectY <= 0 || srcWidth <= 0 || srcHeight <= 0) {
            return new Rect(0, 0, Math.max(srcWidth, 0), Math.max(srcHeight, 0));
        }
        int width = srcWidth;
        // The product is taken in long so it does not overflow int. Example: 4000x3000 at 1:1
        // gives height 4000, which is too tall. Width then becomes 3000, and the rect is (500, 0,
        // 3500, 3000).
        int height = (int) ((long) srcWidth * aspectY / aspectX);
        if (height > srcHeight) {
            height = srcHeight;
            width = (int) ((long) srcHeight * aspectX / aspectY);
        }
        // Integer halving puts an odd leftover pixel on the right or bottom side. For a width of
        // 101 cropped to 100, left is 0.
        int left = (srcWidth - width) / 2;
        int top = (srcHeight - height) / 2;
        return new Rect(left, top, left + width, top + height);
    }

    /**
     * Crops the picture at source (a file path or content uri) to the centred aspect-ratio
     * rectangle, scales it down to maxWidth x maxHeight when those are set, and writes it as a JPEG
     * into the cache folder.
     */
    public static File crop(Context context, String source, int aspectX, int aspectY, int maxWidth, int maxHeight)
            throws IOException {
        Bitmap bitmap;
        try (InputStream in = open(context, source)) {
            // The whole image is decoded at full size before cropping. decodeStream returns null
            // for data it cannot read.
            bitmap = BitmapFactory.decodeStream(in);
        }
        if (bitmap == null) {
            throw new IOException("cannot decode " + source);
        }
        // With no aspect ratio but both limits set, the limits' own ratio is used. maxWidth 1080
        // and maxHeight 1920 crop to 9:16 before scaling.
        if ((aspectX <= 0 || aspectY <= 0) && maxWidth > 0 && maxHeight > 0) {
            aspectX = maxWidth;
            aspectY = maxHeight;
        }
        Rect r = cropBounds(bitmap.getWidth(), bitmap.getHeight(), aspectX, aspectY);
        Bitmap cropped = Bitmap.createBitmap(bitmap, r.left, r.top, r.width(), r.height());
        // This step only downscales; a crop already within both limits keeps its size. Example: a
        // 2000x1000 crop with limits 1000x1000 gets scale min(0.5, 1) = 0.5, which gives 1000x500.
        if (maxWidth > 0 && maxHeight > 0 && (cropped.getWidth() > maxWidth || cropped.getHeight() > maxHeight)) {
            float scale = Math.min((float) maxWidth / cropped.getWidth(), (float) maxHeight / cropped.getHeight());
            // Math.max(1, ...) keeps each side at least one pixel after rounding.
            cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(cropped.getWidth() * scale)),
                    Math.max(1, Math.round(cropped.getHeight() * scale)), true);
        }
        File dir = new File(context.getCacheDir(), "crop");
        dir.mkdirs();
        // The timestamp plus the absolute hash of the source string give each output its own name,
        // so repeated crops do not share a file.
        File out = new File(dir, "CROP_" + System.currentTimeMillis() + "_" + Math.abs(source.hashCode()) + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            // Written as a JPEG at quality 90. The file is the method's result and stays in the
            // cache folder.
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
        return out;
    }

    private static InputStream open(Context context, String source) throws IOException {
        if (source.startsWith("content://") || source.startsWith("file://")) {
            InputStream in = context.getContentResolver().openInputStream(Uri.parse(source));
            if (in == null) {
                throw new IOException("cannot open " + source);
            }
            return in;
        }
        return new java.io.FileInputStream(source);
    }
}
