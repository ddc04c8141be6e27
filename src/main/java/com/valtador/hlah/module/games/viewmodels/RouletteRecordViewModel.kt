/*
 * Pages through roulette game history for a record list: a refresh resets the cursor to zero, a
 * load-more continues from the last position the server returned, and both go through one request
 * method. Each successful page moves the shared cursor mIndex to nextPos and is flattened so that
 * every bet in a round becomes its own row. The rows are then posted to viewState as either a
 * first page or an appended page. A failure posts a state carrying the code, the message and
 * whether it was a refresh.
 */
package com.valtador.hlah.module.games.viewmodels

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.framework.viewmodel.StateViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.valtador.hlah.module.games.bean.BeanBetInfo
import com.valtador.hlah.module.games.bean.BeanRouletteHistory
import com.valtador.hlah.module.games.bean.BeanRouletteHistoryItem
import com.valtador.hlah.module.games.http.GamesHttpApi

class RouletteRecordViewModel : StateViewModel<RouletteRecordViewState>() {

    /**
     * Start position sent with the next request; only a successful response moves it, so a failed
     * load-more leaves it where it was.
     */
    private var mIndex: Int = 0
    override val viewState = MutableLiveData<RouletteRecordViewState>()
    private val pageSize: Int = 20

    fun refreshBetRecordList() {
        mIndex = 0
        requestBetRecordList()
    }

    fun loadMoreBetRecordList() {
        requestBetRecordList(false)
    }

    private fun requestBetRecordList(isRefresh: Boolean = true) {
        launch {
            httpFlow {
                GamesHttpApi.getRouletteGameHistory(mIndex, pageSize)

            }.next {
                if (it.ok && it.data != null) {
                    it.data?.apply {
                        // nextPos comes from the server, so the next load resumes where this page
                        // ended rather than at mIndex plus pageSize.
                        mIndex = nextPos.toInt()
                        if (isRefresh) {
                            viewState.value = RouletteRecordViewState.ReqBetRecordList(
                                convert2Item(this.items),
                                hasNext
                            )
                        } else {
                            viewState.value = RouletteRecordViewState.ReqBetRecordMoreList(
                                convert2Item(this.items),
                                hasNext
                            )
                        }
                    }

                } else {
                    viewState.value =
                        RouletteRecordViewState.ReqBetRecordListFailed(it.code, it.msg, isRefresh)
                }
            }
        }
    }

    private fun convert2Item(list: List<BeanRouletteHistory>?): List<BeanRouletteHistoryItem> {
        if (list.isNullOrEmpty()) {
            return listOf()
        }
        val result = mutableListOf<BeanRouletteHistoryItem>()


        list.forEach {
            // betItem holds the round's bets as a JSON array; unparsable data yields no items
            val betItem = it.betItem
            val items: List<BeanBetInfo>? = if (TextUtils.isEmpty(betItem)) null else try {
                Gson().fromJson<List<BeanBetInfo>>(betItem, object : TypeToken<List<BeanBetInfo>>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            // Example: a round with three parsed bets yields three rows that share its round,
            // roundTime and winItem, but each row has its own betItem, spendCoin and winCoin.
            if (!items.isNullOrEmpty()) {
                val historyItems = items.map { info ->
                    BeanRouletteHistoryItem(
                        info.betItem,
                        it.round,
                        it.roundTime,
                        info.spendCoin,
                        info.winCoin,
                        it.winItem
                    )
                }
                result.addAll(historyItems.toList())
            }

        }
        return result

    }
}
