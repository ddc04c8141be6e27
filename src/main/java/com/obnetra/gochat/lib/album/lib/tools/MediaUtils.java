/*
 * Reads media sizes and durations without decoding full content: videos through
 * MediaMetadataRetriever, pictures through BitmapFactory with inJustDecodeBounds. Sizes come back
 * as {width, height}. Most methods catch failures and return 0 or {0, 0} instead of throwing.
 */
package com.obnetra.gochat.lib.album.lib.tools;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import java.io.InputStream;

/** Size and length of local pictures and videos. */
public final class MediaUtils {
    private MediaUtils() {
    }

    /** Length in ms of a video or audio file (a content:// uri when isAndroidQ). */
    public static long extractDuration(Context context, boolean isAndroidQ, String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // A content uri needs the context-and-Uri data source; a plain file path uses the
            // String one.
            if (isAndroidQ && path.startsWith("content://")) {
                retriever.setDataSource(context, Uri.parse(path));
            } else {
                retriever.setDataSource(path);
            }
            // The value is milliseconds as a string, or null when the file has no duration entry.
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return ValueOf.toLong(duration);
        } catch (Exception e) {
            // Any failure to open or read the source reports a length of 0.
            return 0;
        } finally {
            // Releases native resources on every path, and swallows release errors so they cannot
            // replace the returned value.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    public static int[] getLocalVideoSize(Context context, Uri uri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, uri);
            return videoSize(retriever);
        } catch (Exception e) {
            // A uri that can't be opened or read gives {0, 0}.
            return new int[]{0, 0};
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    public static int[] getLocalVideoSize(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return videoSize(retriever);
        } catch (Exception e) {
            return new int[]{0, 0};
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /** Width and height as shown, so a video recorded turned by 90 or 270 degrees swaps them. */
    private static int[] videoSize(MediaMetadataRetriever retriever) {
        int width = (int) ValueOf.toLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
        int height = (int) ValueOf.toLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        long rotation = ValueOf.toLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
        // For a 1920x1080 recording with rotation 90 this returns {1080, 1920}; rotation 180 keeps
        // the order.
        if (rotation == 90 || rotation == 270) {
            return new int[]{height, width};
        }
        return new int[]{width, height};
    }

    public static int[] getLocalImageSizeToAndroidQ(Context context, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the header is read: no pixels are allocated, and outWidth and outHeight are filled
        // in.
        options.inJustDecodeBounds = true;
        // The path must be a content uri string, and try-with-resources closes the stream.
        try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(path))) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (Exception e) {
            return new int[]{0, 0};
        }
        return new int[]{options.outWidth, options.outHeight};
    }

    public static int[] getLocalImageWidthOrHeight(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Negative values, as left after a failed decode, become 0.
        return new int[]{Math.max(options.outWidth, 0), Math.max(options.outHeight, 0)};
    }
}
