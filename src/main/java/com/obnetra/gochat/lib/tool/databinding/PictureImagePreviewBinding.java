/*
 * Binds the picture preview page layout, giving typed access to a play icon, a
 * SubsamplingScaleImageView and a PhotoView under a FrameLayout root. inflate creates the layout
 * and passes its root to bind. bind requires all three children and throws NullPointerException
 * naming the first id it cannot find.
 */
package com.obnetra.gochat.lib.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.album.lib.photoview.PhotoView;
import com.obnetra.gochat.lib.album.lib.widget.longimage.SubsamplingScaleImageView;
import com.obnetra.gochat.lib.tool.R;

public final class PictureImagePreviewBinding implements ViewBinding {
    /**
     * bind casts the root to FrameLayout, so the layout's top-level view must be one or binding
     * fails with ClassCastException.
     */
    private final FrameLayout rootView;

    public final ImageView ivPlay;

    public final SubsamplingScaleImageView longImg;

    public final PhotoView previewImage;

    private PictureImagePreviewBinding(FrameLayout rootView, ImageView ivPlay,
            SubsamplingScaleImageView longImg, PhotoView previewImage) {
        this.rootView = rootView;
        this.ivPlay = ivPlay;
        this.longImg = longImg;
        this.previewImage = previewImage;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static PictureImagePreviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null. The root is added after inflation so the
     * parent's layout parameters still apply.
     */
    public static PictureImagePreviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.picture_image_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PictureImagePreviewBinding bind(View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Lookups run as iv_play, longImg, preview_image, and id is set before each search so a
        // break reports the right view.
        missingId: {
            id = R.id.iv_play;
            ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivPlay == null) {
                break missingId;
            }

            id = R.id.longImg;
            SubsamplingScaleImageView longImg = ViewBindings.findChildViewById(rootView, id);
            if (longImg == null) {
                break missingId;
            }

            id = R.id.preview_image;
            PhotoView previewImage = ViewBindings.findChildViewById(rootView, id);
            if (previewImage == null) {
                break missingId;
            }

            // A child found under one of these ids but of another class fails at its assignment
            // with ClassCastException, not with the missing-view message.
            return new PictureImagePreviewBinding((FrameLayout) rootView, ivPlay, longImg,
                    previewImage);
        }
        // If iv_play is found but longImg is not, id holds R.id.longImg and the exception names
        // it; preview_image is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
