/*
 * Loads the data for the prop store screen and publishes it through viewState.
 * refreshCurrentPropInfo picks a request by store type, and each request's next block posts a
 * PropStoreInfoViewState subclass. The profile path falls back to the cached user info when the
 * call is not ok or has no data.
 */
package com.obnetra.gochat.module.mine.viewmodels

import androidx.lifecycle.MutableLiveData

import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.api.arouter.bean.toUserInfo
import com.obnetra.gochat.lib.api.arouter.gcenum.PropStoreType
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.framework.viewmodel.StateViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.module.mine.utils.MineManager

/**
 * Description: 仓库-Prop-信息 相关
 */
class PropStoreInfoViewModel : StateViewModel<PropStoreInfoViewState>() {
    override val viewState: MutableLiveData<PropStoreInfoViewState> = MutableLiveData()
    fun requestPersonalProfile() {
        launch {
            httpFlow {
                MineManager.instance.requestUserProfileByDefined(UserInfoUtils.instance.getUserId())
            }.next {
                if (it.ok && it.data != null) {
                    // Profiles are keyed by user id, so a reply without the current user's entry
                    // gives null and posts no state.
                    val profileState = it.data?.profiles?.get(UserInfoUtils.instance.getUserId())?.let { reply ->
                        PropStoreInfoViewState.ReqPersonalProfile(reply, reply.toUserInfo())
                    }
                    profileState?.let { state ->
                        viewState.value = state
                    }
                } else {
                    // Posts the cached info with a null reply, and posts nothing when no user info
                    // is cached.
                    UserInfoUtils.instance.userInfo?.let { info ->
                        viewState.value = PropStoreInfoViewState.ReqPersonalProfile(null, info)
                    }
                }
            }
        }
    }

    /**
     * 获取自己陪玩房间信息
     */
    fun requestRoomInfo() {
        launch {
            httpFlow {
                ProHelper.getDating().requestMyRoomInfo(UserInfoUtils.instance.getUserId())
            }.next {
                // The reply passed to next is not read; the room comes from getMyRoomInfo, and a
                // null room posts nothing.
                with(ProHelper.getDating().getMyRoomInfo()){
                    this?.let { viewState.value = PropStoreInfoViewState.ReqMyRoomInfo(it) }
                }
            }
        }
    }

    fun refreshCurrentPropInfo(propStoreType: Int) {
        // Any other type value does nothing.
        when (propStoreType) {
            PropStoreType.USER_PROP.type -> {
                requestPersonalProfile()
            }
            PropStoreType.ROOM_PROP.type ->{
                requestRoomInfo()
            }
        }
    }
}
