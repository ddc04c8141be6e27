/*
 * Results the member manager view model posts: first-page and next-page member lists, each with a
 * hasNext flag, their shared failure state, and search results with their own failure state.
 */
package com.valtador.union.viewmodels

import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState
import com.valtador.union.bean.BeanGuildMemberItem

sealed class MemberManagerViewState : BaseViewState() {

    /**
     * 请求获取成员列表
     */

    class ReqMemberList(val list: List<BeanGuildMemberItem>, val hasNext: Boolean) : MemberManagerViewState()

    /**
     * 请求获取更多成员列表
     */

    class ReqMemberMoreList(val list: List<BeanGuildMemberItem>, val hasNext: Boolean) : MemberManagerViewState()
    /**
     * Shared by refresh and load-more; isRefresh tells the two apart.
     */
    class ReqMemberListFailed(val errMsg: String, val code: Int, val isRefresh: Boolean) : MemberManagerViewState()
    /**
     * 请求获取搜索的成员列表
     */
    class ReqSearchMemberList(val list: List<BeanGuildMemberItem>) : MemberManagerViewState()
    class ReqSearchMemberListFailed(val errMsg: String) : MemberManagerViewState()
}
