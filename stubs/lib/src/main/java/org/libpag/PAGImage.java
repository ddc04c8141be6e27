// Stand-in for libpag (org.libpag), whose served artifact is native code the JVM host cannot load; written from the app's callers.
package org.libpag;

import android.graphics.Bitmap;

/** An image to put in place of an image layer. */
public class PAGImage {
    final Bitmap bitmap;

    private PAGImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static PAGImage FromBitmap(Bitmap bitmap) {
        return bitmap == null ? null : new PAGImage(bitmap);
    }

    public int width() {
        return bitmap.getWidth();
    }

    public int height() {
        return bitmap.getHeight();
    }
}
