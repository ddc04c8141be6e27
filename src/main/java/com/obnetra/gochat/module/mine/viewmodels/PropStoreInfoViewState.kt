package com.obnetra.gochat.module.mine.viewmodels

import com.obnetra.gochat.lib.api.arouter.bean.BeanProfileByDefined
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.api.arouter.bean.BeanVoiceChatInfo
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState

/**
 * Description: 仓库-Prop-信息 相关
 */
sealed class PropStoreInfoViewState : BaseViewState() {
    /**
     * 用户个人信息
     */
    class ReqPersonalProfile(val userIndexReply:  BeanProfileByDefined? , val userInfo : BeanUserInfo) : PropStoreInfoViewState()

    /**
     * 返回 我的聊天室 信息
     */
    class ReqMyRoomInfo(val roomInfo: BeanVoiceChatInfo) : PropStoreInfoViewState()
}
