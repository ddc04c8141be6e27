/*
 * Binds the view_magic_indicator_rank layout, whose root is a RelativeLayout, to an icon image and
 * a FontTextView title. inflate builds the layout unattached, optionally adds it to a parent, and
 * calls bind. bind finds iv_icon and then tv_title, throwing for the first one missing. It casts
 * the root only when building the result.
 */
package com.obnetra.gochat.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.R;
import com.obnetra.gochat.lib.common.textview.FontTextView;

public final class ViewMagicIndicatorRankBinding implements ViewBinding {
    
    private final RelativeLayout rootView;

    
    public final ImageView ivIcon;

    
    public final FontTextView tvTitle;

    private ViewMagicIndicatorRankBinding(RelativeLayout rootView, ImageView ivIcon,
            FontTextView tvTitle) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    
    public static ViewMagicIndicatorRankBinding inflate(LayoutInflater inflater) {
        // Without a parent the returned view is detached and its layout parameters are not
        // resolved against any container.
        return inflate(inflater, null, false);
    }

    
    public static ViewMagicIndicatorRankBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attachment is deferred to the addView call below, so parent may be null unless
        // attachToParent is true.
        View root = inflater.inflate(R.layout.view_magic_indicator_rank, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewMagicIndicatorRankBinding bind(View rootView) {
        int id;
        missingId: {
            // The lookups run in fixed order. For example, if iv_icon is missing, tv_title is
            // never searched and the error names iv_icon.
            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }


            id = R.id.tv_title;
            // The title must be a FontTextView. A plain TextView with this ID fails the implicit
            // cast with ClassCastException.
            FontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The RelativeLayout cast happens last, so it is checked only after both children are
            // found.
            return new ViewMagicIndicatorRankBinding((RelativeLayout) rootView, ivIcon, tvTitle);
        }
        // id holds the ID that failed, and its resource name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
