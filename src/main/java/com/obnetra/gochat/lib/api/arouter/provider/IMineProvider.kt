/*
 * Declares the ARouter service for account and profile operations used by other modules: logout,
 * refreshing user data, profile queries, blocking, badge state and medal dialogs. Results come
 * back in three ways: through Boolean or Boolean-and-String callbacks, as suspend BeanResult
 * values, or as MutableLiveData that callers observe.
 */
package com.obnetra.gochat.lib.api.arouter.provider

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.facade.template.IProvider
import com.obnetra.gochat.lib.api.arouter.bean.BeanBottomTabBadge
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.api.arouter.bean.Country
import com.obnetra.gochat.lib.api.arouter.bean.GuildLogoInfo
import com.obnetra.gochat.lib.api.arouter.bean.MomentNotificationMarkInfo
import com.obnetra.gochat.lib.api.arouter.bean.NewUserMedalInfo
import com.obnetra.gochat.lib.api.arouter.bean.ProfileByDefinedReply
import com.obnetra.gochat.lib.framework.https.BeanResult

interface IMineProvider : IProvider {
    fun accountLoginOut(result: (Boolean) -> Unit)
    fun refreshUserInfo()
    /**
     * The callback receives a Boolean together with a String, and editUserInfoCountry and
     * submitSettingBeauty use the same shape.
     */
    fun refreshUserSettingConfig(resultCallBack: ((Boolean, String) -> Unit))
    fun editUserInfoCountry(country: Country, resultCallBack: ((Boolean, String) -> Unit))
    fun submitSettingBeauty(value: String, resultCallBack: (Boolean, String) -> Unit)
    fun uploadLog(logTime: String)
    fun getPersonalBasicProfile(userInfo: BeanUserInfo, realTimeLoc: String): List<String>
    suspend fun queryPersonalProfileByDefined(ids: List<Long>, filed: List<Int>, isAll: Boolean, source: String): BeanResult<ProfileByDefinedReply?>
    suspend fun setBlock(targetId: Long, targetType: Int, isUnblock: Boolean): BeanResult<Any?>
    /**
     * This returns MutableLiveData rather than LiveData, so holders of the reference can post
     * values as well as observe them. getMomentBadgeState does the same.
     */
    fun getMineTabBadgeState(): MutableLiveData<BeanBottomTabBadge>
    fun getMomentBadgeState(): MutableLiveData<MomentNotificationMarkInfo>
    /**
     * isToast defaults to true. The decision is delivered through the Boolean callback rather than
     * a return value, and interceptVoiceSignature follows the same pattern.
     */
    fun interceptSelfIntroduction(isToast: Boolean = true, intercept: (Boolean) -> Unit)

    fun interceptVoiceSignature(isToast: Boolean = true, block: (Boolean) -> Unit)

    fun showCountryDialog(context: Context)

    fun showAccountCancelDialog(context: Context, isFromLogin: Boolean = true)

    fun clearShippingAct()

    fun showPropGiftPackDialog(context: Context, onDismiss: () -> Unit)

    /**
     * The medal dialog calls take different inputs: a NewUserMedalInfo, an id with exp and an
     * honor flag, or a GuildLogoInfo. enableShowMedalDialog and startShowMedalDialog take no
     * arguments.
     */
    fun showRecRookieMedalDialog(newUserMedalInfo: NewUserMedalInfo)

    fun enableShowMedalDialog()

    fun showRecMedalDialog(id: Long, exp: Long, isHonorMedal: Boolean)

    fun showRecUnionMedalDialog(guildLogoInfo: GuildLogoInfo)

    fun startShowMedalDialog()




}
