/*
 * Collects the app's analytics calls in one singleton: each track method builds a typed event
 * object from its arguments and hands it to one of two lazily created trackers. Every track*
 * method except trackBuyResult goes through trackEvent, which forwards to the default tracker in
 * emptyAnalyticeTracker. trackBuyResult and the methods from homeExpoPartyTab onward call the
 * AppsFlyer tracker directly, so each event reaches only the tracker its method names. setRoomPage
 * and the set*Event methods attach key-value page variables to an Activity or Fragment through the
 * default tracker. The only state is the two tracker instances, and calls need no set order
 * because each tracker is built on first use.
 */
package com.nortevex.tika.common.analytics

import android.app.Activity
import androidx.fragment.app.Fragment

object BuryingPoint {
    /**
     * Public page-name strings. Their values are sent as-is wherever a caller passes them, so
     * editing the text changes what reports show.
     */
    const val MINE_DECORATE_PAGE = "我的装扮"
    const val MAKE_FRIENDS_PAGE = "交友页"
    const val COLLECTION_ROOM_PAGE = "收藏房间列表页"
    const val RANK_PAGE = "排行榜"
    const val MESSAGE_PAGE = "消息页"
    const val SEARCH_RESULT_PAGE = "搜索结果页"
    const val MATCH_PAGE = "立即匹配"
    const val MINE_PAGE = "我的"
    const val MINE_INCOME_PAGE = "我的收益"
    const val DYNAMIC_RECOMMEND_PAGE = "动态_推荐页"
    const val DYNAMIC_ATTENTION_PAGE = "动态_关注页"
    const val DYNAMIC_LATEST_PAGE = "动态_最新页"
    /**
     * Property-key strings that follow the tk_<name>_var pattern. Being private, they can be read
     * only inside BuryingPoint, including its nested AnalyticsPropertie.
     */
    private const val DETAIL_USERID = "tk_detailUserId_var"
    private const val GIFT_ID = "tk_giftId_var"
    private const val GIFT_NUMBER = "tk_giftCnt_var"
    private const val BUY_COIN_CNT = "tk_buyCoinCnt_var"
    private const val PAY_METHOD = "tk_payMethod_var"
    private const val IS_LIVING = "tk_ifLiveing_var"
    private const val IS_ME_LIVING = "tk_ifMeLiving_var"
    private const val IS_FREE_MIC = "tk_ifRoomFreeLiving_var"
    private const val ROOM_ID = "tk_roomId_var"
    private const val ROOM_CATEGORY = "tk_roomCat_var"
    private const val SORT_NUMBER = "tk_sortNum_var"
    private const val BANNER_ID = "tk_bannerId_var"
    private const val SEARCH_WORD = "tk_searchWord_var"
    private const val NOBLE_ENTRY = "tk_myNoblesEntry_var"
    private const val NOBLE_TYPE = "tk_nobleType_var"

    /**
     * Default tracker behind trackEvent, setRoomPage and the set*Event methods. Kotlin's default
     * lazy mode creates it on the first call that needs it and synchronizes that creation, so
     * concurrent first calls share one instance.
     */
    private val emptyAnalyticeTracker by lazy { EmptyAnalyticeTracker() }
    /**
     * AppsFlyer tracker, used only by trackBuyResult, appsFlyerTrackEvent and the methods from
     * homeExpoPartyTab on. It is never built if none of those run.
     */
    private val appsFlyerAnalytics by lazy { AppsFlyerAnalyticsTracker() }


    /**
     * Reports a purchase straight to the AppsFlyer tracker, bypassing trackEvent and the default
     * tracker. revenue and currency are forwarded as the received strings, with no parsing or
     * checks here.
     */
    fun trackBuyResult(
        revenue: String,
        contentType: String,
        currency: String,
        uid: Long
    ) {
        // The event constructor gets contentType before revenue, the reverse of this method's
        // parameter order. Keep that pairing if either signature changes: both are Strings, so a
        // swap would still compile.
        appsFlyerAnalytics.trackEvent(
            TrackBuyResultEvent(
                contentType, revenue, currency, uid
            )
        )
    }

    /**
     * 房间Tab点击
     */
    fun trackClickRoomTab() {
        // Like every track* method except trackBuyResult, this only builds the event and passes it
        // to trackEvent, so it reaches the default tracker and not AppsFlyer.
        trackEvent(TrackClickRoomTabEvent())
    }

    /**
     * 新首页Tab点击
     */
    fun trackClickNewHomeTab() {
        trackEvent(TrackClickNewHomeTabEvent())
    }

    /**
     * 动态Tab点击
     */
    fun trackClickDynamicTab() {
        trackEvent(TrackClickDynamicTabEvent())
    }

    /**
     * 消息Tab点击
     */
    fun trackClickMessageTab() {
        trackEvent(TrackClickMessageTabEvent())
    }

    /**
     * 我的Tab点击
     */
    fun trackClickMineTab() {
        trackEvent(TrackClickMineTabEvent())
    }

    /**
     * 老首页Tab点击
     */
    fun trackClickHomeTab() {
        trackEvent(TrackClickHomeTabEvent())
    }

    /**
     * 主页显示
     */
    fun trackHomePageShow() {
        trackEvent(TrackHomePageShowEvent())
    }

    /**
     * 首页主页推荐房间曝光
     * @param roomId 房间ID
     * @param roomCategory 房间类别
     * @param sortNumber 房间位置
     */
    fun trackExpoHomeRecommendRoom(roomId: String, roomCategory: String, sortNumber: String) {
        // All three values are Strings, so a caller holding a numeric position converts it first,
        // whereas trackEnterRoom takes Long and Int.
        trackEvent(TrackExpoHomeRecommendRoomEvent(roomId,roomCategory,sortNumber))
    }

    /**
     * 首页主页全部房间曝光
     * @param roomId 房间ID
     * @param roomCategory 房间类别
     * @param sortNumber 房间位置
     */
    fun trackExpoHomeAllRoom(roomId: String, roomCategory: String, sortNumber: String) {
        trackEvent(TrackExpoHomeAllRoomEvent(roomId, roomCategory, sortNumber))
    }

    /**
     * 首页轮播Banner曝光
     * @param bannerId Banner ID
     * @param sortNumber 位置
     */
    fun trackExpoBanner(bannerId: String, sortNumber: String) {
        // Banner exposure takes bannerId and sortNumber as Strings, while trackClickBanner takes
        // Long and Int, so the same banner is passed in different types depending on the event.
        trackEvent(TrackExpoBannerEvent(bannerId, sortNumber))
    }

    /**
     * 首页轮播Banner点击
     * @param bannerId Banner ID
     * @param sortNumber 位置
     */
    fun trackClickBanner(bannerId: Long, sortNumber: Int) {
        trackEvent(TrackClickBannerEvent(bannerId, sortNumber))
    }

    /**
     * 进入房间
     * @param roomId 房间ID
     * @param roomCategory tk_roomCat_var
     * @param sortNumber 房间位置
     * @param entrance 进入房间入口
     * @param sourceRoomId 来源房间ID
     * @param detailUserId 被查看的用户ID
     * @param searchWord 搜索关键词
     */
    fun trackEnterRoom(
        roomId: Long,
        roomCategory: String,
        sortNumber: Int,
        entrance: String,
        sourceRoomId: String, detailUserId: Long, searchWord: String,
    ) {
        // Forwards all seven arguments in parameter order. sourceRoomId is a String although
        // roomId is a Long, so callers convert the source room id themselves.
        trackEvent(TrackEnterRoomEvent(roomId, roomCategory, sortNumber, entrance, sourceRoomId, detailUserId, searchWord))
    }

    /**
     * 用户资料页浏览
     * @param roomId 房间ID
     * @param detailUserId 被查看的用户ID
     * @param isLiving 主播是否在直播
     * @param isMeLiving 我是否在直播
     * @param entrance 资料页入口
     * @param searchWord 搜索关键词
     */
    fun trackUserProfile(
        roomId: String,
        detailUserId: Long,
        isLiving: Boolean,
        isMeLiving: Boolean,
        entrance: String,
        searchWord: String,
    ) {
        // roomId is a String here, unlike trackEnterRoom's Long. All six values are forwarded
        // unchanged with no checks.
        trackEvent(
            TrackUserProfileEvent(
                roomId,
                detailUserId,
                isLiving,
                isMeLiving,
                entrance,
                searchWord
            )
        )
    }

    /**
     * 邀请进房弹窗使用情况
     * @param roomId 房间ID
     * @param category 房间Category
     */
    fun trackInviteRoomShow(roomId: Long, category: String, detailUserId: Long) {
        trackEvent(TrackInviteRoomShowEvent(roomId, category, detailUserId))
    }

    /**
     * 个人详情页点击聊天按钮
     * @param detailUserId 主播id
     */
    fun trackUserDetailGoChat(detailUserId: Long, isLiving: Boolean, isFollow: Boolean, isMeLiving: Boolean) {
        // Besides the two live flags, this event also records isFollow, which the follow and
        // unfollow methods below do not take.
        trackEvent(TrackUserDetailGoChatEvent(detailUserId, isLiving, isFollow, isMeLiving))
    }

    /**
     * 关注用户按钮点击
     * @param detailUserId 主播id
     * @param isLiving 主播是否在直播
     * @param isMeLiving 我是否在直播
     */
    fun trackUserDetailClickFollow(detailUserId: Long, isLiving: Boolean, isMeLiving: Boolean) {
        // Follow and unfollow use separate event classes with the same three arguments, so the
        // action is told apart by event type, not by a flag.
        trackEvent(TrackUserDetailClickFollowEvent(detailUserId, isLiving, isMeLiving))
    }

    /**
     * 取关关注用户按钮点击
     * @param detailUserId 主播id
     * @param isLiving 主播是否在直播
     * @param isMeLiving 我是否在直播
     */
    fun trackUserDetailClickUnFollow(detailUserId: Long, isLiving: Boolean, isMeLiving: Boolean) {
        trackEvent(TrackUserDetailClickUnFollowEvent(detailUserId, isLiving, isMeLiving))
    }

    /**
     * 进入交友页
     * @param enterFriendsSource  交友页来源
     */
    fun trackEnterFriendActivity(enterFriendsSource: EnterFriendsSource) {
        // The source is a typed EnterFriendsSource rather than a String, so only values defined by
        // that type can be reported.
        trackEvent(TrackEnterFriendActivityEvent(enterFriendsSource))
    }

    /**
     * 进入房间列表
     * @param enterRoomListSource  房间列表来源
     */
    fun trackEnterRoomListPage(enterRoomListSource: EnterRoomListSource) {
        trackEvent(TrackEnterRoomListPageEvent(enterRoomListSource))
    }

    /**
     * 房间曝光
     */
    fun trackExposureRoom(roomId: Long, exposureTime: Long = 0) {
        trackEvent(TrackExposureRoomEvent(roomId))
    }

    /**
     * 点击输入框
     */
    fun trackRoomClickText(roomId: String, isMeLiving: Boolean) {
        trackEvent(TrackRoomClickTextEvent(roomId, isMeLiving))
    }

    /**
     * 发送文本
     */
    fun trackRoomSendText(roomId: String, isMeLiving: Boolean, isQuickWord: Boolean) {
      // Sends the same roomId and isMeLiving as trackRoomClickText, plus isQuickWord.
      trackEvent(TrackRoomSendTextEvent(roomId, isMeLiving, isQuickWord))
    }

    /**
     * 公屏消息点击
     */
    fun trackRoomClickFloatMsg(roomId: String, isNewMsg: Boolean) {
        trackEvent(TrackRoomClickFloatMsgEvent(roomId, isNewMsg))
    }

    /**
     * 点击上麦
     */
    fun trackClickMic(roomId: String, isFreeMic: Boolean) {
        trackEvent(TrackClickMicEvent(roomId, isFreeMic))
    }

    /**
     * 上麦是否成功
     * @param isAskLiving 上麦是否成功
     */
    fun trackUpMic(roomId: String, isFreeMic: Boolean, isAskLiving: Boolean) {
        // isAskLiving carries the outcome, so one event class covers both success and failure of
        // getting on the mic.
        trackEvent(TrackUpMicEvent(roomId, isFreeMic, isAskLiving))
    }

    /**
     * 下麦
     */
    fun trackDownMic(roomId: String) {
        trackEvent(TrackDownMicEvent(roomId))
    }


    /**
     * 开关麦
     */
    fun trackOpMic(roomId: String, isOpen:Boolean) {
        // TrackOpMicEvent takes the Boolean first and the room id second, the reverse of this
        // method. Because the types differ, swapping them here would not compile.
        trackEvent(TrackOpMicEvent(isOpen, roomId))
    }

    /**
     * 发送表情
     */
    fun trackSendEmoji(roomId: String, emojiId: String, sortNumber: Int) {
        trackEvent(TrackSendEmojiEvent(roomId, emojiId, sortNumber))
    }

    /**
     * 游戏点击
     */
    fun trackClickGame(roomId: String) {
        trackEvent(TrackClickGameEvent(roomId))
    }

    /**
     * 发送游戏
     */
    fun trackSendGame(roomId: String, gameType: String) {
        trackEvent(TrackSendGameEvent(roomId, gameType))
    }

    /**
     * 麦位用户信息卡
     */
    fun trackMicUserInfoCard(
        roomId: String,
        detailUserId: Long,
        isLiving: Boolean,
        isMeLiving: Boolean
    ) {
        // The mic-seat and chat-line info cards use separate event classes with identical
        // arguments, so where the card was opened is carried by the event type.
        trackEvent(TrackMicUserInfoCardEvent(roomId, detailUserId, isLiving, isMeLiving))
    }

    /**
     * 公屏用户信息卡
     */
    fun trackTextUserInfoCard(
        roomId: String,
        detailUserId: Long,
        isLiving: Boolean,
        isMeLiving: Boolean
    ) {
        trackEvent(TrackTextUserInfoCardEvent(roomId, detailUserId, isLiving, isMeLiving))
    }

    /**
     * 公屏用户信息卡点击送礼
     */
    fun trackTextUserCardInfoClickGift(
        roomId: String,
        detailUserId: Long,
        isLiving: Boolean,
        isMeLiving: Boolean
    ) {
        // Same four arguments as trackTextUserInfoCard, kept in the same order, but sent as the
        // gift-click event from that card.
        trackEvent(
            TrackTextUserCardInfoClickGiftEvent(
                roomId,
                detailUserId,
                isLiving,
                isMeLiving
            )
        )
    }


    /**
     * 在线用户列表卡片
     */
    fun trackOnlineUserInfoCard(roomId: String, isMeLiving: Boolean) {
        trackEvent(TrackOnlineUserInfoCardEvent(roomId, isMeLiving))
    }

    /**
     * 显示礼物面板
     */
    fun trackShowGiftPanel(roomId: String, isMeLiving: Boolean) {
        trackEvent(TrackShowGiftPanelEvent(roomId, isMeLiving))
    }

    /**
     * 点击@用户
     */
    fun trackClickAtUser(
        roomId: String,
        detailUserId: Long,
        isLiving: Boolean,
        isMeLiving: Boolean
    ) {
        trackEvent(TrackClickAtUserEvent(roomId, detailUserId, isLiving, isMeLiving))
    }

    /**
     * 关注用户
     */
    fun trackFollowUser(roomId: String, detailUserId: Long, isLiving: Boolean, isMeLiving: Boolean) {
        // Unlike the detail-page follow methods, this in-room follow event also carries roomId.
        trackEvent(TrackFollowUserEvent(roomId, detailUserId, isLiving, isMeLiving))
    }


    /**
     * 点击房间礼物按钮
     */
    fun trackRoomClickGift(roomId: String) {
        trackEvent(TrackRoomClickGiftEvent(roomId))
    }

    /**
     * 点击房间余额
     */
    fun trackRoomClickRecharge(roomId: String) {
        trackEvent(TrackRoomClickRechargeEvent(roomId))
    }

    /**
     * 点击私信
     */
    fun trackClickPrivateMsg(
        roomId: String,
        detailUserId: Long,
        isLiving: Boolean,
        isMeLiving: Boolean
    ) {
        trackEvent(
            TrackClickPrivateMsgEvent(
                roomId,
                detailUserId,
                isLiving,
                isMeLiving
            )
        )
    }

    /**
     * 点击收藏和取消收藏
     */
    fun trackClickCollectionRoom(roomId: String, isCollection: Boolean) {
        // TrackClickCollectionRoomEvent takes isCollection before roomId. One event covers both
        // collecting and un-collecting, told apart by that flag.
        trackEvent(TrackClickCollectionRoomEvent(isCollection, roomId))
    }

    /**
     * 从房间点击banner
     */
    fun trackRoomClickBanner(roomId: String, bannerId: Int, sortNumber: Int) {
        // bannerId is an Int here, while trackClickBanner and trackNewHomeClickBanner take a Long.
        trackEvent(TrackRoomClickBannerEvent(roomId, bannerId, sortNumber))
    }


    /**
     * Reports one gift-send attempt together with its outcome in sendResult and sendFailReason.
     * detailUserId and isLiving are Strings here, not the Long and Boolean used elsewhere, so
     * callers format them before calling.
     */
    fun trackSendGift(
        roomId: String,
        detailUserId: String,
        isLiving: String,
        sendResult: Boolean,
        isSendAll: Boolean,
        isAllRoom: Boolean,
        inPk: Boolean,
        sendFailReason: String,
        giftEffectType: String,
        giftId: Int,
        giftNumber: Int,
        giftType: String,
        sortPosition: Int,
        isMeLiving: Boolean,
        isCombo: Boolean,
        entrance: String
    ) {
        // All sixteen arguments are forwarded in parameter order. Runs of same-typed neighbours
        // (sendResult through inPk are Booleans, giftId and giftNumber are Ints) mean a reordering
        // would still compile and silently mislabel data.
        trackEvent(
            TrackSendGiftEvent(
                roomId,
                detailUserId,
                isLiving,
                sendResult,
                isSendAll,
                isAllRoom,
                inPk,
                sendFailReason,
                giftEffectType,
                giftId,
                giftNumber,
                giftType,
                sortPosition,
                isMeLiving,
                isCombo,
                entrance
            )
        )

    }

    /**
     * 进入扭蛋页
     */
    fun trackGoldenEggPage(roomId: String) {
        trackEvent(TrackGoldenEggPageEvent(roomId))
    }


    /**
     * 抽奖
     */
    fun trackLottery(roomId: String) {
        trackEvent(TrackLotteryEvent(roomId))
    }

    /**
     * 进入寻宝页曝光
     */
    fun trackSearchSpace(roomId: String, enterGameSource: String) {
        // enterGameSource is a plain String here, while trackClickSearchSpace takes the typed
        // EnterGameSource.
        trackEvent(TrackSearchSpaceEvent(roomId, enterGameSource))

    }

    /**
     *寻宝
     */
    fun trackClickSearchSpace(roomId: String, enterGameSource: EnterGameSource, searchSpaceType: SearchSpaceType, isSuccess: Boolean, isGameContinue: Boolean, isSkipAnim: Boolean, count: Int, result: String) {
        // The constructor order differs from the parameters: result, count and isSkipAnim come
        // right after roomId, then enterGameSource, searchSpaceType, isSuccess and isGameContinue.
        // Three of these are Booleans, so keep positions aligned when either side changes.
        trackEvent(TrackClickSearchSpaceEvent(roomId, result,count,isSkipAnim,enterGameSource,searchSpaceType,isSuccess,isGameContinue))
    }

    /**
     * 进入钱包界面
     */
    fun trackWalletPage() {
        trackEvent(TrackWalletPageEvent())
    }

    /**
     * 余额显示不足
     * @param giftId 礼物id
     * @param giftNumber 礼物个数
     * @param rechargerEntry 充值入口
     */
    fun trackNoMoney(roomId: String, giftId: Int, giftNumber: Int, rechargerEntry: RechargeEntry) {
        // rechargerEntry is a typed RechargeEntry. The four arguments keep their parameter order.
        trackEvent(TrackNoMoneyEvent(roomId, giftId, giftNumber, rechargerEntry))

    }

    /**
     * Maps a numeric pay method to its display label. 0 and 1 each get their own label, and any
     * other value, negatives included, gets the catch-all label: both 2 and -1 return the third
     * string.
     */
    fun getPayMethodName(payMethod: Int): String {
        return if (payMethod == 0) "微信" else if (payMethod == 1) "支付宝" else "其它"

    }

    /**
     * 动态点赞
     */
    fun trackDynamicLike(userId: Long, follow: FollowSource, page: DynamicPageSource, type: DynamicType) {
        // Unlike trackDynamicComment, the like event also carries the DynamicPageSource it came
        // from.
        trackEvent(TrackDynamicLikeEvent(userId, follow, page, type))
    }

    /**
     * 动态评论
     */
    fun trackDynamicComment(userId: Long, follow: FollowSource, type: DynamicType) {
        trackEvent(TrackDynamicCommentEvent(userId, follow, type))
    }

    /**
     * 动态打招呼
     */
    fun trackDynamicHello(userId: Long, follow: FollowSource, page: String, type: String) {
        // page and type are plain Strings here, where trackDynamicLike uses DynamicPageSource and
        // DynamicType.
        trackEvent(TrackDynamicHelloEvent(userId, follow, page, type))
    }

    /**
     * 动态发送结果
     */
    fun trackActionPost(action: Action, reason: FairReason) {
        // FairReason is non-null, so every call supplies a value for it, whatever the action.
        trackEvent(TrackActionPostEvent(action, reason))
    }

    /**
     * 动态发布按钮点击
     */
    fun trackPostClick(type: DynamicType, action: Action, reason: FairReason) {
        // Same action and reason pair as trackActionPost, with the DynamicType added in front.
        trackEvent(TrackPostClickEvent(type, action, reason))
    }

    /**
     * 动态详情点击用户头像
     */
    fun trackDynamicAvatarClick(page: DynamicPageSource, actionPage: DynamicPageSource) {
        // Takes two DynamicPageSource values and forwards them in order: page first, then
        // actionPage.
        trackEvent(TrackDynamicAvatarClickEvent(page, actionPage))
    }


    /**
     * Private nested holder for dynamic-feed property keys. Only code inside BuryingPoint can read
     * these constants.
     */
    private object AnalyticsPropertie {
        const val PAGE_SOURCE = "tk_pageEntryDynamicLike_var"
        const val DYNAMIC_TYPE = "tk_dynamicType_var"
        const val FOLLOW_DETAIL = "tk_ifFollowDetailUsr_var"
        const val DYNAMIC_HELLO = "tk_pageEntryDynamicSayHello_var"
        const val DYNAMIC_AVATAR_ACTION = "tk_pageClickDynamic_var"
        const val DYNAMIC_USERID = "tk_postDynamicUserId_var"
        const val DYNAMIC_SEND_RESULT = "tk_ifSendDynamicSucceed_var"
        const val DYNAMIC_SEND_REASON = "tk_SendDynamicFailReason"
        const val DYNAMIC_DETAIL = "tk_ifIntoSendDynamicDetailSucceed_var"
        const val DYNAMIC_REASON = "tk_intoSendDynamicDetailFailReason"
        const val DYNAMIC_PAGE_AVATAR_CLICK = "tk_pageClickPostDynamicUserPortrait"
    }

    /**
     * 设置房间页信息
     */
    fun setRoomPage(fragment: Fragment, id: String, name: String) {
        // Stores one page variable on the fragment through the default tracker, joining id and
        // name with a single space: id 12 and name Party give 12 Party. Only when the id contains
        // no space does everything after the first space belong to the name.
        emptyAnalyticeTracker.setPageVariable(fragment, "tk_recommendedRoomPage", "$id $name")
    }
    /*** Start 新首页数据上报 ***/

    /**
     * 新首页轮播Banner曝光
     * @param bannerId Banner ID
     * @param sortNumber 位置
     */
    fun trackNewHomeExpoBanner(bannerId: String, sortNumber: String) {
        // Same String arguments as trackExpoBanner, but a separate event class keeps new-home and
        // old-home banner exposures apart.
        trackEvent(TrackNewHomeExpoBannerEvent(bannerId, sortNumber))
    }

    /**
     * 新首页轮播Banner点击
     * @param bannerId Banner ID
     * @param sortNumber 位置
     */
    fun trackNewHomeClickBanner(bannerId: Long, sortNumber: Int) {
        // Mirrors trackClickBanner's Long and Int types under the new-home event class.
        trackEvent(TrackNewHomeClickBannerEvent(bannerId, sortNumber))
    }


    /**
     * 搜索按钮点击
     */
    fun trackNewHomeClickSearchButton() {
        trackEvent(TrackNewHomeClickSearchButtonEvent())
    }

    /*** End 新首页数据上报 ***/

    /**
     * 贵族页面
     * @param roomId 用户所在房间
     * @param openNobleSource 开通入口
     */
    fun trackNoblePage(roomId: String, openNobleSource: String) {
        // Both values are Strings and go to the event in parameter order.
        trackEvent(TrackNoblePageEvent(roomId, openNobleSource))
    }

    /**
     * 点击购买
     */
    fun trackNobleClickPay(
        roomId: String,
        openNobleSource: String,
        nobleType: String,
        openSuccess: Boolean,
        failReason: String
    ) {
        // failReason is a non-null String, so callers must pass one even when openSuccess is true.
        trackEvent(TrackNobleClickPayEvent(roomId, openNobleSource, nobleType, openSuccess, failReason))
    }

    /**
     * 点击续费两次提示
     * @param renewalTime 续费时长
     */
    fun trackNobleClickRenewNowTwiceButton(
        roomId: String,
        openNobleSource: String,
        nobleType: String,
        renewalTime: Int,
        openSuccess: Boolean,
        failReason: String
    ) {
        // renewalTime sits between nobleType and openSuccess in both this signature and the event
        // constructor.
        trackEvent(TrackNobleClickRenewNowTwiceButtonEvent(roomId, openNobleSource, nobleType, renewalTime, openSuccess, failReason))
    }

    /**
     * 点击贵族说明
     */
    fun trackNobleClickDescription(roomId: String, openNobleSource: String) {
        trackEvent(TrackNobleClickDescriptionEvent(roomId, openNobleSource))
    }

    /**
     * 贵族特权点击使用
     */
    fun trackNobleClickExclusivePrivilege(
        roomId: String,
        openNobleSource: String,
        nobleType: String,
        sortNumber: Int
    ) {
        // sortNumber is the privilege's position as an Int, after the noble type.
        trackEvent(TrackNobleClickExclusivePrivilegeEvent(roomId, openNobleSource, nobleType, sortNumber))
    }

    /**
     * 点击立即开通按钮
     */
    fun trackNobleClickOpenNowButton(roomId: String, openNobleSource: String) {
        trackEvent(TrackNobleClickOpenNowButtonEvent(roomId, openNobleSource))
    }

    /**
     * 续费按钮点击
     */
    fun trackNobleClickRenewNowButton(roomId: String, openNobleSource: String) {
        trackEvent(TrackNobleClickRenewNowButtonEvent(roomId, openNobleSource))
    }

    /**
     * 点击免费领取体验卡按钮
     */
    fun trackNobleClickExperienceCardButton() {
        trackEvent(TrackNobleClickExperienceCardButtonEvent())
    }

    /**
     * Turns a Boolean into its yes/no display text: true gives the first label, false the second.
     * Declared inside the object, this extension is visible only within BuryingPoint or where its
     * scope is brought in, for example with(BuryingPoint).
     */
    fun Boolean.friendlyStr(): String {
        return if (this) "是" else "否"
    }

    /**
     * On the JVM the member extension above compiles to friendlyStr(boolean), the same signature
     * this function would get. The JvmName renames this one to friendlyStrOf so both can exist;
     * Kotlin callers still write friendlyStr(value).
     */
    @JvmName("friendlyStrOf")
    fun friendlyStr(value: Boolean): String = value.friendlyStr()


    /**
     * Private shortcut to the AppsFlyer tracker, the counterpart of trackEvent for the default
     * tracker.
     */
    private fun appsFlyerTrackEvent(event: AnalyticsEvent) {
       appsFlyerAnalytics.trackEvent(event)
    }

    /**
     * AppsFlyer上报
     */
    fun homeExpoPartyTab(gender: String, userId: Long, ifAnchor: Boolean) {
        // This method and all those below it except trackEvent and the set*Event methods send to
        // AppsFlyer only and never through trackEvent. gender is a free String.
        appsFlyerAnalytics.trackEvent(HomeExpoPartyTabEvent(gender, userId, ifAnchor))
    }

    fun homeExpoFriendsTab(gender: String, userId: Long, ifAnchor: Boolean) {
        // The party, friends and game tab exposures share the same three arguments and differ only
        // by event class.
        appsFlyerAnalytics.trackEvent(HomeExpoFriendsTabEvent(gender, userId, ifAnchor))
    }

    fun homeExpoGameTab(gender: String, userId: Long, ifAnchor: Boolean) {
        appsFlyerAnalytics.trackEvent(HomeExpoGameTabEvent(gender, userId, ifAnchor))
    }

    /**
     * Adds gameName after the common gender, userId and ifAnchor.
     */
    fun gamePageClickBanner(gender: String, userId: Long, ifAnchor: Boolean, gameName: String) {
        appsFlyerAnalytics.trackEvent(
            GamePageClickBannerEvent(
                gender,
                userId,
                ifAnchor,
                gameName
            )
        )
    }

    fun clickMatchBanner(gender: String, userId: Long, ifAnchor: Boolean) {
        appsFlyerAnalytics.trackEvent(ClickMatchBannerEvent(gender, userId, ifAnchor))
    }

    fun matchPageClickMatchButton(gender: String, userId: Long, ifAnchor: Boolean) {
        appsFlyerAnalytics.trackEvent(MatchPageClickMatchButtonEvent(gender, userId, ifAnchor))
    }

    /**
     * Carries only gender and userId, without the ifAnchor flag the neighbouring methods send.
     */
    fun clickSayHelloButton(gender: String, userId: Long) {
        appsFlyerAnalytics.trackEvent(ClickSayHelloButtonEvent(gender, userId))
    }

    /**
     * ifLive comes first here, before gender and userId, unlike the other AppsFlyer methods, which
     * start with gender.
     */
    fun makeFriendPagClickPortrait(ifLive: Boolean, gender: String, userId: Long) {
        appsFlyerAnalytics.trackEvent(
            MakeFriendPagClickPortraitEvent(
                ifLive,
                gender,
                userId
            )
        )
    }

    fun partyPageClickRoom(
        gender: String,
        userId: Long,
        roomTabTypeId: Int,
        roomOrder: String
    ) {
        // roomTabTypeId is an Int and roomOrder a String. Both follow gender and userId in that
        // order.
        appsFlyerAnalytics.trackEvent(
            PartyPageClickRoomEvent(
                gender,
                userId,
                roomTabTypeId,
                roomOrder
            )
        )
    }

    fun personalHomeClickHelloButton(gender: String, userId: Long, ifAnchor: Boolean) {
        appsFlyerAnalytics.trackEvent(PersonalHomeClickHelloButtonEvent(gender, userId, ifAnchor))
    }

    /**
     * sendPortal takes the place the ifAnchor flag has in the other AppsFlyer methods.
     */
    fun newsClick(gender: String, userId: Long, sendPortal: String) {
        appsFlyerAnalytics.trackEvent(NewsClickEvent(gender, userId, sendPortal))
    }

    fun personalCenterClickoffWebLink(gender: String, userId: Long, ifAnchor: Boolean) {
        appsFlyerAnalytics.trackEvent(
           PersonalCenterClickoffWebLinkEvent(
                gender,
                userId, ifAnchor
            )
        )
    }

    /**
     * Same three arguments as personalCenterClickoffWebLink, sent as a separate event class.
     */
    fun offWebPageClickRechargeButton(gender: String, userId: Long, ifAnchor: Boolean) {
        appsFlyerAnalytics.trackEvent(
            OffWebPageClickRechargeButtonEvent(
                gender,
                userId, ifAnchor
            )
        )
    }

    /**
     * Single dispatch point for the default tracker. Every track* method except trackBuyResult
     * calls it, so changing this body reroutes all of them at once. Being public, it also lets
     * outside code send any AnalyticsEvent the same way.
     */
    fun trackEvent(event: AnalyticsEvent){
        emptyAnalyticeTracker.trackEvent(event)
    }


    /**
     * 设置页面的名称
     * @param pageName 名称
     */
    fun setPageNameEvent(activity: Activity, pageName: String) {
        // Writes the tk_pageName variable on the activity. The Fragment overload below writes the
        // same key, so the choice depends only on the host type.
        emptyAnalyticeTracker.setPageVariable(activity, "tk_pageName", pageName)
    }

    /**
     * 设置页面的名称
     */
    fun setPageNameEvent(fragment: Fragment, pageName: String) {
        emptyAnalyticeTracker.setPageVariable(fragment, "tk_pageName", pageName)
    }

    /**
     * 设置页面大类
     * @param pageName 页面大类名称
     */
    fun setPageTypeEvent(activity: Activity, pageName: String) {
        // tk_pageType is a separate key from tk_pageName, so a page can carry both a name and a
        // category.
        emptyAnalyticeTracker.setPageVariable(activity, "tk_pageType", pageName)
    }

    /**
     * 设置页面大类
     * @param pageName 页面大类名称
     */
    fun setPageTypeEvent(fragment: Fragment, pageName: String) {
        // Fragment counterpart of the overload above, writing the same tk_pageType key.
        emptyAnalyticeTracker.setPageVariable(fragment, "tk_pageType", pageName)
    }

}
