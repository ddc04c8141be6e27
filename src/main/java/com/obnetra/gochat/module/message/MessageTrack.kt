/*
 * Reports analytics events for the message list, one-to-one and group chat details, the gift menu,
 * hot chat, the call log and system announcements. Each public function turns its arguments into
 * fields on a JSONObject inside a receiver lambda and hands that lambda, with a fixed event name,
 * to trackAction or trackClickAction from BaseTrack. Several functions also take an attributes
 * lambda so callers can add fields of their own. The object holds no state besides the private
 * event-name constants, so the functions can be called in any order.
 */
package com.obnetra.gochat.module.message

import com.obnetra.gochat.lib.base.utils.BaseTrack
import com.obnetra.gochat.lib.message.bean.MsgAnnounceType
import org.json.JSONObject

/**
 * As a Kotlin object this is a single instance, and each event-name constant is declared next to
 * the function that uses it.
 */
object MessageTrack : BaseTrack() {

    /*消息列表tab点击*/
    private const val ACTION_MESSAGE_TAB_CLICK = "qxapp.Message.tab.click"

    /**
     * The caller's attributes run after tab_name is put, so a caller that puts "tab_name" again
     * replaces the button name, because JSONObject.put overwrites an existing key.
     */
    fun messageTabCk(btnName:String, attributes: JSONObject.() -> Unit = {}){
        trackAction(ACTION_MESSAGE_TAB_CLICK){
            put("tab_name", btnName)
            attributes()
        }
    }

    /*消息会话详情按钮点击*/
    private const val ACTION_MESSAGEDETAIL = "qxapp.MessageDetail.button.click"

    fun messageDetailBtnCk(btnName:String, attributes: JSONObject.() -> Unit = {}){
        // The button name and the caller's lambda go to trackClickAction unchanged; group,
        // more-menu and hot-chat button clicks use the same pattern with their own event names.
        trackClickAction(ACTION_MESSAGEDETAIL, btnName,attributes)
    }

    private const val ACTION_MESSAGE_CONTENT_CLICK = "qxapp.MessageDetail.messagecontent.click"

    /*消息会话详情点击消息内容*/
    fun messageDetailMessageContentClick(name:String){
        trackAction(ACTION_MESSAGE_CONTENT_CLICK){
            put("content_type", name)
        }
    }

    private const val ACTION_MESSAGE_GROUP_CONTENT_CLICK = "qxapp.GroupMessageDetail.messagecontent.click"

    /*群消息会话详情页消息内容点击事件*/
    fun groupMessageDetailMessageContentClick(name:String){
        trackAction(ACTION_MESSAGE_GROUP_CONTENT_CLICK){
            put("content_type", name)
        }
    }

    private const val ACTION_MESSAGE_GROUP_BUTTON_CLICK = "qxapp.GroupMessageDetail.button.click"

    /*群消息会话点击事件*/
    fun groupMessageDetailBtnCk(btnName:String, attributes: JSONObject.() -> Unit = {}){
        trackClickAction(ACTION_MESSAGE_GROUP_BUTTON_CLICK, btnName,attributes)
    }



    private const val ACTION_MESSAGE_MODULE_CLICK_DEFAULT = "qxapp.Message.module.click.default"
    fun messageModuleClickDefault(btnName:String){
        trackAction(ACTION_MESSAGE_MODULE_CLICK_DEFAULT){
            put("module_type",btnName)
        }
    }

    private const val ACTION_MESSAGE_LIST_CLICK = "qxapp.Message.list.click"

    /*会话列表item被点击*/
    fun messageListClick(messageType:String, isUnread:Boolean, relation: Boolean,tagName:Boolean){
        trackAction(ACTION_MESSAGE_LIST_CLICK){
            put("message_type", messageType)
            put("is_unread", isUnread)
            put("relation", if(relation) "好友" else "普通")
            put("tag_name", if(tagName) "新人标志" else "无标志")
        }
    }


    private const val ACTION_MESSAGEDETAIL_MODULE_SHOW = "qxapp.MessageDetail.module.show"

    /*会话详情模块曝光*/
    fun messageDetailModuleShow(moduleName:String){
        trackAction(ACTION_MESSAGEDETAIL_MODULE_SHOW){
            put("module_name", moduleName)
        }
    }

    //群会话详情模块曝光
    private const val ACTION_GROUP_MESSAGEDETAIL_MODULE_SHOW = "qxapp.GroupMessageDetail.module.show"

    fun groupMessageDetailModuleShow(moduleName:String){
        trackAction(ACTION_GROUP_MESSAGEDETAIL_MODULE_SHOW){
            put("module_name", moduleName)
        }
    }



    private const val ACTION_MESSAGEDETAIL_MODULE_CLICK_TIPS = "qxapp.MessageDetail.module.click.tips"

    fun messageDetailModuleClickTips(linkName:String){
        trackAction(ACTION_MESSAGEDETAIL_MODULE_CLICK_TIPS){
            put("link_name", linkName)
        }
    }


    private const val ACTION_G_MESSAGEDETAIL_MODULE_CLICK_TIPS = "qxapp.GroupMessageDetail.module.click.tips"

    fun groupMessageDetailModuleClickTips(linkName:String){
        trackAction(ACTION_G_MESSAGEDETAIL_MODULE_CLICK_TIPS){
            put("link_name", linkName)
        }
    }



    private const val ACTION_GIFTMENU_BUTTON_CLICK_ON_CHAT = "qxapp.GiftMenu.button.click.onchat"

    fun giftMenuButtonClickOnChat(buttonName:String){
        // The empty lambda adds no fields, so only the button name reaches trackClickAction.
        trackClickAction(ACTION_GIFTMENU_BUTTON_CLICK_ON_CHAT, buttonName) {}
    }

    private const val ACTION_GIFTMENU_BUTTON_CLICK_GROUP = "qxapp.GiftMenu.button.click.group"

    fun giftMenuButtonClickGroup(buttonName:String){
        trackClickAction(ACTION_GIFTMENU_BUTTON_CLICK_GROUP, buttonName){}
    }

    private const val ACTION_GIFTMENU_LIST_CLICK = "qxapp.GiftMenu.list.click"

    fun giftMenuListClick(itemPrice:Long,page:Int){
        trackAction(ACTION_GIFTMENU_LIST_CLICK){
            // The price and page are stored as JSON numbers rather than strings.
            put("item_price",itemPrice)
            put("page",page)
        }
    }

    private const val ACTION_MESSAGE_GROUP_BANNER_CLICK = "qxapp.GroupMessageDetail.banner.click"

    fun groupMessageDetailBannerCk(actName:String,isSuccess:Boolean){
        trackAction(ACTION_MESSAGE_GROUP_BANNER_CLICK){
            put("activity_name",actName)
            put("is_success",isSuccess)
        }
    }

    private const val ACTION_MESSAGE_GROUP_BUTTON_CLICK_MORE = "qxapp.GroupMessageDetail.button.click.more"

    fun groupMessageDetailMoreBtnCk(btnName:String, attributes: JSONObject.() -> Unit = {}){
        trackClickAction(ACTION_MESSAGE_GROUP_BUTTON_CLICK_MORE, btnName,attributes)
    }


    private const val ACTION_MESSAGE_CREATE_EXPOSURE = "qxapp.MessageCreate.module.exposure"

    fun messageCreateModuleExposure(createType:String){
        trackAction(ACTION_MESSAGE_CREATE_EXPOSURE){
            put("create_type",createType)
        }
    }

    private const val ACTION_HOT_CHAT_BTN_CLICK = "qxapp.HotChat.button.click"

    fun hotChatBtnCk(btnName:String, attributes: JSONObject.() -> Unit = {}){
        trackClickAction(ACTION_HOT_CHAT_BTN_CLICK, btnName, attributes)
    }

    private const val ACTION_HOT_CHAT_ADD_GIFT_BTN_CLICK = "qxapp.HotChat.button.click.addgift"

    fun hotChatAddGiftBtnCk(itemPrice:Long, rank:Int, isBag: Boolean){
        trackAction(ACTION_HOT_CHAT_ADD_GIFT_BTN_CLICK){
            put("item_price", itemPrice)
            put("rank", rank)
            put("is_bag", isBag)
        }
    }

    private const val ACTION_HOT_CHAT_USE_POWER_BTN_CLICK = "qxapp.HotChat.button.click.usepower"

    fun hotChatUsePowerBtnCk(
        btnName: String,
        isSuccess: Boolean,
        failReason: String = ""
    ){
        // is_success is always added, but fail_reason is added only when it is non-empty. With the
        // default "", a failure is sent without a reason.
        trackClickAction(ACTION_HOT_CHAT_USE_POWER_BTN_CLICK, btnName){
            put("is_success", isSuccess)
            if (failReason.isNotEmpty()){
                put("fail_reason", failReason)
            }
        }
    }

    private const val ACTION_PHONE_CALL_LIST_CLICK = "qxapp_PhoneCall_list_click"

    fun phoneCallListItemCk(isCallOut: Boolean, status: Int?){
        val listType = if(isCallOut) "发起通话" else "接收通话"
        // Several status codes share one label, for example both 102 and 105 give "超时未接听". A null
        // status, or any code not listed, gives an empty string.
        val resultText = when(status){
            // 接通
            107, 100, 108 -> "接听成功"
            // 忙线
            104 -> "忙线未接听"
            // 超时
            102, 105 -> "超时未接听"
            // 拒绝
            103 -> "拒绝来电"
            else -> ""
        }
        // An empty label ends the call here, so a status of null or 101 sends no event at all.
        if (resultText.isEmpty()) return
        trackAction(ACTION_PHONE_CALL_LIST_CLICK){
            put("list_type", listType)
            put("content_type", resultText)
        }
    }

    private const val ACTION_SYSTEM_MESSAGE_LIST_CLICK = "qxapp_SystemMessage_list_click"

    fun systemMsgListItemCk(announceType: Int, msgId: Long){
        // Unlike the call-log event, an unmatched announceType still sends an event, with an empty
        // systemmessage_type.
        val typeName = when(announceType){
            MsgAnnounceType.Normal.type -> "普通公告"
            MsgAnnounceType.Activity.type -> "活动公告"
            else -> ""
        }
        trackAction(ACTION_SYSTEM_MESSAGE_LIST_CLICK){
            put("systemmessage_type", typeName)
            // The id is sent as its decimal string, for example 42L becomes "42", not as a JSON
            // number.
            put("systemmessage_id", msgId.toString())
        }
    }

}
