/*
 * Binds the picture_original_button layout: an icon, a text label and two LinearLayout containers
 * under a RelativeLayout root. inflate creates the layout and hands the root to bind. bind finds
 * the four children in order and throws NullPointerException naming the first id that is absent.
 */
package com.obnetra.gochat.lib.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.tool.R;

public final class PictureOriginalButtonBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final ImageView btnIcon;

    public final TextView btnText;

    /**
     * The same id is bound as a RelativeLayout in PicturePreviewSendButtonBinding. Here it must
     * stay a LinearLayout, or the lookup in bind fails with ClassCastException.
     */
    public final LinearLayout expandableButton;

    public final LinearLayout iconButton;

    private PictureOriginalButtonBinding(RelativeLayout rootView, ImageView btnIcon,
            TextView btnText, LinearLayout expandableButton, LinearLayout iconButton) {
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

    public static PictureOriginalButtonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PictureOriginalButtonBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Parent is used only for layout parameters. When attachToParent is true the root is added
        // explicitly, and parent must then be non-null.
        View root = inflater.inflate(R.layout.picture_original_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PictureOriginalButtonBinding bind(View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is assigned before every lookup so that breaking out on a null result leaves it
        // naming the view that was not found.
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
            LinearLayout expandableButton = ViewBindings.findChildViewById(rootView, id);
            if (expandableButton == null) {
                break missingId;
            }

            // Same type rule as expandable_button: this id must resolve to a LinearLayout in this
            // layout.
            id = R.id.icon_button;
            LinearLayout iconButton = ViewBindings.findChildViewById(rootView, id);
            if (iconButton == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed; the cast requires the layout's
            // top-level view to be a RelativeLayout.
            return new PictureOriginalButtonBinding((RelativeLayout) rootView, btnIcon, btnText,
                    expandableButton, iconButton);
        }
        // For example, if btn_text is missing, id still holds R.id.btn_text, the exception message
        // ends with its resource name, and the two containers are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
