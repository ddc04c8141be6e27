/*
 * Decouples picture loading from any one library; each method fills an ImageView from a path or
 * uri string, for full views, grid cells and folder covers.
 */
package com.obnetra.gochat.lib.album.lib.engine;

import android.content.Context;
import android.widget.ImageView;

/** Loads pictures into the selector's views. */
public interface ImageEngine {
    void loadImage(Context context, String url, ImageView imageView);

    void loadGridImage(Context context, String url, ImageView imageView);

    void loadFolderImage(Context context, String url, ImageView imageView);
}
