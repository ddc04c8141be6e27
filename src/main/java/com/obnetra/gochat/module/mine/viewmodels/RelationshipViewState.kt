/*
 * States for relationship screens. They cover couple info or its absence, and paged intimacy and
 * relationship lists where hasNext tells whether another page exists. They also cover failures
 * carrying a message and code, a coin amount for a target user, and removal or invitation
 * outcomes.
 */
package com.obnetra.gochat.module.mine.viewmodels

import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.api.arouter.bean.CoupleInfoItem2
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState
import com.obnetra.gochat.module.mine.bean.RelationshipItem

sealed class RelationshipViewState : BaseViewState() {
    class ReqCouple(val info: CoupleInfoItem2?) : RelationshipViewState()
    /**
     * isRefresh tells observers whether the failed request was a refresh or a load of a further
     * page.
     */
    class ReqIntimacyListFailed(val errMsg: String, val code: Int, val isRefresh: Boolean) :
        RelationshipViewState()                           //亲密关系列表-请求关系列表失败

    class ReqIntimacyList(val list: List<CoupleInfoItem2>, val hasNext: Boolean) :
        RelationshipViewState()       //亲密关系列表-请求关系列表第一页成功

    class ReqIntimacyMoreList(val list: List<CoupleInfoItem2>, val hasNext: Boolean) :
        RelationshipViewState()    //亲密关系列表-请求下一页

    class Error(val msg: String, val code: Int) : RelationshipViewState()
    /**
     * CoupleEmpty, InviteBuildRelationship and RemoveCoupleSuss are field-less classes, not
     * objects, so each construction is a distinct instance that compares unequal to another.
     */
    class CoupleEmpty : RelationshipViewState()

    class RelationshipCoin(val coin: Long, val targetUser: BeanUserInfo) : RelationshipViewState()

    class LoadRelationshipListSuccess(val list: List<RelationshipItem>,val hasNext:Boolean) : RelationshipViewState()
    class RefreshRelationshipListSuccess(val list: List<RelationshipItem>,val hasNext:Boolean) : RelationshipViewState()

    class GetListError(val msg:String, val code:Int , val isRefresh :Boolean) : RelationshipViewState()

    //解除关系成功
    class RemoveRelationshipSuss(val targetId: Long) : RelationshipViewState()

    class InviteBuildRelationship() : RelationshipViewState()

    //解除伴侣关系成功
    class RemoveCoupleSuss() : RelationshipViewState()
}
