/*
 * Defines the named LiveEventBus channels used by the mine module, each as a key paired with a
 * payload type. Every accessor goes through getEvent, so senders and observers reach the same
 * channel only when both use the same key and type.
 */
package com.obnetra.gochat.module.mine.utils

import com.obnetra.gochat.lib.api.arouter.bean.CoupleRankReply
import com.obnetra.gochat.lib.base.liveeventbus.LiveEventBus
import com.obnetra.gochat.module.mine.bean.BeanActivityResult
import com.obnetra.gochat.module.mine.bean.BeanNobleProduct

object MineEventHelper {

    /**
     * The reified T supplies the payload class to LiveEventBus. An Int channel is therefore typed
     * as Int on both sides.
     */
    inline fun <reified T : Any> getEvent(key: String): LiveEventBus.Observable<T> =
        LiveEventBus.get().with(key, T::class.java)

    /**
     * 设置页返回
     */
    val nobleSettingBackEvent get() = getEvent<Int>("noble_setting_back")

    /**
     * 个人信息页面修改tab头像（个人页 - > 个人信息页面，个人信息页面 - > 编辑个人信息
     */
    val userProfileChangeEvent get() = getEvent<Int>("mine_user_profile_change")

    /**
     * 个人信息页面修改tab头像（个人信息页面 - > 编辑个人信息
     */
    val mineTabAvatarChangeEvent get() = getEvent<String>("mine_tab_avatar_change")

    /**
     * 刷新个人页相关数据
     */
    val mineRefreshUserInfoEvent get() = getEvent<Any>("mine_refresh_userinfo")

    /**
     * 返回自定义房屋背景
     */
    fun backCustomRoomBgEvent() = getEvent<Any>("back_custom_room_event")


    /**
     * 刷新动作道具商店
     */
    fun refreshActionPropStoreEvent() = getEvent<Int>("refresh_action_prop_store_event")


    /**
     * 刷新情侣每日榜
     */
    fun refreshCoupleRankDayEvent() = getEvent<Any>("refresh_couple_rank_day_event")

    /**
     * 刷新情侣每周榜
     */
    fun refreshCoupleRankWeekEvent() = getEvent<Any>("refresh_couple_rank_week_event")

    /**
     * Carries the viewer's own entry for the daily couple ranking. The weekly counterpart below
     * uses the same reply type on a separate key.
     */
    fun showMyCoupleRankDay() = getEvent<CoupleRankReply>("show_my_couple_rank_day")

    fun showMyCoupleRankWeek() = getEvent<CoupleRankReply>("show_my_couple_rank_week")

    /**
     * Typed as Any, so posters send any marker object and observers look only at the fact that it
     * fired.
     */
    fun showCoupleRankNoNetwork() = getEvent<Any>("show_couple_rank_no_network")

    fun refreshSimpleUser() = getEvent<Any>("refresh_simple_user")

    /**
     * 选择贵族
     */
    fun selectNobleProduct() = getEvent<BeanNobleProduct>("select_noble_product_event")

    /**
     * 开通贵族成功
     */
    fun payNobleSuccessEvent() = getEvent<String>("pay_noble_success_event")

    /**
     *  刷新勋章
     */
    fun refreshMedalEvent() = getEvent<Any>("refresh_medal_event")

    /**
     * 返回结果
     */
    fun onActivityResult() = getEvent<BeanActivityResult>("on_activity_result")

    /**
     * 刷新邮箱
     */
    fun refreshEmail() = getEvent<String>("refresh_email")

    /**
     * 贵族兑换
     */
    fun goNobleExchangeEvent() = getEvent<Any>("go_noble_exchange_event")

    /**
     * The payload is a Long value posted when a gift pack purchase succeeds.
     */
    fun buyGiftPackSuccess() = getEvent<Long>("buy_gift_pack_event")

    /**
     * 请求添加荣誉勋章
     */
    fun addHonorMedalEvent() = getEvent<Long>("add_honor_medal_event")

    /**
     * A payload-free marker (Any) that follows a successful honor medal edit, paired with the Long
     * request channel above.
     */
    fun editHonorMedalSuccessEvent() = getEvent<Any>("edit_honor_medal_success_event")

}
