/*
 * Implements the mine module's side of a provider interface, registered under an ARouter path so
 * other modules can reach it. It covers blocking, profile checks and text, settings, log upload,
 * medal and gift-pack dialogs, and exposes badge LiveData. Most methods start coroutines through
 * mLaunch (MIO for network and IO work, main for dialogs) and return at once, so callers get
 * results only through callbacks, LiveData or events. Suspend methods hand back the underlying
 * BeanResult directly. No shared state beyond the two LiveData objects and the stored context.
 */
package com.obnetra.gochat.module.mine.provider

import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.FileUtils
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanBeautySetting
import com.obnetra.gochat.lib.api.arouter.bean.BeanBottomTabBadge
import com.obnetra.gochat.lib.api.arouter.bean.BeanMedalLvContent
import com.obnetra.gochat.lib.api.arouter.bean.BeanMedalsReply
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.api.arouter.bean.Country
import com.obnetra.gochat.lib.api.arouter.bean.EventBlock
import com.obnetra.gochat.lib.api.arouter.bean.GuildLogoInfo
import com.obnetra.gochat.lib.api.arouter.bean.MomentNotificationMarkInfo
import com.obnetra.gochat.lib.api.arouter.bean.NewUserMedalInfo
import com.obnetra.gochat.lib.api.arouter.bean.ProfileByDefinedReply
import com.obnetra.gochat.lib.api.arouter.provider.IMineProvider
import com.obnetra.gochat.lib.base.utils.AppDirsManager
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.widget.dialog.ConfirmCancelDialog
import com.obnetra.gochat.lib.framework.base.AppManager
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.lib.message.MessageClient
import com.obnetra.gochat.lib.upload.UpLoadClient
import com.obnetra.gochat.lib.utils.MIO
import com.obnetra.gochat.lib.utils.MMain
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.bean.PersonalBasicProfile
import com.obnetra.gochat.module.mine.bean.assemblePersonalBasicProfile
import com.obnetra.gochat.module.mine.http.MineSocketApi
import com.obnetra.gochat.module.mine.ui.AccountCancelTipsActivity
import com.obnetra.gochat.module.mine.ui.activity.ShippingActivity
import com.obnetra.gochat.module.mine.ui.dialog.CountryPickerDialog
import com.obnetra.gochat.module.mine.utils.DialogPlayQueue
import com.obnetra.gochat.module.mine.utils.MineManager
import com.obnetra.im.sdk.model.MOConversationType
import com.tencent.mars.xlog.Mloger
import com.valtador.props.utils.PropsCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import com.obnetra.gochat.lib.common.R as CommonR

/**
 * ARouter finds this class by the "/i_mine/mine" path, so the path must match what callers
 * request.
 */
@Route(path = "/i_mine/mine")
class MineProvider: IMineProvider {

    /**
     * Holds the context passed to init; it stays null until init is called.
     */
    private var mContext:Context? = null

    private val _momentBadgeState = MutableLiveData<MomentNotificationMarkInfo>()
    /**
     * This is the same object as the backing field, so getMomentBadgeState hands out the mutable
     * LiveData and any holder can post to it.
     */
    private val momentBadgeState: MutableLiveData<MomentNotificationMarkInfo> = _momentBadgeState
    override fun getMomentBadgeState() = momentBadgeState

    private val _mineBadgeState = MutableLiveData<BeanBottomTabBadge>()
    /**
     * Same object as _mineBadgeState, exposed through getMineTabBadgeState.
     */
    private val mineTabBadgeState: MutableLiveData<BeanBottomTabBadge> = _mineBadgeState
    override fun getMineTabBadgeState() = mineTabBadgeState

    override suspend fun setBlock(
        targetId: Long,
        targetType: Int,
        isUnblock: Boolean
    ) : BeanResult<Any?> {
        // The socket result is returned unchanged; the local cleanup and event below run only when
        // it reports ok, so a failed call leaves conversations and observers untouched.
        return MineSocketApi.Block.setBlock(targetId, targetType, isUnblock).also {
            if (it.ok) {
                // Blocking also drops the local single-chat conversation
                if (!isUnblock) {
                    MessageClient.getInstance().chatManager().deleteConversationLocal(targetId, MOConversationType.SingleChat, true)
                }
                // postValue delivers to observers on the main thread, so this works whichever
                // dispatcher the suspend caller uses; the event carries isUnblock so observers can
                // tell block from unblock.
                EventHelper.blockActionEvent.postValue(EventBlock(targetId, targetType, isUnblock))
            }
        }
    }

    override fun interceptVoiceSignature(
        isToast: Boolean,
        intercept: (Boolean) -> Unit
    ) {
        // Fire-and-forget: the method returns before checkVoiceSignature runs, and the caller
        // learns the outcome only through intercept.
        mLaunch {
            checkVoiceSignature(isToast, intercept)
        }
    }

    override fun interceptSelfIntroduction(
        isToast: Boolean,
        intercept: (Boolean) -> Unit
    ) {
        // Works like interceptVoiceSignature, with the check delegated to checkSelfIntroduction.
        mLaunch {
            checkSelfIntroduction(isToast, intercept)
        }
    }

    override fun showAccountCancelDialog(context: Context, isFromLogin: Boolean) {
        // When coming from login a full tips activity is started; otherwise a two-button dialog
        // lets the user confirm or revoke the pending cancellation.
        if (isFromLogin) {
            context.startActivity(Intent().apply { setClass(context, AccountCancelTipsActivity::class.java) })
        } else {
            ConfirmCancelDialog()
                .setTitle(string(R.string.mine_setting_account_cancel_apply))
                .setContent(string(R.string.mine_setting_account_cancel_apply_tips))
                .setConfirm(string(CommonR.string.common_i_know))
                .setCancel(string(CommonR.string.common_revoke))
                .setConfirmListener { mLaunch {  confirmAccountCancel() } }
                .setCancelListener { mLaunch {  revokeAccountCancel(context) } }
                .setOutCancel(false)
                .show(context)
        }
    }

    override fun refreshUserSettingConfig(resultCallBack: (isSuccess: Boolean, msg: String) -> Unit) {
        mLaunch(MIO) {
            loadUserSettingConfig(resultCallBack)
        }
    }

    override fun submitSettingBeauty(
        value: String,
        resultCallBack: (isSuccess: Boolean, msg: String) -> Unit
    ) {
        // The local copy is changed first and synchronously, before submitBeauty runs on MIO, so
        // local readers see the new value even while the submit is pending.
        updateSettingBeauty(value)
        mLaunch(MIO) {
            submitBeauty(value, resultCallBack)
        }
    }

    private fun updateSettingBeauty(value: String) {
        // If no user setting is cached, nothing is changed or saved.
        UserInfoUtils.getInstance().userSetting?.run {
            beauty = BeanBeautySetting(value)
            UserInfoUtils.getInstance().saveUserSetting(this)
        }
    }

    override fun getPersonalBasicProfile(userInfo: BeanUserInfo, realTimeLoc: String): List<String> {
        // The account line is appended after the assembled profile items, so it always comes last
        // in the returned list.
        return userInfo.assemblePersonalBasicProfile(realTimeLoc).toMutableList().apply {
            add(PersonalBasicProfile(name = string(CommonR.string.common_qx_account), content = userInfo.account))
        }.map {
            // Labels are matched against localized strings, so each branch works only when the
            // assembled item names come from the same string resources. Location and account
            // become "name: content"; other items give only their content.
            when(it.name) {
                string(R.string.mine_location), string(CommonR.string.common_qx_account) -> "${it.name}: ${it.content}"
                // Only the last part of "a-b-c" hometown is shown
                string(R.string.mine_hometown) -> {
                    // Example: hometown "a-b-c" splits to [a, b, c] and yields "name: c".
                    val hometown = userInfo.hometown.split("-")
                    if (hometown.isNotEmpty()) "${it.name}: ${hometown.last()}" else ""
                }
                else -> {
                    it.content
                }
            }
        }
    }

    override fun accountLoginOut(result: (isSuccess : Boolean)->Unit) {
        MineManager.instance.accountLoginOut(result)
    }

    override fun uploadLog(logTime: String) {
        // Both uploads run in sequence on MIO; the second starts after the first call returns plus
        // a 200 ms delay.
        Mloger.d("接收上传日志")
        mLaunch(MIO) {
            uploadHlahLog(logTime)
            delay(200)
            uploadRtcLog(logTime)
        }
    }

    private suspend fun uploadHlahLog(logTime: String) {
        // Flushes buffered log entries so the uploaded file includes recent lines.
        Mloger.appenderFlush(false)
        // Dashes are removed to match the day key used by getLogPathByDay, e.g. "a-b-c" becomes
        // "abc".
        val logName = logTime.replace("-", "")
        uploadLogFile(
            Mloger.getLogPathByDay(logName),
            "Android/${logName}/${
                EncryptUtils.encryptMD5ToString("${UserInfoUtils.getInstance().userId}${MTimeUtils.getServerMillis()}")
            }.xlog"
        )
    }

    private suspend fun uploadRtcLog(logTime: String) {
        val logName = logTime.replace("-", "")
        val logPath = AppDirsManager.getQttLogPath() + "/qtt_${logName}.log"
        // This log is optional: if the file for that day is missing, nothing is uploaded.
        if(!FileUtils.isFileExists(logPath)) return
        uploadLogFile(
            logPath,
            "DorleRex/${logTime}/${
                EncryptUtils.encryptMD5ToString("${UserInfoUtils.getInstance().userId}${MTimeUtils.getServerMillis()}")
            }-qtt_audio.log"
        )
    }

    private suspend fun uploadLogFile(logPath: String, logName: String) {
        UpLoadClient.with().asTransFile()
            .path(logPath).name(logName)
            .suss {
                uploadErrorLogUrl(it.url)
            }.start()
    }

    private fun uploadErrorLogUrl(url: String) {
        // Started as a separate coroutine so the upload success callback is not blocked by the
        // report.
        mLaunch {
            sendErrorLogUrl(url)
        }
    }

    override fun editUserInfoCountry(
        country: Country,
        resultCallBack: (isSuccess: Boolean, msg: String) -> Unit
    ) {
        // The country change and its result callback both run inside an MIO coroutine.
        mLaunch(MIO) {
            updateUserInfoCountry(country, resultCallBack)
        }
    }

    override suspend fun queryPersonalProfileByDefined(
        ids: List<Long>,
        filed: List<Int>,
        isAll: Boolean,
        source: String
    ): BeanResult<ProfileByDefinedReply?> {
        // A single user goes through MineManager, several through the socket api
        return if (ids.size == 1) {
            MineManager.instance.requestUserProfileByDefined(ids.first(), filed)
        } else {
            MineSocketApi.queryPersonalProfileByDefined(ids, filed, isAll, source)
        }
    }

    override fun showRecMedalDialog(
        id: Long,
        currentExp: Long,
        isHonorMedal: Boolean
    ) {
        (if (isHonorMedal) ProHelper.honorMedal else ProHelper.medal).getAsyncMedalItem(id){
            mLaunch(MMain) {
                showRecMedal(it, isHonorMedal,currentExp)
            }
        }
    }

    override fun enableShowMedalDialog() {
        // Both medal-queue calls delegate to DialogPlayQueue.
        DialogPlayQueue.enableShowDialog()
    }
    override fun startShowMedalDialog() {
        DialogPlayQueue.startQueue()
    }

    override fun showRecUnionMedalDialog(guildLogoInfo: GuildLogoInfo) {
        // Wraps the guild logo as a one-item medal reply; the guild name fills both name and desc.
        val  reply = BeanMedalsReply(
            guildId =guildLogoInfo.id,
            medalList = listOf(
                BeanMedalLvContent(
                name = guildLogoInfo.guildName,
                staticLogo = guildLogoInfo.staticLogo,
                trendsLogo = guildLogoInfo.trendsLogo,
                desc = guildLogoInfo.guildName,
            )
        ))
        mLaunch(Dispatchers.Main) {
            showUnionMedal(reply)
        }
    }

    override fun showRecRookieMedalDialog(newUserMedalInfo: NewUserMedalInfo) {
        // Rookie medals carry no guild, so guildId is 0 and only the logos are set.
        val  reply = BeanMedalsReply(
            guildId = 0L,
            medalList = listOf(
                BeanMedalLvContent(
                    staticLogo = newUserMedalInfo.staticLogo,
                    trendsLogo = newUserMedalInfo.trendsLogo,
                )
            )
        )
        mLaunch(Dispatchers.Main) {
            showRookieMedal(reply)
        }
    }

    override fun clearShippingAct() {
        // Asks AppManager to finish the first ShippingActivity it tracks, if any.
        AppManager.getInstance().finisActivityFirst(ShippingActivity::class.java)
    }

    override fun showCountryDialog(context: Context) {
        CountryPickerDialog().show(context)
    }

    override fun showPropGiftPackDialog(context: Context, onDismiss: () -> Unit) {
        // Checks run in order: a permanent "no tip again" flag wins, then a same-day close;
        // onDismiss is called right away in both cases so the caller can continue.
        if(PropsCache.checkPropGiftPackNoTipAgain(UserInfoUtils.getInstance().userId)) {
            Mloger.d("prop giftPack never tips again")
            onDismiss()
        } else {
            // Skip when the pack was already closed on the same server day
            val lastTime = PropsCache.checkPropGiftPackCloseToday(UserInfoUtils.getInstance().userId)
            // A lastTime of 0 means no close was recorded, so the pack is shown. Otherwise it is
            // skipped when lastTime and the current server time fall on the same day.
            if(lastTime != 0L && MTimeUtils.isSameDay(MTimeUtils.getServerMillis(), lastTime)) {
                Mloger.d("prop giftPack today no tips again,close time = $lastTime,server time = ${MTimeUtils.getServerMillis()}")
                onDismiss()
            } else {
                mLaunch {
                    // Shown asynchronously; onDismiss is passed on, so the caller is notified
                    // later rather than here.
                    showPropGiftPack(context, onDismiss)
                }
            }
        }
    }

    override fun refreshUserInfo() {
        // Delegates to MineManager; this method gives the caller no result or callback.
        MineManager.instance.requestMyProfileBasicInfo()
    }

    override fun init(context: Context) {
        // Keeps the context for later use; nothing else is initialised here.
        mContext = context
    }
}
