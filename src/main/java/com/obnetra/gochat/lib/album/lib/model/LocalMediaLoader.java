/*
 * Loads in three steps: loadAllMedia clears the last outcome and runs query on a new thread; the
 * thread posts the folders, or a failure, to the main looper; and deliver hands that outcome to
 * the listener once, then clears it. Because setCompleteListener also calls deliver, an outcome
 * that arrives before any listener is set waits for one. A null cursor or any exception during the
 * query counts as failure.
 */
package com.obnetra.gochat.lib.album.lib.model;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.obnetra.gochat.lib.album.lib.config.PictureMimeType;
import com.obnetra.gochat.lib.album.lib.config.PictureSelectionConfig;
import com.obnetra.gochat.lib.album.lib.entity.LocalMedia;
import com.obnetra.gochat.lib.album.lib.entity.LocalMediaFolder;
import com.obnetra.gochat.lib.album.lib.tools.SdkVersionUtils;
import com.obnetra.gochat.lib.tool.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads the media store through the ContentResolver off the main thread and groups the items by
 * album. The first folder holds everything ("camera roll"); the others follow by size. Items
 * outside the session's filters (kind, gif, file size, video length, format) are left out.
 */
public class LocalMediaLoader {
    public interface LocalMediaLoadListener {
        void loadComplete(List<LocalMediaFolder> folders);

        void loadMediaDataError();
    }

    /**
     * The files table, so images, videos and audio all come from one query.
     */
    private static final Uri QUERY_URI = MediaStore.Files.getContentUri("external");
    /**
     * query reads these by column index, so the order here has to match: 0 id, 1 data, 2 mime
     * type, 3 width, 4 height, 5 duration, 6 size, 7 bucket name, 8 display name, 9 bucket id.
     */
    private static final String[] PROJECTION = {
            MediaStore.Files.FileColumns._ID,
            MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.MediaColumns.WIDTH,
            MediaStore.MediaColumns.HEIGHT,
            "duration",
            MediaStore.MediaColumns.SIZE,
            "bucket_display_name",
            MediaStore.MediaColumns.DISPLAY_NAME,
            "bucket_id"};

    private final Context mContext;
    private final PictureSelectionConfig config;
    /**
     * Posts to the main looper, so the listener is called on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private LocalMediaLoadListener completeListener;
    private List<LocalMediaFolder> result;
    private boolean failed;

    public LocalMediaLoader(Context context, PictureSelectionConfig config) {
        // The application context outlives any one screen, so the background query does not keep
        // an activity alive.
        this.mContext = context.getApplicationContext();
        this.config = config != null ? config : PictureSelectionConfig.getInstance();
    }

    /** The result is delivered to the listener on the main thread, also when it is set later. */
    public void setCompleteListener(LocalMediaLoadListener listener) {
        this.completeListener = listener;
        deliver();
    }

    public void loadAllMedia() {
        result = null;
        failed = false;
        // Read before the thread starts, so the query uses the mode in force at this call.
        final int chooseMode = config.chooseMode;
        new Thread(() -> {
            List<LocalMediaFolder> folders = null;
            try {
                folders = query(chooseMode);
            } catch (Exception e) {
                // An exception leaves folders null, which is reported as a failure below.
                e.printStackTrace();
            }
            final List<LocalMediaFolder> data = folders;
            mainHandler.post(() -> {
                if (data == null) {
                    failed = true;
                } else {
                    result = data;
                }
                deliver();
            });
        }).start();
    }

    private void deliver() {
        if (completeListener == null) {
            return;
        }
        // Each outcome is handed over once: the flag or result is cleared before the call, so a
        // later setCompleteListener does not repeat it.
        if (failed) {
            failed = false;
            completeListener.loadMediaDataError();
        } else if (result != null) {
            List<LocalMediaFolder> data = result;
            result = null;
            completeListener.loadComplete(data);
        }
    }

    /** Selection of the query for the choose mode; arguments go in selectionArgs. */
    static String selection(int chooseMode, List<String> args) {
        String media = MediaStore.Files.FileColumns.MEDIA_TYPE;
        // Each ? takes its value from args in order, so the values are added in the order of the
        // placeholders.
        if (chooseMode == PictureMimeType.ofImage()) {
            args.add(String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE));
            // Rows of size 0 are left out.
            return media + "=? AND " + MediaStore.MediaColumns.SIZE + ">0";
        } else if (chooseMode == PictureMimeType.ofVideo()) {
            args.add(String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO));
            return media + "=? AND " + MediaStore.MediaColumns.SIZE + ">0";
        } else if (chooseMode == PictureMimeType.ofAudio()) {
            args.add(String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO));
            return media + "=? AND " + MediaStore.MediaColumns.SIZE + ">0";
        }
        // ofAll and any other code end up here: images and videos, but no audio.
        args.add(String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE));
        args.add(String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO));
        return "(" + media + "=? OR " + media + "=?) AND " + MediaStore.MediaColumns.SIZE + ">0";
    }

    /** Whether the session's filters keep the item. */
    boolean accept(LocalMedia media) {
        // Gifs are dropped when isGif is off; when filterGifSize is set, any gif larger than that
        // many kilobytes is dropped too.
        if (!config.isGif && PictureMimeType.isGif(media.mimeType)) {
            return false;
        }
        if (config.filterGifSize > 0 && PictureMimeType.isGif(media.mimeType) && media.size > config.filterGifSize * 1024L) {
            return false;
        }
        // Sizes are in kilobytes, so filterFileSize 500 drops items over 512000 bytes; 1024L keeps
        // the product a long.
        if (config.filterFileSize > 0 && media.size > config.filterFileSize * 1024L) {
            return false;
        }
        // specifiedFormat keeps an item when it equals the mime type, ignoring case, or ends the
        // file name: "png" keeps "a.PNG", and "image/png" keeps any item with that mime type.
        if (!TextUtils.isEmpty(config.specifiedFormat) && !config.specifiedFormat.equalsIgnoreCase(media.mimeType)
                && (media.fileName == null || !media.fileName.toLowerCase().endsWith(config.specifiedFormat.toLowerCase()))) {
            return false;
        }
        if (PictureMimeType.eqVideo(media.mimeType)) {
            // Videos with no known length are always dropped, whatever the limits.
            if (media.duration <= 0) {
                return false;
            }
            if (config.videoMinSecond > 0 && media.duration < config.videoMinSecond) {
                return false;
            }
            if (config.videoMaxSecond > 0 && media.duration > config.videoMaxSecond) {
                return false;
            }
        }
        return true;
    }

    private List<LocalMediaFolder> query(int chooseMode) {
        List<String> args = new ArrayList<>();
        String selection = selection(chooseMode, args);
        List<LocalMediaFolder> folders = new ArrayList<>();
        List<LocalMedia> all = new ArrayList<>();
        // try-with-resources closes the cursor on every path, including the early return. Rows
        // come by id descending, and the first item seen in a bucket becomes its cover.
        try (Cursor cursor = mContext.getContentResolver().query(QUERY_URI, PROJECTION, selection,
                args.toArray(new String[0]), MediaStore.Files.FileColumns._ID + " DESC")) {
            // A null cursor makes query return null, which loadAllMedia reports as a failure.
            if (cursor == null) {
                return null;
            }
            boolean isQ = SdkVersionUtils.checkedAndroid_Q();
            while (cursor.moveToNext()) {
                long id = cursor.getLong(0);
                String data = cursor.getString(1);
                String mimeType = cursor.getString(2);
                // A missing mime type is guessed from the file extension, with image/jpeg when
                // that is unknown.
                if (TextUtils.isEmpty(mimeType)) {
                    mimeType = PictureMimeType.getMimeType(data == null ? null : new File(data));
                }
                // The content uri uses the collection of the item's kind: a video row with id 42
                // gives the video collection's uri ending in /42.
                Uri contentUri = ContentUris.withAppendedId(PictureMimeType.eqVideo(mimeType)
                        ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : PictureMimeType.eqAudio(mimeType)
                        ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                // When checkedAndroid_Q() is true, or the data column is empty, path is the
                // content uri; otherwise it is the file path. The data column goes to realPath
                // either way.
                String path = isQ || TextUtils.isEmpty(data) ? contentUri.toString() : data;
                String bucketName = cursor.getString(7);
                String fileName = cursor.getString(8);
                LocalMedia media = new LocalMedia(id, path, data, fileName, bucketName, cursor.getLong(5),
                        chooseMode, mimeType, cursor.getInt(3), cursor.getInt(4), cursor.getLong(6), cursor.getLong(9));
                // Filtered items join neither the all list nor any folder.
                if (!accept(media)) {
                    continue;
                }
                all.add(media);
                LocalMediaFolder folder = folderOf(folders, media);
                folder.getImages().add(media);
                folder.setImageNum(folder.getImageNum() + 1);
            }
        }
        // Largest folder first; Collections.sort is stable, so folders of equal size keep the
        // order in which they were first seen.
        Collections.sort(folders, (l, r) -> Integer.compare(r.getImageNum(), l.getImageNum()));
        // The all folder is added after sorting, so it stays first whatever its size, and only
        // when at least one item passed the filters.
        if (!all.isEmpty()) {
            LocalMediaFolder allFolder = new LocalMediaFolder();
            allFolder.setName(mContext.getString(chooseMode == PictureMimeType.ofAudio()
                    ? R.string.picture_all_audio : R.string.picture_camera_roll));
            allFolder.setFirstImagePath(all.get(0).path);
            // Holds the same LocalMedia objects as the bucket folders, not copies.
            allFolder.setImages(all);
            allFolder.setImageNum(all.size());
            allFolder.setCameraFolder(true);
            folders.add(0, allFolder);
        }
        return folders;
    }

    /**
     * Matches on both bucket id and name; the first item of a new pair creates its folder and
     * becomes its cover.
     */
    private static LocalMediaFolder folderOf(List<LocalMediaFolder> folders, LocalMedia media) {
        for (LocalMediaFolder folder : folders) {
            if (folder.getBucketId() == media.bucketId && TextUtils.equals(folder.getName(), media.parentFolderName)) {
                return folder;
            }
        }
        LocalMediaFolder folder = new LocalMediaFolder();
        folder.setBucketId(media.bucketId);
        folder.setName(media.parentFolderName);
        folder.setFirstImagePath(media.path);
        folders.add(folder);
        return folder;
    }
}
