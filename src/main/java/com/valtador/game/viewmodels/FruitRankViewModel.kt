/*
 * Fetches the fruit game rank list and publishes the result as a view state after filling in the
 * current user's own rank entry. requestUserRankList runs the request inside launch. A successful
 * reply with data goes through parseSelfRank before ReqUserRankList is posted; otherwise
 * ReqUserRankListFailed carries the reply's code and message.
 */
package com.valtador.game.viewmodels

import androidx.lifecycle.MutableLiveData
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.framework.viewmodel.StateViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.valtador.game.bean.BeanFruitRankMyself
import com.valtador.game.bean.BeanFruitRankReply
import com.valtador.game.http.GamesSocketApi

class FruitRankViewModel: StateViewModel<FruitRankViewState>() {

    override val viewState: MutableLiveData<FruitRankViewState> = MutableLiveData()

    /*
    * 请求排位榜
    * */
    fun requestUserRankList(isLastWeekly:Boolean) {
        launch {
            httpFlow {
                GamesSocketApi.reqGameFruitRank(isLastWeekly)
            }.next { rsp ->
                if (rsp.ok && rsp.data != null) {
                    // rsp.data was checked for null in the condition just above, so the non-null
                    // assertion holds here.
                    viewState.value = FruitRankViewState.ReqUserRankList(parseSelfRank(rsp.data!!))
                } else {
                    viewState.value = FruitRankViewState.ReqUserRankListFailed(rsp.code, rsp.msg)
                }
            }
        }

    }


    /**
     * 解析出自己的排位信息
     */
    private fun parseSelfRank(reply: BeanFruitRankReply): BeanFruitRankReply {
        // 查找自己
        val myId = UserInfoUtils.instance.userId
        // The zero-based position in items, or -1 when items is null or the user is not listed;
        // for example, index 2 becomes rank 3, shown as "3".
        val myIndex =  reply.items?.indexOfFirst{ it.userId == myId } ?: -1
        // 有我自己
        if (myIndex != -1) {
            val myRank =  reply.items?.firstOrNull() { it.userId == myId }
            reply.self = BeanFruitRankMyself(
                myRank?.coin ?: 0,
                myIndex + 1,
                (myIndex + 1).toString(),
                myRank?.nickname,
                myRank?.avatar,
                myRank?.gameLv ?: 1
            )
        } else {
            // 没有我自己，金币数量大于0时显示为50名以外，否则不显示自己的排位
            if ((reply.self?.coin ?: 0) > 0) {
                // The user is not in the list but has a positive coin count, so the self entry
                // from the server is kept, marked as rank 51 and shown as "50+", with its profile
                // fields taken from local user info.
                reply.self?.rank = 51
                reply.self?.rankNum = "50+"
                reply.self?.avatar = UserInfoUtils.instance.avatar
                reply.self?.name = UserInfoUtils.instance.nickname
                reply.self?.gameLv = UserInfoUtils.instance.userInfo?.game?.level ?: 1
            } else {
                // 没有自己的排位时设置为null
                reply.self = null
            }
        }
        // The reply object is changed in place and the same object is returned.
        return reply
    }
}
