/*
 * Outcomes published by GuildViewModel. First-page, later-page and search results have separate
 * types. Only list-load failures carry the error code and the refresh flag, while search failures
 * carry just the message.
 */
package com.valtador.union.viewmodels

import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState
import com.valtador.union.bean.BeanGuildItem

sealed class GuildViewState : BaseViewState() {
    class ReqGuildList(val list: List<BeanGuildItem>, val hasNext: Boolean) : GuildViewState()
    class ReqGuildMoreList(val list: List<BeanGuildItem>, val hasNext: Boolean) :
        GuildViewState()

    class ReqGuildListFailed(val errMsg: String, val code: Int, val isRefresh: Boolean) : GuildViewState()
    class ReqSearchGuildList(val list: List<BeanGuildItem>) : GuildViewState()
    class ReqSearchGuildListFailed(val errMsg: String) : GuildViewState()
}
