/*
 * Maps a praised-user-list response onto the view model, either a success state with the users and
 * hasNext or a failure state with code and message.
 */
package com.obnetra.gochat.module.moments.viewmodels

import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.module.moments.http.CommonList
import com.obnetra.gochat.module.moments.http.PraisedUserInfo

class PraisedUserListResultHandler(private val viewModel: MomentDetailViewModel) :
    suspend (BeanResult<CommonList<PraisedUserInfo>>) -> Unit {

    override suspend fun invoke(result: BeanResult<CommonList<PraisedUserInfo>>) {
        if (result.ok && result.data != null) {
            viewModel.viewState.value = MomentDetailState.ReqPraisedUserListSuccess(
                result.data!!.items ?: arrayListOf(),
                result.data!!.hasNext
            )
            // Storing nextPos in momentPraisedPos lets the next PraisedUserListRequest continue
            // after this page instead of repeating it.
            viewModel.momentPraisedPos = result.data!!.nextPos
        } else {
            viewModel.viewState.value =
                MomentDetailState.ReqPraisedUserListFailure(result.code, result.msg)
        }
    }
}
