/*
 * Plugs LocalWithUrl models into Glide: the factory builds a loader, and the loader pairs each
 * model with a FileDataFetcher reading the model's local path. The cache key is an ObjectKey over
 * the whole model, so cache hits depend on LocalWithUrl's equals and hashCode.
 */
package com.obnetra.gochat.lib.imgload.glide.localf;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import java.io.InputStream;

public class LocalFileModelLoader implements ModelLoader<LocalWithUrl, InputStream> {

    @Override
    public LoadData<InputStream> buildLoadData(LocalWithUrl model, int width, int height, Options options) {
        return new ModelLoader.LoadData<>(new ObjectKey(model), new FileDataFetcher(model.getLocal()));
    }

    @Override
    public boolean handles(LocalWithUrl object) {
        // Accepts every model; a missing file is reported later by the fetcher.
        return true;
    }

    /**
     * The default factory for {@link LocalFileModelLoader}s.
     */
    public static class StreamFactory implements ModelLoaderFactory<LocalWithUrl, InputStream> {


        @Override
        public ModelLoader<LocalWithUrl, InputStream> build(MultiModelLoaderFactory factories) {
            return new LocalFileModelLoader();
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }
}
