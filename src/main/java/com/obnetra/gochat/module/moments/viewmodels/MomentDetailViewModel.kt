/*
 * Backs the detail screen of a single moment. Each public method launches a coroutine, runs a
 * moments socket request through httpFlow, and in next sets a MomentDetailState on viewState,
 * posts a shared EventHelper event, or shows a toast. Loading the detail, the comments and the
 * praised users is handed to loader objects that receive this view model, so they can publish
 * state and use the paging positions kept here between calls.
 */
package com.obnetra.gochat.module.moments.viewmodels

import androidx.lifecycle.MutableLiveData

import com.obnetra.gochat.lib.api.arouter.bean.EventAddComment
import com.obnetra.gochat.lib.api.arouter.bean.EventBlockMoment
import com.obnetra.gochat.lib.api.arouter.bean.EventDeleteComment
import com.obnetra.gochat.lib.api.arouter.bean.EventRemoveMoment
import com.obnetra.gochat.lib.api.arouter.bean.MomentBean
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.framework.viewmodel.StateViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.moments.R
import com.obnetra.gochat.module.moments.http.MomentsOpConsts
import com.obnetra.gochat.module.moments.http.MomentsSocketApi

class MomentDetailViewModel : StateViewModel<MomentDetailState>() {
    /**
     * Paging position sent by requestMomentCommentList; MomentCommentListResultHandler advances it.
     */
    var momentCommentPos: Long = 0
    /**
     * Starts at 0 like momentCommentPos and lives on the view model, so its value carries over
     * between requestPraisedUserList calls.
     */
    var momentPraisedPos: Long = 0

    /**
     * Written with .value, which LiveData accepts only on the main thread; the EventHelper events
     * below use postValue instead.
     */
    override val viewState = MutableLiveData<MomentDetailState>()

    //点赞
    fun praise(oldPraised: Boolean, momentId: Long) {
        launch {
            // Sends the inverse of oldPraised (1004 cancels a praise, 1003 praises); the result
            // carries oldPraised so observers can roll back a failed praise.
            val op = if (oldPraised) MomentsOpConsts.momentUndoPraise else MomentsOpConsts.momentPraise
            httpFlow { MomentsSocketApi.praise(op, momentId) }.next {
                viewState.value =
                    MomentDetailState.PariseResult(it.ok, momentId, oldPraised, it.code, it.msg)
            }
        }
    }

    // 朋友圈详情
    fun requestMomentDetail(momentId: Long) {
        launch {
            // The loader is built with this view model and run at once through its invoke
            // operator, inside this coroutine.
            MomentDetailLoader(momentId, this@MomentDetailViewModel)()
        }
    }

    // 发表或回复评论
    fun addMomentComment(momentId: Long, targetUserId: Long = 0, targetCommentId: Long = 0, content: String) {
        launch {

            httpFlow {
                MomentsSocketApi.addMomentComment(momentId, targetUserId, targetCommentId, 1, content)
            }.next {
                // A response that is ok but has null data counts as a failure and is reported with
                // its code and msg.
                if (it.ok && it.data != null) {
                    viewState.value = MomentDetailState.AddMomentCommentSuccess()
                    // When the returned comment has no owner, the current user's info is filled in
                    // before broadcasting, so receivers get an author.
                    if (null == it.data!!.owner) {
                        it.data!!.owner = UserInfoUtils.getInstance().userInfo
                    }
                    EventHelper.addCommentEvent.postValue(EventAddComment(it.data!!))
                } else {
                    viewState.value = MomentDetailState.AddMomentCommentFailure(it.code, it.msg)
                }
            }
        }
    }

    // 获取朋友圈评论
    fun requestMomentCommentList(momentId: Long) {
        launch {
            MomentCommentListLoader(momentId, this@MomentDetailViewModel)()
        }
    }

    /**
     * 请求点赞用户列表
     * @param momentId 动态id
     */
    fun requestPraisedUserList(momentId: Long) {
        launch {
            PraisedUserListLoader(momentId, this@MomentDetailViewModel)()
        }
    }

    fun deleteComment(momentId: Long, commentId: Long) {
        launch {
            httpFlow { deleteCommentRequest(momentId, commentId) }.next {
                if (it.ok) {
                    // Success updates this screen by comment id and also broadcasts to other
                    // observers of deleteCommentEvent. Failure only shows a toast and leaves
                    // viewState unchanged.
                    viewState.value = MomentDetailState.DeleteCommentSuccess(commentId)
                    EventHelper.deleteCommentEvent.postValue(EventDeleteComment(momentId, commentId))
                } else {
                    it.msg.toastShort()
                }
            }
        }
    }

    // 关注操作
    fun toggleFollow(userId: Long, followed: Boolean) {
        launch {
            // The top-level toggleFollow beside this class sends the request and shows the toast.
            com.obnetra.gochat.module.moments.viewmodels.toggleFollow(userId, followed)
        }
    }

    // 屏蔽朋友圈
    fun blockMoment(targetId: Long, blocked: Boolean) {
        launch {
            httpFlow { MomentsSocketApi.blockMoment(targetId, blocked) }.next {
                if (it.ok) {
                    // blocked is the state before the call, so the toast and event describe the
                    // new state. For example, blocked=true shows the cancel-block message and
                    // posts EventBlockMoment(targetId, false).
                    if (blocked) {
                        R.string.moment_cancel_pingbi_success.toastShort()
                    } else {
                        R.string.moment_pingbi_success.toastShort()
                    }
                    EventHelper.blockMomentEvent.postValue(EventBlockMoment(targetId, !blocked))
                } else {
                    it.msg.toastShort()
                }
            }
        }
    }

    // 删除朋友圈
    fun deleteMoment(momentDetail: MomentBean) {
        launch {
            httpFlow { MomentsSocketApi.deleteMoment(momentDetail.id) }.next {
                if (it.ok) {
                    // No viewState is set on success; the deletion is reported only through this
                    // event, which carries the whole bean rather than just its id.
                    EventHelper.deleteMomentEvent.postValue(EventRemoveMoment(momentDetail))
                } else {
                    it.msg.toastShort()
                }
            }
        }
    }

}
