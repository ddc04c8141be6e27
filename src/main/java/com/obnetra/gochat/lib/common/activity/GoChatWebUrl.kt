/*
 * Builds full in-app H5 page addresses by appending fixed path constants to a base URL that is
 * chosen on every call. composeUrl is the single join point: in a debug build it takes the base
 * from DebugCache, otherwise from DomainHelper, so a changed base applies to the next URL built.
 * isGoChatWebUrl uses the same debug/release split to test whether an address starts with that
 * base. Share and guide links first fill a path template with String.format and then go through
 * composeUrl like every other page.
 */
package com.obnetra.gochat.lib.common.activity

import com.blankj.utilcode.util.AppUtils
import com.obnetra.gochat.lib.api.arouter.gcenum.ShareTokenType
import com.obnetra.gochat.lib.base.utils.DebugCache
import com.obnetra.gochat.lib.base.utils.DomainHelper

/**
 * 提示:  H5的链接统一配置在这里
 * 使用案例: 1  webView的url = DomainHelper.getH5Url() + "/xxx"
 */
object GoChatWebUrl {
    const val ONLINE_BASE_URL = "https://www.app-web.example"
    const val LOCAL_URL = "http://192.168.199.91:8082"
    const val RANK_ROOM = "/rank/room?code="
    const val PAY_H5 = "/recharge"
    const val PAY_TOP = "/toppay.html"
    /** 电视墙通知引导 */
    const val NOTIFY_GUIDE = "/help/guide?brand=%s"
    //========================用户协议=================================
    const val ABOUT = "/agreement/1"
    const val PROTOCOL_USER = "/agreement/2"
    const val PRIVACY_POLICY = "/agreement/3"
    const val PROTOCOL_USER_MANAGER = "/agreement/4"
    const val PROTOCOL_RECHARGE = "/agreement/5"
    const val PROTOCOL_NOBLE = "/agreement/6"
    const val PROTOCOL_CASHOUT = "/agreement/7"
    const val PROTOCOL_SCAM = "/agreement/8"
    const val BAN_PROTOCOL = "/agreement/9"
    const val PROTOCOL_VOICE = "/agreement/10"
    //========================分割线=================================

    /**
     * 判断是否是本应用H5的url地址
     */
    fun isGoChatWebUrl(url:String):Boolean{
        var isGoChatWebUrl = false
        if (AppUtils.isAppDebug()) {
            val h5Url = DebugCache.getInstance().getH5Url()
            if (!h5Url.isNullOrEmpty()) {
                // An empty base would make startsWith true for every url, so a null or empty debug
                // base leaves the result false.
                isGoChatWebUrl = url.startsWith(h5Url!!)
            }
        } else {
            isGoChatWebUrl = url.startsWith(DomainHelper.getInstance().h5Url)
        }
        return isGoChatWebUrl
    }

    private fun composeUrl(urlPath:String):String{
        // The base is read again on each call rather than cached, e.g. a base B plus PROTOCOL_USER
        // gives "B/agreement/2".
        return if (AppUtils.isAppDebug()) DebugCache.getInstance().getH5Url() + urlPath
                else DomainHelper.getInstance().h5Url +urlPath
    }

    fun getShareLivePreview(id :Long):String{
        // The id is appended as a decimal number, so 42 yields "/avtive_share.html?activeId=42".
        return composeUrl("/avtive_share.html?activeId="+id)
    }

    /**
     * 语聊房分享
     */
    fun getShareVoiceRoom(inviteCode:String, userAvatar:String, userAvatarFrame:String, nickName:String, gameName:String, roomAccount: String):String{
        // The query parameters are joined in this fixed order, and each value is inserted exactly
        // as passed.
        return composeUrl("/share.html"+"?code=${inviteCode}&avatar=${userAvatar}&frame=${userAvatarFrame}&name=${nickName}&roomId=${roomAccount}&gameName=${gameName}")
    }

    /**
     * 获取房间排行入口
     */
    fun getRankRoom(countryCode:String):String{
        // RANK_ROOM ends with "code=", so countryCode becomes the query value, e.g. "ID" gives
        // "/rank/room?code=ID".
        return composeUrl(RANK_ROOM+countryCode)
    }

    /**
     * 获取财富排行链接
     */
    val rankWealth: String get() {
        return composeUrl("/rank/wealth")
    }

    /**
     * 获取用户协议html
     */
    val userProtocol: String @JvmName("userProtocolUrl") get() = getUserProtocol()

    fun getUserProtocol():String{
        return composeUrl(PROTOCOL_USER)
    }

    /**
     * 获取隐私协议html
     */
    val privacyProtocol: String @JvmName("privacyProtocolUrl") get() = getPrivacyProtocol()

    fun getPrivacyProtocol():String{
        return composeUrl(PRIVACY_POLICY)
    }

    /**
     * 封禁规则
     */
    fun getBanProtocol():String{
        return composeUrl(BAN_PROTOCOL)
    }

    /**
     * 电视墙
     */
    val televisionWall: String get() {
        // This getter uses its own literal rather than TELEVISION_WALL, so changing that constant
        // alone leaves this URL unchanged.
        return composeUrl("/tv/wall")
    }

    /**
     * 定义电视墙
     */
    const val TELEVISION_WALL = "/tv/wall"

    /**
     * 如何购买电视墙
     */
    val televisionHow: String get() {
        return composeUrl("/tv/how")
    }
    /**
     * televisionHow uses its own literal, so editing this constant does not change that getter's
     * URL.
     */
    const val TELEVISION_HOW = "/tv/how"

    /**
     * 所有排行榜
     */
    fun getAllRank():String{
        return composeUrl("/rank")
    }

    const val ALL_RANK = "/rank"

    /**
     * 家族排行榜-周榜
     */
    fun getFamilyWeekRank():String{
        return composeUrl("/rank/family?type=4")
    }

    /**
     * getFamilyWeekRank repeats this literal instead of using the constant, so both must change
     * together.
     */
    const val FAMILY_WEEK_RANK = "/rank/family?type=4"


    /**
     * 家族排行榜-总榜
     */
    fun getFamilyTotalRank():String{
        return composeUrl("/rank/family?type=5")
    }
    /**
     * This is the same situation as the weekly rank: getFamilyTotalRank builds its URL from its
     * own copy of the path.
     */
    const val FAMILY_TOTAL_RANK = "/rank/family?type=5"

    /**
     * 提现
     */
    val cashOut: String get() {
        return composeUrl("/cashout")
    }
    const val CASHOUT = "/cashout"


    /**
     *  关于
     */
    fun getAbout():String{
        return  composeUrl(ABOUT)
    }

    /**
     *  用户管理
     */
    val userManager: String get() {
        return  composeUrl(PROTOCOL_USER_MANAGER)
    }

    /**
     *  充值协议
     *
     */
    val recharge: String get() {
        return  composeUrl(PROTOCOL_RECHARGE)
    }

    /**
     *  贵族办法
     */
    fun getNobleProtocol():String{
        return  composeUrl(PROTOCOL_NOBLE)
    }

    /**
     * 防诈骗
     */
    fun getScamProtocol():String{
        return  composeUrl(PROTOCOL_SCAM)
    }

    /**
     * 提现协议
     */
    fun getCashoutProtocol():String{
        return  composeUrl(PROTOCOL_CASHOUT)
    }

    /**
     * 帮助与反馈
     */
    val helpFeedback: String get() {
        // HELP and INVITE are declared near the end of the object, but as const vals they are
        // already set when these getters run.
        return  composeUrl(HELP)
    }

    /**
     * 邀请
     */
    val invite: String get() {
        return  composeUrl(INVITE)
    }

    /**
     * 语音房封禁规则
     */
    fun getVoiceRoomProtocol():String{
        return  composeUrl(PROTOCOL_VOICE)
    }

    /**
     * Article pages share this prefix followed by a numeric id, as in the constants below.
     */
    const val ARTICLE = "/article/detail";

    //=======================app 内文章相关============================
    const val ARTICLE_AUCTION_ROOM = "/article/detail/16"
    const val ARTICLE_BLIND_ROOM = "/article/detail/17"
    const val ARTICLE_COUPLE_RANK = "/article/detail/19"
    const val ARTICLE_FAMILY_RANK = "/article/detail/22"
    const val ARTICLE_LUCKY_BAG = "/article/detail/20"

    /**
     * 拍卖类型
     */
    fun getAuctionRoomArticle():String{
        return composeUrl(ARTICLE_AUCTION_ROOM)
    }

    /**
     * 盲盒类型
     */
    fun getBlindRoomArticle():String{
        return composeUrl(ARTICLE_BLIND_ROOM)
    }



    /**
     * 获取情侣排行文章的url
     */
    val coupleRankArticle: String get() {
        return composeUrl(ARTICLE_COUPLE_RANK)
    }


    /**
     * 家族排行榜 - 规则
     */
    val familyRankArticle: String get() {
        return composeUrl(ARTICLE_FAMILY_RANK)
    }


    /**
     * 幸运宝箱-礼物
     */
    val luckyBagArticle: String get() {
        return composeUrl(ARTICLE_LUCKY_BAG)
    }


     const val SHARE = "/share/%s"

    /**
     * 生成分享的路径
     */
    fun getShareUrl(token:String,shareType: Int):String{
        // For example, a user share with token "abc" gives "/share/user/abc", while an
        // unrecognised shareType gives "/share/".
        val url = String.format(SHARE, getShareTypeUrl(token, shareType))
        return  composeUrl(url)
    }

    private fun getShareTypeUrl(token:String?,shareType:Int):String{
        // shareType is compared with the ShareTokenType values: family shares map to "group/", and
        // any other value returns an empty segment.
        return  if(shareType== ShareTokenType.stt_user.value) "user/" + token
                    else if(shareType== ShareTokenType.stt_moment.value) "moment/" + token
                    else if(shareType== ShareTokenType.stt_family.value) "group/" + token
                    else ""
    }

    /**
     * 分享给好友
     */
    const val SHARE_INVITE = "/share/invite"
    fun getShareInviteUrl():String{
        return composeUrl(SHARE_INVITE)
    }

    /**
     * 积分兑换
     */
    const val INTERGRAL = "/intergral"
    val pointMallUrl: String get() {
        return composeUrl(INTERGRAL)
    }

    /**
     * 设置页面-电视墙-引导链接
     */
    fun getSettingNotifyGuideUrl(brand:String):String{
        // The brand fills the %s in NOTIFY_GUIDE, so "acme" gives "/help/guide?brand=acme".
        val url = String.format(NOTIFY_GUIDE,brand)
        return composeUrl(url)
    }

    /**
     * 充值页面
     */
    val h5PayUrl: String get() {
        // PAY_H5 and RECHARGE_H5 hold the same path, so this property and getH5RechargeUrl return
        // the same URL.
        return composeUrl(PAY_H5)
    }

    /**
     * TopPay 支付页面
     */
    val topPayUrl: String get() {
        return composeUrl(PAY_TOP)
    }

    /**
     * 充值界面
     */
    fun getH5RechargeUrl():String{
        return composeUrl(RECHARGE_H5)
    }

    const val RECHARGE_H5 = "/recharge"

    val h5TvList: String get() {
        return composeUrl(HV_TV_LIST)
    }

    const val HV_TV_LIST = "/tv/list"

    /**
     * 帮助与反馈
     */
    const val HELP = "/help"

    /**
     * 邀请
     */
    const val INVITE = "/invite"

}
