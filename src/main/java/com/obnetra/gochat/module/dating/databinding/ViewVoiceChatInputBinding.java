/*
 * Holds typed references to the four child views of the voice chat input layout: two images, a
 * text field and a frame panel. Callers either inflate the layout into a parent that then serves
 * as the root, or bind an existing tree; both paths end in bind.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.dating.R;

public final class ViewVoiceChatInputBinding implements ViewBinding {
    public final ImageView emojiCheckBox;
    public final EditText etInputText;
    /**
     * After inflate this is the caller's parent, not a view created from the layout.
     */
    private final View rootView;
    public final ImageView textSend;
    public final FrameLayout toolPanel;

    private ViewVoiceChatInputBinding(View rootView, ImageView emojiCheckBox, EditText etInputText, ImageView textSend, FrameLayout toolPanel) {
        this.rootView = rootView;
        this.emojiCheckBox = emojiCheckBox;
        this.etInputText = etInputText;
        this.textSend = textSend;
        this.toolPanel = toolPanel;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    public static ViewVoiceChatInputBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A parent is required because the two-argument inflate adds the layout's views into it
        // and bind then searches from it; null throws at once.
        if (parent != null) {
            inflater.inflate(R.layout.view_voice_chat_input, parent);
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    /**
     * Looks children up in a fixed order, updating id before each lookup, so a missing
     * et_input_text makes the exception name that view and skip the rest.
     */
    public static ViewVoiceChatInputBinding bind(View rootView) {
        int id = R.id.emojiCheckBox;
        ImageView emojiCheckBox = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (emojiCheckBox != null) {
            id = R.id.et_input_text;
            EditText etInputText = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etInputText != null) {
                id = R.id.textSend;
                ImageView textSend = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (textSend != null) {
                    id = R.id.toolPanel;
                    FrameLayout toolPanel = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                    if (toolPanel != null) {
                        return new ViewVoiceChatInputBinding(rootView, emojiCheckBox, etInputText, textSend, toolPanel);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
