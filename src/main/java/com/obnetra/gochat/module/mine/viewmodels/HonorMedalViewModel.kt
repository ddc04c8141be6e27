/*
 * Loads the current user's honor medals through MedalSocketApi and posts them to viewState as a
 * pair: medals outside the shown set, and a shown set capped by a count that GoChatUtlis derives
 * from the user's noble id. There are two request paths, one reading a catalogue reply with owned
 * ids and one reading the user's existing medals with levels. Each runs httpFlow then next, parses
 * the reply on success, and otherwise posts ReqHonorMedalFailed with the reply message.
 */
package com.obnetra.gochat.module.mine.viewmodels

import androidx.lifecycle.MutableLiveData
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanHonorMedalListReply
import com.obnetra.gochat.lib.api.arouter.bean.BeanMedalExistListReply
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.framework.viewmodel.StateViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.module.mine.bean.BeanMedal
import com.obnetra.gochat.module.mine.http.MedalSocketApi

class HonorMedalViewModel : StateViewModel<HonorMedalViewState>() {

    override val viewState = MutableLiveData<HonorMedalViewState>()

    /***************获取勋章列表  start*************/
    /**
     * 请求
     * */
    fun reqHonorMedalList(isLoading: Boolean = false) {
        // Loading is posted synchronously, before the coroutine starts, so observers see it before
        // any result state.
        if (isLoading) {
            viewState.value = HonorMedalViewState.Loading
        }
        launch {
            httpFlow {
                MedalSocketApi.requestHonorMedalList()
            }.next {
                if (it.ok) {
                    //成功
                    val data = parseMedalInfo(it.data)
                    viewState.value = HonorMedalViewState.ReqHonorMedalList(data.first, data.second)
                } else {
                    //失败
                    viewState.value = HonorMedalViewState.ReqHonorMedalFailed(it.msg)
                }
            }
        }
    }

    /**
     * Owned medals are the catalogue items whose id is in mine, each paired with its matching use
     * entry. The first list holds the owned medals that have no use entry. The second list takes
     * the unexpired use entries and keeps the first maxShowBadgesSize of them. Example: mine
     * [1,2,3], use [2 live, 3 expired], cap 1 gives ([1], [2]), so medal 3 is in neither list.
     */
    private fun parseMedalInfo(list: BeanHonorMedalListReply?): Pair<List<BeanMedal>, List<BeanMedal>> {
        // A null reply yields two empty lists, not a failure state.
        if (list == null) return emptyList<BeanMedal>() to emptyList()
        val litUpItems = list.items?.filter { item ->
            //找到
            list.mine?.contains(item.id) ?: false
        }
            ?.map {
                BeanMedal(
                    it,
                    list.use?.firstOrNull { use -> use.id == it.id },
                    true
                )
            } ?: emptyList()

        val unlitUpItems = litUpItems.filter { it.use == null }

        //最多允许几个
        val maxShowBadgesSize: Int =
            GoChatUtlis.getHonorMedalCountByNobleId(UserInfoUtils.instance.userInfo?.noble?.id)

        // Here the cap is applied before lookup. A shown medal need not be in items, because
        // ProHelper supplies a fallback.
        val red = list.use?.filter { item ->
            !MTimeUtils.isExpire(item.expired)
        }?.take(maxShowBadgesSize)?.map {
            //找到对应的点亮图标
            val medal = list.items?.firstOrNull { info -> info.id == it.id }
                ?: ProHelper.honorMedal.getMedalInfo(it.id)
            //是否点亮
            BeanMedal(medal, it, true)
        } ?: emptyList<BeanMedal>()
        return unlitUpItems to red
    }



    fun reqHonorMedalExistList(isLoading: Boolean = false) {
        if (isLoading) {
            viewState.value = HonorMedalViewState.Loading
        }
        launch {
            httpFlow {
                MedalSocketApi.requestHonorMedalExistList(UserInfoUtils.instance.userId)
            }.next {
                if (it.ok) {
                    //成功
                    val data = parseExistMedalInfo(it.data)
                    viewState.value = HonorMedalViewState.ReqHonorMedalList(data.first, data.second)
                } else {
                    //失败
                    viewState.value = HonorMedalViewState.ReqHonorMedalFailed(it.msg)
                }
            }
        }
    }

    /**
     * Medals whose expireAt has not passed are resolved through ProHelper, with exp copied from
     * the reply and lv kept. The second list takes the unexpired use entries that match one of
     * these medals, capped afterwards. Example: live medals 5 and 6, use [6], cap 3 gives ([5],
     * [6]).
     */
    private fun parseExistMedalInfo(list: BeanMedalExistListReply?): Pair<List<BeanMedal>, List<BeanMedal>> {
        if (list == null) return emptyList<BeanMedal>() to emptyList()
        val medalItems = list.items?.filter { item ->
            //没有过期
            !MTimeUtils.isExpire(item.expireAt)
        }?.map {
            // A missing medal id is looked up as 0.
            val medal = ProHelper.honorMedal.getMedalInfo(it.medal?.id ?: 0)?.apply {
                exp = it.medal?.exp ?: 0
            }
            BeanMedal(
                medal, list.use?.firstOrNull { use -> use.id == it.medal?.id },
                true, lv = it.lv
            )
        } ?: emptyList()

        //最多允许几个
        val maxShowBadgesSize: Int =
            GoChatUtlis.getHonorMedalCountByNobleId(UserInfoUtils.instance.userInfo?.noble?.id)

        val red = list.use?.filter { item ->
            !MTimeUtils.isExpire(item.expired)
        }?.mapNotNull {
            //找到对应的item
            medalItems.firstOrNull { medal ->
                medal.medal?.id == it.id
            }
        }?.take(maxShowBadgesSize) ?: emptyList()
        // Each entry in red is an instance taken from medalItems, so contains finds it and the two
        // lists never share a medal.
        return medalItems.filter { !red.contains(it) } to red
    }

}
