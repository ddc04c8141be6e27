/*
 * Reads the uri twice: once for the picture's size only, then for the pixels at the sample size
 * found from that size; if the first pass cannot open the uri, the view keeps its current image.
 */
package com.obnetra.gochat.lib.album.lib.widget.longimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import java.io.InputStream;

/**
 * Shows a very long picture at the view's width, decoded with a sample size so that it fits in
 * memory; the picture scrolls with its parent.
 */
public class SubsamplingScaleImageView extends AppCompatImageView {
    /**
     * Largest side, in pixels, that the decoded bitmap may have.
     */
    private static final int MAX_BITMAP_SIDE = 4096;

    public SubsamplingScaleImageView(Context context) {
        this(context, null);
    }

    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdjustViewBounds(true);
        setScaleType(ScaleType.FIT_START);
    }

    public void setImage(Uri uri) {
        Context context = getContext();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (Exception e) {
            return;
        }
        // Doubles the sample until both sides fit: 3000 × 20000 px goes 1, 2, 4, 8, giving a 375 ×
        // 2500 bitmap; sizes of -1 from a failed bounds decode leave it at 1.
        int sample = 1;
        while (options.outHeight / sample > MAX_BITMAP_SIDE || options.outWidth / sample > MAX_BITMAP_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        // A new stream is opened because the first pass has already read the old one.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            setImageBitmap(bitmap);
        } catch (Exception ignored) {
        }
    }
}
