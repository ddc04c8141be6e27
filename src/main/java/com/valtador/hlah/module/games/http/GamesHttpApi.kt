/*
 * Wraps GamesApiInterface so callers pass plain values. Each suspend method packs its arguments
 * into a query map or a JSON body, and the interface defaults supply the roulette base URL and the
 * Authorization token header. getService hands BaseApi the interface class that getApiService is
 * typed on. Every method returns the BeanResult as received, without checking it.
 */
package com.valtador.hlah.module.games.http

import com.obnetra.gochat.lib.api.arouter.bean.BeanPage
import com.obnetra.gochat.lib.framework.https.BaseApi
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.lib.utils.toJson
import com.valtador.hlah.module.games.bean.BeanRouletteHistory
import com.valtador.hlah.module.games.bean.BeanRouletteInfo
import com.valtador.hlah.module.games.bean.BeanRouletteRank
import com.valtador.hlah.module.games.bean.BeanRouletteResult
import com.valtador.hlah.module.games.bean.BeanRouletteRule
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 游戏接口相关类
 */
object GamesHttpApi : BaseApi<GamesApiInterface>() {

    override fun getService(): Class<GamesApiInterface> {
        return GamesApiInterface::class.java
    }

    /**
     * 请求游戏信息
     */
    suspend fun getRouletteGameInfo(gameId: Long): BeanResult<BeanRouletteInfo> {
        // The Long game id becomes the game_id query parameter.
        return getApiService().getRouletteGameInfo(params = hashMapOf<String, Long?>("game_id" to gameId))
    }

    /**
     * 请求游戏规则
     */
    suspend fun getRouletteGameRule(): BeanResult<BeanRouletteRule> {
        return getApiService().getRouletteGameRule()
    }

    /**
     * 请求游戏排行榜
     */
    suspend fun getRouletteGameRank(isLast: Boolean): BeanResult<BeanRouletteRank> {
        return getApiService().getRouletteGameRank(params = hashMapOf<String, Boolean?>("last" to isLast))
    }

    /**
     * 请求游戏记录
     */
    suspend fun getRouletteGameHistory(pos: Int, size: Int): BeanResult<BeanPage<BeanRouletteHistory>> {
        // Both paging values go into an Any-valued map as the query parameters pos and size.
        return getApiService().getRouletteGameHistory(params = hashMapOf<String, Any?>("pos" to pos, "size" to size))
    }

    /**
     * 请求游戏结果
     */
    suspend fun getRouletteGameResult(gameId: Long): BeanResult<BeanRouletteResult> {
        return getApiService().getRouletteGameResult(params = hashMapOf<String, Long?>("game_id" to gameId))
    }

    /**
     * 下注筹码
     */
    suspend fun betChips(betItem: Int, gameId: Long, coin: Long, roomId: Long = 0, last: Boolean = false): BeanResult<Any> {
        // roomId defaults to 0 and last to false, so betChips(2, 7, 1000) posts bet_item 2,
        // game_id 7, coin 1000, room_id 0 and last false.
        val json = toJson(BeanBetParams(betItem, gameId, coin, roomId, last))
        val requestBody = json.toRequestBody("application/json".toMediaTypeOrNull())
        return getApiService().betChips(requestBody = requestBody)
    }

}
