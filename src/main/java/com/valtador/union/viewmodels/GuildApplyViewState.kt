/*
 * A closed set of guild application states: payload-free outcomes are singletons, while failure
 * and upload states carry a message or URL.
 */
package com.valtador.union.viewmodels

import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState

sealed class GuildApplyViewState : BaseViewState() {

    object Loading : GuildApplyViewState()

    object ReqApplySuccess : GuildApplyViewState()

    class ReqApplyFailed(val errMsg: String) : GuildApplyViewState()

    class UploadCoverSuccess(val url: String) : GuildApplyViewState()

}
