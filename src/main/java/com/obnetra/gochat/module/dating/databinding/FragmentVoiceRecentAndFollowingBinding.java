/*
 * Wraps the fragment_voice_recent_and_following layout, a FrameLayout root containing a
 * SmartRefreshLayout and a RecyclerView, both required. inflate builds the hierarchy, optionally
 * attaches it, and passes it to bind, which returns a binding only when both ids are found.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.dating.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentVoiceRecentAndFollowingBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final SmartRefreshLayout refresh;

    @NonNull
    public final RecyclerView rvRoomList;

    /**
     * Called only from bind, with both children already found.
     */
    private FragmentVoiceRecentAndFollowingBinding(@NonNull FrameLayout rootView,
            @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView rvRoomList) {
        this.rootView = rootView;
        this.refresh = refresh;
        this.rvRoomList = rvRoomList;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVoiceRecentAndFollowingBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attach, leaving the caller to place getRoot in a view tree.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVoiceRecentAndFollowingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the parent only shapes layout params; if attachToParent is
        // true, parent must be non-null for addView below.
        View root = inflater.inflate(R.layout.fragment_voice_recent_and_following, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVoiceRecentAndFollowingBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its id.
        int id;
        // refresh is checked before rv_room_list. So when both are missing, the thrown message
        // names refresh, since id still holds that value at the break.
        missingId: {
            id = R.id.refresh;
            SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }

            id = R.id.rv_room_list;
            RecyclerView rvRoomList = ViewBindings.findChildViewById(rootView, id);
            if (rvRoomList == null) {
                break missingId;
            }

            // The root must be a FrameLayout, otherwise this cast throws ClassCastException.
            return new FragmentVoiceRecentAndFollowingBinding((FrameLayout) rootView, refresh,
                    rvRoomList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
