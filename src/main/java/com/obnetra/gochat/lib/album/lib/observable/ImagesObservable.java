/*
 * Holds one process-wide media list so one screen can save it and another can read it back. The
 * list object itself is stored and returned, so later edits by either side show up for the other.
 * Clearing swaps in a fresh empty list.
 */
package com.obnetra.gochat.lib.album.lib.observable;

import com.obnetra.gochat.lib.album.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/** Hands the (possibly large) list of a folder to the preview screen without a bundle. */
public class ImagesObservable {
    private static ImagesObservable sObserver;
    private List<LocalMedia> previewData = new ArrayList<>();

    /**
     * The method is synchronized, so concurrent first calls still create a single instance.
     */
    public static synchronized ImagesObservable getInstance() {
        if (sObserver == null) {
            sObserver = new ImagesObservable();
        }
        return sObserver;
    }

    public void savePreviewMediaData(List<LocalMedia> data) {
        // A null argument is stored as an empty list, so readPreviewMediaData never returns null.
        previewData = data == null ? new ArrayList<>() : data;
    }

    public List<LocalMedia> readPreviewMediaData() {
        return previewData;
    }

    public void clearPreviewMediaData() {
        previewData = new ArrayList<>();
    }
}
