/*
 * Builds ARouter navigations for the app's feature modules and hands back their service providers,
 * all through one path string per screen or provider. Each call goes through get, which makes a
 * Postcard; the with* helpers add extras under a small set of shared keys; navigation() then
 * starts an activity, returns a fragment or returns a provider instance. The nested objects group
 * these calls by feature, and some reach feature code through ProHelper first. init must run
 * before any route is built, because it registers the route tables that every get depends on.
 */
package com.obnetra.gochat.lib.api.arouter

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LanguageUtils
import com.obnetra.gochat.lib.api.arouter.bean.BeanDisplayId
import com.obnetra.gochat.lib.api.arouter.bean.BeanFamily
import com.obnetra.gochat.lib.api.arouter.bean.BeanForwardDatingRoom
import com.obnetra.gochat.lib.api.arouter.bean.BeanForwardImage
import com.obnetra.gochat.lib.api.arouter.bean.BeanForwardVideo
import com.obnetra.gochat.lib.api.arouter.bean.BeanForwardVoiceRoom
import com.obnetra.gochat.lib.api.arouter.bean.BeanGcTransparentWbParam
import com.obnetra.gochat.lib.api.arouter.bean.BeanPayParams
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.api.arouter.bean.BeanVoiceRoomActivity
import com.obnetra.gochat.lib.api.arouter.bean.MicPosUser
import com.obnetra.gochat.lib.api.arouter.bean.MomentBean
import com.obnetra.gochat.lib.api.arouter.bean.PictureItem
import com.obnetra.gochat.lib.api.arouter.bean.VideoItem
import com.obnetra.gochat.lib.api.arouter.gcenum.GiftStoreSource
import com.obnetra.gochat.lib.api.arouter.gcenum.MedalScene
import com.obnetra.gochat.lib.api.arouter.gcenum.MomentPostFromType
import com.obnetra.gochat.lib.api.arouter.gcenum.PersonalPageType
import com.obnetra.gochat.lib.api.arouter.gcenum.PropStorePage
import com.obnetra.gochat.lib.api.arouter.gcenum.PropStoreType
import com.obnetra.gochat.lib.api.arouter.gcenum.RankItemType
import com.obnetra.gochat.lib.api.arouter.gcenum.RankTabType
import com.obnetra.gochat.lib.api.arouter.gcenum.UserSettingType
import com.obnetra.gochat.lib.api.arouter.provider.IAlbumProvider
import com.obnetra.gochat.lib.api.arouter.provider.IAppealProvider
import com.obnetra.gochat.lib.api.arouter.provider.IDatingProvider
import com.obnetra.gochat.lib.api.arouter.provider.IFamilyProvider
import com.obnetra.gochat.lib.api.arouter.provider.IGamesProvider
import com.obnetra.gochat.lib.api.arouter.provider.IGiftProvider
import com.obnetra.gochat.lib.api.arouter.provider.ILoginProvider
import com.obnetra.gochat.lib.api.arouter.provider.IMineProvider
import com.obnetra.gochat.lib.api.arouter.provider.IMomentProvider
import com.obnetra.gochat.lib.api.arouter.provider.IReportProvider
import com.obnetra.gochat.lib.api.arouter.provider.ITaskProvider
import com.obnetra.gochat.lib.api.arouter.provider.IWalletProvider
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.im.sdk.model.MOConversationType
import java.io.Serializable
import kotlin.jvm.JvmStatic

object AroHelper {
    /**
     * These keys are shared with the receiving pages, which must read the same strings. Their
     * meaning depends on the route: EXTRA_STATUS holds a Long room group id in goGiftStore but a
     * Boolean in goMomentDetail.
     */
    const val EXTRA_ID = "extraId"
    const val EXTRA_VALUE = "extraValue"
    const val EXTRA_DATA = "extraData"
    const val EXTRA_STATUS = "extraStatus"
    const val EXTRA_URL = "extraUrl"
    const val EXTRA_TYPE = "extraType"
    const val EXTRA_TIME = "extraTime"
    const val EXTRA_TITLE = "extraTitle"
    const val EXTRA_LISTENTER = "extraListener"

    /**
     * Call once at startup, before any get or go, so that route lookups can find their groups.
     */
    fun init(app: Application) {
        // ARouter.init finds the generated route tables by scanning dex files, which a JVM host
        // does not have, so they are registered by name first. ARouter's own tables ("arouterapi")
        // go in too: init looks up its interceptor service there, and activity routes pass it.
        for (module in arrayOf("arouterapi", "app")) {
            // Filled by the root class's loadInto with group name to group class, e.g. for module
            // "app" the root class is com.alibaba.android.arouter.routes.ARouter$$Root$$app.
            // Class.forName throws if a module's root class is absent.
            val groups = HashMap<String, Class<out IRouteGroup>>()
            (Class.forName("com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$$module")
                .getConstructor().newInstance() as IRouteRoot).loadInto(groups)
            // Each group needs a public no-argument constructor. Groups are added before
            // ARouter.init on the next line, so the interceptor service lookup inside init already
            // finds its group.
            groups.forEach { (name, group) -> LogisticsCenter.addRouteGroupDynamic(name, group.getConstructor().newInstance()) }
        }
        ARouter.init(app)
    }

    /**
     * JvmStatic lets Java call AroHelper.get(path) without going through INSTANCE.
     */
    @JvmStatic
    fun get(path: String): Postcard {
        return ARouter.getInstance().build(path)
    }

    /**
     * ARouter's navigation() starts an activity route and returns null for it, returns a new
     * instance for a fragment route and the provider for a provider route, so the result is only
     * useful for the latter two.
     */
    fun go(path: String): Any? {
        return get(path).navigation()
    }

    /**
     * The safe cast turns a non-fragment result, or a null one, into null rather than throwing.
     */
    fun getFragment(path: String): Fragment? {
        return get(path).navigation() as? Fragment?
    }

    /**
     * Each of these wrappers only fixes the key. The value is routed through with, so the same
     * type rules apply.
     */
    fun Postcard.withId(any: Any?): Postcard {
        return this.with(EXTRA_ID, any)
    }

    fun Postcard.withValue(any: Any?): Postcard {
        return this.with(EXTRA_VALUE, any)
    }

    fun Postcard.withData(any: Any?): Postcard {
        return this.with(EXTRA_DATA, any)
    }

    fun Postcard.withStatus(any: Any?): Postcard {
        return this.with(EXTRA_STATUS, any)
    }

    fun Postcard.withUrl(any: Any?): Postcard {
        return this.with(EXTRA_URL, any)
    }

    fun Postcard.withType(any: Any?): Postcard {
        return this.with(EXTRA_TYPE, any)
    }

    /**
     * withTime and withTitle take a non-null value, unlike the other wrappers, so a null cannot be
     * passed to them at all.
     */
    fun Postcard.withTime(any: Any): Postcard {
        return this.with(EXTRA_TIME, any)
    }

    fun Postcard.withTitle(any: Any): Postcard {
        return this.with(EXTRA_TITLE, any)
    }

    /**
     * The branch order matters: String, Int, Long and Boolean are all Serializable, and a value
     * that is both Parcelable and Serializable goes in as Parcelable. A null, or a value that
     * matches none of the types, such as a Double or a list that is not Serializable, is silently
     * not added. The Postcard is returned for chaining.
     */
    fun Postcard.with(key: String, any: Any?): Postcard {
        when (any) {
            is String -> this.withString(key, any)
            is Int -> this.withInt(key, any)
            is Long -> this.withLong(key, any)
            is Boolean -> this.withBoolean(key, any)
            is Parcelable -> this.withParcelable(key, any)
            is Serializable -> this.withSerializable(key, any)
            else -> {}
        }
        return this
    }


    // The same helpers with the receiver as first argument, as callers write AroHelper.withId(x, id).
    @JvmName("withIdOf") fun withId(postcard: Postcard, any: Any?): Postcard = postcard.withId(any)
    /**
     * JvmName is needed because the member extension Postcard.withId(any) already compiles to a
     * JVM method withId(Postcard, Object), so this same-shaped overload would clash without a new
     * name.
     */
    @JvmName("withIdOf") fun withId(bundle: Bundle, any: Any?): Bundle = bundle.withId(any)
    @JvmName("withValueOf") fun withValue(postcard: Postcard, any: Any?): Postcard = postcard.withValue(any)
    @JvmName("withValueOf") fun withValue(bundle: Bundle, any: Any?): Bundle = bundle.withValue(any)
    @JvmName("withDataOf") fun withData(postcard: Postcard, any: Any?): Postcard = postcard.withData(any)
    @JvmName("withDataOf") fun withData(bundle: Bundle, any: Any?): Bundle = bundle.withData(any)
    @JvmName("withStatusOf") fun withStatus(postcard: Postcard, any: Any?): Postcard = postcard.withStatus(any)
    @JvmName("withStatusOf") fun withStatus(bundle: Bundle, any: Any?): Bundle = bundle.withStatus(any)
    @JvmName("withUrlOf") fun withUrl(postcard: Postcard, any: Any?): Postcard = postcard.withUrl(any)
    @JvmName("withUrlOf") fun withUrl(bundle: Bundle, any: Any?): Bundle = bundle.withUrl(any)
    @JvmName("withTypeOf") fun withType(postcard: Postcard, any: Any?): Postcard = postcard.withType(any)
    @JvmName("withTypeOf") fun withType(bundle: Bundle, any: Any?): Bundle = bundle.withType(any)

    /**
     * These mirror the Postcard helpers key for key, so a Bundle built here can be read by the
     * same receiving code.
     */
    fun Bundle.withId(any: Any?): Bundle {
        return this.with(EXTRA_ID, any)
    }

    fun Bundle.withValue(any: Any?): Bundle {
        return this.with(EXTRA_VALUE, any)
    }

    fun Bundle.withData(any: Any?): Bundle {
        return this.with(EXTRA_DATA, any)
    }

    fun Bundle.withStatus(any: Any?): Bundle {
        return this.with(EXTRA_STATUS, any)
    }

    fun Bundle.withUrl(any: Any?): Bundle {
        return this.with(EXTRA_URL, any)
    }

    fun Bundle.withType(any: Any?): Bundle {
        return this.with(EXTRA_TYPE, any)
    }

    fun Bundle.withTime(any: Any): Bundle {
        return this.with(EXTRA_TIME, any)
    }

    fun Bundle.withTitle(any: Any): Bundle {
        return this.with(EXTRA_TITLE, any)
    }

    /**
     * The same type order as Postcard.with, using Bundle's put methods. A null or unmatched value
     * leaves the Bundle unchanged.
     */
    fun Bundle.with(key: String, any: Any?): Bundle {
        when (any) {
            is String -> this.putString(key, any)
            is Int -> this.putInt(key, any)
            is Long -> this.putLong(key, any)
            is Boolean -> this.putBoolean(key, any)
            is Parcelable -> this.putParcelable(key, any)
            is Serializable -> this.putSerializable(key, any)
            else -> {}
        }
        return this
    }


    /**
     * The forward routes below all send their bean under EXTRA_DATA to one destination, so the
     * receiver can only tell the four forward kinds apart by the bean's runtime class.
     */
    object Message {
        @JvmStatic
        fun goHome(chatId: Long, conversationType: MOConversationType) {
            goHome(chatId, conversationType, null)
        }

        /**
         * time may be null and is passed through as is. Nothing happens unless
         * ProHelper.message.isChatMsgActivity returns true for this chat id and conversation type.
         */
        @JvmStatic
        fun goHome(chatId: Long, conversationType: MOConversationType, time: Long?) {
            if (!ProHelper.message.isChatMsgActivity(chatId, conversationType)) {
                return
            }
            ProHelper.message.goChatActivity(chatId, conversationType, time);
        }

        @JvmStatic
        fun goForward(beanForwardImage: BeanForwardImage) {
            get("/i_message/forward").withData(beanForwardImage).navigation();
        }

        @JvmStatic
        fun goForward(beanForwardVideo: BeanForwardVideo) {
            get("/i_message/forward").withData(beanForwardVideo).navigation();
        }

        @JvmStatic
        fun goForward(beanVoiceRoom: BeanForwardVoiceRoom) {
            get("/i_message/forward").withData(beanVoiceRoom).navigation();
        }

        @JvmStatic
        fun goForward(beanDatingRoom: BeanForwardDatingRoom) {
            get("/i_message/forward").withData(beanDatingRoom).navigation();
        }

    }

    object Call {
    }

    /**
     * The rank board route is shared: EXTRA_TYPE picks the tab, and for room rank EXTRA_VALUE
     * carries the country code.
     */
    object Dating {
        @JvmStatic
        fun goDatingRoomRank(countryCode: String): Any? {
            return get("/i_dating/rank_board")
                .withType(RankTabType.rank_room.type)
                .withValue(countryCode)
                .navigation()
        }

        /**
         * A Kotlin default like tabType is invisible to Java, so Java callers of this JvmStatic
         * method must pass the tab type themselves.
         */
        @JvmStatic
        fun goDatingWealthCharmRank(tabType: Int = RankTabType.rank_wealthy.type): Any? {
            return get("/i_dating/rank_board")
                .withType(tabType)
                .navigation()
        }

        @JvmStatic
        fun goDatingSearch(index: Int): Any? {
            return get("/i_dating/search")
                .withId(index)
                .navigation()
        }

        @JvmStatic
        fun goDatingPk2Rank(): Any? {
            return get("/i_dating/pk2_rank_board")
                .navigation()
        }

        @JvmStatic
        fun goDatingPk2History(userId: Long): Any? {
            return get("/i_dating/pk2_history")
                .withId(userId)
                .navigation()
        }

        @JvmStatic
        fun goDatingRoomPk2History(userId: Long): Any? {
            return get("/i_dating/room_pk2_history")
                .withId(userId)
                .navigation()
        }

        @JvmStatic
        fun goDatingTvWall(): Any? {
            return get("/i_dating/tv_wall")
                .navigation()
        }

        @JvmStatic
        fun goDatingLivePreview(): Any? {
            return get("/i_dating/live_preview")
                .navigation()
        }

        @JvmStatic
        fun goDatingLivePreviewDetail(liveId: Long): Any? {
            return get("/i_dating/live_preview_detail")
                .withId(liveId)
                .navigation()
        }


        /**
         * The property has no backing field, so each read runs a new route lookup. Its getter is
         * renamed because the default JVM name, getDatingProvider, would clash with the function
         * below. The cast throws if the route does not yield an IDatingProvider.
         */
        val datingProvider @JvmName("datingProviderProperty") get() = getDatingProvider()
        @JvmStatic
        fun getDatingProvider(): IDatingProvider {
            return get("/i_dating//message_pro").navigation() as IDatingProvider
        }
    }

    /**
     * Every tab switch here ends on the single main route. Only the extras differ: position ints
     * in goMain, a type string in goMainNew.
     */
    object Main {
        @JvmStatic
        fun goMainActivity() {
            goMain()
        }

        @JvmStatic
        fun goDebugActivity() {
            get("/i_main/debug").navigation()
        }

        @JvmStatic
        fun goFindTabToNearby() {
            goMain(0, 1)
        }

        @JvmStatic
        fun goFindTab() {
            goMain(0)
        }

        @JvmStatic
        @Deprecated("废弃")
        fun goMomentTab(type: String = "dynamic_all") {
            goMainNew(type)
        }

        /**
         * Only the positions that are not null are added, so goFindTab (0) sends just
         * key_position_first, and goFindTabToNearby (0, 1) sends first and second.
         */
        @Deprecated("废弃 使用goMainNew")
        fun goMain(first: Int? = null, second: Int? = null, third: Int? = null) {
            val postcard = get("/i_main/main");
            if (first != null) {
                postcard.withInt("key_position_first", first);
            }
            if (second != null) {
                postcard.withInt("key_position_second", second);
            }
            if (third != null) {
                postcard.withInt("key_position_third", third);
            }
            postcard.navigation()
        }

        /**
         * When type is null the main route opens with no key_type extra, and the main screen
         * decides the tab on its own.
         */
        fun goMainNew(type: String? = null) {
            val postcard = get("/i_main/main");
            if (type != null) {
                postcard.withString("key_type", type);
            }
            postcard.navigation()
        }

        fun goMainTabToMine() {
            goMainNew("mine")
        }

        fun goMainTabToMessage() {
            goMainNew("message")
        }

        fun goMainTabToMoment() {
            goMainNew("dynamic")
        }

        fun goMainTabToDating() {
            goMainNew("dating")
        }

        fun goMainTabToDatingRecommend() {
            goMainNew("dating_recommend")
        }

        fun goMainTabToMessageWithFriend(position: String) {
            goMainNew(position)
        }

        /**
         * As with the other provider properties, the getter is renamed so that its JVM name does
         * not clash with getBadgeProvider.
         */
        val badgeProvider @JvmName("badgeProviderProperty") get() = getBadgeProvider()
        fun getBadgeProvider(): IMineProvider {
            return get("/i_mine/mine").navigation() as IMineProvider
        }

    }

    object Login {
        @JvmStatic
        fun goLogin() {
            get("/i_login/main").navigation()
        }

        @JvmStatic
        fun getLoginProvider(): ILoginProvider {
            return get("/i_login/provider").navigation() as ILoginProvider
        }
    }

    /**
     * Several pages here share one route, /i_mine/mine_exposed_page, and the int extra
     * intent_destination selects which page it shows.
     */
    object Mine {
        val giftProvider @JvmName("giftProviderProperty") get() = getGiftProvider()
        @JvmStatic
        fun getGiftProvider(): IGiftProvider {
            return get("/i_mine/gift")
                .navigation() as IGiftProvider
        }

        @JvmStatic
        fun goPersonalDetail(userId: Long) {
            get("/i_mine/personal")
                .withId(userId)
                .withType(PersonalPageType.ppt_none.value)
                .navigation()
        }

        val walletProvider @JvmName("walletProviderProperty") get() = getWalletProvider()
        @JvmStatic
        fun getWalletProvider(): IWalletProvider {
            return get("/i_mine/wallet")
                .navigation() as IWalletProvider
        }

        /**礼物商店*/
        @JvmStatic
        fun goGiftStore(
            targetId: Long, //目标礼物接收人
            members: List<Long> = mutableListOf(),
            giftStore: Int = GiftStoreSource.gss_none.value,
            micPosUsers: List<MicPosUser> = mutableListOf(),
            roomGroupId: Long = 0L,
            roomType: Int = 0,
            voiceRoomType: Int = 0
        ): Any? {
            // The parameters are packed into the generic keys: giftStore goes to EXTRA_TYPE,
            // micPosUsers to EXTRA_VALUE, members to EXTRA_DATA and roomGroupId to EXTRA_STATUS.
            // The lists reach the receiver only if their runtime class is Serializable; the
            // default mutableListOf() is.
            return get("/i_mine/mine_exposed_page")
                .withInt("intent_destination", 3)
                .withLong("key_gift_store_target_id", targetId)
                .withType(giftStore)
                .withValue(micPosUsers)
                .withData(members)
                .withStatus(roomGroupId)
                .withInt("roomType",roomType)
                .withInt("voiceRoomType",voiceRoomType)
                .navigation()

        }


        @JvmStatic
        fun goRechargePage() {
            get("/i_mine/mine_exposed_page")
                .withInt("intent_destination", 4)
                .navigation()
        }

        @JvmStatic
        fun goAccountCancelActivity() {
            get("/i_mine/account_cancel").navigation();
        }

        @JvmStatic
        fun goRelationshipRankActivity() {
            get("/i_mine/relationship_rank").navigation();
        }

        @JvmStatic
        fun goRelationshipRuleActivity(ruleUrl: String) {
            get("/i_mine/relationship_rule").withUrl(ruleUrl).navigation();
        }

        @JvmStatic
        fun goRelationship(userInfo: BeanUserInfo) {
            get("/i_mine/relationship").withValue(userInfo).navigation();
        }

        /**
         * nobleId goes in as an Int under EXTRA_ID and targetId as a Long under EXTRA_VALUE. Both
         * are added even at their default 0.
         */
        @JvmStatic
        fun goNobleCenterPage(nobleId: Int = 0, targetId: Long = 0) {
            get("/i_mine/mine_exposed_page")
                .withId(nobleId)
                .withValue(targetId)
                .withInt("intent_destination", 7)
                .navigation()
        }

        @JvmStatic
        fun goEditUserInfo() {
            get("/i_mine/personal")
                .withType(PersonalPageType.ppt_edit_info.value)
                .navigation()
        }

        @JvmStatic
        fun goMyAlbumPage() {
            get("/i_mine/personal")
                .withType(PersonalPageType.ppt_my_album.value)
                .navigation()
        }

        /**
         * The route is built only inside the callback, so nothing opens until
         * ProHelper.mine.interceptSelfIntroduction invokes it.
         */
        @JvmStatic
        fun goSelfIntroductionPage() {
            ProHelper.mine.interceptSelfIntroduction {
                if (!it) {//拦截不执行跳转
                    get("/i_mine/personal")
                        .withType(PersonalPageType.ppt_self_introduction.value)
                        .navigation()
                }
            }

        }


        @JvmStatic
        fun goSelfIntroductionSamplePage() {
            //TODO 自我介绍样图未开发
        }

        @JvmStatic
        fun goNobleSettingPage() {
            get("/i_mine/setting")
                .withType(UserSettingType.ust_noble.value)
                .navigation()
        }

        @JvmStatic
        fun goPrivacySettingPage() {
            get("/i_mine/setting")
                .withType(UserSettingType.ust_privacy.value)
                .navigation()
        }

        @JvmStatic
        fun goAccountSecuritySettingPage() {
            get("/i_mine/setting")
                .withType(UserSettingType.ust_account_security.value)
                .navigation()
        }

        @JvmStatic
        fun goMyIncomePage() {
            get("/i_mine/mine_exposed_page")
                .withInt("intent_destination", 5)
                .navigation()
        }

        @JvmStatic
        fun goRechargeRecordsPage() {
            get("/i_mine/mine_exposed_page")
                .withInt("intent_destination", 8)
                .navigation()
        }

        @JvmStatic
        fun goPointRecordsPage() {
            get("/i_mine/mine_exposed_page")
                .withInt("intent_destination", 9)
                .navigation()
        }

        @JvmStatic
        fun goGeneralSettingPage() {
            get("/i_mine/setting")
                .withType(UserSettingType.ust_general.value)
                .navigation()
        }

        @JvmStatic
        fun goFeeSettingPage() {
            get("/i_mine/setting")
                .withType(UserSettingType.ust_fee.value)
                .navigation()
        }

        @JvmStatic
        fun goNotifySettingPage() {
            get("/i_mine/setting")
                .withType(UserSettingType.ust_notify.value)
                .navigation()
        }

        @JvmStatic
        fun goShareEarnCashPage() {
            ProHelper.share.goShareEarnCashPage()
        }

        /**
         * The prop store route reads four extras: the store page kind as value, the tab as type,
         * the prop type as id and the user id as data.
         */
        @JvmStatic
        fun goPropStoreCenterPage(
            tabType: Int = PropStoreType.USER_PROP.type,
            propType: Int = 0,
            userId: Long = 0
        ) {
            get("/i_mine/prop_store")
                .withValue(PropStorePage.STORE_PROP.type)
                .withType(tabType)
                .withId(propType)
                .withData(userId)
                .navigation()
        }

        /**
         * Same as goPropStoreCenterPage with the tab fixed to room props.
         */
        @JvmStatic
        fun goPropStoreRoomCenterPage(
            propType: Int = 0,
            userId: Long = 0
        ) {
            goPropStoreCenterPage(PropStoreType.ROOM_PROP.type, propType, userId)
        }

        /**
         * Unlike the store page, no user id is sent here.
         */
        @JvmStatic
        fun goMyPropPage(
            tabType: Int = 0, propType: Int = 0
        ) {
            get("/i_mine/prop_my")
                .withValue(PropStorePage.MY_PROP.type)
                .withType(tabType)
                .withId(propType)
                .navigation()
        }

        @JvmStatic
        fun goMyRoomPropPage(
            propType: Int = 0
        ) {
            goMyPropPage(PropStoreType.ROOM_PROP.type, propType)
        }

        @JvmStatic
        fun goMyCoupleList() {
            get("/i_mine/couple_my")
                .navigation()
        }


        /**
         * A null nobleId adds no EXTRA_VALUE at all, because with skips nulls, so the receiver
         * sees the key as absent.
         */
        @JvmStatic
        fun goMedalWall(
            userId: Long = 0,
            medalScene: Int = MedalScene.USER_MEDAL.scene,
            nobleId: Int? = null
        ) {
            get("/i_mine/meal_wall")
                .withId(userId)
                .withType(medalScene)
                .withValue(nobleId)
                .navigation()
        }

        /**
         * Shipping activity state is cleared before the list opens, so the list does not start
         * from earlier state.
         */
        @JvmStatic
        fun goShipping() {
            ProHelper.mine.clearShippingAct()
            get("/i_mine/shipping_list").navigation()
        }

        @JvmStatic
        fun goBannerShipping() {
            get("/i_mine/banner_shipping").navigation()
        }

        /**
         * A null avatar leaves EXTRA_URL unset.
         */
        @JvmStatic
        fun goPersonalPropShow(userId: Long, type: Int, avatar: String?) {
            get("/i_mine/personal_prop_show")
                .withId(userId)
                .withType(type)
                .withUrl(avatar)
                .navigation()
        }

        @JvmStatic
        fun goPersonalFragmentAct() {
            get("/i_mine/personal_fragment_act")
                .navigation()
        }

        @JvmStatic
        fun goHonorMedalAct() {
            get("/i_mine/honor_medal")
                .navigation()
        }

        @JvmStatic
        fun goHonorMedalEditAct(json: String) {
            get("/i_mine/honor_medal_edit")
                .withValue(json)
                .navigation()
        }

        @JvmStatic
        fun goNetworkTestAct() {
            get("/i_mine/network_test")
                .navigation()
        }
    }

    object User {

        /**
         * Makes sure the user is kept on this device: read locally, else fetched from the server and
         * stored. Returns the user, or null when neither has it.
         */
        suspend fun loadUserInfoToLocal(userId: Long): BeanUserInfo? {
            // The result is the user inside the contact info, so it is null either when no contact
            // info comes back or when that info has no user.
            return ProHelper.message.getContactInfo(userId)?.user
        }

        /**
         * The same as loadUserInfoToLocal without waiting: the load runs in the background.
         */
        fun loadUserInfoToLocalCallBack(userId: Long) {
            // The returned user is discarded, and the caller gets no signal when the load finishes
            // or fails.
            mLaunch {
                loadUserInfoToLocal(userId)
            }
        }

        /**
         * The display id the user shows now: the first of displayIds, or null when there is none.
         */
        fun getCurrentDisplayId(user: BeanUserInfo): BeanDisplayId? {
            return user.displayIds?.firstOrNull()
        }
    }

    object Moment {

        val momentProvider @JvmName("momentProviderProperty") get() = getMomentProvider()
        fun getMomentProvider(): IMomentProvider {
            return get("/i_moment/moment_provider").navigation() as IMomentProvider
        }

        @JvmStatic
        fun goMineMoment(targetId: Long, targetUser: BeanUserInfo?) {
            get("/i_moment/moment_exposed")
                .withId(targetId)
                .withData(targetUser)
                .navigation()
        }

        /**
         * isAutoKeyBoard travels as a Boolean under EXTRA_STATUS.
         */
        fun goMomentDetail(momentId: Long, isAutoKeyBoard: Boolean = false) {
            get("/i_moment/moment_detail")
                .withId(momentId)
                .withStatus(isAutoKeyBoard)
                .navigation()
        }

        /**
         * The type marks the post as coming from a live activity, and the activity bean rides
         * under EXTRA_DATA.
         */
        @JvmStatic
        fun goPostMomentWithLive(data: BeanVoiceRoomActivity) {
            get("/i_moment/moment_post")
                .withType(MomentPostFromType.mpft_live_act.type)
                .withData(data)
                .navigation()
        }

    }

    object Album {

        val albumProvider @JvmName("albumProviderProperty") get() = getAlbumProvider()
        @JvmStatic
        fun getAlbumProvider(): IAlbumProvider {
            return AroHelper.get("/i_album/main").navigation() as IAlbumProvider
        }
    }

    object GameMain {
        @JvmStatic
        fun goGameRouletteActivity(roomId: Long = 0L) {
            get("/i_game_main//games_roulette").withId(roomId).navigation()
        }

        @JvmStatic
        fun goGameBSActivity(roomId: Long = 0L, url: String) {
            get("/i_game_main//games_baishun").withId(roomId).withUrl(url).navigation()
        }
    }

    object Report {
        @JvmStatic
        fun getReportService(): IReportProvider {
            return get("/i_report//report_provider")
                .navigation() as IReportProvider
        }

        @JvmStatic
        fun getAppealService(): IAppealProvider {
            return get("/i_report//appeal_provider")
                .navigation() as IAppealProvider
        }

        val reportService @JvmName("reportServiceProperty") get() = getReportService()
        val appealService @JvmName("appealServiceProperty") get() = getAppealService()
    }

    object Preview {
        /**
         * Only the arguments that are set are sent: null lists and beans are skipped, and index is
         * sent only when it is 0 or more, so the default -1 sends no EXTRA_ID.
         */
        @JvmStatic
        fun goPreviewAct(
            pictures: ArrayList<PictureItem>? = null,
            videos: ArrayList<VideoItem>? = null,
            momentBean: MomentBean? = null,
            index: Int = -1,
            transitionBundle: Bundle? = null,
            removeKey: String = "",
        ) {
            val postcard: Postcard = get("/i_preview//preview_act")
            // This must come first. Postcard.with(Bundle) replaces the postcard's extras bundle,
            // so extras added before it would be lost, and all extras added after it are written
            // into the caller's bundle.
            if (transitionBundle != null) {
                postcard.with(transitionBundle)
            }
            if (pictures != null) {
                postcard.withData(pictures)
            }
            if (videos != null) {
                postcard.withValue(videos)
            }
            if (momentBean != null) {
                // The moment bean is carried under EXTRA_URL, which is the key the preview page
                // reads for it.
                postcard.withUrl(momentBean)
            }
            if (index >= 0) {
                postcard.withId(index)
            }
            // removeKey is always sent, including at its default.
            postcard.withStatus(removeKey)
            postcard.navigation()
        }

    }

    /**
     * Family pages share routes: /i_family/home picks its screen from the string extra
     * key_family_destination.
     */
    object Family {
        val familyProvider @JvmName("familyProviderProperty") get() = getFamilyProvider()
        @JvmStatic
        fun getFamilyProvider(): IFamilyProvider =
            get("/i_family/provider").navigation() as IFamilyProvider

        fun goDetail(familyId: Long): Any? {
            return get("/i_family/detail")
                .withId(familyId)
                .navigation()
        }

        fun goMemberList(familyId: Long, type: String): Any? {
            return get("/i_family/member")
                .withId(familyId)
                .withType(type)
                .navigation()
        }

        /**
         * withSerializable is called directly with the literal "extraData", which is the same
         * string as EXTRA_DATA, so the family bean always travels as Serializable.
         */
        fun goFamilyManager(family: BeanFamily) {
            get("/i_family/home")
                .withString("key_family_destination", "key_family_manager")
                .withSerializable("extraData", family)
                .navigation()
        }

        fun goFamilyApplyEdit(family: BeanFamily) {
            get("/i_family/home")
                .withString("key_family_destination", "key_family_apply_edit")
                .withSerializable("extraData", family)
                .navigation()
        }


        /**
         * RankItemType is an enum, and Kotlin enums are Serializable, so with stores it through
         * withSerializable. The receiver gets the enum constant, not an int.
         */
        fun goRank(type: RankItemType = RankItemType.rank_family_day): Any? {
            return get("/i_family/rank")
                .withType(type)
                .navigation()
        }
    }

    object Games {
        @JvmStatic
        fun getGamesService(): IGamesProvider {
            return get("/i_games//games_provider").navigation() as IGamesProvider
        }

        val gamesService @JvmName("gamesServiceProperty") get() = getGamesService()
    }

    /**
     * goTaskProvider returns a provider rather than navigating. The cast throws if the route
     * yields anything else.
     */
    object Task {
        @JvmStatic
        fun goTaskCenter() {
            get("/i_task/task_center").navigation()
        }

        @JvmStatic
        fun goTaskProvider(): ITaskProvider {
            return get("/i_task/task_provider").navigation() as ITaskProvider
        }
    }

    /**
     * Both union routes take the caller's form type under EXTRA_VALUE.
     */
    object Union {
        @JvmStatic
        fun goUnionPage(formType: Int) {
            get("/i_union/union_act").withValue(formType).navigation()
        }
        @JvmStatic
        fun goGuildBoard(formType: Int) {
            get("/i_union/guild_home").withValue(formType).navigation()
        }
    }

    object Common {
        /**
         * The tag comes from the language LanguageUtils reports as applied. For example, with
         * language "en", "page" becomes "page?lang=en", and "page?tab=1" becomes
         * "page?tab=1&lang=en", because any "?" already present switches the separator to "&".
         */
        fun String.appendLanguage(): String {
            return if (this.contains("?")) {
                "$this&lang=${LanguageUtils.getAppliedLanguage().language}"
            }else{
                "$this?lang=${LanguageUtils.getAppliedLanguage().language}"
            }
        }

        @JvmStatic
        fun goWebDefActivity(url: String, title: String) {
            get("/i_common/webview")
                .withUrl(url.appendLanguage()).withValue(title).navigation()
        }

        @JvmStatic
        fun goAndWebDefActivity(url: String, title: String) {
            get("/i_common/andwebview")
                .withUrl(url.appendLanguage()).withValue(title).navigation()
        }

        @JvmStatic
        fun goGcWebView(url: String, title: String, user: BeanUserInfo) {
            get("/i_common/gc_webview")
                .withUrl(url.appendLanguage()).withValue(title).withData(user).navigation()
        }

        /**
         * copy builds a new param with the tagged URL, so the caller's wbParam keeps its original
         * url. The exit animation is fixed at 0, and navigation is given the caller's context to
         * start from.
         */
        @JvmStatic
        fun goGcTransparentWebView(
            context: Context,
            wbParam: BeanGcTransparentWbParam,
            enterAnim: Int = 0
        ) {
            get("/i_common/gc_transparent_webview")
                .withData(wbParam.copy(url = wbParam.url.appendLanguage())).withTransition(
                    enterAnim,
                    0
                )
                .navigation(context)
        }

        @JvmStatic
        fun goGcSaveStatusH5GameWebView(
            context: Context,
            wbParam: BeanGcTransparentWbParam,
            enterAnim: Int = 0
        ) {
            get("/i_common/gc_save_status_h5_game_webview")
                .withData(wbParam.copy(url = wbParam.url.appendLanguage())).withTransition(
                    enterAnim,
                    0
                )
                .navigation(context)
        }

        /**
         * fromType goes under EXTRA_TYPE; the default 0 is still sent.
         */
        @JvmStatic
        fun goCountrySelectActivity(context: Context, fromType: Int = 0) {
            get("/i_common/country_select")
                .withType(fromType)
                .navigation(context)
        }

        @JvmStatic
        fun goPayH5(param: BeanPayParams) {
            get("/i_pay/pay_h5")
                .withData(param)
                .navigation()
        }

        @JvmStatic
        fun goPayHuawei(param: BeanPayParams) {
            get("/i_pay/pay_huawei")
                .withData(param)
                .navigation()
        }

        /**
         * This skips ARouter and hands the tagged URL to whatever app handles ACTION_VIEW. If none
         * does, startActivity throws ActivityNotFoundException to the caller.
         */
        @JvmStatic
        fun goSystemBrowser(context: Context, url: String) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url.appendLanguage()))
            context.startActivity(intent)
        }
    }
}
