/*
 * Results of the personal page's requests, such as profile, follow, fans, moments, gifts and log
 * upload, are each kept as a separate state so observers can branch on the type.
 */
package com.obnetra.gochat.module.mine.viewmodels

import com.obnetra.gochat.lib.api.arouter.bean.BeanPhoto
import com.obnetra.gochat.lib.api.arouter.bean.BeanProfileByDefined
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState
import com.obnetra.gochat.module.mine.bean.GiftGain
import com.obnetra.gochat.module.mine.bean.PictureDisplayInfo

/**
 * Failure states keep both a message and a numeric code. TargetAccountCancel is a class without
 * fields rather than an object, so each emission is a new instance.
 */
sealed class PersonalViewState : BaseViewState() {

    /**
     * 重新设置profile
     */
    class RefreshPersonalIndexProfile(
        val userProfile: BeanProfileByDefined,
        val refreshType: MutableList<Int>
    ) : PersonalViewState()

    /**
     * 游戏喜欢状态提示
     */
    class ReqGameLikeStatusTip(val msg: String?, val isOk: Boolean) : PersonalViewState()

    /**
     * 取消关注事件
     */
    class ReqFollowStatusTip(val tips: String) : PersonalViewState()

    /**
     * 在本房间
     */
    class FindUserOnlineRoom(val roomId: Long) : PersonalViewState()

    /**
     * 请求用户个人详情
     */
    class ReqPersonalProfileSuccessful(val userProfile: BeanProfileByDefined) :
        PersonalViewState()

    /**
     * 请求用户个人信息失败
     */
    class ReqPersonalProfileFailed(val errMsg: String, val code: Int) :
        PersonalViewState()

    /**
     * 目标账户已经注销，停止所有请求，应该停留在当前等待用户返回上页
     */
    class TargetAccountCancel : PersonalViewState()

    /**
     * 移除粉丝状态
     */
    class ReqRemoveFansTip(val tips: String) : PersonalViewState()

    object Loading : PersonalViewState()

    /**
     * 成功取得用户动态
     */
    class ReqPersonalMomentResult(
        val moments: List<PictureDisplayInfo<BeanPhoto>>,
        val hasNext: Boolean,
        val totalCount: Long
    ) : PersonalViewState()

    /**
     * 请求用户动态失败
     */
    class ReqPersonalMomentFailed(val errMsg: String, val code: Int) : PersonalViewState()

    /**
     * The gift list is held as the same mutable list that was passed in, so changing it also
     * changes this state.
     */
    class ReqPersonalGiftResult(val giftList: MutableList<GiftGain>) :
        PersonalViewState()

    class UploadLogResult(val msg:String): PersonalViewState()
}
