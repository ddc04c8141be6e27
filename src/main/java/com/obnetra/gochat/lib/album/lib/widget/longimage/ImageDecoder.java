/*
 * Decodes the whole image behind a Uri into one Bitmap, and may throw any exception.
 */
package com.obnetra.gochat.lib.album.lib.widget.longimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

public interface ImageDecoder {
    Bitmap decode(Context context, Uri uri) throws Exception;
}
