/*
 * Sealed view states for live previews. They cover a general error, creation success, refresh and
 * load list results that share the same fields, and a list-specific error.
 */
package com.obnetra.gochat.module.dating.viewmodels

import com.obnetra.gochat.lib.api.arouter.bean.VoiceRoomActivityListReply
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState

sealed class LivePreviewViewState : BaseViewState() {

    class Error(val msg: String, val code: Int) : LivePreviewViewState()

    /**
     * This has an empty constructor and no equals override, so every emitted instance is distinct.
     */
    class CreateLivePreviewSuccess() : LivePreviewViewState()

    class RefreshLivePreviewListSuccess(val data: VoiceRoomActivityListReply, val type: Int, val hasNext: Boolean) : LivePreviewViewState()

    class LoadLivePreviewListSuccess(val data: VoiceRoomActivityListReply, val type: Int, val hasNext: Boolean) : LivePreviewViewState()

    /**
     * Unlike Error, this carries isRefresh so a failed list request can be tied to its load type.
     */
    class GetListError(val msg: String, val code: Int, val isRefresh: Boolean) : LivePreviewViewState()

}
