/*
 * A callable that fetches one moment's details through MomentsSocketApi.requestMomentDetail. It
 * keeps only the moment id and no paging position.
 */
package com.obnetra.gochat.module.moments.viewmodels

import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.module.moments.http.MomentDetailBean
import com.obnetra.gochat.module.moments.http.MomentsSocketApi

class MomentDetailRequest(private val momentId: Long) :
    suspend () -> BeanResult<MomentDetailBean> {

    override suspend fun invoke() = MomentsSocketApi.requestMomentDetail(momentId)
}
