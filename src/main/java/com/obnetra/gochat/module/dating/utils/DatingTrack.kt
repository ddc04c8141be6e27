/*
 * Reports analytics events for the dating module: list and page interactions, room creation,
 * auction and blind-date room views, bids, mic taps and gift taps. Each public method sends one
 * event through BaseTrack's trackAction, filling its parameters with put inside the lambda. Room
 * entry and exit use BaseTrack's start/end timer calls, keyed on the page-exit event name. Numeric
 * room type 2 (auction) or 3 (blind date) picks both the event name and the stage label.
 * getUpMicEvent and getProgressName do this mapping for voiceRoomUpMicClick and sendGiftBtnClick.
 */
package com.obnetra.gochat.module.dating.utils

import com.obnetra.gochat.lib.api.arouter.gcenum.VoiceRoomAuctionProgress
import com.obnetra.gochat.lib.base.utils.BaseTrack
import com.obnetra.gochat.lib.utils.track.GoTrackUtils
import com.obnetra.gochat.module.dating.utils.voice.process.VoiceRoomBlindDateStatus
import com.tencent.mars.xlog.Mloger

/**
 * Holds no state of its own; all reporting is delegated to BaseTrack's trackAction and timer
 * methods.
 */
object DatingTrack : BaseTrack() {
    /**
     * 相亲模块列表页的点击
     */
    private const val ACTION_INTERACTIVE_LIST_CLICK = "qxapp_Interactive_list_click"
    private const val ACTION_INTERACTIVE_BUTTON_CLICK = "qxapp_Interactive_button_click"
    private const val ACTION_INTERACTIVE_TAB_CLICK = "qxapp_Interactive_tab_click"
    private const val ACTION_INTERACTIVE_PAGE_VIEW = "qxapp_Interactive_page_view"
    private const val ACTION_INTERACTIVE_PAGE_TP = "qxapp_Interactive_page_tp"

    /**
     * 创建房间确认按钮
     */
    private const val ACTION_CREATE_ROOM_BUTTON_CLICK = "qxapp_CreateRoom_button_click"

    /**
     * 相亲/拍拍进入/退出房间
     */
    private const val ACTION_AUCTION_ROOM_PAGE_VIEW = "qxapp_AuctionRoom_page_view"
    private const val ACTION_AUCTION_ROOM_PAGE_EXIT = "qxapp_AuctionRoom_page_exit"
    private const val ACTION_DATE_ROOM_PAGE_VIEW = "qxapp_DateRoom_page_view"
    private const val ACTION_DATE_ROOM_PAGE_EXIT = "qxapp_DateRoom_page_exit"

    /**
     * 拍拍房间出价按钮
     */
    private const val ACTION_AUCTION_ROOM_BID_BUTTON_CLICK = "qxapp_AuctionRoom_button_click_bid"

    /**
     * 相亲/拍拍上麦动作
     */
    private const val ACTION_AUCTION_ROOM_MODULE_CLICK_MIC = "qxapp_AuctionRoom_module_click_mic"
    private const val ACTION_DATE_ROOM_MODULE_CLICK_MIC = "qxapp_DateRoom_module_click_mic"

    /**
     * 拍拍/相亲 点击礼物按钮
     */
    private const val ACTION_AUCTION_ROOM_BUTTON_CLICK = "qxapp_AuctionRoom_button_click"
    private const val ACTION_DATE_ROOM_BUTTON_CLICK = "qxapp_DateRoom_button_click"

    /**
     * 点击参与报名按钮
     */
    private const val ACTION_DATE_ROOM_JOIN_BUTTON_CLICK = "qxapp_DateRoom_button_click_join"

    /**
     * 点击选他/选她或牵手按钮
     */
    private const val ACTION_DATE_ROOM_CHOICE_BUTTON_CLICK = "qxapp_DateRoom_button_click_choice"

    /**
     * 全局礼物选择面板中，进入不同的面板
     */
    private const val ACTION_GIFTMENU_BUTTON_CLICK_AUCTION =
        "qxapp_GiftMenu_button_click_auction"
    private const val ACTION_GIFTMENU_BUTTON_CLICK_DATEROOM =
        "qxapp_GiftMenu_button_click_DateRoom"

    /**
     * All three values are sent exactly as given; nothing is checked or mapped.
     */
    fun datingListItemClick(tabName: String, pageNumber: Int, roomTypeString: String) {
        trackAction(ACTION_INTERACTIVE_LIST_CLICK) {
            put("list_name", tabName)
            put("page_number", pageNumber)
            put("room_type", roomTypeString)
        }
    }

    /**
     * Shares the interactive button event with datingMyRoomClick; only the fixed button_name value
     * tells the two apart.
     */
    fun datingCreateRoomClick() {
        trackAction(ACTION_INTERACTIVE_BUTTON_CLICK) {
            put("button_name", "创建房间")
        }
    }

    fun datingMyRoomClick() {
        trackAction(ACTION_INTERACTIVE_BUTTON_CLICK) {
            put("button_name", "我的房间")
        }
    }

    /**
     * The page view event carries no parameters.
     */
    fun datingMainPageShow() {
        trackAction(ACTION_INTERACTIVE_PAGE_VIEW)
    }

    fun datingCreateRoomConfirmButtonClick() {
        trackAction(ACTION_CREATE_ROOM_BUTTON_CLICK) {
            put("button_name", "创建")
        }
    }

    /**
     * front_source is read from GoTrackUtils.getRefTitle() when this runs rather than passed in,
     * so the reported source depends on when this is called.
     */
    fun auctionRoomShow() {
//        frontSource: 从何种入口进入
        val frontSource  = GoTrackUtils.getRefTitle()
        trackAction(ACTION_AUCTION_ROOM_PAGE_VIEW) {
            put("front_source", frontSource)
        }
    }

    /**
     * Starts a timer keyed by the auction exit event; auctionRoomExit ends the same key, so the
     * two calls must bracket one stay in the room.
     */
    fun auctionRoomEnter() {
        startTrackTimerAction(ACTION_AUCTION_ROOM_PAGE_EXIT)
    }

    fun auctionRoomExit() {
        endTrackTimerAction(ACTION_AUCTION_ROOM_PAGE_EXIT)
    }

//    btnName: 按钮名称
    fun auctionPriceBtnClick(btnName: String, isNoFirst: Boolean) {
        trackAction(ACTION_AUCTION_ROOM_BID_BUTTON_CLICK) {
            put("button_name", btnName)
            put("is_bid", isNoFirst)
        }
    }

    /**
     * roomType picks the event name and the stage label. For example, (-2, the vras_sale type, 2)
     * sends the auction mic event with rank 0 and process_name 拍拍中.
     */
    fun voiceRoomUpMicClick(
        micPosition: Int?,
        progress: Int,
        roomType: Int,
    ) {
        // A position of -1 drops the event entirely.
        if (micPosition == -1) return
        trackAction(getUpMicEvent(roomType)) {
            // -2 is reported as rank 0; null and every other value go into rank unchanged.
            put("rank", if (micPosition == -2) 0 else micPosition)
            put("process_name", getProgressName(progress, roomType))
        }
    }

    // roomType 2: 拍拍房间，3: 相亲房间
    private fun getUpMicEvent(roomType: Int): String {
        // Type 2 maps to the auction mic event and type 3 to the blind-date one; any other type
        // falls to the else branch.
        return when(roomType) {
            2 -> {
                ACTION_AUCTION_ROOM_MODULE_CLICK_MIC
            }
            3 -> {
                ACTION_DATE_ROOM_MODULE_CLICK_MIC
            }
            else -> ""
        }
    }

    /**
     * Turns a numeric progress code into the stage label for the given room type. For type 2 the
     * code is compared with VoiceRoomAuctionProgress type values, and for type 3 with
     * VoiceRoomBlindDateStatus status values. The code is interpreted only after roomType picks
     * which enum to compare with. Unlisted codes, or any other room type, fall to the else
     * branches.
     */
    private fun getProgressName(
        progress: Int,
        roomType: Int
    ): String {
        return when(roomType) {
            2 -> {
                when (progress) {
                    // vras_none and vras_prepare are both reported as 准备中.
                    VoiceRoomAuctionProgress.vras_none.type,
                    VoiceRoomAuctionProgress.vras_prepare.type -> "准备中"
                    VoiceRoomAuctionProgress.vras_sale.type -> "拍拍中"
                    VoiceRoomAuctionProgress.vras_witness.type -> "关系见证"
                    else -> ""
                }
            }
            3 -> {
                when(progress) {
                    VoiceRoomBlindDateStatus.vrbds_none.status -> "初始化"
                    VoiceRoomBlindDateStatus.vrbds_introduce.status -> "自我介绍"
                    VoiceRoomBlindDateStatus.vrbds_choose.status -> "心动选择"
                    VoiceRoomBlindDateStatus.vrbds_publish.status -> "心动公布"
                    VoiceRoomBlindDateStatus.vrbds_appointment.status -> "心动约会"
                    else -> ""
                }
            }
            else -> ""
        }
    }

    /**
     * 点击送礼物
     */
    fun sendGiftBtnClick(
        progress: Int,
        roomType: Int,
    ) {
        // Resolves the stage label first, then routes to the auction or blind-date gift event;
        // room types other than 2 and 3 send nothing.
        when(roomType) {
            2 -> {
                auctionGiftBtnClick(getProgressName(progress, roomType))
            }
            3 -> {
                blindDateGiftBtnClick(getProgressName(progress, roomType))
            }
            else -> ""
        }
    }

    /**
     * Can also be called directly with a ready-made label; button_name is fixed to the auction
     * gift text.
     */
    fun auctionGiftBtnClick(processName: String) {
        trackAction(ACTION_AUCTION_ROOM_BUTTON_CLICK) {
            put("button_name", "拍拍房间礼物")
            put("process_name", processName)
        }
    }

    /**
     * Same as auctionRoomShow but for the blind-date page; it also writes the referring title to
     * the Mloger debug log.
     */
    fun blindDateRoomShow() {
        //        frontSource: 从何种入口进入
        val frontSource  = GoTrackUtils.getRefTitle()
        Mloger.d("Dating frontPage:$frontSource")
        trackAction(ACTION_DATE_ROOM_PAGE_VIEW) {
            put("front_source", frontSource)
        }
    }

    /**
     * Starts the timer that blindDateRoomExit ends, keyed by the blind-date exit event.
     */
    fun blindDateRoomEnter() {
        startTrackTimerAction(ACTION_DATE_ROOM_PAGE_EXIT)
    }

    fun blindDateRoomExit() {
        endTrackTimerAction(ACTION_DATE_ROOM_PAGE_EXIT)
    }

    fun blindDateJoinGameBtnClick(processName: String) {
        trackAction(ACTION_DATE_ROOM_JOIN_BUTTON_CLICK) {
            put("button_name", "参与游戏")
            put("process_name", processName)
        }
    }

    /**
     * Sends the same event that voiceRoomUpMicClick sends for room type 3. Rank and label are
     * taken as given, with no -1/-2 handling and no stage lookup.
     */
    fun blindDateMicClick(micPosition: Int, processName: String){
        trackAction(ACTION_DATE_ROOM_MODULE_CLICK_MIC) {
            put("rank", micPosition)
            put("process_name", processName)
        }
    }

    /**
     * button_name is fixed to the blind-date gift text; processName is sent as given.
     */
    fun blindDateGiftBtnClick(processName: String) {
        trackAction(ACTION_DATE_ROOM_BUTTON_CLICK) {
            put("button_name", "相亲房间礼物")
            put("process_name", processName)
        }
    }
}
