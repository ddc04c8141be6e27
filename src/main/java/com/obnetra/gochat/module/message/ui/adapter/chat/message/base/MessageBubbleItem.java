package com.obnetra.gochat.module.message.ui.adapter.chat.message.base;

import android.content.Context;

import com.obnetra.gochat.lib.common.widget.adapter.base.ViewHolder;

import java.util.List;

/**
 * Root of the chat list items. The bubble hook is declared here in Java so that chat items may
 * take the payload list in whichever Kotlin form they need (List or MutableList, nullable or
 * not).
 */
public abstract class MessageBubbleItem {

    /**
     * Draws the content of the bubble of a chat row. Rows without a chat bubble leave it empty.
     */
    public void showBubble(Context context, ViewHolder holder, int position, List<Object> payloads) {
    }
}
