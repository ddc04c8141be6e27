/*
 * Gives typed access to the views of the dialog_voice_room_info layout: a RelativeLayout root
 * holding a CardView, an ImageView, four nested RelativeLayouts and two TextViews. The inflate
 * overloads build the layout and pass its root to bind. bind looks up eight descendants by ID in a
 * fixed order and throws a NullPointerException naming the first one missing. The rlRoot field is
 * not looked up; it is the root view itself, so it and getRoot() return the same object.
 */
package com.obnetra.gochat.module.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.message.R;

public final class DialogVoiceRoomInfoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CardView cvRoot;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final RelativeLayout rlBg;

    @NonNull
    public final RelativeLayout rlRoomBackground;

    @NonNull
    public final RelativeLayout rlRoomName;

    @NonNull
    public final RelativeLayout rlRoomPermission;

    /**
     * Same object as rootView; bind assigns it from the root rather than by an ID lookup.
     */
    @NonNull
    public final RelativeLayout rlRoot;

    @NonNull
    public final TextView tvRoomName;

    @NonNull
    public final TextView tvRoomPermission;

    private DialogVoiceRoomInfoBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvRoot,
            @NonNull ImageView ivBg, @NonNull RelativeLayout rlBg,
            @NonNull RelativeLayout rlRoomBackground, @NonNull RelativeLayout rlRoomName,
            @NonNull RelativeLayout rlRoomPermission, @NonNull RelativeLayout rlRoot,
            @NonNull TextView tvRoomName, @NonNull TextView tvRoomPermission) {
        this.rootView = rootView;
        this.cvRoot = cvRoot;
        this.ivBg = ivBg;
        this.rlBg = rlBg;
        this.rlRoomBackground = rlRoomBackground;
        this.rlRoomName = rlRoomName;
        this.rlRoomPermission = rlRoomPermission;
        this.rlRoot = rlRoot;
        this.tvRoomName = tvRoomName;
        this.tvRoomPermission = tvRoomPermission;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogVoiceRoomInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVoiceRoomInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled by addView rather than by the inflater, so the layout's own
        // root is what gets bound; a true flag requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_voice_room_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogVoiceRoomInfoBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step sets id before searching, so breaking out leaves id on the ID that was not
        // found, and the code after the block turns it into the error message.
        missingId: {
            id = R.id.cv_root;
            CardView cvRoot = ViewBindings.findChildViewById(rootView, id);
            if (cvRoot == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.rl_bg;
            RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
            if (rlBg == null) {
                break missingId;
            }

            id = R.id.rl_room_background;
            RelativeLayout rlRoomBackground = ViewBindings.findChildViewById(rootView, id);
            if (rlRoomBackground == null) {
                break missingId;
            }

            id = R.id.rl_room_name;
            RelativeLayout rlRoomName = ViewBindings.findChildViewById(rootView, id);
            if (rlRoomName == null) {
                break missingId;
            }

            id = R.id.rl_room_permission;
            RelativeLayout rlRoomPermission = ViewBindings.findChildViewById(rootView, id);
            if (rlRoomPermission == null) {
                break missingId;
            }

            // rl_root names the root itself, and findChildViewById searches only the root's
            // children and their subtrees, so a lookup would return null; the root is cast
            // instead. id is left unchanged here, which is harmless because no break follows this
            // step. A root of another type throws ClassCastException at this point, before the two
            // TextView lookups.
            RelativeLayout rlRoot = (RelativeLayout) rootView;

            id = R.id.tv_room_name;
            TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
            if (tvRoomName == null) {
                break missingId;
            }

            id = R.id.tv_room_permission;
            TextView tvRoomPermission = ViewBindings.findChildViewById(rootView, id);
            if (tvRoomPermission == null) {
                break missingId;
            }

            return new DialogVoiceRoomInfoBinding((RelativeLayout) rootView, cvRoot, ivBg, rlBg,
                    rlRoomBackground, rlRoomName, rlRoomPermission, rlRoot, tvRoomName,
                    tvRoomPermission);
        }
        // For a missing tv_room_permission the message ends in id/tv_room_permission, the entry
        // part of the package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
