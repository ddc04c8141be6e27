/*
 * Loads the game tab data, first from a JSON copy kept in SPUtils and then from GamesSocketApi,
 * and publishes each result to viewState as a GameTabViewState. getTabData writes each successful
 * non-null reply under the same key that getCache reads, so a later getCache shows the last
 * fetched data. top3User is replaced on each success and read through getTop3User. checkGameAccess
 * suspends until the server answers, shows its own toasts and returns only the access flag.
 */
package com.valtador.hlah.module.games.viewmodels

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.api.arouter.bean.GamesV2Reply
import com.obnetra.gochat.lib.base.http.ReportApi
import com.obnetra.gochat.lib.framework.viewmodel.StateViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.lib.utils.JsonUtils
import com.obnetra.gochat.lib.utils.MIO
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.dating.R
import com.tencent.mars.xlog.Mloger
import com.valtador.hlah.module.games.http.GamesSocketApi

class GameTabViewModel : StateViewModel<GameTabViewState>() {

    override val viewState = MutableLiveData<GameTabViewState>()

    var rank1User:BeanUserInfo? = null
    /**
     * Replaced, not merged, on each cached or fetched success; a null top3 in the reply becomes an
     * empty list.
     */
    private var top3User:List<BeanUserInfo> = listOf()

    fun getTop3User(): List<BeanUserInfo> = top3User

    /**
     * One SPUtils key, read by getCache and written by getTabData.
     */
    private val CACAHE_DATA = "cache_data"
    fun getCache() {
        val cacheData = SPUtils.getInstance().getString(CACAHE_DATA)
        // When nothing is cached, no state is published and viewState keeps its previous value.
        if (cacheData.isNotEmpty()) {
            Mloger.d("cacheData:" + cacheData)
            // Malformed cached JSON is ignored and treated as no data
            val gson = Gson()
            val gameTabReply: GamesV2Reply? = if (!TextUtils.isEmpty(cacheData)) {
                try {
                    gson.fromJson<GamesV2Reply>(cacheData, object : TypeToken<GamesV2Reply>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else {
                null
            }
            // A null parse result publishes nothing, so a bad cache entry does not clear the
            // screen.
            launch {
                gameTabReply?.let {
                    top3User = it.top3 ?: listOf()
                    viewState.value = GameTabViewState.GetGameTabSuss(it)
                }
            }
        }
    }
    fun getTabData() {
        launch {
            val result = httpFlow { GamesSocketApi.getGameTabDataV2(1) }
            result.next {
                if (it.ok) {
                    it.data?.let {
                        // The cache is written only for non-null data, so a success with null data
                        // keeps the previous cached copy.
                        SPUtils.getInstance().put(CACAHE_DATA, JsonUtils.toJsonData(it))
                    }
                    top3User = it.data?.top3 ?: listOf()
                    // Posted even when data is null, so observers of GetGameTabSuss must handle a
                    // null reply.
                    viewState.value = GameTabViewState.GetGameTabSuss(it.data)
                } else {
                    viewState.value = GameTabViewState.GetGameTabFail(it.msg)
                }
            }
        }
    }
    fun syncTotalGame(){
        // Runs on MIO rather than the default launch context and publishes nothing to viewState.
        launch(context = MIO) {
            ProHelper.dating.requestGameList();
        }
    }

    suspend fun checkGameAccess(gameId : Int,gameType : Int):Boolean{
        // Only game types 1, 2 and 3 are passed on; any other type is sent as 0
        var gType = 0
        when (gameType){
            1 -> {
                gType = 1
            }
            2 -> {
                gType = 2
            }
            3 -> {
                gType = 3
            }
        }
        
        val result = GamesSocketApi.checkGameAccess(gameId.toLong(), gType)

        var access = false
        // A success with null data goes to the else branch and toasts the reply message.
        if(result.ok && (result.data!=null)){
            access = result.data?.result ?: false
            
            if(!access){
                string(R.string.super_cannot_operate).toastShort()
            }
        }
        else{
            
            // Code 701 also starts a reload of the tab data, which is not awaited, so false
            // returns before the reload finishes.
            if(result.code == 701){
                getTabData()
            } 
            result.msg.toastShort()
        } 
        
        return access
    }

    fun reportRoomGameClick(id: Int) {
        // The report result is not checked and nothing is published.
        launch {
            ReportApi.reportRoomGameClick(id)
        }
    }

}
