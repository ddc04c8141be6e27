package com.obnetra.gochat.module.dating.service

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.PowerManager
import androidx.core.content.ContextCompat
import com.tencent.mars.xlog.Mloger

/**
 * 语聊房保活：进房时把 HlahLiveService 切到前台，退到后台时持有 CPU 唤醒锁，
 * 回到前台或退房时释放。
 */
object KeepAliveManager {
    private const val WAKE_LOCK_TAG = "hlah:voice_room"

    @SuppressLint("StaticFieldLeak")
    private var appContext: Context? = null
    private var wakeLock: PowerManager.WakeLock? = null

    /**
     * 是否在语聊房中（start 之后、stop 之前）
     */
    var isActive = false
        private set

    fun start(context: Context) {
        val ctx = context.applicationContext
        appContext = ctx
        isActive = true
        Mloger.d("KeepAliveManager start")
        try {
            ContextCompat.startForegroundService(
                ctx,
                Intent(ctx, HlahLiveService::class.java).setAction(HlahLiveService.ACTION_KEEP_ALIVE)
            )
        } catch (e: Exception) {
            Mloger.e("KeepAliveManager start fail: ${e.message}")
        }
    }

    fun stop() {
        if (!isActive) return
        isActive = false
        releaseWakeLock()
        Mloger.d("KeepAliveManager stop")
        val ctx = appContext ?: return
        try {
            ctx.startService(Intent(ctx, HlahLiveService::class.java).setAction(HlahLiveService.ACTION_RELEASE))
        } catch (e: Exception) {
            // 后台不能 startService 时直接停掉服务
            ctx.stopService(Intent(ctx, HlahLiveService::class.java))
        }
    }

    fun onBackground() {
        if (!isActive) return
        val ctx = appContext ?: return
        if (wakeLock?.isHeld == true) return
        val pm = ctx.getSystemService(Context.POWER_SERVICE) as? PowerManager ?: return
        wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, WAKE_LOCK_TAG).apply {
            setReferenceCounted(false)
            acquire()
        }
        Mloger.d("KeepAliveManager onBackground acquire wakeLock")
    }

    fun onForeground() {
        releaseWakeLock()
    }

    private fun releaseWakeLock() {
        wakeLock?.let {
            if (it.isHeld) it.release()
        }
        wakeLock = null
    }
}
