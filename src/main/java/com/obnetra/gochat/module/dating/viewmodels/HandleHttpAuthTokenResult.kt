/*
 * Passes the outcome of a JWT request to the H5 page through generateJSParams under the
 * getHttpAuthToken2QX name, sending the token inside a JSON object on success and a null payload
 * with false otherwise.
 */
package com.obnetra.gochat.module.dating.viewmodels

import com.blankj.utilcode.util.ThreadUtils
import com.obnetra.gochat.lib.api.arouter.bean.CreateHttpJwtReply
import com.obnetra.gochat.lib.framework.https.BeanResult
import org.json.JSONObject

/** Handles the HTTP auth JWT [BeanResult] and forwards it to the H5 page via JS bridge. */
internal fun VoiceDatingViewModel.handleHttpAuthTokenResult(
    result: BeanResult<CreateHttpJwtReply>,
) {
    if (result.ok) {
        // Only this success path is posted to the main handler; the failure call below runs on the
        // caller's thread.
        ThreadUtils.getMainHandler().post {
            val reply = result.data
            if (reply != null) {
                val jsonObject = JSONObject()
                jsonObject.put("token", reply.token)
                generateJSParams("getHttpAuthToken2QX", jsonObject, true)
            } else {
                generateJSParams("getHttpAuthToken2QX", null, false)
            }
        }
    } else {
        generateJSParams("getHttpAuthToken2QX", null, false)
    }
}
