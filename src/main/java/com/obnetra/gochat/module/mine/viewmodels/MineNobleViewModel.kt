/*
 * Loads noble tiers and their privileges, then publishes each result or failure to the UI as a
 * MineNobleViewState on viewState. getNobleList fills nobleList and nobleAuthoritiesList, and
 * getCurrentNobleInfo and getCurrentNoblePrivileges read only those cached lists. Those two
 * therefore give empty privilege data until a successful list load. The inactive-VIP methods page
 * through results with the shared pos cursor.
 */
package com.obnetra.gochat.module.mine.viewmodels

import androidx.lifecycle.MutableLiveData

import com.obnetra.gochat.lib.api.arouter.bean.BeanNoble
import com.obnetra.gochat.lib.api.arouter.bean.BeanNobleAuthority
import com.obnetra.gochat.lib.api.arouter.gcenum.ProfileDefinedField
import com.obnetra.gochat.lib.base.utils.GlobalConfig
import com.obnetra.gochat.lib.framework.viewmodel.StateViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.module.mine.bean.BeanNobleItem
import com.obnetra.gochat.module.mine.http.MineSocketApi
import com.obnetra.gochat.module.mine.utils.MineManager

class MineNobleViewModel : StateViewModel<MineNobleViewState>() {

    override val viewState = MutableLiveData<MineNobleViewState>()
    private val nobleList = mutableListOf<BeanNobleItem>()
    private val nobleAuthoritiesList = mutableListOf<BeanNobleAuthority>()

    /**
     * 获取贵族列表和对应的特权信息
     */
    fun getNobleList() {
        launch {
            httpFlow {
                MineSocketApi.Noble.getNobleList()
            }.next {
                if (ok) {
                    data?.let {
                        nobleList.clear()
                        nobleAuthoritiesList.clear()
                        it.nobleList?.let(nobleList::addAll)
                        // The privilege catalogue comes from the global config, not from this
                        // response, so it is refreshed together with the tier list.
                        GlobalConfig.getInstance().nobleAuthList?.let(nobleAuthoritiesList::addAll)
                        viewState.value = MineNobleViewState.ReqNobleList(it)
                    }
                } else {
                    viewState.value = MineNobleViewState.ReqNobleInfoFailed(msg, code)
                }
            }
        }
    }

    /**
     * 获取对应贵族等级的贵族信息（返回副本，不修改全局配置）
     */
    fun getCurrentNobleInfo(nobleId: Int): BeanNoble? {
        val beanNoble = nobleList.find { it.id == nobleId }
        // The copy lets authorities be replaced without touching the global config's object. If
        // the tier is missing from nobleList, for example before loading, it gets an empty list.
        return GlobalConfig.getInstance().getNobleInfo(nobleId)?.copy()?.apply {
            authorities = beanNoble?.authorities ?: listOf()
        }
    }

    /**
     * 获取指定贵族等级下的特权列表以及是否拥有特权
     */
    fun getCurrentNoblePrivileges(nobleId: Int) {
        val beanNoble = getCurrentNobleInfo(nobleId)
        // Sets the flags on the cached authority objects themselves, so each call overwrites the
        // previous tier's values. For an unknown nobleId, every entry gets hasAuthority false and
        // childAuthority null.
        nobleAuthoritiesList.map {
            it.childAuthority = beanNoble?.authorityMore?.get(it.id)
            it.hasAuthority = beanNoble?.authorities?.contains(it.id) ?: false
            it
        }.toList().also {
            viewState.value = MineNobleViewState.ReqCurrentNoblePrivileges(it, beanNoble)
        }
    }

    /**
     * 获取用户信息
     */
    fun requestUserInfo(userId: Long) {
        launch {
            httpFlow {
                MineManager.instance.requestUserProfileByDefined(userId, listOf(ProfileDefinedField.FIELD_NOBLE.field))
            }.next {
                if (ok) {
                    // Emits nothing when the request fails or the response has no profile for this
                    // user.
                    data?.profiles?.get(userId)?.let {
                        viewState.value = MineNobleViewState.ReqUserInfo(userId, it.noble)
                    }
                }
            }
        }
    }

    /**
     * Paging cursor for getUnActiveVipList: it resets to 0 on refresh and advances to the server's
     * nextPos after each successful page.
     */
    private var pos = 0;

    /**
     * 获取未激活的贵族列表
     */
    fun getUnActiveVipList(
        isRefresh: Boolean
    ) {
        if (isRefresh) pos = 0
        launch {
            httpFlow {
                MineSocketApi.getUnActiveVipList(pos, 20)
            }.next {
                if (ok && data != null) {
                    // For example, a refresh requests (0, 20), and if nextPos is 20 the next
                    // load-more call requests (20, 20).
                    pos = data!!.nextPos
                    viewState.value = MineNobleViewState.GetUnActiveVipListSuccess(data!!, isRefresh)
                } else {
                    viewState.value = MineNobleViewState.GetUnActiveVipListError(msg)
                }
            }
        }
    }

    /**
     * 激活vip
     */
    fun activeVip(id: Int) {
        launch {
            httpFlow {
                MineSocketApi.activeVip(
                    id
                )
            }.next {
                if (ok) {
                    // Carries the activated id so the UI can update that entry.
                    viewState.value = MineNobleViewState.ActiveVipSuccess(id)
                } else {
                    viewState.value = MineNobleViewState.ActiveVipError(msg)
                }
            }
        }
    }
}
