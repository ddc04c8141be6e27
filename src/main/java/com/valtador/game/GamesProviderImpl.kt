/*
 * Implements IGamesProvider, registered by ARouter path, so other modules can open game screens
 * and PK2 dialogs through it. Each show or notify method either builds a fragment or dialog with
 * its inputs packed into a Bundle, or posts the data to a GamesEvent channel so a dialog that is
 * already open can update itself. GamesUtils holds the shared flags that say which PK2 dialogs are
 * showing. Those flags decide between opening a new dialog and posting to the open one.
 */
package com.valtador.game

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.NetworkUtils
import com.obnetra.gochat.lib.api.arouter.bean.BeanPk2Params
import com.obnetra.gochat.lib.api.arouter.bean.BeanPk2ValueUpdate
import com.obnetra.gochat.lib.api.arouter.bean.BeanProfileByDefined
import com.obnetra.gochat.lib.api.arouter.bean.GameBoxRewardData
import com.obnetra.gochat.lib.api.arouter.bean.Pk2InviteInfo
import com.obnetra.gochat.lib.api.arouter.provider.IGamesProvider
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.utils.setExtraData
import com.obnetra.gochat.lib.utils.setExtraId
import com.obnetra.gochat.lib.utils.setExtraUrl
import com.obnetra.gochat.lib.utils.setExtraValue
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.tencent.mars.xlog.Mloger
import com.valtador.game.event.GamesEvent
import com.valtador.game.fruit.FruitMainActivity
import com.valtador.game.ui.BoxGameFragment
import com.valtador.game.ui.dialog.BoxGameRewardDialog
import com.valtador.game.ui.dialog.PK2RankDialog
import com.valtador.game.ui.dialog.Pk2CreateDialog
import com.valtador.game.ui.dialog.Pk2Dialog
import com.valtador.game.ui.dialog.Pk2InviteDialog
import com.valtador.game.ui.dialog.Pk2InviteDownMicDialog
import com.valtador.game.ui.dialog.Pk2OnGoingDownMicDialog
import com.valtador.game.utils.GamesUtils

@Route(path = "/i_games//games_provider")
class GamesProviderImpl : IGamesProvider {


    /**
     * Nothing to set up when the router creates the provider.
     */
    override fun init(context: Context?) {}

    override fun showGame(
        context: Context,
        roomId: Long,
        gameType: String,
        ruleUrl: String,
        boxPos: Long,
        ext: String,
        callFragmentDismiss: () -> Unit
    ): Fragment {
        // Both branches call goBoxGame, so any gameType, box or not, yields a BoxGameFragment that
        // the caller must show.
        return when(gameType){
            "box" -> goBoxGame( roomId, ruleUrl, boxPos , callFragmentDismiss)
            else -> goBoxGame( roomId, ruleUrl, boxPos , callFragmentDismiss)
        }
    }

    override fun showBoxGameReward(context: Context, data: GameBoxRewardData) {
        BoxGameRewardDialog().apply {
            arguments = Bundle().apply {
                setExtraData(data)
            }
            show(context)
        }
    }

    override fun showPk2CreateDialog(
        context: Context,
        roomId: Long,
        gameType: String,
        ruleUrl: String,
        inviteBean: Pk2InviteInfo?,
        callFragmentDismiss: () -> Unit
    ): Fragment {
        // Invites are timed over a 60-second window measured on the server clock.
        val leftTime = 60*1000L
        var isCounting = false
        inviteBean?.run {
            inviteTime.let {
                // Counting goes on while more than one second is left. With an invite at T and now
                // at T+30000, 30000 ms remain, so the result is true. At T+59500 only 500 ms
                // remain, so it is false. A null invite leaves it false.
                isCounting =  leftTime - (MTimeUtils.getServerMillis() - it) > 1000L
            }
        }
        return Pk2CreateDialog().apply {
            arguments = Bundle().apply {
                setExtraId(roomId)
                setExtraUrl(ruleUrl)
                setExtraData(inviteBean)
                setExtraValue(isCounting)
            }
            // Passes the dialog's dismissal on to the caller.
            setFragmentDismissCall {
                callFragmentDismiss.invoke()
            }

        }
    }

    override fun showDownMicPk2InviteTipsDialog(context: Context, listener: (Boolean) -> Unit) {
        // Passes the Boolean from the confirm listener to the caller unchanged.
        Pk2InviteDownMicDialog().setConfirmListener{
            listener.invoke(it)
        }.show(context)
    }

    override fun showDownMicPk2OnGoingTipsDialog(context: Context, listener: (Boolean) -> Unit) {
        Pk2OnGoingDownMicDialog().setConfirmListener{
            listener.invoke(it)
        }.show(context)
    }

    override fun showPk2MineRankDialog(context: Context, data: BeanProfileByDefined) {
        // When offline, the method returns without showing the rank dialog.
        if (!NetworkUtils.isConnected()) {
            val networkError = R.string.network_error
            return
        }
        PK2RankDialog().apply {
            arguments = Bundle().apply {
                setExtraData(data)
            }
            show(context)
        }
    }

    override fun isPk2OnGoing(): Boolean {
        return GamesUtils.getInstance().isPk2OnGoingDialogShow()
    }

    override fun closeAllGame() {
        // Shared state is cleared before the close event is posted. The Any instance is only a
        // signal and carries no data.
        GamesUtils.getInstance().clear()
        GamesEvent.closePk2Dialog().postValue(Any())
    }

    override fun showFruitGame(context: Context, ruleUrl: String, roomId: Long) {
        val intent = Intent(context, FruitMainActivity::class.java)
        intent.setExtraUrl(ruleUrl)
        intent.setExtraId(roomId)
        context.startActivity(intent)
    }

    override fun showPk2InviteDialog(params: BeanPk2Params, roomId: Long) {
        // An open invite dialog receives the new invite through pk2InviteAdd, so a second dialog
        // is not stacked on it.
        if (GamesUtils.getInstance().isPk2InviteDialogShow()) {
            GamesEvent.pk2InviteAdd().postValue(params)
        } else {
            val top = ActivityUtils.getTopActivity()
            // With no top activity, the invite is not shown.
            top?.run {
                Pk2InviteDialog().apply {
                    arguments = Bundle().apply {
                        setExtraId(roomId)
                        setExtraData(params)
                    }
                }.show(this)
            }
        }
    }

    override fun notifyPk2ValueUpdate(params: BeanPk2ValueUpdate) {
        GamesEvent.notifyPk2ValueUpdate().postValue(params)
    }

    override fun notifyPk2OnGoing(
        params: BeanPk2Params?,
        roomId: Long,
        callFragmentDismiss: () -> Unit
    ): Fragment? {
        Mloger.d("pk2 going ${GamesUtils.getInstance().isPk2OnGoingDialogShow()}")
        // While the ongoing dialog is visible, the params go to it, and null tells the caller
        // there is nothing new to show.
        if (GamesUtils.getInstance().isPk2OnGoingDialogShow()) {
            GamesEvent.pk2OnGoingAdd().postValue(params)
            return null
        }
        return Pk2Dialog().apply {
            arguments = Bundle().apply {
                setExtraId(roomId)
            }
            setFragmentDismissCall {
                callFragmentDismiss.invoke()
            }
        }.also {
            // Posted once the Pk2Dialog instance exists. Showing the returned fragment is left to
            // the caller.
            GamesEvent.notifyPk2OnGoing().postValue(params)
        }
    }

    override fun notifyPk2End(params: BeanPk2Params?, roomId: Long) {
        GamesEvent.notifyPk2End().postValue(params)
    }

    override fun clear() {
        GamesUtils.getInstance().clear()
    }

    override fun notifyMicUser(userId: Long, isUp: Boolean) {
        // isUp picks the up-mic or down-mic channel, and the user id is posted unchanged.
        if (isUp) {
            GamesEvent.notifyUpMicUser().postValue(userId)
        } else {
            GamesEvent.notifyDownMicUser().postValue(userId)
        }
    }

    /**
     * Builds a new BoxGameFragment on every call. boxPos defaults to -1 when omitted, though
     * showGame always passes it.
     */
    fun goBoxGame(
        roomId: Long,
        ruleUrl: String,
        boxPos: Long = -1L,
        callFragmentDismiss: () -> Unit
    ): Fragment = BoxGameFragment().apply {
        arguments = Bundle().apply {
            setExtraId(roomId)
            setExtraUrl(ruleUrl)
            // boxPos is stored as the Bundle's extra data.
            setExtraData( boxPos)
        }
        setFragmentDismissCall {
            callFragmentDismiss.invoke()
        }
    }

}
