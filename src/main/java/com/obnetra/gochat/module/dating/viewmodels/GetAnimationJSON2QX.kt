/*
 * Builds a reply for the JS side from animation JSON files whose paths TvJsonConfig maps by id.
 * The incoming data string supplies an id: 0 asks for every mapped animation, and any other id
 * asks for just that entry. Each file is parsed as JSON and nested under data.animation as an item
 * with id and data. The reply is posted to the main thread, where methodName and code 1 are added
 * before it is set on viewState; any exception instead posts a failure through generateJSParams.
 */
package com.obnetra.gochat.module.dating.viewmodels

import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ThreadUtils
import com.obnetra.gochat.lib.base.utils.TvJsonConfig
import com.tencent.mars.xlog.Mloger
import org.json.JSONArray
import org.json.JSONObject

/**
 * 获取动画JSON数据，发送给Qx
 */
internal fun getAnimationJSON2QX(model: VoiceDatingViewModel, data: String) {
    try {
        val uiParams = JSONObject(data)
        val tvTid = uiParams.getInt("id")
        val params = JSONObject()
        val tvJsonMap = TvJsonConfig.instance.getTvJsonMap()
        // With an empty map the config is reset, yet a reply still goes out with code 1 and no
        // data field.
        if (tvJsonMap.isEmpty()) {
            TvJsonConfig.instance.reset()
        } else {
            //动画信息
            val jsonAnimationArray = JSONArray()
            if (tvTid == 0) {
                val iterator = tvJsonMap.entries.iterator()
                while (iterator.hasNext()) {
                    val entry = iterator.next()
                    val itemJson = JSONObject()
                    itemJson.put("id", entry.key)
                    val tvJson = FileIOUtils.readFile2String(FileUtils.getFileByPath(entry.value))
                    // JSONObject throws if the file content is not valid JSON, so one bad file
                    // sends the whole request to the failure branch.
                    itemJson.put("data", JSONObject(tvJson))
                    jsonAnimationArray.put(itemJson)
                }
                val animationJson = JSONObject()
                animationJson.put("animation", jsonAnimationArray)
                params.put("data", animationJson)
            } else {
                val dataJsonPath = tvJsonMap[tvTid]
                if (!dataJsonPath.isNullOrEmpty()) {
                    val animationJson = JSONObject()
                    val itemJson = JSONObject()
                    itemJson.put("id", tvTid)
                    itemJson.put("data",JSONObject(FileIOUtils.readFile2String(FileUtils.getFileByPath(dataJsonPath))))
                    jsonAnimationArray.put(itemJson)
                    animationJson.put("animation", jsonAnimationArray)
                    params.put("data", animationJson)
                } else {
                    // An id with no mapped path also resets the config, and as with an empty map
                    // the reply carries no data.
                    TvJsonConfig.instance.reset()
                }
            }
        }
        val mainHandler = ThreadUtils.getMainHandler()
        mainHandler.post {
            params.put("methodName", "getAnimationJSON2QX")
            params.put("code", 1)
            // 发送给JS方法
            model.viewState.value = VoiceDatingViewState.NativeResult(params.toString())
        }
    } catch (e: Exception) {
        Mloger.e("getAnimationJSON2QX exception:" + e.message)
        val mainHandler = ThreadUtils.getMainHandler()
        mainHandler.post {
            model.generateJSParams("getAnimationJSON2QX", null, false)
        }
    }
}
