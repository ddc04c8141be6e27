/*
 * Checks that a user is logged in, then sends an incoming launch to a voice call, an incoming call
 * invite, a payment result, a chat or the main screen, and closes itself. initUI picks the route
 * from the intent's extraType extra. When that extra matches neither call constant, parseUri reads
 * the launch URI instead. Most routes first start MainActivity when AppManager cannot find it,
 * then wait 300 ms on the main thread before going on. Every route ends in the overridden finish,
 * which closes the activity only a second after it is called.
 */
package com.valtador.hlah.ui

import com.obnetra.gochat.lib.utils.extraData
import com.obnetra.gochat.lib.utils.extraId
import com.obnetra.gochat.lib.utils.extraType
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanPayParams
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.framework.base.AppManager
import com.obnetra.gochat.lib.framework.base.BaseActivity
import com.obnetra.gochat.lib.utils.getExtraData
import com.obnetra.gochat.lib.utils.getExtraId
import com.obnetra.gochat.lib.utils.getExtraType
import com.obnetra.gochat.lib.utils.mDelay
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.im.sdk.model.MOConversationType
import com.tencent.mars.xlog.Mloger
import com.valtador.hlah.databinding.ActivityBlankBinding

class BlankActivity : BaseActivity<ActivityBlankBinding>() {

    /**
     * The two call codes are compared with the intent's extraType extra. FROM_TYPE_PAY_HPP is
     * compared with the extraType query parameter of the launch URI.
     */
    companion object {
        //一对一音视频
        const val FROM_TYPE_SINGLE_RTC = 999
        //接收一对一音视频邀请
        const val FROM_TYPE_SINGLE_RTC_INVITE = 1000
        //guochat支付返回
        const val FROM_TYPE_PAY_HPP = 1001
        //背景密码
        const val SCREEN_PWD_REQUEST = 0x0111
    }

    override fun initUI() {
        //容错登录
        if (!UserInfoUtils.getInstance().isLogin) {
            // A logged-out user goes to login, and the close is scheduled without reading the
            // intent.
            AroHelper.Login.goLogin()
            finish()
            return
        }
        try {
            // as? Int gives null for a missing or non-Int extra, which falls through to parseUri.
            // For example, 999 goes to goCallRtc and 1000 to goReceiveSingleVoiceRtc.
            val fromType = intent.extraType as? Int
            Mloger.d("fromType = ${fromType}")

            if (fromType != null && FROM_TYPE_SINGLE_RTC == fromType) {
                goCallRtc()
            } else if (fromType != null && FROM_TYPE_SINGLE_RTC_INVITE == fromType) {
                //接收邀请
                goReceiveSingleVoiceRtc()
            } else {
                parseUri()
            }
        } catch (e: Exception) {
            e.printStackTrace()

        }
    }

    /**
     * 解析唤起地址中的 extraType，决定跳转页面
     */
    private fun parseUri() {
        val uri = intent.data
        if (uri != null) {
            Mloger.d("uri = ${uri}")
            val fromTypeStr = uri.getQueryParameter("extraType")
            // toIntOrNull makes a missing or non-numeric value null, which never matches. So
            // extraType=1001 goes to goPayResult, while extraType=abc falls to the extraId check.
            val fromType = fromTypeStr?.toIntOrNull()
            if (fromType != null && FROM_TYPE_PAY_HPP == fromType) {
                //解析谷聊支付回调
                goPayResult()
            } else {
                // Without an extraId extra on the intent, the main screen is shown instead of a
                // chat.
                if (intent.extraId != null) {
                    //去聊天
                    goChat()
                } else {
                    goDefaultPage()
                }
            }
        } else {
            goDefaultPage()
        }
    }

    private fun goChat() {
        // When MainActivity is not open, it is started and the chat opens 300 ms later. When it is
        // open, the chat opens at once.
        if (AppManager.getInstance().findActivity(MainActivity::class.java) == null) {
            AroHelper.Main.goMainActivity()
            mLaunch(mMain) {
                mDelay(300)
                val conversationId = intent.extraId as Long
                // On this path extraId must hold a Long and extraType an MOConversationType, or
                // these hard casts throw ClassCastException.
                val conversationType = intent.extraType as MOConversationType
                AroHelper.Message.goHome(conversationId, conversationType)
                finish()
            }
        } else {
            val conversationId = intent.extraId as Long
            val conversationType = intent.extraType as MOConversationType
            AroHelper.Message.goHome(conversationId, conversationType)
            finish()
        }
        //结束音视频detecting状态的界面
        ProHelper.call.finishCallActivity()

    }


    private fun goDefaultPage() {

        try {
            if (AppManager.getInstance().findActivity(MainActivity::class.java) == null) {
                AroHelper.Main.goMainActivity()
            }
        } catch (e: Exception) {
        } finally {
            // finally schedules the close even when the MainActivity lookup or start throws.
            finish()
        }
    }

    //延迟关闭页面
    override fun finish() {
        // Each call only schedules super.finish a second later on the main thread. For example,
        // goCallRtc calling finish at 0 ms and 300 ms first closes the activity at 1000 ms.
        mLaunch(mMain) {
            mDelay(1000)
            super.finish()
        }

    }

    /*---------------------------- 音视频调用 START ---------------------------*/
    /**
     * 单聊音视频
     */
    private fun goCallRtc() {
        if (AppManager.getInstance().findActivity(MainActivity::class.java) == null) {
            AroHelper.Main.goMainActivity()
            mLaunch(mMain) {
                mDelay(300)
                ProHelper.call.goRtcVoiceChat()
                finish()
            }
        } else {
            ProHelper.call.goRtcVoiceChat()

        }
        // Runs on both branches, so the close is already scheduled for 1000 ms before the delayed
        // call opens at 300 ms.
        finish()
    }

    private fun goReceiveSingleVoiceRtc() {
        try {
            if (AppManager.getInstance().findActivity(MainActivity::class.java) == null) {
                AroHelper.Main.goMainActivity()

                mLaunch(mMain) {
                    mDelay(300)
                    // extraData falls back to "" when that extra is not a String.
                    ProHelper.call.receiveRtc(intent.extraId as Long, intent.extraData as? String ?: "")
                    finish()
                }
            }
        } catch (e: Exception) {
        } finally {
            // finally schedules the close on every path, including when the lookup throws.
            finish()
        }
    }


    /*---------------------------- 三方支付回调 START ---------------------------*/
    private fun goPayResult() {
        try {
            // Without MainActivity, it is started and the activity closes after 300 ms with no
            // payment result posted.
            if (AppManager.getInstance().findActivity(MainActivity::class.java) == null) {
                AroHelper.Main.goMainActivity()

                mLaunch(mMain) {
                    mDelay(300)
                    finish()
                }
            } else {
                val uri = intent.data
                if (uri != null) {
                    // The pay page opens with default BeanPayParams first, and the code is posted
                    // 200 ms later.
                    AroHelper.Common.goPayH5(BeanPayParams())
                    val codeStr = uri.getQueryParameter("code")
                    // toInt gives null for a missing code but throws NumberFormatException for a
                    // non-numeric one. The catch below absorbs that exception, so nothing is
                    // posted.
                    val payCode = codeStr?.toInt()
                    Mloger.d("payCode = ${payCode}")
                    mLaunch(mMain) {
                        mDelay(200)
                        EventHelper.notifyCkoGPayResult().postValue(payCode)
                        finish()
                    }

                }
            }
        } catch (e: Exception) {
        } finally {
            finish()
        }

    }

}
