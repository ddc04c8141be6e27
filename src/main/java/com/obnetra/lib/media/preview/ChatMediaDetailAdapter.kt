/*
 * Binds the base media pager to chat media messages and adds no behavior of its own.
 */
package com.obnetra.lib.media.preview

import android.content.Context
import com.obnetra.gochat.lib.api.arouter.bean.BeanChatMediaMessage

class ChatMediaDetailAdapter(
    context: Context,
    mediaList: List<BeanChatMediaMessage>,
    showDialog: (BeanChatMediaMessage, Boolean) -> Unit,
) : BaseMediaDetailAdapter<BeanChatMediaMessage>(context, mediaList ,showDialog)
