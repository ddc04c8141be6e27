package com.valtador.hlah.module.games.http

import com.obnetra.gochat.lib.api.arouter.bean.BeanPage
import com.obnetra.gochat.lib.base.utils.DomainHelper
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.framework.https.BaseApiInterface
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.valtador.hlah.module.games.bean.BeanRouletteHistory
import com.valtador.hlah.module.games.bean.BeanRouletteInfo
import com.valtador.hlah.module.games.bean.BeanRouletteRank
import com.valtador.hlah.module.games.bean.BeanRouletteResult
import com.valtador.hlah.module.games.bean.BeanRouletteRule
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * 游戏接口网络配置
 */
interface GamesApiInterface : BaseApiInterface {

    /**
     * 参与游戏
     */
    @POST
    suspend fun betChips(
        @Url url: String = DomainHelper.getInstance().rouletteGameUrl + "/roulette/bet",
        @Header("Authorization") token: String = "qx " + UserInfoUtils.getInstance().userToken,
        @Body requestBody: RequestBody
    ): BeanResult<Any>

    /**
     * 请求游戏记录
     */
    @GET
    suspend fun getRouletteGameHistory(
        @Url url: String = DomainHelper.getInstance().rouletteGameUrl + "/roulette/participate_history",
        @Header("Authorization") token: String = "qx " + UserInfoUtils.getInstance().userToken,
        @QueryMap params: MutableMap<String, Any?>
    ): BeanResult<BeanPage<BeanRouletteHistory>>

    /**
     * 请求游戏信息
     */
    @GET
    suspend fun getRouletteGameInfo(
        @Url url: String = DomainHelper.getInstance().rouletteGameUrl + "/roulette/info",
        @Header("Authorization") token: String = "qx " + UserInfoUtils.getInstance().userToken,
        @QueryMap params: MutableMap<String, Long?>
    ): BeanResult<BeanRouletteInfo>

    /**
     * 请求游戏排行榜
     */
    @GET
    suspend fun getRouletteGameRank(
        @Url url: String = DomainHelper.getInstance().rouletteGameUrl + "/roulette/rank",
        @Header("Authorization") token: String = "qx " + UserInfoUtils.getInstance().userToken,
        @QueryMap params: MutableMap<String, Boolean?>
    ): BeanResult<BeanRouletteRank>

    /**
     * 请求游戏结果
     */
    @GET
    suspend fun getRouletteGameResult(
        @Url url: String = DomainHelper.getInstance().rouletteGameUrl + "/roulette/result",
        @Header("Authorization") token: String = "qx " + UserInfoUtils.getInstance().userToken,
        @QueryMap params: MutableMap<String, Long?>
    ): BeanResult<BeanRouletteResult>

    /**
     * 请求游戏规则
     */
    @GET
    suspend fun getRouletteGameRule(
        @Url url: String = DomainHelper.getInstance().rouletteGameUrl + "/roulette/game",
        @Header("Authorization") token: String = "qx " + UserInfoUtils.getInstance().userToken
    ): BeanResult<BeanRouletteRule>

}
