/*
 * Creating an instance starts everything: it connects to the media scanner, scans the path once
 * connected, then disconnects and calls the listener when the scan completes. With an empty path
 * no scan starts, so onScanCompleted never runs and the listener is not called.
 */
package com.obnetra.gochat.lib.album.lib;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.text.TextUtils;

/** Adds one new file to the media store, then tells the listener. */
public class PictureMediaScannerConnection implements MediaScannerConnection.MediaScannerConnectionClient {
    public interface ScanListener {
        void onScanFinish();
    }

    private final MediaScannerConnection mMs;
    private final String mPath;
    private final ScanListener mListener;

    public PictureMediaScannerConnection(Context context, String path, ScanListener l) {
        this.mListener = l;
        this.mPath = path;
        // The application context keeps the connection from holding on to an activity.
        this.mMs = new MediaScannerConnection(context.getApplicationContext(), this);
        this.mMs.connect();
    }

    @Override
    public void onMediaScannerConnected() {
        if (!TextUtils.isEmpty(mPath)) {
            // A null mime type lets the scanner work out the type from the file extension.
            mMs.scanFile(mPath, null);
        }
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        mMs.disconnect();
        if (mListener != null) {
            mListener.onScanFinish();
        }
    }
}
