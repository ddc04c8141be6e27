/*
 * Connects the app to Firebase Cloud Messaging. init initializes FirebaseApp, which must happen
 * before register. register then fetches the current FCM token asynchronously and passes it to
 * PushHelper.resultToken. clear blanks the stored token id, and bindAlias does nothing for this
 * channel.
 */
package com.obnetra.gochat.lib.channel.google.push

import android.content.Context

import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.obnetra.gochat.lib.channel.PushHelper
import com.obnetra.gochat.lib.channel.base.AbsPush
import com.obnetra.gochat.lib.utils.mLaunch
import com.tencent.mars.xlog.Mloger

class GooglePush : AbsPush() {

    override fun init(context: Context) {
        Mloger.d("推送:google 开始初始化")
        FirebaseApp.initializeApp(context)
    }

    override fun register() {
        mLaunch {
            FirebaseMessaging.getInstance()
                .token
                .addOnCompleteListener { task ->
                    if (!task.isSuccessful) {
                        Mloger.d("推送:google 通道注册失败 请检查网络是否支持")
                        return@addOnCompleteListener
                    }

                    // Get new FCM registration token
                    val token = task.result
                    Mloger.d("推送:google 通道注册成功 ,token:$token")
                    PushHelper.resultToken(token)

                }

        }
    }

    override fun clear() {
        mLaunch { PushHelper.setTokenId("") }
    }

    override fun bindAlias(userId: Long) {
        //google推送不需要绑定
    }

}
