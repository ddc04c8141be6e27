/*
 * Handles socket messages. Only op 14 messages whose parsed receiver is of CMD type go on to
 * processCMD, which reads the inner "type" code. Medal-award tips open a mine-module dialog after
 * a 200 ms delay. Guild and rookie medal awards also post the award info to an EventHelper stream.
 * Recharge notices are sent to BuryingPoint only when purchaseReport is set. The singleton keeps
 * no state between messages.
 */
package com.obnetra.gochat.module.mine.message

import android.text.TextUtils
import com.google.gson.Gson
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.message.bean.MgsGuildLogoInfo
import com.obnetra.gochat.lib.message.bean.MsgRookieMedalInfo
import com.obnetra.gochat.lib.message.bean.MsgTips
import com.obnetra.gochat.lib.message.bean.RechargeNotify
import com.obnetra.gochat.lib.message.bean.TipType
import com.obnetra.gochat.lib.message.model.MOMessageType
import com.obnetra.gochat.lib.utils.JsonUtils
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.im.sdk.core.bean.BeanReceiver
import com.obnetra.im.sdk.listener.IMOSocketMsgListener
import com.nortevex.tika.common.analytics.BuryingPoint
import com.tencent.mars.xlog.Mloger
import kotlinx.coroutines.delay
import org.json.JSONObject

object MineMessageListenerImpl : IMOSocketMsgListener {

    override fun onMsgReceiver(op: Int, msg: String) {

        // Messages with any other op are ignored.
        if (op == 14) {
            val receiver = JsonUtils.getDataJson<BeanReceiver>(msg)
            // A null receiver from failed parsing fails this check, so nothing is dispatched.
            if (receiver?.msgType == MOMessageType.CMD.type) {
                processCMD(receiver?.content)
            }
        }

    }


    // Dispatches a CMD message according to its "type" field
    private fun processCMD(msgContent: String?) {
        // optInt gives 0 when "type" is absent or not numeric, so the type is matched against 0.
        val type = JSONObject(msgContent ?: "").optInt("type")
        if (type == TipType.RecHonorMeal.type || type == TipType.RecMeal.type) {
            JsonUtils.getDataJson<MsgTips>(msgContent)?.let { data ->
                val pay = data.payload
                val jsonObject = JSONObject(pay ?: "")
                mLaunch {
                    // delay suspends inside the launched block, so the dialog shows 200 ms after
                    // the message arrives.
                    delay(200L)
                    // Only the honor medal sets level to true; a RecMeal tip passes false.
                    val level = data.type == TipType.RecHonorMeal.type
                    // A missing "medal" or "exp" key in the payload becomes 0 through optLong.
                    ProHelper.getMine().showRecMedalDialog(
                        jsonObject.optLong("medal"),
                        jsonObject.optLong("exp"),
                        level
                    )
                }

            }
        } else if (type == TipType.RecUnionMeal.type) {
            JsonUtils.getDataJson<MgsGuildLogoInfo>(msgContent)?.let { data ->
                mLaunch {
                    delay(200L)
                    ProHelper.getMine().showRecUnionMedalDialog(data.guildLogoInfo)
                    // The same guild info shown in the dialog is posted so observers can refresh.
                    EventHelper.refreshGuildInfo().postValue(data.guildLogoInfo)
                }
            }
        } else if (type == TipType.RecRookieMeal.type) {
            JsonUtils.getDataJson<MsgRookieMedalInfo>(msgContent)?.let { data ->
                mLaunch {
                    delay(200L)

                    ProHelper.getMine().showRecRookieMedalDialog(data.newUserMedalInfo)
                    EventHelper.refreshRookieMedal().postValue(data.newUserMedalInfo)
                }
            }
        } else if (type == TipType.RECHARGE_NOTIFY.type) {
            Mloger.i("rechargeNotify:$msgContent")
            JsonUtils.getDataJson<RechargeNotify>(msgContent)?.let {
                if (it.purchaseReport) {
                    // Shadows it with the nested report so the tracking call reads its fields
                    // directly.
                    @Suppress("NAME_SHADOWING") val it = it.reportContent
                    BuryingPoint.trackBuyResult(it.amount.toString(), it.content_type, it.currency, it.UID)
                }
            }
        }


    }


}
