/*
 * These are the states MineBlockUserViewModel posts: a first page, a further page, a failed list
 * load, and the tip after a block or unblock request.
 */
package com.obnetra.gochat.module.mine.viewmodels

import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState
import com.obnetra.gochat.module.mine.bean.BeanBlockUserItem

sealed class MineBlockUserViewState : BaseViewState() {

    class ReqBlockUserList(val blockList : List<BeanBlockUserItem>,val hasNext:Boolean) : MineBlockUserViewState()
    /**
     * Unlike ReqBlockUserList, these items follow the rows already shown.
     */
    class ReqMoreBlockUserList(val blockList : List<BeanBlockUserItem>,val hasNext: Boolean) : MineBlockUserViewState()
    class ReqBlockListFailed(val errMsg : String,val code:Int,val isRefresh:Boolean) : MineBlockUserViewState()

    class ReqSetBlockTips(val tips : String) : MineBlockUserViewState()


}
