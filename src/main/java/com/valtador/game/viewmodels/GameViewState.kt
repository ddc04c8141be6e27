/*
 * Defines the closed set of states the game view model can publish, one class for each outcome of
 * the PK, multi-player PK, ranking, treasure-box and claim-history requests. Success states wrap
 * the server reply, nullable for some requests, and error states carry a message and usually a
 * numeric code. Because the class is sealed, an observer can match every subclass in an exhaustive
 * when.
 */
package com.valtador.game.viewmodels

import com.obnetra.gochat.lib.api.arouter.bean.BeanPk2Params
import com.obnetra.gochat.lib.api.arouter.bean.TreasureBoxInfoReply
import com.obnetra.gochat.lib.api.arouter.bean.TreasureBoxReceiveHistoryReply
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState
import com.valtador.game.bean.Pk2AcceptInviteReply
import com.valtador.game.bean.Pk2CreateReply
import com.valtador.game.bean.VoiceRoomPk2CurListReply
import com.valtador.game.bean.VoiceRoomPk2DetailReply
import com.valtador.game.bean.VoiceRoomPk2UserRankReply
import com.valtador.game.bean.VoiceRoomUserCurPk2InfoReply


sealed class GameViewState : BaseViewState() {
    class GetPk2DetailSuccess(val reply: VoiceRoomPk2DetailReply?, val position: Int) : GameViewState()

    //获取拥有的pk的信息
    class GetMinePk2InfoSuccess(val data: VoiceRoomUserCurPk2InfoReply?) : GameViewState()

    //开启pk成功
    class Pk2CreateSuccess(val reply: Pk2CreateReply) : GameViewState()

    //pk2 接受邀请成功
    class Pk2AcceptInviteSuccess(val reply: Pk2AcceptInviteReply?) : GameViewState()

    //pk2 接受邀请失败
    class Pk2AcceptInviteError(val msg: String, val code: Int, val data: BeanPk2Params) :
        GameViewState()

    //取消邀请成功
    class CancelPk2InviteSuccess : GameViewState()

    //结束Pk2成功
    class EndPk2Success(val data: VoiceRoomPk2DetailReply) : GameViewState()

    /**
     * This is a general failure for requests that have no dedicated error state.
     */
    class Error(val msg: String, val code: Int) : GameViewState()

    //开启多人PK成功
    class Pk2MultiplayerCreateSuccess : GameViewState()

    //获取pk2的实时榜单
    class GetPk2OnGoingListSuccess(val reply: VoiceRoomPk2CurListReply?) : GameViewState()

    //获取用户的pk 总榜成功
    class GetUserPk2RankInfoSuccess(val reply: VoiceRoomPk2UserRankReply) : GameViewState()

    //获取用户的pk 榜单失败
    class GetUserPk2RankInfoError(val msg: String) : GameViewState()

    //获取宝箱信息
    class GetTreasureBoxInfoSuccess(val reply: TreasureBoxInfoReply, val changeTab: Boolean) :
        GameViewState()

    /**
     * Note the parameter order is code then msg, the reverse of Error(msg, code), so positional
     * construction must follow it.
     */
    class GetTreasureBoxInfoError(val code: Int, val msg: String) : GameViewState()

    //获取领取记录成功
    class GetTreasureBoxReceiveHistorySuccess(val reply: TreasureBoxReceiveHistoryReply) :
        GameViewState()

    //获取领取记录失败
    class GetTreasureBoxReceiveHistoryError(val code: Int, val msg: String) : GameViewState()
}
