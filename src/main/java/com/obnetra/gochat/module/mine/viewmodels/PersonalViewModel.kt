/*
 * Backs a user's personal page: every public method runs one network call via launch, httpFlow and
 * next, then turns the response into a state or a toast. Page states go to viewState, while
 * vehicle and headwear prop lists go to propDetailViewState, so a prop update never replaces the
 * current page state. A successful profile load chains straight into the first moments request.
 * pageIndexMoment is the only state shared across calls, and it advances with each successful
 * moments response.
 */
package com.obnetra.gochat.module.mine.viewmodels

import androidx.lifecycle.MutableLiveData
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanMyPropDetail
import com.obnetra.gochat.lib.api.arouter.bean.BeanPhoto
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserItemInfo
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.framework.viewmodel.StateViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toast
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.mine.bean.PictureDisplayInfo
import com.obnetra.gochat.module.mine.bean.PropDisplayInfo
import com.obnetra.gochat.module.mine.http.MineSocketApi
import com.obnetra.gochat.module.mine.utils.MineManager

class PersonalViewModel : StateViewModel<PersonalViewState>() {

    val pageIndex: Long = 0L
    /**
     * Cursor sent to queryPersonalMoment and replaced by the server's nextPos after each
     * successful response, so repeated calls page forward.
     */
    var pageIndexMoment = 0L

    override val viewState = MutableLiveData<PersonalViewState>()

    val propDetailViewState = MutableLiveData<PersonalDetailPropViewState>()

    val pageSize = 20

    /**
     * Stays -1 until a caller assigns it; mIsMyself compares it with the logged-in user id each
     * time it is read.
     */
    var mUserId: Long = -1L

    val mIsMyself: Boolean get() = mUserId == UserInfoUtils.instance.userId

    fun requestPersonalProfile(userId: Long) {
        // Loading is set at once, before the request starts, so observers see it first.
        viewState.value = PersonalViewState.Loading
        launch {
            httpFlow {
                MineManager.instance.requestUserProfileByDefined(userId)
            } next { res ->
                if (res.ok && res.data != null) {
                    // profiles is keyed by user id; if it has no entry for userId, neither success
                    // nor failure is emitted and the moments request is skipped.
                    res.data?.profiles?.get(userId)?.let {
                        viewState.value = PersonalViewState.ReqPersonalProfileSuccessful(it)
                        //请求动态相册
                        requestMomentSimpleList(userId)
                    }
                } else {
                    viewState.value = PersonalViewState.ReqPersonalProfileFailed(res.msg, res.code)
                }
            }
        }

    }

    fun requestUserProfileByDefine(
        userId: Long,
        vararg type: Int
    ) {
        // The same list picks the profile fields to fetch and is copied into the state, so the
        // observer knows which fields were refreshed.
        val list = type.toList()
        launch {
            httpFlow {
                MineManager.instance.requestUserProfileByDefined(userId, list)
            } next { res ->
                if (res.ok) {
                    res.data?.profiles?.get(userId)?.let {
                        // postValue queues the update for the main thread instead of setting it at
                        // once as the other methods do; a failed response emits nothing.
                        viewState.postValue(PersonalViewState.RefreshPersonalIndexProfile(it, list.toMutableList()))
                    }
                }
            }
        }
    }

    fun requestMomentSimpleList(
        userId: Long
    ) {
        launch {
            httpFlow {
                MineSocketApi.queryPersonalMoment(userId, pageIndexMoment, pageSize)
            } next { res ->
                if (res.ok) {
                    res.data?.apply {
                        pageIndexMoment = this.nextPos
                        // Each moment keeps only its url, wrapped as a photo source; null items
                        // give an empty list rather than a failure.
                        val list = items?.map {
                            PictureDisplayInfo(photo = BeanPhoto(src = it.url))
                        } ?: emptyList()
                        viewState.value =
                            PersonalViewState.ReqPersonalMomentResult(list, this.hasNext, this.total)
                    }
                } else {
                    viewState.value = PersonalViewState.ReqPersonalMomentFailed(res.msg, res.code)
                }
            }
        }
    }

    fun toggleFollow(userId: Long, follow: Boolean) {
        launch {
            httpFlow {
                ProHelper.message.setFollowContact(userId, follow)
            } next { res ->
                val message = if (res.ok) {
                    if (follow) {
                        R.string.common_follow_success_tip.string()
                    } else {
                        R.string.common_follow_cancel_tip.string()
                    }
                } else {
                    res.msg
                }
                // Skips null, empty and the literal text "null", so no blank tip reaches the view.
                if (!message.isNullOrEmpty() && message != "null") {
                    viewState.value = PersonalViewState.ReqFollowStatusTip(message)
                }
            }
        }
    }

    fun findRoom(userId: Long) {
        launch {
            httpFlow {
                ProHelper.dating.checkUserInRoom(userId)
            } next { res ->
                if (res.ok) {
                    // A missing or non-positive roomId counts as offline; for example, roomId 0
                    // shows the offline toast.
                    if ((res.data?.roomId ?: 0L) > 0L) {
                        res.data?.let {
                            viewState.value = PersonalViewState.FindUserOnlineRoom(it.roomId)
                        }
                    } else {
                        // Uses the mine module's own R, not the common R imported above.
                        com.obnetra.gochat.module.mine.R.string.mine_room_find_offline.toast()
                    }
                } else {
                    res.msg.toastShort()
                }
            }
        }
    }

    /**
     * 上传日志到后台
     */
    fun customerUploadLog(userId: Long, date: String) {
        launch {
            httpFlow {
                MineSocketApi.customerUploadLog(
                    userId,
                    date
                )
            } next { res ->
                if (res.ok) {
                    // Success shows a fixed common string; failure passes the server message
                    // through.
                    viewState.value =
                        PersonalViewState.UploadLogResult(R.string.common_operate_suss.string())
                } else {
                    viewState.value =
                        PersonalViewState.UploadLogResult(res.msg)
                }
            }
        }
    }

    /**
     *
     * 解析用户载具、头饰
     * isVehicle 是否是载具
     *
     */

    private fun parseDetailPropList(
        itemInfo: BeanUserItemInfo?,
        isVehicle: Boolean
    ) {
        // Drops time-limited items that have expired, keeps items without a time limit whatever
        // their expireAt, and keeps at most three. For example, five valid items give three
        // entries plus the add tile.
        val list = (itemInfo?.items?.filter {
            !(it.timeLimited && MTimeUtils.isExpire(it.expireAt))
        }?.map {
            // Writes propInfo onto the source item itself before wrapping it.
            it.propInfo = ProHelper.prop.getPropInfo(it.itemId)
            PropDisplayInfo<BeanMyPropDetail>(prop = it)
        }?.take(3) ?: emptyList())
            .toMutableList()
            .apply {
                // The add tile is always appended, so a null itemInfo still yields a one-entry
                // list.
                add(PropDisplayInfo(type = PropDisplayInfo.TYPE_ADD))
            }
        // The count passed on is itemInfo.size, not the list length, so it can exceed the three
        // items shown.
        if (isVehicle) {
            propDetailViewState.value =
                PersonalDetailPropViewState.PersonalDetailPropVehicleList(
                    list,
                    itemInfo?.size ?: 0
                )
        } else {
            propDetailViewState.value =
                PersonalDetailPropViewState.PersonalDetailPropHeadWearList(
                    list,
                    itemInfo?.size ?: 0
                )
        }
    }
}
