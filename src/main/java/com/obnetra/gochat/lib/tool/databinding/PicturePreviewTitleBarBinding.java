/*
 * Binds the picture_preview_title_bar layout by inflating its views directly into a
 * caller-supplied parent, then binding that parent as the root. Unlike the other bindings here,
 * there is no inflate overload without a parent and no attach flag. bind searches the parent for
 * five required views and throws NullPointerException naming the first missing id.
 */
package com.obnetra.gochat.lib.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.tool.R;

/**
 * 预览title去顶部标题栏
 */
public final class PicturePreviewTitleBarBinding implements ViewBinding {
    /**
     * Holds the container passed to inflate, not a view from the layout, so getRoot returns that
     * container.
     */
    private final View rootView;

    public final View btnCheck;

    public final TextView check;

    public final ImageView pictureLeftBack;

    public final TextView pictureTitle;

    public final View titleViewBg;

    private PicturePreviewTitleBarBinding(View rootView, View btnCheck, TextView check,
            ImageView pictureLeftBack, TextView pictureTitle, View titleViewBg) {
        this.rootView = rootView;
        this.btnCheck = btnCheck;
        this.check = check;
        this.pictureLeftBack = pictureLeftBack;
        this.pictureTitle = pictureTitle;
        this.titleViewBg = titleViewBg;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * parent is required because the two-argument LayoutInflater.inflate attaches the inflated
     * views to it, and bind then searches it for the title bar's children.
     */
    public static PicturePreviewTitleBarBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The return value is ignored; the new views are reached only through parent.
        inflater.inflate(R.layout.picture_preview_title_bar, parent);
        return bind(parent);
    }

    public static PicturePreviewTitleBarBinding bind(View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is assigned before each search, so breaking out of this block on a null leaves it
        // naming the view that was absent.
        missingId: {
            id = R.id.btnCheck;
            View btnCheck = ViewBindings.findChildViewById(rootView, id);
            if (btnCheck == null) {
                break missingId;
            }

            id = R.id.check;
            TextView check = ViewBindings.findChildViewById(rootView, id);
            if (check == null) {
                break missingId;
            }

            id = R.id.picture_left_back;
            ImageView pictureLeftBack = ViewBindings.findChildViewById(rootView, id);
            if (pictureLeftBack == null) {
                break missingId;
            }

            id = R.id.picture_title;
            TextView pictureTitle = ViewBindings.findChildViewById(rootView, id);
            if (pictureTitle == null) {
                break missingId;
            }

            id = R.id.titleViewBg;
            View titleViewBg = ViewBindings.findChildViewById(rootView, id);
            if (titleViewBg == null) {
                break missingId;
            }

            // rootView is stored without a cast, so any container holding all five children can be
            // bound.
            return new PicturePreviewTitleBarBinding(rootView, btnCheck, check, pictureLeftBack,
                    pictureTitle, titleViewBg);
        }
        // For example, if picture_title is not a child of the parent, id holds R.id.picture_title
        // and the message names it. titleViewBg is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
