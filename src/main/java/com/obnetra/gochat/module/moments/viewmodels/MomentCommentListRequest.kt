package com.obnetra.gochat.module.moments.viewmodels

import com.obnetra.gochat.lib.api.arouter.bean.CommentItem
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.module.moments.http.CommonList
import com.obnetra.gochat.module.moments.http.MomentsSocketApi

class MomentCommentListRequest(
    private val momentId: Long,
    private val viewModel: MomentDetailViewModel
) :
    suspend () -> BeanResult<CommonList<CommentItem>> {

    /**
     * momentCommentPos is read when invoked, so each call continues from the cursor the handler
     * last stored.
     */
    override suspend fun invoke() =
        MomentsSocketApi.requestMomentCommentList(momentId, viewModel.momentCommentPos, 20)
}
