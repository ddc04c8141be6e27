/*
 * Receives FCM token rotations from Firebase and forwards each non-empty token to
 * PushHelper.resultToken, the same path GooglePush.register uses for its first token.
 */
package com.obnetra.gochat.lib.channel.google.push

import android.text.TextUtils

import com.google.firebase.messaging.FirebaseMessagingService
import com.obnetra.gochat.lib.channel.PushHelper
import com.tencent.mars.xlog.Mloger

class MOFCMMessageReceivers : FirebaseMessagingService() {

    /**
     * 当token更新时回调
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        if (!TextUtils.isEmpty(token)) {
            PushHelper.resultToken(token)
            Mloger.d("推送:google 获取到token  $token")
        }
    }

}
