package com.obnetra.gochat.lib.common.webview

import org.json.JSONObject

/**
 * 接口回调标准
 * 以下所有方法中尽量回传错误信息,以方便定位问题
 */
interface IWebCallBack {
    /**
     * 授权请求时如果无问题则回调
     * @param code String 结果回调码
     * @param state String 一个随机生成的字符串，主要用于服务端做验证和回调
     */
    fun onAuthSuss(code:String,state:String){};
    /**
     * 成功回调
     */
    fun onSuss();
    /**
     * 成功回调
     */
    fun onSuss(json: JSONObject){};
    /**
     * 失败一般为错误回调
     * @param errCode Int 错误码.
     * @param errMsg String? 错误信息.
     */
    fun onFail(errCode: Int, errMsg: String? = null);
}
