/*
 * Binds the picture_preview_send_button layout: an icon, a text label and two RelativeLayout
 * containers under a RelativeLayout root. inflate creates the layout and passes the root to bind.
 * bind looks up the four children in order and throws NullPointerException naming the first id not
 * found.
 */
package com.obnetra.gochat.lib.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.tool.R;

public final class PicturePreviewSendButtonBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final ImageView btnIcon;

    public final TextView btnText;

    /**
     * The same id is a LinearLayout in PictureOriginalButtonBinding; in this layout it must be a
     * RelativeLayout, or bind fails with ClassCastException.
     */
    public final RelativeLayout expandableButton;

    public final RelativeLayout iconButton;

    private PicturePreviewSendButtonBinding(RelativeLayout rootView, ImageView btnIcon,
            TextView btnText, RelativeLayout expandableButton, RelativeLayout iconButton) {
        this.rootView = rootView;
        this.btnIcon = btnIcon;
        this.btnText = btnText;
        this.expandableButton = expandableButton;
        this.iconButton = iconButton;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static PicturePreviewSendButtonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PicturePreviewSendButtonBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Parent only supplies layout parameters; the root is added by hand when attachToParent is
        // true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.picture_preview_send_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PicturePreviewSendButtonBinding bind(View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each lookup first records its id, so leaving the block on a null result keeps that id
        // for the message.
        missingId: {
            id = R.id.btn_icon;
            ImageView btnIcon = ViewBindings.findChildViewById(rootView, id);
            if (btnIcon == null) {
                break missingId;
            }

            id = R.id.btn_text;
            TextView btnText = ViewBindings.findChildViewById(rootView, id);
            if (btnText == null) {
                break missingId;
            }

            id = R.id.expandable_button;
            RelativeLayout expandableButton = ViewBindings.findChildViewById(rootView, id);
            if (expandableButton == null) {
                break missingId;
            }

            // Like expandable_button, this id must resolve to a RelativeLayout in this layout.
            id = R.id.icon_button;
            RelativeLayout iconButton = ViewBindings.findChildViewById(rootView, id);
            if (iconButton == null) {
                break missingId;
            }

            // Reached only when all four children exist; the cast requires a RelativeLayout at the
            // layout's top level.
            return new PicturePreviewSendButtonBinding((RelativeLayout) rootView, btnIcon, btnText,
                    expandableButton, iconButton);
        }
        // For example, if btn_icon is missing, id still holds R.id.btn_icon, the message names
        // that resource, and no later lookups run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
