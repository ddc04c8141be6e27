/*
 * Specializes BaseMediaDetailAdapter to BeanChatMediaMessage, handing it the context, the mutable
 * list and the per-item showDialog callback unchanged.
 */
package com.obnetra.gochat.module.message.ui.adapter.media

import android.content.Context

import com.obnetra.gochat.module.message.bean.BeanChatMediaMessage

class ChatMediaDetailAdapter(
    context: Context,
    mediaList: MutableList<BeanChatMediaMessage>,
    showDialog: (BeanChatMediaMessage) -> Unit
) : BaseMediaDetailAdapter<BeanChatMediaMessage>(context, mediaList, showDialog)
