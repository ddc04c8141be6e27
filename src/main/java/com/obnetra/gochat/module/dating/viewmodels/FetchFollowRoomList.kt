/*
 * Requests one page of followed rooms, using the model's followIndex and size as they stand at
 * call time; nothing here advances them.
 */
package com.obnetra.gochat.module.dating.viewmodels

import com.obnetra.gochat.lib.api.arouter.bean.CountryRoomListReply
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.module.dating.http.DatingSocketApi

/**
 * 获取关注房间列表
 */
internal suspend fun fetchFollowRoomList(model: VoiceDatingViewModel): BeanResult<CountryRoomListReply> {
    return DatingSocketApi.getFollowRoomList(model.followIndex, model.size)
}
