/*
 * Turns incoming push messages into alerts: a system notification when the app is in the
 * background, and a top banner or toast inside the app. pushNotify filters each message, plays
 * sound or vibration through sendMsgNotice, then hands off to pushNotification and pushAppNotif.
 * Both alert paths read the user's notification settings from UserInfoUtils. The in-app banner is
 * a floating window when checkNotificationPermission passes and a toast otherwise; tapping either
 * goes through goTargetPage. initNotification must run before any system notification is posted on
 * Android O and later, because pushNotification posts to the "chat" channel that it creates.
 */
package com.obnetra.gochat.lib.message.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import androidx.core.app.NotificationCompat
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.ViewUtils
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanNtySetting
import com.obnetra.gochat.lib.base.utils.GlobalConfig
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.imgload.glide.GlideImageLoader
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.message.CustomerManager
import com.obnetra.gochat.lib.message.MessageClient
import com.obnetra.gochat.lib.message.R
import com.obnetra.gochat.lib.message.bean.BeanPushNotice
import com.obnetra.gochat.lib.message.bean.TipType
import com.obnetra.gochat.lib.message.model.MOMessageType
import com.obnetra.gochat.lib.message.utils.animation_dsl.animSet
import com.obnetra.gochat.lib.utils.dpx
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.lib.utils.setExtraData
import com.obnetra.gochat.lib.utils.setExtraId
import com.obnetra.gochat.lib.utils.setExtraType
import com.obnetra.gochat.lib.utils.string
import com.obnetra.im.sdk.model.MOConversationType
import com.obnetra.utlis.SystemPlay
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import com.xinhuan.common.utils.AppToastUtils
import taylor.com.floatwindow.FloatWindow
import java.util.UUID

object NotificationUtils {

    /**
     *推送 通知
     */
    suspend fun pushNotify(pushData: BeanPushNotice?, onBack: ((Boolean) -> Unit)? = null) {
        val settingData = UserInfoUtils.getInstance().userSetting
        val ntySetting = settingData?.nty
        pushData?.let {
            if (it.isSelf) return
            if (it.contentType == MOMessageType.TIPS && this.checkTips(it.msg)) return
            if (it.type == MOConversationType.GroupChat) return
            val secretary = GlobalConfig.getInstance().secretary
            if (secretary != null && it.chatId == secretary.id) return
            sendMsgNotice(it, onBack)
            if (MessageUtils.isInNowConversation() || MessageUtils.isInNowCustomer()) return
            if (MessageUtils.isInNowChat()) return
            // checkSwitch returns null when the setting for the current state is off, and that
            // null ends the method through the elvis return.
            this.checkSwitch(ntySetting) ?: return

            var senderStr = ""
            var contentStr: SpannableStringBuilder
            var senderAvatar = ""
            // The sender's name and avatar come only from the contact list, and only for single
            // and customer chats. In other cases, or when the contact is unknown, both stay empty
            // strings.
            if (it.type == MOConversationType.SingleChat || it.type == MOConversationType.Customer) {
                MessageClient.getInstance().contactManager()
                    .getContactById(it.chatId)?.apply {
                        senderStr = this.user.theName
                        senderAvatar = this.user.avatar
                    }
            }
            MessageClient.getInstance().chatManager()
                .getConversationUnReadMsgCountById(it.chatId, it.type)

            if (!AppUtils.isAppForeground()) {
                contentStr =
                    MsgModelUtils.getMessageNotiySummary(it.contentType, senderStr, it.msg)!!
                this.pushNotification(it, senderStr, senderAvatar, contentStr, ntySetting)
            }
            if (!MsgModelUtils.isCallType(it.contentType)) {
                contentStr =
                    MsgModelUtils.getMessageInterSummary(it.contentType, it.msg)
                this.pushAppNotif(it, senderAvatar, senderStr, contentStr)
            }
        }
    }

    /**
     * topMsg covers alerts while the app is in the foreground, and newMsg covers alerts while it
     * is in the background. Missing settings suppress both.
     */
    private fun checkSwitch(ntySetting: BeanNtySetting?): Boolean? {
        if (AppUtils.isAppForeground() && ntySetting != null && ntySetting.topMsg) return true
        if (!AppUtils.isAppForeground() && ntySetting != null && ntySetting.newMsg) return true
        return null
    }


    private suspend fun pushAppNotif(
        it: BeanPushNotice,
        senderAvatar: String,
        senderStr: String,
        contentStr: SpannableStringBuilder
    ) {
        // An empty summary means there is nothing to show, so no banner is built.
        if (contentStr.isEmpty()) return
        mLaunch(mMain) {
            val toastView =
                ViewUtils.layoutId2View(com.obnetra.gochat.lib.common.R.layout.view_app_toast)
            val tvTitle = toastView.findViewById<TextView>(R.id.tv_title)!!
            val tvContent = toastView.findViewById<TextView>(R.id.tv_content)!!
            val tvReply = toastView.findViewById<TextView>(R.id.tv_reply)!!
            val ivAvatar = toastView.findViewById<QMUIRadiusImageView2>(R.id.qiv_avatar)!!

            ivAvatar.loadImage(senderAvatar)


            var isCustomerAs = false
            tvTitle.text = senderStr
            tvContent.text = contentStr
            // The button reads as "connect" instead of "reply" only for customer-service staff who
            // see a customer conversation not addressed to their own user id. The same flag later
            // makes goChat claim the contact before opening the chat.
            tvReply.text =
                if (it.type == MOConversationType.Customer && UserInfoUtils.getInstance().isCustomer && it.to != UserInfoUtils.getInstance().userId) {
                    isCustomerAs = true
                    string(R.string.message_customer_connect)
                } else string(com.obnetra.gochat.lib.common.R.string.replay)
            // The floating banner needs both overlay permission and enabled notifications. Without
            // either one, the same view is shown as a toast that handles its own click.
            if (checkNotificationPermission()) {
                showTopGravityWindow(
                    Utils.getApp(),
                    toastView,
                    it.chatId,
                    it.type,
                    isCustomerAs,
                    false
                )
            } else {
                AppToastUtils.show(toastView)
                toastView.setOnClickListener { _ ->
                    goTargetPage(it.chatId, it.type, isCustomerAs)
                    AppToastUtils.cancel()
                }
            }
        }
    }

    /**
     * Shows a "task finished" banner. Because isTask is true, any tap opens the task center, and
     * the chat id and conversation type passed along are not used.
     */
    fun pushAppNotifWithTask(taskName: String) {
        mLaunch(mMain) {
            val toastView =
                ViewUtils.layoutId2View(R.layout.view_app_task_finish_toast)
            val tvTitle = toastView.findViewById<TextView>(R.id.tv_title)!!
            tvTitle.text = string(R.string.message_task_finish_toast, taskName)
            if (checkNotificationPermission()) {
                showTopGravityWindow(
                    Utils.getApp(),
                    toastView,
                    0,
                    MOConversationType.VoiceRoom,
                    false,
                    true
                )
            } else {
                AppToastUtils.show(toastView)
                toastView.setOnClickListener {
                    goTargetPage(isTask = true)
                    AppToastUtils.cancel()
                }
            }
        }
    }

    /**
     * Navigation always runs on the main dispatcher. isTask takes priority over the chat
     * arguments.
     */
    private fun goTargetPage(
        chatId: Long = 0,
        type: MOConversationType = MOConversationType.SingleChat,
        isCustomerAs: Boolean = false,
        isTask: Boolean = false
    ) {
        runCatching {
            mLaunch(mMain) {
                if (isTask) {
                    AroHelper.Task.goTaskCenter()
                } else {
                    goChat(chatId, type, isCustomerAs)
                }
            }
        }
    }


    /**
     * Returns true, meaning "suppress", when the tip cannot be parsed or its type is anything
     * other than Heart or MatchUp.
     */
    private fun checkTips(content: String): Boolean {
        return MsgModelUtils.getMessageToTips(content)?.takeIf {
            it.type == TipType.Heart.type || it.type == TipType.MatchUp.type
        } == null
    }

    private suspend fun pushNotification(
        it: BeanPushNotice,
        senderStr: String,
        senderAvatar: String,
        contentStr: SpannableStringBuilder,
        ntySetting: BeanNtySetting?
    ) {
        if (contentStr.isEmpty()) return
        val manager =
            Utils.getApp().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The channel id must match the one created in initNotification.
        val builder = NotificationCompat.Builder(Utils.getApp(), "chat")

        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("app://chat.example/blank")
        )
        // A call message replaces the conversation-type extra with 1000 and carries the raw
        // message as data, so the receiver can tell a call apart from a plain chat.
        intent.apply {
            setExtraId(it.chatId)
            setExtraType(it.type)
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            if (MsgModelUtils.isCallType(it.contentType)) {
                setExtraType(1000)
                setExtraData(it.msg)
            }
        }

        // A random request code makes every PendingIntent distinct. Without it,
        // FLAG_UPDATE_CURRENT would overwrite the extras of earlier notifications that share the
        // same intent.
        val pendingIntent = PendingIntent.getActivity(
            Utils.getApp(), UUID.randomUUID().hashCode(), intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        builder.setContentTitle(string(R.string.lib_message_qianxuan))
            .setContentText(contentStr)
            .setContentIntent(pendingIntent)
            .setTicker(contentStr)
            .setSmallIcon(com.obnetra.gochat.lib.common.R.drawable.halh_icon_round)

        // If the avatar cannot be downloaded or decoded, the notification is posted without a
        // large icon and no error is raised.
        GlideImageLoader.downloadImage(Utils.getApp(), senderAvatar)?.apply {
            runCatching {
                builder.setLargeIcon(ImageUtils.getBitmap(this))
            }
        }
        val isVoice = ntySetting?.voic ?: false
        val isShock = ntySetting?.shak ?: false
        // Sound and vibration defaults are applied only to messages whose isNotice is set. Both
        // settings on gives DEFAULT_ALL; otherwise the single matching default is used.
        if (isShock && isVoice) {
            if (it.isNotice) builder.setDefaults(Notification.DEFAULT_ALL)
        } else if (isVoice) {
            if (it.isNotice) builder.setDefaults(Notification.DEFAULT_SOUND)
        } else if (isShock) {
            if (it.isNotice) builder.setDefaults(Notification.DEFAULT_VIBRATE)
        }
        val notification =
            builder.build()
        // The flags are assigned, not OR-ed, so the notification is removed once tapped and any
        // flags set by build() are replaced.
        notification.flags = Notification.FLAG_AUTO_CANCEL
        // The id is chatId.hashCode(), for example 42 for chat 42. Each chat therefore keeps one
        // notification that newer messages replace, and clearNotification cancels it with the same
        // id.
        manager.notify(it.chatId.hashCode(), notification)
    }

    private fun sendMsgNotice(
        msg: BeanPushNotice,
        onBack: ((Boolean) -> Unit)?
    ) {
        // Works only in the foreground, where no system notification will play its own sound.
        if (!AppUtils.isAppForeground()) return

        val settingData = UserInfoUtils.getInstance().userSetting
        val ntySetting = settingData?.nty
        val isShock = ntySetting?.shak ?: false
        val isVoice = ntySetting?.voic ?: false
        if (isVoice) {
            SystemPlay.playVoice()
        }
        if (isShock) {
            SystemPlay.playVibrate()
        }

    }


    /**
     * Channels exist only from API 26 (Android O), where notifications posted to an uncreated
     * channel are not shown.
     */
    fun initNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(
                "chat", string(
                    R.string.lib_message_chat_msg
                ), NotificationManager.IMPORTANCE_HIGH
            )
        }
    }

    /**
     * Badges are enabled on the channel, and the importance is fixed when the channel is created.
     */
    fun createNotificationChannel(channelId: String, channelName: String, importance: Int) {
        val channel = NotificationChannel(channelId, channelName, importance).apply {
            setShowBadge(true)
        }
        val notificationManager =
            Utils.getApp().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        //添加通知渠道
        notificationManager.createNotificationChannel(channel)
    }


    fun checkNotificationPermission(): Boolean {
        return PermissionUtils.isGrantedDrawOverlays() && com.blankj.utilcode.util.NotificationUtils.areNotificationsEnabled()
    }

    /**
     * Asks for overlay permission first. Once it is granted, a later call opens the app's system
     * details page, where notifications can be switched on. The permission callbacks do nothing.
     */
    fun goNotificationSetting(context: Context) {
        if (!PermissionUtils.isGrantedDrawOverlays()) {
            PermissionUtils.requestDrawOverlays(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {

                }

                override fun onDenied() {

                }
            })
        } else {
            val localIntent = Intent()
            localIntent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            localIntent.data = Uri.fromParts(
                "package",
                AppUtils.getAppPackageName(), null
            )
            context.startActivity(localIntent)
        }
    }

    private fun showTopGravityWindow(
        current: Context,
        toastView: View,
        chatId: Long,
        type: MOConversationType,
        isCustomerAs: Boolean,
        isTask: Boolean
    ) {
        // Dismissing the window tagged "top" first keeps at most one banner on screen.
        FloatWindow.dismiss("top")
        val info = FloatWindow.WindowInfo(toastView)
        info.width = ScreenUtils.getAppScreenWidth()
        info.height = 80.dpx()
        FloatWindow.show(
            current,
            "top",
            info,
            18
        ) { windowInfo ->
            val animSet = animSet {
                anim {
                    // Slides the window from its current y position, or 0, to 0 over 250 ms,
                    // slowing down as it ends.
                    values = intArrayOf(windowInfo.layoutParams?.y ?: 0, 0)
                    interpolator = LinearOutSlowInInterpolator()
                    duration = 250L
                    action = { value ->
                        FloatWindow.updateWindowView(info, y = value as Int)
                    }
                    // The click handler is registered on every show, so it captures this banner's
                    // chat id, type and flags.
                    FloatWindow.setOnWindowClick { _, _ ->
                        FloatWindow.dismiss("top")
                        this@NotificationUtils.goTargetPage(chatId, type, isCustomerAs, isTask)
                        true
                    }
                }
                start()
            }
            // The banner closes itself 2.5 seconds after it is shown, unless a tap has already
            // closed it.
            toastView.postDelayed({
                FloatWindow.dismiss(info)
            }, 2500)
            return@show animSet
        }
    }

    private fun goChat(chatId: Long, type: MOConversationType, isCustomerAs: Boolean) {
        // For customer-service staff, the chat opens only when accessContact returns a non-null ok
        // result.
        if (isCustomerAs)
            mLaunch {
                CustomerManager.getInstance().accessContact(chatId).ok?.apply {
                    AroHelper.Message.goHome(chatId, type)
                }
            }
        else AroHelper.Message.goHome(chatId, type)
    }

    /**
     * Uses the same chatId.hashCode() id that pushNotification used, so the chat's system
     * notification is removed.
     */
    fun clearNotification(chatId: Long) {
        com.blankj.utilcode.util.NotificationUtils.cancel(chatId.hashCode())
    }
}
