/*
 * Turns banner taps and raw URLs into navigation requests for JumpManager, and always posts the
 * jump onto the main thread. One handleJump overload first asks the server over the socket whether
 * the user may open a banner at a given entry position. It jumps only if the answer is true. That
 * check runs in the top activity's lifecycle coroutine scope and suspends until the socket reply
 * arrives. It then maps the raw reply into a typed BeanSocketResult before acting on it.
 */
package com.obnetra.gochat.lib.base.utils

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.Banner
import com.obnetra.gochat.lib.api.arouter.bean.CheckAccessReply
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import com.obnetra.im.sdk.core.socket.client.SocketProxy
import com.obnetra.im.sdk.core.socket.task.RequestTask
import com.tencent.mars.xlog.Mloger
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

object BannerJumpUtils {
    /**  首页  */
    const val HOME = 1

    /** 约聊  */
    const val QA = 2

    /** 语音聊天室  */
    const val VOICE_CHAT_ROOM = 3

    /** 闪屏  */
    const val SPLASH_SCREEN = 4

    /** 探索  */
    const val EXPLORE = 5

    /**
     * Posting defers the jump to the main looper even when called on the main thread; a null or
     * empty jumpUrl drops the jump silently.
     */
    @JvmStatic
    fun handleJump(banner: Banner) {
        ThreadUtils.getMainHandler().post {
            if (banner.jumpUrl.isNullOrEmpty()) return@post
            JumpManager.jump(BeanJump(banner.jumpType, banner.jumpUrl ?: ""))
        }
    }

    /**
     * Same as the single-argument overload, but the jump happens only if checkAccess reports true;
     * a failed check or an unsuitable top activity means no jump.
     */
    @JvmStatic
    fun handleJump(banner: Banner, entry: Int) {
        ThreadUtils.getMainHandler().post {
            if (banner.jumpUrl.isNullOrEmpty()) return@post
            checkAccess(banner.id, entry) {
                if (it) {
                    JumpManager.jump(BeanJump(banner.jumpType, banner.jumpUrl ?: ""))
                }
            }
        }
    }

    /**
     * There is no empty-URL check here, so bannerUrl goes to JumpManager exactly as given.
     */
    @JvmStatic
    fun handleJump(bannerType: Int, bannerUrl: String) {
        ThreadUtils.getMainHandler().post {
            JumpManager.jump(BeanJump(bannerType, bannerUrl))
        }
    }

    /**
     * Always uses jump type 1, and params is carried through as BeanJump.param.
     */
    @JvmStatic
    fun handleJumpUrl(jumpUrl: String, params: String? = null) {
        ThreadUtils.getMainHandler().post {
            JumpManager.jump(BeanJump(1, jumpUrl, params))
        }
    }

    /**
     * The block is called only after a successful reply or a code 701 failure; other failures only
     * toast the message and never call the block.
     */
    fun checkAccess(bannerId: Long, entry: Int, block: (Boolean) -> Unit) {
        // If the top activity is null or not an AppCompatActivity, nothing is sent and the block
        // is never called.
        val top = ActivityUtils.getTopActivity()
        if (top != null && top is AppCompatActivity) {
            // The coroutine is bound to the activity's lifecycle, so if that activity is destroyed
            // before the reply arrives, the coroutine is cancelled and the block does not run.
            top.lifecycleScope.launch {
                val map = hashMapOf<String, Any>("bannerId" to bannerId, "pos" to entry)
                // Bridges the callback-based SocketProxy.sendTask into a suspending call; the
                // request carries bannerId and the entry as "pos".
                val result = suspendCancellableCoroutine<BeanSocketResult<CheckAccessReply>> { con ->
                    SocketProxy.sendTask(
                        RequestTask(
                            7427,
                            map,
                            method = Thread.currentThread().stackTrace[2].methodName
                        ) { result ->
                            con.resume(BeanSocketResult<CheckAccessReply>().apply {
                                val json = result.data
                                // A null or JSON-null payload, or one Gson cannot parse into
                                // CheckAccessReply, leaves data null. The code, msg, isSuss and
                                // meta fields are copied either way.
                                data = if (json == null || json.isJsonNull) null else try {
                                    Gson().fromJson(
                                        json, object : TypeToken<CheckAccessReply>() {}.type
                                    )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    null
                                }
                                code = result.code
                                msg = result.msg
                                isSuss = result.isSuss
                                meta = result.meta
                            })
                        }.apply {
                            needAuth = true
                            urgent = true
                        }
                    )
                }
                if (result.isSuss) {
                    // Missing data or a missing result counts as denied; for example, isSuss true
                    // with unparsable data leads to block(false).
                    val finalValue = result.data?.result ?: false
                    block(finalValue)
                    Mloger.d("checkBannerAccess $finalValue")
                } else {
                    //code 701 需要刷新banner
                    if (result.code == 701) {
                        block(false)
                        // Posts the entry so observers can reload the banners for that position;
                        // the message is still toasted afterwards.
                        EventHelper.bannerRefreshEvent().postValue(entry)
                    }
                    //only show false msg
                    result.msg.toastShort()
                }
            }
        }
    }
}
