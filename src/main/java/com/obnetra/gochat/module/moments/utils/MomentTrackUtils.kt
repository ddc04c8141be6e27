/*
 * Turns taps on the moments list and detail screens into analytics events through BaseTrack's
 * trackAction and trackClickAction. Most methods use an isDetail flag to choose between the
 * list-screen and detail-screen action names, and pass a fixed Chinese label. Two methods
 * translate a MomentContentType into a category label, and the list-to-detail click also works out
 * a page number from the list size.
 */
package com.obnetra.gochat.module.moments.utils

import com.obnetra.gochat.lib.api.arouter.gcenum.MomentContentType
import com.obnetra.gochat.lib.base.utils.BaseTrack

object MomentTrackUtils: BaseTrack() {
    /**
     * Every list-screen button click shares this action, and the second argument of
     * trackClickAction tells the buttons apart.
     */
    private const val ACTION_QXAPP_SNS_BUTTON_CLICK = "qxapp.SNS.button.click"

    // 按钮点击的提示
    private const val ACTION_QXAPP_SNS_BUTTON_CLICK_TIPS = "qxapp.SNS.button.click.tips"

    private const val ACTION_QXAPP_SNS_MODULE_CLICK = "qxapp.SNS.module.click"

    private const val ACTION_QXAPP_SNS_LIST_CLICK = "qxapp.SNS.list.click"

    /**
     * These are the detail-screen counterparts of the list actions. Most button labels repeat the
     * list ones, so only the action name shows which screen the tap came from.
     */
    private const val ACTION_QXAPP_SNSDETAIL_MODULE_CLICK = "qxapp.SNSDetail.module.click"
    private const val ACTION_QXAPP_SNSDETAIL_TEXTINPUT_ACTIVATE = "qxapp.SNSDetail.textinput.activate"
    private const val ACTION_QXAPP_SNSDETAIL_BUTTON_CLICK = "qxapp.SNSDetail.button.click"

    // 切换tab
    private const val ACTION_CHANGE_MOMENT_TAB = "qxapp.SNS.tab.click"


    // 切换tab
    fun changeMomentTab(tabName: String) {
        trackAction(ACTION_CHANGE_MOMENT_TAB) {
            put("tab_name", tabName)
        }
    }

    // 点击消息通知
    fun notificationClick(isUnread: Boolean) {
        // The unread state is sent as the boolean property is_unread, not as a click label.
        trackAction(ACTION_QXAPP_SNS_BUTTON_CLICK_TIPS) {
            put("is_unread", isUnread)
        }
    }

    // 用户头像
    fun momentClickAvatar(isDetail:Boolean = false) {
        // On the detail screen the avatar gets a different label than on the list. For the other
        // buttons only the action name changes.
        if(isDetail){
            trackClickAction(ACTION_QXAPP_SNSDETAIL_BUTTON_CLICK, "发布者头像")
        }else{
            trackClickAction(ACTION_QXAPP_SNS_BUTTON_CLICK, "用户头像")
        }
    }
    // 详情页评论者或点赞者头像
    fun detailClickAvatar(isComment:Boolean = false) {
        // Both branches use the detail action, so only the label separates a commenter's avatar
        // from a praiser's.
        if(isComment){
            trackClickAction(ACTION_QXAPP_SNSDETAIL_BUTTON_CLICK, "评论者头像")
        }else{
            trackClickAction(ACTION_QXAPP_SNSDETAIL_BUTTON_CLICK, "点赞者头像")
        }
    }

    // 点赞
    fun momentValidPraise(isDetail:Boolean = false) {
        if(isDetail){
            trackClickAction(ACTION_QXAPP_SNSDETAIL_BUTTON_CLICK, "点赞")
        }else{
            trackClickAction(ACTION_QXAPP_SNS_BUTTON_CLICK, "点赞")
        }
    }
    // 评论
    fun momentClickComment(isDetail:Boolean = false) {
        if(isDetail){
            //qxapp.SNSDetail.button.click
            trackClickAction(ACTION_QXAPP_SNSDETAIL_BUTTON_CLICK, "评论")
        }else{
            // qxapp.SNS.button.click
            trackClickAction(ACTION_QXAPP_SNS_BUTTON_CLICK, "评论")
        }

    }

    // 转发
    fun momentClickTransfer(isDetail:Boolean = false) {
        if(isDetail){
            //qxapp.SNSDetail.button.click
            trackClickAction(ACTION_QXAPP_SNSDETAIL_BUTTON_CLICK, "转发")
        }else{
            // qxapp.SNS.button.click
            trackClickAction(ACTION_QXAPP_SNS_BUTTON_CLICK, "转发")
        }
    }

    // 搭讪
    fun momentClickChatUp(isDetail:Boolean = false) {
        if(isDetail){
            //qxapp.SNSDetail.button.click
            trackClickAction(ACTION_QXAPP_SNSDETAIL_BUTTON_CLICK, "搭讪")
        }else{
            // qxapp.SNS.button.click
            trackClickAction(ACTION_QXAPP_SNS_BUTTON_CLICK, "搭讪")
        }

    }

    // 私信
    fun momentClickPrivateChat(isDetail:Boolean = false) {
        if(isDetail){
            //qxapp.SNSDetail.button.click
            trackClickAction(ACTION_QXAPP_SNSDETAIL_BUTTON_CLICK, "私信")
        }else{
            // qxapp.SNS.button.click
            trackClickAction(ACTION_QXAPP_SNS_BUTTON_CLICK, "私信")
        }
    }

    // 点击发布动态
    fun momentPostMoment() {
        // qxapp.SNS.button.click
        trackClickAction(ACTION_QXAPP_SNS_BUTTON_CLICK, "发布动态")
    }

    // 点击列表动态进入详情
    fun momentListToDetail(listName:String?, listSize:Int, pageSize:Int, contentType: MomentContentType) {
        // list_name	列表名称 字符	资源列表页
        // page_number	列表页码 数值	1
        var pageNum = 1;
        // The page number is listSize divided by pageSize, rounded up, and it stays 1 when the
        // list is shorter than one page. For example, 45 items with pageSize 20 give 45/20+1 = 3,
        // 40 items give exactly 2, and 10 items give 1.
        if(listSize>=pageSize){
            pageNum = if(listSize%pageSize!= 0){
                listSize/pageSize+1
            }else{
                listSize/pageSize
            }
        }
        // content_type	动态内容类型	字符	视频
        val contentTypeStr = when(contentType){
            // The when lists every enum value, so a new content type won't compile until it gets a
            // label here. Text-with-picture and text-with-video share the plain picture and video
            // labels.
            MomentContentType.MC_none -> "错误"
            MomentContentType.MC_text -> "纯文本"
            MomentContentType.MC_picture -> "图片"
            MomentContentType.MC_textPicture -> "图片"
            MomentContentType.MC_video -> "视频"
            MomentContentType.MC_textVideo -> "视频"
            MomentContentType.MC_userSignature -> "个性签名"
            MomentContentType.MC_liveAct -> "房间活动"
        }

        trackAction(ACTION_QXAPP_SNS_LIST_CLICK){
            // list_name is left out when listName is null, while page_number and content_type are
            // always sent.
            listName?.apply { put("list_name", listName) }
            put("page_number", pageNum)
            put("content_type", contentTypeStr)
        }

    }

    // 点击全局动态页面的图片或视频，跳转到视频和图片详情页
    fun momentToAssetDetail(contentType: MomentContentType,isDetail:Boolean = false) {
        // content_type	动态内容类型 字符	视频

        var contentTypeStr = when(contentType){
            // This mapping differs from the list-click one: none, text, signature and live
            // activity all fall into one generic label, and only pictures and videos keep their
            // own.
            MomentContentType.MC_none -> "其他"
            MomentContentType.MC_text -> "其他"
            MomentContentType.MC_picture -> "图片"
            MomentContentType.MC_textPicture -> "图片"
            MomentContentType.MC_video -> "视频"
            MomentContentType.MC_textVideo -> "视频"
            MomentContentType.MC_userSignature -> "其他"
            MomentContentType.MC_liveAct -> "其他"
        }

        // isDetail picks only the action name, and the content_type property is the same on both
        // paths.
        if(isDetail){
            // qxapp.SNSDetail.module.click
            trackAction(ACTION_QXAPP_SNSDETAIL_MODULE_CLICK){
                put("content_type", contentTypeStr)
            }
        }else{
            trackAction(ACTION_QXAPP_SNS_MODULE_CLICK){
                put("content_type", contentTypeStr)
            }
        }
    }

    fun actionQxappSnsdetailTextinputActivate() {
        // The event is sent with no extra properties.
        trackAction(ACTION_QXAPP_SNSDETAIL_TEXTINPUT_ACTIVATE)
    }
}
