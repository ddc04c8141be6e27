/*
 * Loads a moment's details by running a MomentDetailRequest through httpFlow and passing each
 * result from next to a new MomentDetailResultHandler.
 */
package com.obnetra.gochat.module.moments.viewmodels

import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next

class MomentDetailLoader(
    private val momentId: Long,
    private val viewModel: MomentDetailViewModel
) {
    suspend operator fun invoke() {
        MomentDetailRequest(momentId).httpFlow().next { MomentDetailResultHandler(viewModel).invoke(it) }
    }
}
