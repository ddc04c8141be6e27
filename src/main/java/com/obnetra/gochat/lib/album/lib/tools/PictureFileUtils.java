/*
 * File helpers for the selector. They resolve a uri to a file path, read a picture's EXIF
 * rotation, and copy a content uri into app-private storage. I/O failures are caught and turned
 * into null or 0.
 */
package com.obnetra.gochat.lib.album.lib.tools;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public final class PictureFileUtils {
    private PictureFileUtils() {
    }

    /** File path behind a file:// or media store content:// uri, or null. */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            try (Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    // Reads the media store DATA column; this string may itself be null when the
                    // column is empty.
                    return cursor.getString(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
        // Other schemes, and strings with no scheme, fall back to the uri's path.
        return uri.getPath();
    }

    /** Rotation of a picture from its EXIF data, in degrees. */
    public static int readPictureDegree(Context context, String path) {
        try {
            ExifInterface exif;
            // Content strings are read through a stream, since the String constructor of
            // ExifInterface expects a file path.
            if (path.startsWith("content://")) {
                try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(path))) {
                    if (in == null) return 0;
                    exif = new ExifInterface(in);
                }
            } else {
                exif = new ExifInterface(path);
            }
            // A missing tag counts as normal. Mirrored and transposed orientations fall to the
            // default and give 0.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (Exception e) {
            return 0;
        }
    }

    /** Copies a content:// item into the app's files; the copy's path, or null on failure. */
    public static String copyToAppFile(Context context, Uri uri, String fileName) {
        File dir = new File(context.getFilesDir(), "picture");
        dir.mkdirs();
        // An empty name is replaced by the current time in milliseconds.
        String name = TextUtils.isEmpty(fileName) ? String.valueOf(System.currentTimeMillis()) : fileName;
        // The timestamp prefix keeps copies with the same name apart, unless they are made in the
        // same millisecond.
        File out = new File(dir, System.currentTimeMillis() + "_" + name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int len;
            // Copies in 8 KB chunks until read returns -1.
            while ((len = in.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
            // Both streams are closed by try-with-resources before the caller receives the path.
            return out.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
