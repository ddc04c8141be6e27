/*
 * Shows one PhotoView that fills the frame and is scaled with FIT_CENTER. Callers set the picture
 * and its zoom on that view, which they get from getCropImageView.
 */
package com.obnetra.gochat.lib.album.imagecrop.ucrop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.obnetra.gochat.lib.album.lib.photoview.PhotoView;

/** Crop area of the crop screen: a zoomable picture under the crop frame. */
public class UCropView extends FrameLayout {
    private final PhotoView imageView;

    public UCropView(Context context) {
        this(context, null);
    }

    public UCropView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UCropView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Each constructor chains down to this one, so the child view exists whether the view is
        // built in code or inflated from a layout.
        imageView = new PhotoView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public PhotoView getCropImageView() {
        return imageView;
    }
}
