/*
 * Gives typed access to the views of the item_chat_msg_center layout. Both inflate overloads hand
 * the inflated root to bind, which looks up the bubble and time views by id and uses the root
 * itself as clItemRoot. If either id is absent, bind throws instead of building the instance.
 */
package com.obnetra.gochat.module.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.message.R;
import com.obnetra.gochat.module.message.widgets.chat.ChatBubbleLayout;

public final class ItemChatMsgCenterBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; clItemRoot points at this same object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ChatBubbleLayout clBubble;

    @NonNull
    public final ConstraintLayout clItemRoot;

    @NonNull
    public final TextView tvTime;

    private ItemChatMsgCenterBinding(@NonNull ConstraintLayout rootView,
            @NonNull ChatBubbleLayout clBubble, @NonNull ConstraintLayout clItemRoot,
            @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.clBubble = clBubble;
        this.clItemRoot = clItemRoot;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChatMsgCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatMsgCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the parent supply layout params without adding the
        // view, so the view is added at most once, below.
        View root = inflater.inflate(R.layout.item_chat_msg_center, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatMsgCenterBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out of this block while id still holds the id that failed.
        missingId: {
            id = R.id.cl_bubble;
            ChatBubbleLayout clBubble = ViewBindings.findChildViewById(rootView, id);
            if (clBubble == null) {
                break missingId;
            }

            // The root fills this role itself, so a root of another class fails here with a
            // ClassCastException rather than the missing-view error.
            ConstraintLayout clItemRoot = (ConstraintLayout) rootView;

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            return new ItemChatMsgCenterBinding((ConstraintLayout) rootView, clBubble, clItemRoot,
                    tvTime);
        }
        // For example, if tv_time is absent, the message ends with that id's full
        // package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
