/*
 * Declares an ARouter service for in-room games and pk2 rounds. It opens games, fruit and reward
 * dialogs, reacts to pk2 ongoing, value, end and mic events, and shows pk2 invite, rank and
 * leave-mic tip dialogs. Methods that build dialogs as a Fragment take a callFragmentDismiss
 * callback. notifyPk2OnGoing returns Fragment?, while showGame and showPk2CreateDialog return a
 * non-null Fragment.
 */
package com.obnetra.gochat.lib.api.arouter.provider

import android.content.Context

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.template.IProvider
import com.obnetra.gochat.lib.api.arouter.bean.BeanPk2Params
import com.obnetra.gochat.lib.api.arouter.bean.BeanPk2ValueUpdate
import com.obnetra.gochat.lib.api.arouter.bean.BeanProfileByDefined
import com.obnetra.gochat.lib.api.arouter.bean.GameBoxRewardData
import com.obnetra.gochat.lib.api.arouter.bean.Pk2InviteInfo

interface  IGamesProvider :IProvider{
    fun closeAllGame()

    /**
     * 开始游戏
     */
    fun showGame(
        context: Context,
        roomId: Long,
        gameType: String,
        ruleUrl: String,
        boxPos: Long = -1L,
        ext: String,
        callFragmentDismiss: () -> Unit
    ): Fragment


    /**
     * 显示宝箱弹框
     */
    fun showBoxGameReward(context: Context, data: GameBoxRewardData)

    /**
     * roomId defaults to 0L here, unlike showGame, where roomId has no default.
     */
    fun showFruitGame(context: Context, ruleUrl: String, roomId: Long = 0L)

    /**
     * pk2 游戏中下麦提示弹框
     */
    fun showDownMicPk2OnGoingTipsDialog(context: Context, listener: (confirm: Boolean) -> Unit)


    /**
     * params is nullable and the return type is Fragment?, so callers must handle getting no
     * fragment back.
     */
    fun notifyPk2OnGoing(
        params: BeanPk2Params?,
        roomId: Long,
        callFragmentDismiss: () -> Unit
    ): Fragment?

    /**
     * Also returns a Fragment; callFragmentDismiss is required, inviteBean is null when there is
     * no pending invite.
     */
    fun showPk2CreateDialog(
        context: Context,
        roomId: Long,
        gameType: String,
        ruleUrl: String,
        inviteBean: Pk2InviteInfo?,
        callFragmentDismiss: () -> Unit
    ): Fragment

    /**
     * pk2 游戏下麦提示弹框
     */
    fun showDownMicPk2InviteTipsDialog(context: Context, listener: (confirm: Boolean) -> Unit)

    fun notifyPk2ValueUpdate(params: BeanPk2ValueUpdate)

    /**
     * params is nullable here as well, while notifyPk2ValueUpdate requires a non-null
     * BeanPk2ValueUpdate.
     */
    fun notifyPk2End(params: BeanPk2Params?, roomId: Long)

    /**
     * isUp is a Boolean flag, so each call reports a single user's state.
     */
    fun notifyMicUser(userId: Long, isUp: Boolean)

    /**
     * pk2 邀请
     * @param params BeanPk2Params
     */
    fun showPk2InviteDialog(params: BeanPk2Params, roomId: Long)

    /**
     * pk2 展示自己在当前房间排名的弹框
     * @param data BeanProfileByDefined
     */
    fun showPk2MineRankDialog(context: Context, data: BeanProfileByDefined)

    fun clear()
    fun isPk2OnGoing(): Boolean
}
