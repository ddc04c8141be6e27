/*
 * Declares an ARouter service for gifts. It syncs the gift list, exposes it as a map keyed by Long
 * id or as LiveData, lists send configs, opens the send dialog, loads bag gifts, and handles
 * downloads through checkGiftDownloaded and downVapVideo.
 */
package com.obnetra.gochat.lib.api.arouter.provider

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData

import com.alibaba.android.arouter.facade.template.IProvider
import com.obnetra.gochat.lib.api.arouter.bean.BagGiftTabReply
import com.obnetra.gochat.lib.api.arouter.bean.BeanSendGiftParam
import com.obnetra.gochat.lib.api.arouter.bean.GiftInfo
import com.obnetra.gochat.lib.api.arouter.bean.SendConfig
import com.obnetra.gochat.lib.framework.https.BeanResult

import java.util.HashMap

interface IGiftProvider: IProvider {
    fun syncGift()
     /**
      * getGifts and getGiftsLiveData expose the same HashMap<Long, GiftInfo> type. The first
      * returns the value directly, and the second lets observers follow it.
      */
     fun getGifts(): HashMap<Long,GiftInfo>
    fun getGiftsLiveData(): LiveData<HashMap<Long,GiftInfo>>
    /**
     * getGiftSendConfigList and its LiveData variant also pair a direct value with an observable
     * one.
     */
    fun getGiftSendConfigList():List<SendConfig>
    fun getGiftSendConfigListLiveData():LiveData<List<SendConfig>>
    /**
     * customSendText, onCountDownFinish and onDismiss are optional; sendGiftParam is required.
     * onCountDownFinish runs when the gift is sent, onDismiss when the dialog closes.
     */
    fun showSendDialog(
        fragmentmanager: FragmentManager,
        customSendText: String? = null,
        sendGiftParam: BeanSendGiftParam,
        onCountDownFinish: (() -> Unit)? = null,
        onDismiss: (() -> Unit)? = null
    )
    /**
     * This call suspends and must run in a coroutine. Its outcome arrives wrapped in BeanResult.
     */
    suspend fun getBagGiftList(bagType: Int): BeanResult<BagGiftTabReply>
    /**
     * The return type is a nullable String, so callers must handle null.
     */
    fun checkGiftDownloaded(url: String): String?
    suspend fun downVapVideo(giftInfo: GiftInfo)
    /**
     * The lookup by Long id returns GiftInfo?, so a missing id must be handled by the caller.
     */
    fun getGiftInfo(giftId:Long): GiftInfo?
}
