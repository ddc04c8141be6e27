/*
 * A callable that asks MomentsSocketApi for a moment's praised users, starting from the view
 * model's momentPraisedPos.
 */
package com.obnetra.gochat.module.moments.viewmodels

import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.module.moments.http.CommonList
import com.obnetra.gochat.module.moments.http.MomentsSocketApi
import com.obnetra.gochat.module.moments.http.PraisedUserInfo

class PraisedUserListRequest(
    private val momentId: Long,
    private val viewModel: MomentDetailViewModel
) :
    suspend () -> BeanResult<CommonList<PraisedUserInfo>> {

    /**
     * The position is read when invoke runs, not at construction, so each call uses the last value
     * the handler stored.
     */
    override suspend fun invoke() =
        MomentsSocketApi.requestPraisedUserList(momentId, viewModel.momentPraisedPos, 20)
}
