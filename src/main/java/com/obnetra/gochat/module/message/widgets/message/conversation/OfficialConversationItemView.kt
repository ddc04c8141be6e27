package com.obnetra.gochat.module.message.widgets.message.conversation

import android.content.Context
import android.util.AttributeSet

/**
 * The row of an official account (secretary, announcements); drawn like a normal row.
 */
class OfficialConversationItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NormalConversationItemView(context, attrs, defStyleAttr)
