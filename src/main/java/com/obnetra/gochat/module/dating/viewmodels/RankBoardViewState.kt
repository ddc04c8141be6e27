/*
 * Sealed view states for a ranking board: a first page split into top three and the rest, a
 * further page, a failure, and loading.
 */
package com.obnetra.gochat.module.dating.viewmodels

import com.obnetra.gochat.lib.api.arouter.bean.BeanRankItem
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState

sealed class RankBoardViewState:BaseViewState(){
    class ReqRankList(val top3List:List<BeanRankItem>,val list:List<BeanRankItem>,val hasNext:Boolean):RankBoardViewState()
    class ReqRankListFailed(val errMsg:String,val code:Int,val isRefresh:Boolean):RankBoardViewState()
    /**
     * A further page has no separate top-three list.
     */
    class ReqRankMoreList(val list:List<BeanRankItem>,val hasNext: Boolean):RankBoardViewState()
    object Loading:RankBoardViewState()
}
