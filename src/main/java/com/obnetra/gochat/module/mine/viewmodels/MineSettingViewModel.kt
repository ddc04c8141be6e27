/*
 * Handles the settings screen: it fetches the fee options list and submits single setting changes
 * for the fee, noble, privacy, general and notification groups through MineSocketApi. Each submit
 * follows the same path. It makes an httpFlow call keyed by the user id, and on success the
 * matching private update method patches one field in the cached BeanUserSetting and saves it
 * through UserInfoUtils, then posts a success state to viewState. Failures post a failure state
 * with the server message and the setting type, and leave the cache untouched. The cached setting
 * object is read once and then mutated in place by every update method.
 */
package com.obnetra.gochat.module.mine.viewmodels

import androidx.lifecycle.MutableLiveData
import com.obnetra.gochat.lib.api.arouter.bean.BeanChargeSetting
import com.obnetra.gochat.lib.api.arouter.bean.BeanCommonSetting
import com.obnetra.gochat.lib.api.arouter.bean.BeanNobleSetting
import com.obnetra.gochat.lib.api.arouter.bean.BeanNtySetting
import com.obnetra.gochat.lib.api.arouter.bean.BeanPrivacySetting
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserSetting
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.framework.viewmodel.StateViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.lib.utils.MIO
import com.obnetra.gochat.lib.utils.toBoolean
import com.obnetra.gochat.module.mine.bean.SettingChargeType
import com.obnetra.gochat.module.mine.bean.SettingCommonType
import com.obnetra.gochat.module.mine.bean.SettingNobleType
import com.obnetra.gochat.module.mine.bean.SettingNtyType
import com.obnetra.gochat.module.mine.bean.SettingPrivacyType
import com.obnetra.gochat.module.mine.http.MineSocketApi

class MineSettingViewModel : StateViewModel<MineSettingViewState>() {

    override val viewState = MutableLiveData<MineSettingViewState>()

    /**
     * The id is read once, on first use, and kept for the life of this ViewModel, so a later
     * change in UserInfoUtils is not seen here.
     */
    private val userId: Long by lazy { UserInfoUtils.instance.userId }

    /**
     * The setting is loaded once, then mutated and saved in place, so every update in this
     * ViewModel builds on the same object. If it is null at first access, it stays null.
     */
    private val userSetting: BeanUserSetting? by lazy { UserInfoUtils.instance.getUserSetting() }

    /**
     * title and type are not sent to the server. They are only passed into the SettingFeeList
     * state so the observer can tell which request it answers. A successful response with null
     * data posts no state at all.
     */
    fun getSettingFeeList(title: String = "", type: Int = 0) {
        launch {
            httpFlow { MineSocketApi.getUserSettingFeeList() }.next {
                if (it.ok) {
                    val data = it.data
                    if (null != data) viewState.value = MineSettingViewState.SettingFeeList(data, title, type)
                } else {
                    viewState.value = MineSettingViewState.SettingFeeListFailed(it.msg, it.code)
                }
            }
        }
    }

    /**
     * Unlike the other submit methods, this one uses its own success state, and its failure state
     * also carries the server code.
     */
    fun submitSettingFee(type: Int, value: Int) {
        launch {
            httpFlow { MineSocketApi.submitUserSettingFee(userId, type, value) }.next {
                if (it.ok) {
                    // The cache is saved before the state is posted, so code reading the stored
                    // setting after success already sees the new value.
                    updateSettingCharge(type, value)
                    viewState.value = MineSettingViewState.SettingFeeSuccessful(type, value)
                } else {
                    viewState.value = MineSettingViewState.SettingFeeFailed(it.msg, type, it.code)
                }
            }
        }
    }

    /**
     * Follows the same flow as submitSettingFee, but posts the shared
     * SettingSuccessful/SettingFailed states, which carry the type so the observer can match the
     * reply to its switch.
     */
    fun submitSettingNobel(type: Int, value: Int) {
        launch {
            httpFlow { MineSocketApi.submitUserSettingNobel(userId, type, value) }.next {
                if (it.ok) {
                    updateSettingNobel(type, value)
                    viewState.value = MineSettingViewState.SettingSuccessful(type, value)
                } else {
                    viewState.value = MineSettingViewState.SettingFailed(it.msg, type)
                }
            }
        }
    }

    /**
     * On success the cache goes through updateSettingPrivacy, which may change a second flag
     * besides the one named by type.
     */
    fun submitSettingPrivacy(type: Int, value: Int) {
        launch {
            httpFlow { MineSocketApi.submitUserSettingPrivacy(userId, type, value) }.next {
                if (it.ok) {
                    updateSettingPrivacy(type, value)
                    viewState.value = MineSettingViewState.SettingSuccessful(type, value)
                } else {
                    viewState.value = MineSettingViewState.SettingFailed(it.msg, type)
                }
            }
        }
    }

    fun submitSettingGeneral(type: Int, value: Int) {
        launch {
            httpFlow { MineSocketApi.submitUserSettingGeneral(userId, type, value) }.next {
                if (it.ok) {
                    updateSettingGeneral(type, value)
                    viewState.value = MineSettingViewState.SettingSuccessful(type, value)
                } else {
                    viewState.value = MineSettingViewState.SettingFailed(it.msg, type)
                }
            }
        }
    }

    /**
     * On success the cache goes through updateSettingNotify, the same method
     * updateSettingNtyNewMsg uses without a server call.
     */
    fun submitSettingNotify(type: Int, value: Int) {
        launch {
            httpFlow { MineSocketApi.submitUserSettingNotify(userId, type, value) }.next {
                if (it.ok) {
                    updateSettingNotify(type, value)
                    viewState.value = MineSettingViewState.SettingSuccessful(type, value)
                } else {
                    viewState.value = MineSettingViewState.SettingFailed(it.msg, type)
                }
            }
        }
    }

    /**
     * Patches one field of the charge block, chosen by type. The three coin fields store value as
     * a number, and the two receive fields store it through toBoolean.
     */
    private fun updateSettingCharge(type: Int, value: Int) {
        var charge = userSetting?.charge
        // With no cached charge block, a blank one is created. After this check, charge is
        // smart-cast to non-null, so the branches assign without safe calls.
        if (null == userSetting || null == charge) {
            charge = BeanChargeSetting(0, false, false, 0, 0)
        }
        when (type) {
            SettingChargeType.sct_msgCoin.value -> charge.msgCoin = value
            SettingChargeType.sct_voiceCoin.value -> charge.voiceCoin = value
            SettingChargeType.sct_videoCoin.value -> charge.videoCoin = value
            SettingChargeType.sct_recvVoice.value -> charge.recvVoice = value.toBoolean()
            SettingChargeType.sct_recvVideo.value -> charge.recvVideo = value.toBoolean()
            else -> charge = null
        }
        // The save only happens when a cached setting exists. Without one, the block built above
        // is dropped.
        userSetting?.let {
            it.charge = charge
            UserInfoUtils.instance.saveUserSetting(it)
        }
    }

    /**
     * Every noble field is a flag, so each branch converts value with toBoolean. A missing block
     * starts with all seven flags false.
     */
    private fun updateSettingNobel(type: Int, value: Int) {
        var noble = userSetting?.noble
        if (null == userSetting || null == noble) {
            noble = BeanNobleSetting(
                hideDistance = false, hideVisit = false, hideRank = false,
                hideInFamily = false, hideLiveRank = false, hideGuardRank = false, track = false
            )
        }
        when (type) {
            SettingNobleType.snt_hideDistance.value -> noble.hideDistance = value.toBoolean()
            SettingNobleType.snt_hideVisit.value -> noble.hideVisit = value.toBoolean()
            SettingNobleType.snt_hideRank.value -> noble.hideRank = value.toBoolean()
            SettingNobleType.snt_hideInFamily.value -> noble.hideInFamily = value.toBoolean()
            SettingNobleType.snt_hideLiveRank.value -> noble.hideLiveRank = value.toBoolean()
            SettingNobleType.snt_hideGuardRank.value -> noble.hideGuardRank = value.toBoolean()
            SettingNobleType.snt_track.value -> noble.track = value.toBoolean()
            else -> noble = null
        }
        userSetting?.let {
            it.noble = noble
            UserInfoUtils.instance.saveUserSetting(it)
        }
    }

    /**
     * Same pattern for the general group: four flags, all false in a newly built block.
     */
    private fun updateSettingGeneral(type: Int, value: Int) {
        var common = userSetting?.common
        if (null == userSetting || null == common) {
            common = BeanCommonSetting(cupid = false, autoPlay = false, showIntimacy = false, showPoint = false)
        }
        when (type) {
            SettingCommonType.scm_cupid.value -> common.cupid = value.toBoolean()
            SettingCommonType.scm_autoPlay.value -> common.autoPlay = value.toBoolean()
            SettingCommonType.scm_showIntimacy.value -> common.showIntimacy = value.toBoolean()
            SettingCommonType.scm_showPoint.value -> common.showPoint = value.toBoolean()
            else -> common = null
        }
        userSetting?.let {
            it.common = common
            UserInfoUtils.instance.saveUserSetting(it)
        }
    }

    /**
     * A missing privacy block starts with all six flags false before the chosen field is set.
     */
    private fun updateSettingPrivacy(type: Int, value: Int) {
        var privacy = userSetting?.privacy
        if (null == userSetting || null == privacy) {
            privacy = BeanPrivacySetting(false, false, false, false, false, false)
        }
        when (type) {
            // When value converts to false, only hideGuardAngel changes and hideGuardUser keeps
            // its previous state. When it converts to true, both end up true.
            SettingPrivacyType.sptr_hideGuardAngel.value -> {
                privacy.hideGuardAngel = value.toBoolean()
                // Turning on hideGuardAngel also turns on hideGuardUser
                if (value.toBoolean()) privacy.hideGuardUser = value.toBoolean()
            }
            SettingPrivacyType.sptr_hideGuardUser.value -> privacy.hideGuardUser = value.toBoolean()
            SettingPrivacyType.sptr_hideWealth.value -> privacy.hideWealth = value.toBoolean()
            SettingPrivacyType.sptr_hideMedal.value -> privacy.hideMedal = value.toBoolean()
            SettingPrivacyType.sptr_hideGift.value -> privacy.hideGift = value.toBoolean()
            SettingPrivacyType.sptr_hideDistance.value -> privacy.hideDistance = value.toBoolean()
            else -> privacy = null
        }
        userSetting?.let {
            it.privacy = privacy
            UserInfoUtils.instance.saveUserSetting(it)
        }
    }

    /**
     * Changes only the cached newMsg flag: no server call is made and no state is posted. The
     * update runs in a coroutine launched with MIO.
     */
    fun updateSettingNtyNewMsg(value: Int) {
        launch(MIO) { updateSettingNotify(SettingNtyType.snty_newMsg.value, value) }
    }

    /**
     * Reached from two paths: the success callback of submitSettingNotify, and the local-only
     * updateSettingNtyNewMsg.
     */
    private fun updateSettingNotify(type: Int, value: Int) {
        var nty = userSetting?.nty
        if (null == userSetting || null == nty) {
            // In a newly built notification block every flag is false except the sixth constructor
            // argument, which is true.
            nty = BeanNtySetting(false, false, false, false, false, true, false)
        }
        when (type) {
            SettingNtyType.snty_newMsg.value -> nty.newMsg = value.toBoolean()
            SettingNtyType.snty_topMsg.value -> nty.topMsg = value.toBoolean()
            SettingNtyType.snty_msgDetail.value -> nty.msgDetail = value.toBoolean()
            SettingNtyType.snty_voice.value -> nty.voic = value.toBoolean()
            SettingNtyType.snty_shake.value -> nty.shak = value.toBoolean()
            SettingNtyType.snty_coin.value -> nty.coin = value.toBoolean()
            SettingNtyType.snty_audioVideo.value -> nty.audioVideo = value.toBoolean()
            else -> nty = null
        }
        // As in the other update methods, the patched block is written back and saved only when a
        // cached setting exists.
        userSetting?.let {
            it.nty = nty
            UserInfoUtils.instance.saveUserSetting(it)
        }
    }
}
