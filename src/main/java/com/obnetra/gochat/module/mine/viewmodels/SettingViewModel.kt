/*
 * Drives the settings screen by sending socket requests and publishing each outcome as a
 * SettingViewState on viewState. Each public method launches its own request with httpFlow and
 * handles the reply in next. The guild and invite-code checks also write into the shared
 * UserInfoUtils singleton before they post state.
 */
package com.obnetra.gochat.module.mine.viewmodels

import androidx.lifecycle.MutableLiveData

import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.api.arouter.gcenum.ProfileDefinedField
import com.obnetra.gochat.lib.framework.viewmodel.StateViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.module.mine.http.MineSocketApi
import com.valtador.union.http.UnionSocketApi

class SettingViewModel : StateViewModel<SettingViewState>() {
    override val viewState: MutableLiveData<SettingViewState> = MutableLiveData()

    fun checkGuildStatus() {
        // Only the guild check posts Loading; the other two methods post nothing before the reply
        // arrives.
        viewState.value = SettingViewState.Loading
        launch {
            httpFlow {
                UnionSocketApi.checkGuildStatus()
            }.next {
                if (it.ok) {
                    // A missing data payload counts as not being the owner.
                    UserInfoUtils.getInstance().isGuildOwner = it.data?.isOwner ?: false
                    viewState.value = SettingViewState.CheckGuildStatusSuccess(it.data)
                } else {
                    viewState.value = SettingViewState.CheckGuildStatusError(it.msg, it.code)
                }
            }
        }
    }

    fun getCoinMerchantStatus() {
        launch {
            httpFlow {
                MineSocketApi.getCoinMerchantStatus()
            }.next {
                // Failed or empty replies are dropped silently, so no state is posted for them.
                it.takeIf { it.ok }?.data?.let {
                    viewState.value =
                        SettingViewState.CheckMerchantStatusSuccess(it.toString())
                }
            }
        }
    }

    fun checkInviteCode(userId: Long) {
        launch {
            httpFlow {
                MineSocketApi.queryPersonalProfileByDefined(
                    listOf(userId),
                    listOf(ProfileDefinedField.FIELD_SET_INVITE_CODE.field)
                )
            }.next {
                it.takeIf { it.ok }?.data?.let {
                    // Profiles are keyed by user id. If this user is absent, isSetInviteCode
                    // becomes false, and nothing is written when userInfo is null.
                    val userInfo = it.profiles?.get(userId)
                    com.obnetra.gochat.lib.base.utils.UserInfoUtils.getInstance().userInfo?.isSetInviteCode =
                        userInfo?.setInviteCode ?: false
                    viewState.value = SettingViewState.CheckInviteCodeSuccess()
                }
            }
        }
    }
}
