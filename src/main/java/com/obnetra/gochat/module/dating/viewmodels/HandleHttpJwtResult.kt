/*
 * Turns the JWT reply into a getUserInfo2QX answer for the JS side through the model's
 * generateJSParams. A failed reply reports failure at once on the calling thread. A successful
 * reply is handled on the main thread, where missing data also reports failure.
 */
package com.obnetra.gochat.module.dating.viewmodels

import com.blankj.utilcode.util.ThreadUtils
import com.obnetra.gochat.lib.api.arouter.bean.CreateHttpJwtReply
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.framework.https.BeanResult
import java.net.URLEncoder
import org.json.JSONObject

/**
 * 处理HTTP JWT获取结果，生成JS参数
 */
internal fun handleHttpJwtResult(
    model: VoiceDatingViewModel,
    result: BeanResult<CreateHttpJwtReply>
) {
    if (result.ok) {
        val mainHandler = ThreadUtils.getMainHandler()
        mainHandler.post {
            if (result.data != null) {
                val params = JSONObject()
                val userInfo = UserInfoUtils.getInstance().userInfo
                // Without user info the params stay empty but are still sent as success, with no
                // token.
                if (userInfo != null) {
                    params.put("verifyToken", result.data!!.token)
                    params.put("userAccount", userInfo.account)
                    params.put("userPhone", userInfo.phone)
                    params.put("userGender", userInfo.gender)
                    params.put("userId", userInfo.id)
                    //避免名称出现特殊符号
                    params.put("userName", URLEncoder.encode(userInfo.nickname))
                    params.put("userAvatar", userInfo.avatar)
                    if (!userInfo.prettyAccount.isNullOrEmpty()) {
                        params.put("userPrettyAccount", userInfo.prettyAccount)
                    }
                }
                model.generateJSParams("getUserInfo2QX", params, true)
            } else {
                model.generateJSParams("getUserInfo2QX", null, false)
            }
        }
    } else {
        model.generateJSParams("getUserInfo2QX", null, false)
    }
}
