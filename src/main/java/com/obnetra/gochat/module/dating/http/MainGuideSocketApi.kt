package com.obnetra.gochat.module.dating.http

import com.obnetra.gochat.lib.framework.https.BaseSocketApi
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.module.dating.domain.model.guide.NewUserGuideInfo

/**
 * 首页引导链的请求：新用户礼包
 */
object MainGuideSocketApi : BaseSocketApi() {

    /**
     * 查询新用户礼包(金币/邀请码)，frameType 为 0 时不弹框
     */
    suspend fun checkNewUserGuide(): BeanResult<NewUserGuideInfo> {
        return sendSocketTask(1320)
    }

    /**
     * 领取新用户礼包
     * @param version 礼包数据的版本
     * @param coinNum 领取的金币数
     * @param roomId 礼包跳转的房间
     * @param onlyRecord true 时只记录已展示，不发金币
     */
    suspend fun recordNewUserGuideInfo(
        version: Long,
        coinNum: Long,
        roomId: Long,
        onlyRecord: Boolean
    ): BeanResult<Any> {
        val map = hashMapOf<String, Any>()
        map["version"] = version
        map["coinNum"] = coinNum
        map["roomId"] = roomId
        map["onlyRecord"] = onlyRecord
        return sendSocketTask(1321, map)
    }
}
