/*
 * Thin internal suspend wrapper over MomentsSocketApi.deleteComment.
 * MomentDetailViewModel.deleteComment runs it inside httpFlow, and it adds no logic.
 */
package com.obnetra.gochat.module.moments.viewmodels

import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.module.moments.http.MomentsSocketApi

internal suspend fun deleteCommentRequest(momentId: Long, commentId: Long): BeanResult<Any> =
    MomentsSocketApi.deleteComment(
        momentId,
        commentId
    )
