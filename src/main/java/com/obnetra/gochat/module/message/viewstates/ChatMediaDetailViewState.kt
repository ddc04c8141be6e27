/*
 * View-model states for a chat media detail screen: either a batch of messages to load, or
 * nothing.
 */
package com.obnetra.gochat.module.message.viewstates

import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState
import com.obnetra.gochat.lib.message.model.MOMessage

sealed class ChatMediaDetailViewState : BaseViewState() {
    class LoadMediaList(val list: List<MOMessage>, val before: Boolean) : ChatMediaDetailViewState()

    object DoNothing:ChatMediaDetailViewState()
}
