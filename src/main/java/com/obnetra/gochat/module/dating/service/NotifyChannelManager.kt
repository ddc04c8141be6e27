/*
 * Creates, at most once per process, a low-importance, badge-free notification channel under
 * CHANNEL_ID for keeping a voice room running in the background. Callers run initChannel, and
 * isChannelInitialized then reports the in-memory flag it sets. The flag becomes true when the
 * channel already exists, when it is created, or on devices below API 26, where channels do not
 * apply.
 */
package com.obnetra.gochat.module.dating.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.tencent.mars.xlog.Mloger

object NotifyChannelManager {
    const val CHANNEL_ID = "voice_room_keep_alive_channel"
    private const val CHANNEL_NAME = "语聊房保活服务"
    /**
     * Held only in memory, so it starts false again in each new process and initChannel then
     * checks the system for the channel once more.
     */
    private var isInitialized = false

    /**
     * 初始化通知渠道
     */
    fun initChannel(context: Context) {
        if (isInitialized) {
            return
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                // 检查渠道是否已存在
                val existingChannel = notificationManager.getNotificationChannel(CHANNEL_ID)
                // A channel found here is reused as it stands, so the settings below take effect
                // only when the channel is first created.
                if (existingChannel != null) {
                    isInitialized = true
                    return
                }

                // 创建新的通知渠道
                val channel = NotificationChannel(
                    CHANNEL_ID,
                    CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_LOW // 低重要性
                ).apply {
                    setShowBadge(false) // 不显示角标
                    lockscreenVisibility = android.app.Notification.VISIBILITY_PUBLIC
                    description = "用于保持语聊房后台运行"
                }

                notificationManager.createNotificationChannel(channel)
                isInitialized = true
                Mloger.d("NotifyChannelManager 渠道创建成功")

            } catch (e: Exception) {
                // The flag stays false after a failure, so the next call to initChannel tries
                // again.
                Mloger.e("NotifyChannelManager 渠道创建失败: ${e.message}")
            }
        } else {
            // Android 8.0 以下版本不需要通知渠道
            isInitialized = true
        }
    }

    /**
     * 检查渠道是否已初始化
     */
    fun isChannelInitialized(): Boolean {
        return isInitialized
    }
}
