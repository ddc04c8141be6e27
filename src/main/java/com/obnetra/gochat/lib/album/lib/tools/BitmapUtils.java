/*
 * Rotates a picture file on disk. It decodes the whole bitmap, rotates it with a matrix, writes it
 * as JPEG at quality 100 to a sibling ".tmp" file, then renames that over the original.
 */
package com.obnetra.gochat.lib.album.lib.tools;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.File;
import java.io.FileOutputStream;

public final class BitmapUtils {
    private BitmapUtils() {
    }

    /** Turns the picture file upright by the given degrees, in place. */
    public static void rotateImage(int degree, String path) {
        // Zero or negative degrees leave the file untouched.
        if (degree <= 0) {
            return;
        }
        File temp = new File(path + ".tmp");
        try {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap == null) {
                return;
            }
            Matrix matrix = new Matrix();
            matrix.postRotate(degree);
            // The filter flag smooths the result, and a 90 or 270 turn swaps width and height.
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            boolean written;
            try (FileOutputStream out = new FileOutputStream(temp)) {
                written = rotated.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
            // If the write or the rename fails, the temp file is removed and the original stays as
            // it was. Otherwise the file now holds JPEG data whatever it held before.
            if (!written || !temp.renameTo(new File(path))) {
                temp.delete();
            }
        } catch (Exception e) {
            temp.delete();
            e.printStackTrace();
        }
    }
}
