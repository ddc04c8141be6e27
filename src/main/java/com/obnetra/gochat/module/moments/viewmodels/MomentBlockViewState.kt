/*
 * States sent to the blocked-moment screen: a first or refreshed page, a further page, a failed
 * list load, and a tip after blocking or unblocking.
 */
package com.obnetra.gochat.module.moments.viewmodels

import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState
import com.obnetra.gochat.module.moments.http.BeanMomentBlockReply

sealed class MomentBlockViewState : BaseViewState() {

    /**
     * 请求屏蔽列表
     */

    class ReqBlockContentList(val blockList: List<BeanMomentBlockReply>, val hasNext: Boolean) :
        MomentBlockViewState()

    /**
     * Same fields as the refresh state; the separate type tells the view that this page follows
     * earlier ones.
     */
    class ReqMoreBlockContentList(val blockList: List<BeanMomentBlockReply>, val hasNext: Boolean) :
        MomentBlockViewState()

    class ReqBlockListFailed(val errMsg: String, val code: Int, val isRefresh: Boolean) :
        MomentBlockViewState()

    /**
     *请求屏蔽或取消屏蔽
     */
    class ReqSetBlockTips(val tips: String) :
        MomentBlockViewState()
}
