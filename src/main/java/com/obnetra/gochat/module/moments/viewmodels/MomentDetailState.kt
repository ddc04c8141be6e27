/*
 * Lists every result a moment-detail screen can receive as a BaseViewState subclass. Each class
 * covers one request outcome: detail, praise, adding or deleting a comment, or a comment or
 * praised-user page. Most failures carry an Int code and a message.
 */
package com.obnetra.gochat.module.moments.viewmodels

import com.obnetra.gochat.lib.api.arouter.bean.CommentItem
import com.obnetra.gochat.lib.api.arouter.bean.MomentBean
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState
import com.obnetra.gochat.module.moments.http.PraisedUserInfo

/**
 * Because the class is sealed, a `when` over these states can be exhaustive without an else
 * branch.
 */
sealed class MomentDetailState: BaseViewState(){

    class MomentDetailRespSuccess(
        val moment: MomentBean,
        val followed: Boolean,
        val blocked: Boolean
    ) : MomentDetailState()

    class MomentDetailRespFailure(
        val code: Int,
        val msg: String
    ) : MomentDetailState()


    /**
     * Success and failure share this one class through isSuccess. code and msg default to 0 and an
     * empty string, so a success can omit them.
     */
    class PariseResult (
            val isSuccess: Boolean,
            val momentId: Long,
            val oldPraised: Boolean,
            val code: Int = 0,
            val msg: String = ""
    ): MomentDetailState()

    /**
     * Carries no data, so only its type signals the outcome.
     */
    class AddMomentCommentSuccess() : MomentDetailState()

    class AddMomentCommentFailure(
            val code: Int,
            val msg: String
    ) : MomentDetailState()

    class DeleteCommentSuccess(
            val commentId: Long
    ) : MomentDetailState ()


    class DeleteCommentFailure(
            val code: Int,
            val msg: String
    ) : MomentDetailState()

    /**
     * hasNext travels with each page of items, so the caller can tell whether another page exists.
     */
    class ReqCommentListSuccess(
            val items: List<CommentItem>,
            val hasNext: Boolean
    ) : MomentDetailState()

    class ReqCommentListFailure(
            val code: Int,
            val msg: String
    ) : MomentDetailState()

    class ReqPraisedUserListSuccess(
        val items: List<PraisedUserInfo>,
        val hasNext: Boolean
    ) : MomentDetailState()

    class ReqPraisedUserListFailure(
        val code: Int,
        val msg: String
    ) : MomentDetailState()
}
