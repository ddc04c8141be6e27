package com.obnetra.gochat.module.dating.viewmodels

import com.obnetra.gochat.lib.api.arouter.bean.BannerList
import com.obnetra.gochat.lib.api.arouter.bean.CountryRoomListReply
import com.obnetra.gochat.lib.api.arouter.bean.CountryRoomListReplyV2
import com.obnetra.gochat.lib.api.arouter.bean.CreateHttpJwtReply
import com.obnetra.gochat.lib.api.arouter.bean.VoiceRoomInfoReply
import com.obnetra.gochat.lib.api.arouter.bean.WealthRankReply
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.module.dating.http.DatingSocketApi

/**
 * 语聊首页(最近、关注、热门、我的房间、banner、财富榜、PK房、H5 鉴权)的请求
 */
object DatingRepository {

    suspend fun fetchRecentRoomList(pos: Long, size: Long): BeanResult<CountryRoomListReply> =
        DatingSocketApi.getRecentRoomList(pos, size)

    suspend fun fetchFollowRoomList(pos: Long, size: Long): BeanResult<CountryRoomListReply> =
        DatingSocketApi.getFollowRoomList(pos, size)

    suspend fun fetchHotRoomList(pos: Long, size: Long): BeanResult<CountryRoomListReply> =
        DatingSocketApi.getHotRoomList(pos, size)

    suspend fun loadMyRoomInfo(ownerId: Long): BeanResult<VoiceRoomInfoReply> =
        DatingSocketApi.getMyRoomInfo(ownerId)

    suspend fun fetchBanner(): BeanResult<BannerList> = com.obnetra.gochat.module.dating.viewmodels.fetchBanner()

    suspend fun fetchExploreBanner(): BeanResult<BannerList> = com.obnetra.gochat.module.dating.viewmodels.fetchExploreBanner()

    suspend fun fetchWealthTopThree(): BeanResult<WealthRankReply> = wealthTopThreeRequest()

    suspend fun fetchPKRoom(): BeanResult<CountryRoomListReplyV2> = getPkRoomRequest()

    suspend fun fetchHttpAuthToken(): BeanResult<CreateHttpJwtReply> = com.obnetra.gochat.module.dating.viewmodels.fetchHttpJwt()

    suspend fun fetchHttpJwt(): BeanResult<CreateHttpJwtReply> = com.obnetra.gochat.module.dating.viewmodels.fetchHttpJwt()
}
