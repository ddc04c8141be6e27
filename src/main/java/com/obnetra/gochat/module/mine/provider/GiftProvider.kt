/*
 * Gives other modules gift data and actions through a route-registered provider, passing nearly
 * every call on to GiftManager. Callers read the gift map and send configs directly or as
 * LiveData, request VAP video downloads and bag gift lists, and look up single gifts by id in that
 * same map. Checking for a downloaded video rebuilds the expected file path from the URL and tests
 * whether the file exists.
 */
package com.obnetra.gochat.module.mine.provider

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.FileUtils
import com.obnetra.gochat.lib.api.arouter.bean.BagGiftTabReply
import com.obnetra.gochat.lib.api.arouter.bean.BeanSendGiftParam
import com.obnetra.gochat.lib.api.arouter.bean.GiftInfo
import com.obnetra.gochat.lib.api.arouter.bean.SendConfig
import com.obnetra.gochat.lib.api.arouter.provider.IGiftProvider
import com.obnetra.gochat.lib.base.utils.AppDirsManager
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.module.mine.fragment.SendGiftDialogFragment
import com.valtador.gift.GiftManager
import java.io.File

@Route(path = "/i_mine/gift")
class GiftProvider : IGiftProvider {
    override fun init(context: Context?) {
    }

    override fun syncGift() {
        GiftManager.syncGift()
    }

    override fun getGifts(): HashMap<Long, GiftInfo> {
        return GiftManager.giftsMap
    }

    override fun getGiftSendConfigList(): List<SendConfig> {
        return GiftManager.giftSendConfigList
    }

    override fun getGiftsLiveData(): MutableLiveData<HashMap<Long, GiftInfo>> {
        return GiftManager.giftsMapLiveData
    }

    override fun getGiftSendConfigListLiveData(): MutableLiveData<List<SendConfig>> {
        return GiftManager.giftSendConfigListLiveData
    }

    override suspend fun downVapVideo(giftInfo: GiftInfo) {
        GiftManager.downVapVideo(giftInfo)
    }

    override fun showSendDialog(
        fragmentmanager: FragmentManager,
        customSendText: String?,
        sendGiftParam: BeanSendGiftParam,
        onSendClick: Function0<Unit>?,
        onDialogDismiss: Function0<Unit>?
    ) {
        // The dialog is shown with its class name as the fragment tag.
        SendGiftDialogFragment.newInstance(
            sendGiftParam,
            customSendText,
            onSendClick,
            onDialogDismiss
        ).show(fragmentmanager, SendGiftDialogFragment::class.java.name)
    }

    override suspend fun getBagGiftList(bagType: Int): BeanResult<BagGiftTabReply> {
        return GiftManager.getBagGiftList(bagType)
    }

    override fun getGiftInfo(giftId: Long): GiftInfo? {
        // Yields null when the id is not a key of the map.
        return GiftManager.giftsMap[giftId]
    }

    override fun checkGiftDownloaded(url: String): String? {
        val downloadVapVideoPath: String = AppDirsManager.getDownloadVapVideoPath()
        // The name is the MD5 hex of the whole URL plus ".mp4", so one URL always maps to one
        // file, while any change to it, query string included, maps to another.
        val fileName: String = EncryptUtils.encryptMD5ToString(url) + ".mp4"
        val path = "$downloadVapVideoPath/$fileName"
        // Gives the full path only if that file exists, otherwise null.
        return if (!FileUtils.isFileExists(File(path))) null else path
    }
}
