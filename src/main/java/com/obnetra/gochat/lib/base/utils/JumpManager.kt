/*
 * Turns a jump descriptor into navigation, either to an in-app page or to the in-app web view.
 * jump() reads the numeric type: 1 treats content as a page key for jumpNative, 2 to 4 treat it as
 * a URL for jumpWeb, 5 does nothing, and other types are only logged. jumpNative maps each known
 * key to a router call and reads JSON fields from param where the page needs them. jumpWeb opens
 * the page only while user info is present.
 */
package com.obnetra.gochat.lib.base.utils

import com.blankj.utilcode.util.JsonUtils
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.base.R
import com.obnetra.gochat.lib.utils.toast
import com.obnetra.im.sdk.model.MOConversationType
import com.tencent.mars.xlog.Mloger
import java.net.URLEncoder

object JumpManager {

    fun jump(jump: BeanJump) {
        when (jump.type) {
            1 -> {
                jumpNative(jump.content, jump.param)
            }
            2, 3, 4 -> {
                jumpWeb(jump.content, jump.param)
            }
            // Type 5 is accepted but causes no navigation and, unlike unknown types, is not
            // logged.
            5 -> {

            }
            else -> {
                Mloger.w("banner跳转类型不存在:$jump")
            }
        }

    }


    /**
     * 根据值选择跳转
     */
    private fun jumpNative(pageType: String?, param: String? = null) {
        // Keys match exactly and are case-sensitive. A null or unknown key falls to the else
        // branch, which shows a toast instead of navigating.
        when (pageType) {
            //首页
            "home" -> {
                // floatVoiceRoom runs before switching to the dating tab, as it does for
                // momentList; other keys navigate without it.
                ProHelper.dating.floatVoiceRoom()
                AroHelper.Main.goMainTabToDating()
            }
            //album动态页面
            "momentList" -> {
                ProHelper.dating.floatVoiceRoom()
                AroHelper.Main.goMainTabToMoment()
            }
            //夫妻亲密值排行榜页面
            "coupleRank" -> {
                AroHelper.Mine.goRelationshipRankActivity()
            }
            "userRoom" -> {
                ProHelper.dating.goMyVoiceRoom()
            }

            //贵族中心页面
            "nobleCenter" -> {
                AroHelper.Mine.goNobleCenterPage()
            }
            "balanceRecord" -> {
                AroHelper.Mine.goRechargeRecordsPage()
            }
            "rechargeCoin" -> {
                AroHelper.Mine.goRechargePage()
            }
            //设置页面
            "nobleSetting" -> {
                AroHelper.Mine.goNobleSettingPage()
            }
            "chargeSeting" -> {
                AroHelper.Mine.goFeeSettingPage()
            }
            "secretSetting" -> {
                AroHelper.Mine.goPrivacySettingPage()
            }
            "bindAccount" -> {
                AroHelper.Mine.goAccountSecuritySettingPage()
            }
            "deleteAccount" -> {
                AroHelper.Mine.goAccountCancelActivity()
            }
            "inviteFriend" -> {
                AroHelper.Mine.goShareEarnCashPage()
            }


            //编辑资料页面
            "editInfo" -> {
                AroHelper.Mine.goEditUserInfo()
            }
            //点击后跳转到聊天页面
            "customerService" -> {
                // Nothing happens when no customer is configured.
                GlobalConfig.instance.customer?.also {
                    AroHelper.Message.goHome(it.id, MOConversationType.Customer)
                }
            }
            "singleChat" -> {
                param?.run {
                    // param must be JSON with an integer chatId, e.g. {"chatId":42} opens a single
                    // chat with 42. Parse or navigation failures are swallowed by runCatching, so
                    // a bad param silently does nothing, as does a null one.
                    runCatching {
                        AroHelper.Message.goHome(
                            JsonUtils.getInt(this, "chatId").toLong(),
                            MOConversationType.SingleChat
                        )
                    }
                }
            }

            //嗨聊房排行页面
            "roomPkRank" -> {
                AroHelper.Dating.goDatingPk2Rank()
            }
            //家族页面
            "createGuild" -> {
                ProHelper.union.goGuildPage()
            }
            "familyRank" -> {
                AroHelper.Family.goRank()
            }

            //TV房页面
            "tvList" -> {
                AroHelper.Dating.goDatingTvWall()
            }
            //商城页面
            "propStore" -> {
                AroHelper.Mine.goPropStoreCenterPage()
            }

            "bannerShipping" -> {
                AroHelper.Mine.goBannerShipping()
            }
            "myProps" -> {
                param?.run {
                    runCatching {
                        // Expects JSON such as {"type1":1,"type2":2}; failures are swallowed the
                        // same way as for singleChat.
                        AroHelper.Mine.goMyPropPage(
                            JsonUtils.getInt(this, "type1"),
                            JsonUtils.getInt(this, "type2")
                        )
                    }
                }
            }
            "myIncome" -> {
                AroHelper.Mine.goMyIncomePage()
            }
            else -> {
                toast(R.string.app_update_latest_tip)
            }
        }
    }
    fun jumpCoinMerchant(merchant: String?) {
        // The merchant is URL-encoded as UTF-8 into the key parameter, e.g. "a b&c" →
        // "?key=a+b%26c". Null appends nothing and leaves the bare coinMerchant URL.
        val orderNumParam = if (merchant == null) "" else "?key=" + URLEncoder.encode(merchant, "utf-8")
        jumpWeb(DomainHelper.instance.coinMerchant + orderNumParam)
    }
    /**
     * 打开网页
     */
    fun jumpWeb(webUrl: String, param: String? = null) {
        // With no user info nothing opens; the title argument is passed as an empty string.
        UserInfoUtils.instance.userInfo?.let {
            AroHelper.Common.goGcWebView(webUrl, "", it)
        }
    }
}
