package com.obnetra.gochat.module.message.widgets.message.conversation

import android.content.Context
import android.util.AttributeSet

/**
 * The entry row of a group space (the chat square); drawn like a normal row.
 */
class EnterConversationItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NormalConversationItemView(context, attrs, defStyleAttr)
