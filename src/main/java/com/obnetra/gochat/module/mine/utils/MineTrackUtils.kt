/*
 * Reports analytics events for the personal-center area of the app: the profile page, membership,
 * identity verification, earnings, recharge, the low-balance dialog, the guard dialog, the gift
 * shop and the footprint (visit history) screens. Each public method ties one UI action to a fixed
 * event name from the private constants and hands it to BaseTrack. Button taps go through
 * trackClickAction with a fixed label. Page views and list taps go through trackAction with a
 * block of put calls that supplies the event fields. The object keeps no state of its own, and
 * several methods share one event name and differ only in the label they send.
 */
package com.obnetra.gochat.module.mine.utils

import com.obnetra.gochat.lib.base.utils.BaseTrack
import com.obnetra.gochat.lib.utils.track.GoTrackUtils

/**
 * Declared as a singleton so screens can call these methods directly without an instance;
 * trackAction and trackClickAction come from BaseTrack.
 */
object MineTrackUtils : BaseTrack() {

    /**
     * 个人中心 按钮点击
     */
    private const val ACTION_PERSONAL_CENTER = "qxapp.Center.button.click"

    /**
     * 个人主页 页面访问
     */
    private const val ACTION_PERSONAL_DETAIL = "qxapp.UserDetail.page.show"

    /**
     * 个人主页 按钮点击
     */
    private const val ACTION_USER_DETAIL_BUTTON_CLICK = "qxapp.UserDetail.button.click"

    /**
     * 个人主页 顶部轮播
     */
    private const val ACTION_USER_DETAIL_PB_SLIDE = "qxapp.UserDetail.picbanner.slide"

    /**
     * 会员 列表点击
     */
    private const val ACTION_MEMBERSHIP_LIST_CLICK = "qxapp.Membership.list.click"

    /**
     * 会员 按钮点击
     */
    private const val ACTION_MEMBERSHIP_BUTTON_CLICK = "qxapp.Membership.button.click"

    /**
     * 认证中心 页面访问
     */
    private const val ACTION_IDENTIFY_PAGE_SHOW = "qxapp.Identify.page.show"

    /**
     * 认证中心 按钮点击
     */
    private const val ACTION_IDENTIFY_BUTTON_CLICK = "qxapp.Identify.button.click"

    /**
     * 赚米 按钮点击
     */
    private const val ACTION_EARNMONEY_BUTTON_CLICK = "qxapp.EarnMoney.button.click"

    /**
     * 充值 按钮点击
     */
    private const val ACTION_CHARGEMONEY_BUTTON_CLICK = "qxapp.ChargeMoney.button.click"

    /**
     * 充值金额选项点击
     */
    private const val ACTION_CHARGEMONEY_LIST_CLICK = "qxapp.ChargeMoney.list.click"

    /**
     * 余额不足 页面访问
     */
    private const val ACTION_NOENOUGHMONEY_PAGE_SHOW = "qxapp.NoEnoughMoney.page.show"

    /**
     * 我的 守护弹窗展示
     */
    private const val ACTION_MINE_GUARD_DIALOG = "qxapp.Protect.module.show"

    /**
     * 我的 守护弹窗按钮点击
     */
    private const val ACTION_MINE_GUARD_DIALOG_BUTTON = "qxapp.Protect.button.click"

    /**
     * 我的 礼物列表点击
     */
    private const val ACTION_MINE_GIFTSHOP_LIST_CLICK = "qxapp.GiftShop.list.click"

    /**
     * Event for taps on an entry in the footprint lists; mineTrackVisitTarget sends it with
     * list_name telling which of the two visit lists was tapped.
     */
    private const val ACTION_MINE_FOOTPRINT_LIST_CLICK = "qxapp.Footprint.list.click"

    /**
     * Event shared by all the footprint screen's buttons; only the label passed with it separates
     * the open-VIP button from the two chat buttons.
     */
    private const val ACTION_MINE_FOOTPRINT_BUTTON_CLICK = "qxapp.Footprint.button.click"

    /*******************************个人中心*****************************************/
    fun userCenterBtnClick(btnName: String) {
        // This method is public so callers can send any personal-center label, and the helpers
        // below all go through it with a fixed label. Every button on that page is therefore one
        // event name, told apart only by btnName.
        trackClickAction(ACTION_PERSONAL_CENTER, btnName)
    }

    fun editUserProfile() {
        // Labels are sent as literal text, so editing one changes the value reported for that
        // button in the collected data.
        userCenterBtnClick("编辑资料")
    }

    fun friendUserCenterBtnClick() {
        userCenterBtnClick("好友")
    }

    fun followUserCenterBtnClick() {
        userCenterBtnClick("关注")
    }

    fun fansUserCenterBtnClick() {
        userCenterBtnClick("粉丝")
    }

    fun openNobleUserCenterBtnClick() {
        userCenterBtnClick("开通贵族")
    }

    fun nobleCenterUserCenterBtnClick() {
        userCenterBtnClick("贵族中心")
    }

    fun taskCenterUserCenterBtnClick() {
        userCenterBtnClick("任务中心")
    }

    fun authCenterUserCenterBtnClick() {
        userCenterBtnClick("认证中心")
    }
    /*******************************个人中心*****************************************/


    /*******************************个人主页*****************************************/

    fun personalDetailTrack(gender: String, realAuth: Boolean, idAuth: Boolean, age: Int) {
        // The referring page title is read before trackAction is called, so the value sent as
        // front_page is the one current at the moment of the call.
        val refTitle = GoTrackUtils.getRefTitle()
        // Fields are put in their native types: the two auth flags as Booleans and age as an Int,
        // not as strings.
        trackAction(ACTION_PERSONAL_DETAIL) {
            put("front_page", refTitle)
            put("gender", gender)
            put("real_au", realAuth)
            put("id_au", idAuth)
            put("age", age)
        }
    }


    /**
     * Unlike userCenterBtnClick this method is private, so profile-page labels can only come from
     * the fixed helpers below.
     */
    private fun userDetailBtnClick(btnName: String) {
        trackClickAction(ACTION_USER_DETAIL_BUTTON_CLICK, btnName)
    }

    fun userDetailPrivacyChat() {
        userDetailBtnClick("私信")
    }

    fun userDetailHeartbeat() {
        userDetailBtnClick("搭讪")
    }

    fun userDetailFamily() {
        userDetailBtnClick("家族入口")
    }

    fun userDetailMoment() {
        userDetailBtnClick("查看全部动态")
    }

    fun userDetailFollow() {
        userDetailBtnClick("关注")
    }

    fun userDetailGuard() {
        userDetailBtnClick("守护入口")
    }

    fun userDetailShare() {
        userDetailBtnClick("推荐给好友")
    }

    fun userDetailThumbUpVoiceSignature() {
        userDetailBtnClick("点赞语音简介")
    }

    fun userDetailPlayVoiceSignature() {
        userDetailBtnClick("播放语音简介")
    }

    fun userDetailPicBannerSlide() {
        // The slide event carries no fields, so it does not say which picture the banner moved to.
        trackAction(ACTION_USER_DETAIL_PB_SLIDE)
    }

    /*******************************个人主页*****************************************/


    /*******************************会员*****************************************/
    fun memberListClick(content: String, nobleName: String) {
        // The field names differ from the parameter names: content is sent as content_name and
        // nobleName as list_name.
        trackAction(ACTION_MEMBERSHIP_LIST_CLICK) {
            put("content_name", content)
            put("list_name", nobleName)
        }
    }

    fun memberBtnClick() {
        // Only one membership button is reported, and it always carries the confirm-to-open label.
        trackClickAction(ACTION_MEMBERSHIP_BUTTON_CLICK, "确认开通")
    }
    /*******************************会员*****************************************/

    /*******************************个人中心认证中心*****************************************/
    fun authPageShow(frontSource: String) {
        trackAction(ACTION_IDENTIFY_PAGE_SHOW) {
            // frontSource is free text from the caller and records where the verification page was
            // opened from.
            put("front_source", frontSource)
        }
    }

    fun authBtnClick() {
        trackClickAction(ACTION_IDENTIFY_BUTTON_CLICK, "去认证")
    }
    /*******************************个人中心认证中心*****************************************/


    /*******************************个人中心赚米页*****************************************/
    fun withdrawBtnClick() {
        // All four earnings-page methods share ACTION_EARNMONEY_BUTTON_CLICK and differ only in
        // the label passed here.
        trackClickAction(ACTION_EARNMONEY_BUTTON_CLICK, "提现按钮")
    }

    fun pointRecordsBtnClick() {
        trackClickAction(ACTION_EARNMONEY_BUTTON_CLICK, "积分记录")
    }

    fun pointShareBtnClick() {
        trackClickAction(ACTION_EARNMONEY_BUTTON_CLICK, "裂变收益")
    }

    fun pointMallBtnClick() {
        trackClickAction(ACTION_EARNMONEY_BUTTON_CLICK, "积分商城")
    }
    /*******************************个人中心赚米页*****************************************/


    /*******************************个人中心充值页*****************************************/
    fun rechargeRecordsBtnClick() {
        // Both recharge-page buttons share ACTION_CHARGEMONEY_BUTTON_CLICK, told apart by label.
        trackClickAction(ACTION_CHARGEMONEY_BUTTON_CLICK, "收支记录")
    }

    fun rechargeBtnClick() {
        trackClickAction(ACTION_CHARGEMONEY_BUTTON_CLICK, "立即充值")
    }

    fun rechargeProductListClick(tagName: String) {
        // The tag of the tapped amount option is the only field sent, under tag_name.
        trackAction(ACTION_CHARGEMONEY_LIST_CLICK) {
            put("tag_name", tagName)
        }
    }
    /*******************************个人中心充值页*****************************************/


    /*******************************个人中心余额不足弹窗*****************************************/
    fun noEnoughMoneyDialogShow(frontSource: String) {

        // The low-balance dialog is reported with a page.show event, and front_source tells where
        // it was raised.
        trackAction(ACTION_NOENOUGHMONEY_PAGE_SHOW) {
            put("front_source", frontSource)
        }
    }
    /*******************************个人中心余额不足弹窗*****************************************/


    /*******************************根据模块区分*****************************************/
    /**
     * 我的 守护弹窗展示
     */
    fun mineGuardDialogShow(moduleName: String) {
        // module_name tells which module raised the guard dialog, so one event name covers every
        // entry point.
        trackAction(ACTION_MINE_GUARD_DIALOG) {
            put("module_name", moduleName)
        }
    }

    /**
     * 我的 守护弹窗按钮点击
     */
    fun mineGuardDialogBtnClick(btnName: String) {
        // Unlike the other button events, this one goes through trackAction with an explicit
        // button_name field rather than trackClickAction.
        trackAction(ACTION_MINE_GUARD_DIALOG_BUTTON) {
            put("button_name", btnName)
        }
    }
    /*******************************根据模块区分*****************************************/


    /*******************************我的商店*****************************************/
    fun mineGiftshopListClick(itemPrice: String, listName: String) {
        trackAction(ACTION_MINE_GIFTSHOP_LIST_CLICK) {
            put("item_price", itemPrice)
            put("list_name", listName)
        }
    }
    /*******************************我的商店*****************************************/

    /*******************************我的足迹*****************************************/

    fun mineTrackVisvitOpenVip() {
        // Reports the footprint screen's open-now button.
        trackClickAction(ACTION_MINE_FOOTPRINT_BUTTON_CLICK, "立即开通")
    }

    fun mineTrackVisvitChat(isPrivateChat: Boolean) {
        // The flag picks between the private-message label and the strike-up-conversation label;
        // both are sent under the same footprint button event.
        if (isPrivateChat)
            trackClickAction(ACTION_MINE_FOOTPRINT_BUTTON_CLICK, "私信")
        else
            trackClickAction(ACTION_MINE_FOOTPRINT_BUTTON_CLICK, "搭讪")
    }

    /**
     * isMyVisit true: 我看过谁, false: 谁看过我
     */
    fun mineTrackVisitTarget(isMyVisit: Boolean) {
        trackAction(ACTION_MINE_FOOTPRINT_LIST_CLICK) {
            if (isMyVisit)
                put("list_name", "我看过谁")
            else
                put("list_name", "谁看过我")

        }
    }

    /*******************************我的足迹*****************************************/


}
