/*
 * Declares an ARouter service for game rooms and game tables. It covers entering a room, checking
 * whether a game is playing, listing and creating tables, and showing fee, tablecloth and create
 * or edit dialogs. The four methods that return a Fragment each take a callFragmentDismiss
 * callback. getGameTableList and getCreateGameTableThreshold report back through success and error
 * callbacks rather than return values. The suspend checks return a Boolean.
 */
package com.obnetra.gochat.lib.api.arouter.provider

import android.content.Context

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.template.IProvider
import com.obnetra.gochat.lib.api.arouter.bean.BeanApplyArg
import com.obnetra.gochat.lib.api.arouter.bean.BeanVoiceChatInfo
import com.obnetra.gochat.lib.api.arouter.bean.GameTable
import com.obnetra.gochat.lib.api.arouter.bean.GameTableCreateConfigReply
import com.obnetra.gochat.lib.framework.https.BeanResult

import java.util.ArrayList

interface IGameRoomProvider:IProvider {
    fun goGameRoom(
        context: Context,
        gameId: Long,
        roomId: Long,
        tableAccount: String,
        position: Int = 0,
        back:((type: Int)->Unit)?=null
    )
    /**
     * Both callbacks are required. args receives a BeanApplyArg, and suss receives a Long.
     */
    fun showGameTableFeeDialog(context: Context, args:(BeanApplyArg)->Unit,suss:(Long)->Unit)
    fun checkGamePlaying(): Boolean
    fun checkGameRoomActivityIsExit()
    suspend fun checkGameRoomPlayingDialog(context: Context): Boolean
    suspend fun checkIsInGameRoomWhenVoiceComing(
        context: Context,
        content: String,
        confirm: String
    ):Boolean
    fun onLoginExpiredExit()
    /**
     * successCallback and errorCallBack are non-null parameters, so every caller must supply an
     * error handler. all defaults to false.
     */
    fun getGameTableList(
        roomId:Long,
        page:Int,
        size:Int,
        all :Boolean = false,
        successCallback:(dataList: ArrayList<GameTable>) -> Unit,
        errorCallBack:()->Unit
    )

    fun showTableclothDialog(context: Context, roomInfo: BeanVoiceChatInfo, callFragmentDismiss: ()->Unit): Fragment
    /**
     * Results come only through the two required callbacks: start and thres as Longs on success,
     * or the error callback otherwise.
     */
    fun getCreateGameTableThreshold(
        roomId: Long,
        successCallback:(start: Long, thres: Long)->Unit,
        errorCallBack: () -> Unit
    )
    fun onGameCreateApproved(gameId:Long,roomId: Long, tableAccount:String)

    fun showBalootCreateDialog(
        context: Context,
        roomInfo: BeanVoiceChatInfo,
        data: GameTableCreateConfigReply,
        callFragmentDismiss:()->Unit,
        showTableclothDialog:(Long)->Unit,
    ):Fragment

    /**
     * progress defaults to 0. callFeeSave is the only optional callback among the
     * Fragment-returning dialogs here, and it receives a Float.
     */
    fun showGameFeeDialog(
        context: Context,
        roomInfo: BeanVoiceChatInfo,
        progress: Int = 0,
        callFragmentDismiss:()->Unit,
        callFeeSave:((Float)->Unit)? = null
    ):Fragment

    fun showBalootEditDialog(
        context: Context,
        gameTable: GameTable,
        config: GameTableCreateConfigReply,
        callFragmentDismiss: () -> Unit,
        showTableclothDialog: (Long) -> Unit
    ): Fragment
    /**
     * The return type is a nullable Long, so callers must handle null rather than assume a game
     * id.
     */
    fun getGamePlayingId(): Long?
    fun joinBalootGame(context: Context, gameId: Long,  needPwd: Boolean = false, successCallback:()->Unit)
    fun joinBalootGamePlay(gameId: Long, position: Int, successCallback:()->Unit)

    fun reqCurrentUnityGameStatus()
    /**
     * The function suspends and returns BeanResult<Any>, so callers get no typed payload.
     */
    suspend fun gameLike(userId: Long, gameType: Int, like: Boolean): BeanResult<Any>

}
