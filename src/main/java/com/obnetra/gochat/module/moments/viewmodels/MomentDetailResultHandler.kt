/*
 * Maps a moment-detail response onto the view model's state, either a success state with the
 * moment and its follow and block flags or a failure state.
 */
package com.obnetra.gochat.module.moments.viewmodels

import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.moments.R
import com.obnetra.gochat.module.moments.http.MomentDetailBean

class MomentDetailResultHandler(private val viewModel: MomentDetailViewModel) :
    suspend (BeanResult<MomentDetailBean>) -> Unit {

    override suspend fun invoke(result: BeanResult<MomentDetailBean>) {
        if (result.ok) {
            // An ok response with no moment still fails, and uses a local error string because
            // there is no server message to show.
            if (result.data?.moment != null) {
                viewModel.viewState.value = MomentDetailState.MomentDetailRespSuccess(
                    result.data!!.moment!!,
                    result.data?.followed ?: false,
                    result.data?.blocked ?: false
                )
            } else {
                viewModel.viewState.value = MomentDetailState.MomentDetailRespFailure(
                    result.code,
                    R.string.moment_data_error.string()
                )
            }
        } else {
            viewModel.viewState.value =
                MomentDetailState.MomentDetailRespFailure(result.code, result.msg)
        }
    }
}
