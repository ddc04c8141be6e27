/*
 * Loads medal data over the socket API, turns each reply into medal tabs and a worn-medal list,
 * and publishes the results through two LiveData fields. The request methods each launch a call,
 * parse the reply on success and set a state on viewState. useMedal changes whether a medal is
 * worn, then sets operateViewState. Worn medals are always filtered for expiry first and then
 * capped by a count derived from a noble id. Call useMedalNoneState once a UseMedalResult has been
 * handled, because LiveData hands its latest value to any observer that subscribes later.
 */
package com.obnetra.gochat.module.mine.viewmodels

import androidx.lifecycle.MutableLiveData

import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanMedalExistListReply
import com.obnetra.gochat.lib.api.arouter.bean.BeanMedalListReply
import com.obnetra.gochat.lib.api.arouter.gcenum.ProfileDefinedField
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.bean.BeanMedal
import com.obnetra.gochat.module.mine.bean.BeanMedalTab
import com.obnetra.gochat.module.mine.http.MedalSocketApi
import com.obnetra.gochat.module.mine.utils.MineEventHelper
import com.obnetra.gochat.module.mine.utils.MineManager

class MedalViewModel : BaseViewModel() {

    /**
     * List results and failures go here; wear and unwear results use operateViewState so the two
     * streams do not overwrite each other.
     */
    val viewState by lazy { MutableLiveData<MedalViewState>() }
    val operateViewState by lazy { MutableLiveData<MedalOperateViewState>() }

    fun requestMedalList(medalScene: Int, isRefresh: Boolean = false) {
        launch {
            httpFlow { MedalSocketApi.requestMedalList(medalScene) }
                .next {
                    if (it.ok) {
                        val medalInfo = parseMedalInfo(it.data)
                        // isRefresh is passed through unchanged so the observer can tell a refresh
                        // from a first load.
                        viewState.value =
                            MedalViewState.ReqMedalList(medalInfo.first, medalInfo.second, isRefresh)
                    } else {
                        // No state is set on failure, so viewState keeps its previous value.
                        it.msg.toastShort()
                    }
                }
        }
    }

    /**
     * Each tab keeps the reply's rank order, and each of its medals is paired with the first worn
     * entry that has the same id (or null) and a flag for whether its id is in mine.
     */
    private fun parseMedalInfo(list: BeanMedalListReply?): Pair<List<BeanMedalTab>, List<BeanMedal>> {
        // An empty items list also drops any worn entries, even if use is not empty.
        if (list == null || list.items.isNullOrEmpty()) return emptyList<BeanMedalTab>() to emptyList()
        //勋章分类
        val tabs = list.items
            ?.sortedBy { it.rank }
            ?.map {
                BeanMedalTab(
                    it.type2,
                    it.type2Name ?: "",
                    it.medal?.map { medal ->
                        BeanMedal(
                            medal,
                            list.use?.find { u -> u.id == medal.id },
                            list.mine?.contains(medal.id) ?: false
                        )
                    }
                )
            }
            ?.toList()
            ?: emptyList()
        //佩戴勋章
        val nobleId = UserInfoUtils.getInstance().userInfo?.noble?.id
        val mCount = GoChatUtlis.getMedalCountByNobleId(nobleId)
        // Expired entries are removed before take, so with use = [expired, A, B] and mCount = 2
        // the result is [A, B].
        val useMedals = list.use
            ?.filter { !MTimeUtils.isExpire(it.expired) }
            ?.take(mCount)
            ?.map {
                // Medal details come from the reply's own tabs when present, and otherwise from
                // ProHelper.
                val medalInfo = list.items
                    ?.flatMap { tab -> tab.medal.orEmpty() }
                    ?.find { medal -> medal.id == it.id }
                    ?: ProHelper.medal.getMedalInfo(it.id)
                BeanMedal(medalInfo, it, true)
            }
            ?: emptyList()
        return tabs to useMedals
    }

    private fun parseOwnsMedalInfo(
        it: BeanMedalExistListReply?,
        nobleId: Int?
    ): Pair<List<BeanMedalTab>, List<BeanMedal>> {
        // The result is a single tab with type 0 holding every unexpired owned medal.
        val tabs: ArrayList<BeanMedalTab> = arrayListOf()
        //全部分类
        val allTitle = string(R.string.mine_medal_all)
        // If the reply or its items are null, ownsMedal is null and the tab is built with a null
        // list.
        val ownsMedal = it?.items?.filter { owns -> !MTimeUtils.isExpire(owns.expireAt) }
            ?.map { owns ->
                val medalInfo = ProHelper.medal.getMedalInfo(owns.medal?.id ?: 0)
                    ?.apply { exp = owns.medal?.exp ?: 0 }
                // Here it is the reply parameter, because this lambda names its parameter owns.
                val medalExist = it.use?.find { use -> use.id == owns.medal?.id }
                BeanMedal(medalInfo, medalExist, true)
            }
        tabs.add(BeanMedalTab(0, allTitle, ownsMedal))
        //佩戴勋章
        val mCount = GoChatUtlis.getMedalCountByNobleId(nobleId)
        // Inside the filter below, it is each worn entry, which shadows the reply parameter.
        val useMedals = it
            ?.use
            ?.filter { !MTimeUtils.isExpire(it.expired) }
            ?.take(mCount)
            ?.map { use ->
                val medalExist = it.items?.find { owns -> owns.medal?.id == use.id }
                // exp is copied from the matching owned entry and is 0 when the worn medal is not
                // among the owned items.
                val medalInfo = ProHelper.medal.getMedalInfo(use.id)?.apply {
                    exp = medalExist?.medal?.exp ?: 0
                }
                BeanMedal(medalInfo, use, true)
            }
            ?: emptyList()
        return tabs to useMedals
    }

    fun requestUserOwnsMedals(userId: Long, nobleId: Int? = null) {
        launch {
            httpFlow { MedalSocketApi.requestMedalExistList(userId) }
                .next {
                    if (it.ok) {
                        // The current user gets a flat owned list, while any other user gets the
                        // single-tab layout plus the worn medals.
                        if (userId == UserInfoUtils.getInstance().userId) {
                            val medals = it.data?.items
                                ?.filter { medal -> !MTimeUtils.isExpire(medal.expireAt) }
                                ?.map { medal ->
                                    val medalInfo =
                                        ProHelper.medal.getMedalInfo(medal.medal?.id ?: 0)
                                            ?.apply { exp = medal.medal?.exp ?: 0 }
                                    val medalExist = it.data?.use?.find { odd ->
                                        odd.id == medal.medal?.id
                                    }
                                    BeanMedal(medalInfo, medalExist, true)
                                }
                            viewState.value = MedalViewState.ReqOwnsMedalList(medals ?: emptyList())
                        } else {
                            // The caller supplies nobleId because the worn limit must come from
                            // the viewed user rather than the signed-in user.
                            val medalInfo = parseOwnsMedalInfo(it.data, nobleId)
                            viewState.value =
                                MedalViewState.ReqMedalList(medalInfo.first, medalInfo.second, false)
                        }
                    } else {
                        //申请失败，处理异常
                        viewState.value = MedalViewState.ReqMedalListFailed(it.msg)
                    }
                }
        }
    }

    /**
     * On success the medal profile field is re-requested, a refresh event is posted for other
     * screens, and then the result is set.
     */
    fun useMedal(medalId: Long, use: Boolean) {
        launch {
            httpFlow { MedalSocketApi.useMedal(medalId, use) }
                .next {
                    if (it.ok) {
                        // 更新用户资料
                        MineManager.instance.requestUserProfileByDefined(
                            UserInfoUtils.getInstance().userId, listOf(ProfileDefinedField.FIELD_Medal.field)
                        )
                        // 更新页面
                        MineEventHelper.refreshMedalEvent().postValue(Any())
                        operateViewState.value = MedalOperateViewState.UseMedalResult(medalId, use)
                    } else {
                        it.msg.toastShort()
                    }
                }
        }
    }

    /**
     * This replaces the last result with a neutral state so the result is not handled twice.
     */
    fun useMedalNoneState() {
        operateViewState.value = MedalOperateViewState.UseMedalNone
    }

}
