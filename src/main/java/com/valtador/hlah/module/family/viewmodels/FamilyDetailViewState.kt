/*
 * Family-detail view model states for three loads: the index and online info, the full detail, and
 * the paged user rank list. Each load has a failure state carrying the code and message.
 */
package com.valtador.hlah.module.family.viewmodels

import com.obnetra.gochat.lib.api.arouter.bean.BeanFamily
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState
import com.valtador.hlah.module.family.bean.BeanFamilyOnlineInfo
import com.valtador.hlah.module.family.bean.BeanFamilyUserRank

sealed class FamilyDetailViewState : BaseViewState() {

    class ReqFamilyIndexAndOnlineInfo(val indexAndOnlineInfo: BeanFamilyOnlineInfo):FamilyDetailViewState()
    class ReqFamilyIndexAndOnlineInfoFailed(val code:Int,val msg:String):FamilyDetailViewState()

    class ReqFamilyDetailInfo(val familyInfo: BeanFamily ):FamilyDetailViewState()
    class ReqFamilyDetailFailed(val code:Int,val errMsg:String):FamilyDetailViewState()


    /**
     * Rank results arrive either as a first page or as a further page, each with hasNext. On
     * failure, isRefresh marks which of the two failed.
     */
    class ReqUserRankList(val users : List<BeanFamilyUserRank>,val hasNext:Boolean):FamilyDetailViewState()
    class ReqUserRankMoreList(val list : List<BeanFamilyUserRank>,val hasNext:Boolean):FamilyDetailViewState()
    class ReqUserRankListFailed(val code:Int,val errMsg:String,val isRefresh:Boolean):FamilyDetailViewState()

}
