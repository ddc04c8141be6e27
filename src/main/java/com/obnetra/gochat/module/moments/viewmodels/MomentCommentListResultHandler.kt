/*
 * Turns a comment-list response into a view state on the view model and, on success, keeps the
 * paging position it returned.
 */
package com.obnetra.gochat.module.moments.viewmodels

import com.obnetra.gochat.lib.api.arouter.bean.CommentItem
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.module.moments.http.CommonList

class MomentCommentListResultHandler(private val viewModel: MomentDetailViewModel) :
    suspend (BeanResult<CommonList<CommentItem>>) -> Unit {

    override suspend fun invoke(result: BeanResult<CommonList<CommentItem>>) {
        // Success needs both ok and non-null data; in every other case the failure state carries
        // the response's code and message.
        if (result.ok && result.data != null) {
            viewModel.viewState.value = MomentDetailState.ReqCommentListSuccess(
                result.data!!.items ?: arrayListOf(),
                result.data!!.hasNext
            )
            viewModel.momentCommentPos = result.data!!.nextPos
        } else {
            viewModel.viewState.value =
                MomentDetailState.ReqCommentListFailure(result.code, result.msg)
        }
    }
}
