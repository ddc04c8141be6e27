/*
 * Abstract base for system message items: subclasses wrap an MOMessage and render their content
 * into a given FrameLayout bubble parent.
 */
package com.obnetra.gochat.module.message.ui.adapter.chat.message.base

import android.content.Context
import android.widget.FrameLayout

import com.obnetra.gochat.lib.message.model.MOMessage

abstract class SystemMessageItem : BaseMessageItem {
    constructor(imMessage: MOMessage) : super(imMessage)

    abstract fun showBubble(context: Context, bubbleParent: FrameLayout, position: Int)
}
