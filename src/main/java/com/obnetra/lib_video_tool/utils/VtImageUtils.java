package com.obnetra.lib_video_tool.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Picture files of the video tool. */
public final class VtImageUtils {
    private VtImageUtils() {
    }

    /**
     * Writes the bitmap as a JPEG to dir/fileName and tells the media scanner, so it shows in the
     * gallery. Returns the file, or null when writing failed.
     */
    public static File saveImageToGallery(Context context, Bitmap bmp, String dir, String fileName) {
        File appDir = new File(dir);
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        File file = new File(appDir, fileName);
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return file;
    }
}
