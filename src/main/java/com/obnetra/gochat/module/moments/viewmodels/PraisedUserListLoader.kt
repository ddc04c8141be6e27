/*
 * Loads a page of users who praised a moment by running a PraisedUserListRequest through httpFlow
 * and passing each result to a new handler.
 */
package com.obnetra.gochat.module.moments.viewmodels

import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next

class PraisedUserListLoader(
    private val momentId: Long,
    private val viewModel: MomentDetailViewModel
) {
    suspend operator fun invoke() {
        PraisedUserListRequest(momentId, viewModel).httpFlow().next { PraisedUserListResultHandler(viewModel).invoke(it) }
    }
}
