/*
 * Supplies Glide with an InputStream read from a local file path: loadData opens the file and
 * passes the stream to the callback, and cleanup closes it once Glide is done. The open stream is
 * kept in a field so that cleanup can release it after loading.
 */
package com.obnetra.gochat.lib.imgload.glide.localf;

import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class FileDataFetcher implements DataFetcher<InputStream> {

    private String mLocal;
    private InputStream mStream;

    FileDataFetcher(String local){
        this.mLocal = local;
    }

    @Override
    public void loadData(Priority priority, DataCallback<? super InputStream> callback) {
        try {
            mStream = new FileInputStream(FileUtils.getFileByPath(mLocal));
            callback.onDataReady(mStream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // A missing file is reported through the callback, so the load ends as failed rather
            // than throwing.
            callback.onLoadFailed(e);
        }
    }

    @Override
    public void cleanup() {
        if (mStream != null) {
            try {
                mStream.close();
            } catch (IOException ignored) {
            }
            // Clearing the field makes a repeated cleanup do nothing.
            mStream = null;
        }
    }

    @Override
    public void cancel() {

    }

    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }
}
