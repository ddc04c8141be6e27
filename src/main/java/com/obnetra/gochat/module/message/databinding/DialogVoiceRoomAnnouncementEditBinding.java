/*
 * Gives typed access to the views of the dialog_voice_room_announcement_edit layout: an EditText,
 * a nested RelativeLayout container, two TextViews and a plain View. The inflate overloads build
 * the layout and pass its root to bind. bind finds five required descendants in a fixed order and
 * either returns a fully populated binding or throws a NullPointerException naming the first
 * missing ID.
 */
package com.obnetra.gochat.module.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.message.R;

public final class DialogVoiceRoomAnnouncementEditBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText etVoiceAnnouncement;

    @NonNull
    public final RelativeLayout rlAnnouncementEditContainer;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewDismiss;

    private DialogVoiceRoomAnnouncementEditBinding(@NonNull RelativeLayout rootView,
            @NonNull EditText etVoiceAnnouncement,
            @NonNull RelativeLayout rlAnnouncementEditContainer, @NonNull TextView tvConfirm,
            @NonNull TextView tvTitle, @NonNull View viewDismiss) {
        this.rootView = rootView;
        this.etVoiceAnnouncement = etVoiceAnnouncement;
        this.rlAnnouncementEditContainer = rlAnnouncementEditContainer;
        this.tvConfirm = tvConfirm;
        this.tvTitle = tvTitle;
        this.viewDismiss = viewDismiss;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogVoiceRoomAnnouncementEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVoiceRoomAnnouncementEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so the layout's own root is returned and bound;
        // parent only shapes its layout params, and a true attachToParent needs a non-null parent
        // for addView.
        View root = inflater.inflate(R.layout.dialog_voice_room_announcement_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogVoiceRoomAnnouncementEditBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is updated before each lookup, so a break leaves it on the failing ID. If
        // et_voice_announcement is absent, the first step breaks and the message names
        // et_voice_announcement even when later views are missing too.
        missingId: {
            id = R.id.et_voice_announcement;
            EditText etVoiceAnnouncement = ViewBindings.findChildViewById(rootView, id);
            if (etVoiceAnnouncement == null) {
                break missingId;
            }

            id = R.id.rl_announcement_edit_container;
            // findChildViewById searches only the root's children and their subtrees, so
            // rl_announcement_edit_container must be a RelativeLayout inside the root, not the
            // root itself.
            RelativeLayout rlAnnouncementEditContainer = ViewBindings.findChildViewById(rootView, id);
            if (rlAnnouncementEditContainer == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_dismiss;
            View viewDismiss = ViewBindings.findChildViewById(rootView, id);
            if (viewDismiss == null) {
                break missingId;
            }

            // The cast needs a RelativeLayout root; any other root type throws ClassCastException
            // here even though every lookup passed.
            return new DialogVoiceRoomAnnouncementEditBinding((RelativeLayout) rootView,
                    etVoiceAnnouncement, rlAnnouncementEditContainer, tvConfirm, tvTitle,
                    viewDismiss);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
