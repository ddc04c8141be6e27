/*
 * Implements ImageEngine with Glide and hands out one shared instance from createGlideEngine. Grid
 * cells and folder covers are decoded at small fixed sizes and cropped to fill the view.
 */
package com.obnetra.gochat.lib.album.lib.imagepicker;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.obnetra.gochat.lib.album.lib.engine.ImageEngine;

/** Loads the selector's pictures with Glide. */
public class GlideEngine implements ImageEngine {
    private static GlideEngine instance;

    private GlideEngine() {
    }

    public static GlideEngine createGlideEngine() {
        // Checks once without the lock and once inside it, so the lock is taken only until the
        // instance exists.
        if (instance == null) {
            synchronized (GlideEngine.class) {
                if (instance == null) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // asBitmap decodes a single still frame, so animated items show as still covers.
        Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().into(imageView);
    }
}
