/*
 * Gives typed access to the views of the dialog_voice_room_announcement layout. Both inflate
 * overloads create the layout and hand its root to bind. bind searches for seven required
 * descendants by ID in a fixed order and calls the private constructor only when all were found.
 * Otherwise it throws a NullPointerException naming the first missing ID, so a layout that drops
 * or renames one of these views fails at binding time rather than later.
 */
package com.obnetra.gochat.module.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.scrollview.MaxHeightNestedScrollView;
import com.obnetra.gochat.module.message.R;

public final class DialogVoiceRoomAnnouncementBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to RelativeLayout; every public field is one of its
     * descendants.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ConstraintLayout clSheet;

    @NonNull
    public final LinearLayout llGoEditAnnouncement;

    @NonNull
    public final MaxHeightNestedScrollView ntsContent;

    @NonNull
    public final TextView tvAnnouncementContent;

    @NonNull
    public final TextView tvAnnouncementEdit;

    @NonNull
    public final TextView tvAnnouncementEmpty;

    @NonNull
    public final View viewDismiss;

    private DialogVoiceRoomAnnouncementBinding(@NonNull RelativeLayout rootView,
            @NonNull ConstraintLayout clSheet, @NonNull LinearLayout llGoEditAnnouncement,
            @NonNull MaxHeightNestedScrollView ntsContent,
            @NonNull TextView tvAnnouncementContent, @NonNull TextView tvAnnouncementEdit,
            @NonNull TextView tvAnnouncementEmpty, @NonNull View viewDismiss) {
        this.rootView = rootView;
        this.clSheet = clSheet;
        this.llGoEditAnnouncement = llGoEditAnnouncement;
        this.ntsContent = ntsContent;
        this.tvAnnouncementContent = tvAnnouncementContent;
        this.tvAnnouncementEdit = tvAnnouncementEdit;
        this.tvAnnouncementEmpty = tvAnnouncementEmpty;
        this.viewDismiss = viewDismiss;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogVoiceRoomAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent no layout params are created for the root and nothing is attached, so
        // the caller must place the returned view itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVoiceRoomAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false goes to the inflater regardless of the flag, so it returns the layout's own root
        // rather than parent, while parent still supplies the root's layout params. addView does
        // the attaching, and it fails if the flag is true with a null parent.
        View root = inflater.inflate(R.layout.dialog_voice_room_announcement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogVoiceRoomAnnouncementBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step stores its ID in id before searching, so a break leaves id on exactly the ID
        // that was not found and the code after this block reports it. Lookups stop at the first
        // gap: if both ll_go_edit_announcement and view_dismiss were absent, only
        // ll_go_edit_announcement is named.
        missingId: {
            id = R.id.cl_sheet;
            ConstraintLayout clSheet = ViewBindings.findChildViewById(rootView, id);
            if (clSheet == null) {
                break missingId;
            }

            id = R.id.ll_go_edit_announcement;
            LinearLayout llGoEditAnnouncement = ViewBindings.findChildViewById(rootView, id);
            if (llGoEditAnnouncement == null) {
                break missingId;
            }

            id = R.id.nts_content;
            MaxHeightNestedScrollView ntsContent = ViewBindings.findChildViewById(rootView, id);
            if (ntsContent == null) {
                break missingId;
            }

            id = R.id.tv_announcement_content;
            TextView tvAnnouncementContent = ViewBindings.findChildViewById(rootView, id);
            if (tvAnnouncementContent == null) {
                break missingId;
            }

            id = R.id.tv_announcement_edit;
            TextView tvAnnouncementEdit = ViewBindings.findChildViewById(rootView, id);
            if (tvAnnouncementEdit == null) {
                break missingId;
            }

            id = R.id.tv_announcement_empty;
            TextView tvAnnouncementEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvAnnouncementEmpty == null) {
                break missingId;
            }

            id = R.id.view_dismiss;
            View viewDismiss = ViewBindings.findChildViewById(rootView, id);
            if (viewDismiss == null) {
                break missingId;
            }

            // The root must be a RelativeLayout; a root of any other type passes every lookup
            // above and then throws ClassCastException at this cast.
            return new DialogVoiceRoomAnnouncementBinding((RelativeLayout) rootView, clSheet,
                    llGoEditAnnouncement, ntsContent, tvAnnouncementContent, tvAnnouncementEdit,
                    tvAnnouncementEmpty, viewDismiss);
        }
        // getResourceName returns the package:type/entry form, so a missing tv_announcement_edit
        // gives a message ending in id/tv_announcement_edit.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
