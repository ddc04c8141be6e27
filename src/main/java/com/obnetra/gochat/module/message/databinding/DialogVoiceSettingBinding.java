/*
 * Gives typed access to the views of the dialog_voice_setting layout: a LinearLayout, a
 * RecyclerView, and the RelativeLayout root itself. The inflate overloads build the layout and
 * pass its root to bind. bind finds the two descendants by ID and throws a NullPointerException
 * naming the first one missing.
 */
package com.obnetra.gochat.module.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.message.R;

public final class DialogVoiceSettingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llBg;

    /**
     * Holds the root view itself, the same object as rootView and getRoot().
     */
    @NonNull
    public final RelativeLayout llRoot;

    @NonNull
    public final RecyclerView rvList;

    private DialogVoiceSettingBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llBg,
            @NonNull RelativeLayout llRoot, @NonNull RecyclerView rvList) {
        this.rootView = rootView;
        this.llBg = llBg;
        this.llRoot = llRoot;
        this.rvList = rvList;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogVoiceSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVoiceSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView, not by the inflater, so the layout's own root is bound; a
        // true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_voice_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogVoiceSettingBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.ll_bg;
            LinearLayout llBg = ViewBindings.findChildViewById(rootView, id);
            if (llBg == null) {
                break missingId;
            }

            // The root is taken directly because findChildViewById searches only beneath the root
            // and could not return it. A root that is not a RelativeLayout throws
            // ClassCastException here, after ll_bg was found.
            RelativeLayout llRoot = (RelativeLayout) rootView;

            // id now moves to rv_list, so if only rv_list is missing the message names it rather
            // than ll_bg.
            id = R.id.rv_list;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            return new DialogVoiceSettingBinding((RelativeLayout) rootView, llBg, llRoot, rvList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
