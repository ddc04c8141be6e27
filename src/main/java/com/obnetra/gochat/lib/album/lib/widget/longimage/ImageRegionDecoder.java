/*
 * Contract for decoding rectangles of an image at a sample size once init has prepared it from a
 * Uri; recycle releases it.
 */
package com.obnetra.gochat.lib.album.lib.widget.longimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;

public interface ImageRegionDecoder {
    Point init(Context context, Uri uri) throws Exception;

    Bitmap decodeRegion(Rect sRect, int sampleSize);

    boolean isReady();

    void recycle();
}
