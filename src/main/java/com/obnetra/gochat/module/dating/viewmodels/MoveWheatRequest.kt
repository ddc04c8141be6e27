/*
 * Suspending wrapper that forwards micId to moveWheat on VoiceChatHelper's shared instance.
 */
package com.obnetra.gochat.module.dating.viewmodels

import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper

internal suspend fun moveWheatRequest(micId: Int){
    VoiceChatHelper.instance.moveWheat(micId)
}
