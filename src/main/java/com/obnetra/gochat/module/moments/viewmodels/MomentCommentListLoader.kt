/*
 * Loads a page of a moment's comments by running a MomentCommentListRequest through httpFlow and
 * passing each result from next to a new result handler.
 */
package com.obnetra.gochat.module.moments.viewmodels

import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next

class MomentCommentListLoader internal constructor(
    private val momentId: Long,
    private val viewModel: MomentDetailViewModel
) {
    suspend operator fun invoke() {
        MomentCommentListRequest(momentId, viewModel).httpFlow().next { MomentCommentListResultHandler(viewModel).invoke(it) }
    }
}
