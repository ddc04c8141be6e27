/*
 * Binds the picture grid item layout to typed view references, so callers reach the thumbnail, its
 * border, the check controls and four text labels without repeated lookups. Both inflate overloads
 * create the layout and pass its root to bind, and bind can also wrap a root inflated elsewhere.
 * bind resolves seven required children in a fixed order and builds the binding only when every
 * one is found. Otherwise it throws NullPointerException naming the first missing id.
 */
package com.obnetra.gochat.lib.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.album.lib.widget.SquareRelativeLayout;
import com.obnetra.gochat.lib.tool.R;

/**
 * 图片选择列表item
 */
public final class PictureImageGridItemBinding implements ViewBinding {
    /**
     * Typed as the layout's root class so getRoot needs no cast. bind does the single cast and
     * throws ClassCastException if the root is some other view type.
     */
    private final SquareRelativeLayout rootView;

    public final View btnCheck;

    public final ImageView ivPicture;

    public final View ivPictureBorder;

    public final TextView tvCheck;

    public final TextView tvDuration;

    public final TextView tvIsGif;

    public final TextView tvLongChart;

    private PictureImageGridItemBinding(SquareRelativeLayout rootView, View btnCheck, ImageView ivPicture,
            View ivPictureBorder, TextView tvCheck, TextView tvDuration, TextView tvIsGif, TextView tvLongChart) {
        this.rootView = rootView;
        this.btnCheck = btnCheck;
        this.ivPicture = ivPicture;
        this.ivPictureBorder = ivPictureBorder;
        this.tvCheck = tvCheck;
        this.tvDuration = tvDuration;
        this.tvIsGif = tvIsGif;
        this.tvLongChart = tvLongChart;
    }

    @Override
    public SquareRelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout parameters from the XML are not applied until
     * it is added to a container.
     */
    public static PictureImageGridItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating against parent with attachToRoot false, then calling addView, lets the parent
     * supply the root's layout parameters. It also makes this method return the root instead of
     * the parent.
     */
    public static PictureImageGridItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.picture_image_grid_item, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent; otherwise this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static PictureImageGridItemBinding bind(View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        View btnCheck;
        // Each step stores its id in id before searching. Breaking out on the first null therefore
        // leaves id naming the missing view for the message below.
        missingId: {
            id = R.id.btnCheck;
            btnCheck = ViewBindings.findChildViewById(rootView, id);
            if (btnCheck == null) {
                break missingId;
            }

            id = R.id.ivPicture;
            ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
            if (ivPicture == null) {
                break missingId;
            }

            id = R.id.ivPictureBorder;
            View ivPictureBorder = ViewBindings.findChildViewById(rootView, id);
            if (ivPictureBorder == null) {
                break missingId;
            }

            id = R.id.tvCheck;
            TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
            if (tvCheck == null) {
                break missingId;
            }

            id = R.id.tv_duration;
            TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.id.tv_isGif;
            TextView tvIsGif = ViewBindings.findChildViewById(rootView, id);
            if (tvIsGif == null) {
                break missingId;
            }

            id = R.id.tv_long_chart;
            TextView tvLongChart = ViewBindings.findChildViewById(rootView, id);
            if (tvLongChart == null) {
                break missingId;
            }

            // Reached only when all seven lookups returned a view.
            return new PictureImageGridItemBinding((SquareRelativeLayout) rootView, btnCheck, ivPicture,
                    ivPictureBorder, tvCheck, tvDuration, tvIsGif, tvLongChart);
        }
        // For example, if tv_duration is absent, id still holds R.id.tv_duration and the message
        // ends with that resource's full name. tv_isGif and tv_long_chart are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
