/*
 * Sends click analytics for buttons on a moment's content detail screen, using BaseTrack. Each
 * method turns the numeric content type into a category label through MomentContentType.parse:
 * picture and text-with-picture become 图片, video and text-with-video become 视频, and every other
 * type becomes 其他. It then calls trackClickAction with one shared event name, a button label and
 * the category under content_type.
 */
package com.obnetra.lib.media.preview

import com.obnetra.gochat.lib.api.arouter.gcenum.MomentContentType
import com.obnetra.gochat.lib.base.utils.BaseTrack

object PreviewTrackUtils : BaseTrack() {
    /**
     * Shared event name for all four methods; they tell buttons apart only by the label they pass.
     */
    private const val QXAPP_SNSCONTENTDETAIL_BUTTON_CLICK = "qxapp.SNSContentDetail.button.click"

    /**
     * 搭讪
     * @param contentType MomentContentType
     */
    fun clickChatUp(contentType: Int) {
        val momentType = MomentContentType.parse(contentType)
        // For example, a type that parses to MC_textVideo is reported as 视频, the same as a plain
        // video.
        val type = when (momentType) {
            MomentContentType.MC_picture,
            MomentContentType.MC_textPicture -> {
                "图片"
            }
            MomentContentType.MC_video,
            MomentContentType.MC_textVideo -> {
                "视频"
            }
            else -> {
                "其他"
            }
        }
        // Logged with the label 搭讪 plus the content_type category.
        trackClickAction(QXAPP_SNSCONTENTDETAIL_BUTTON_CLICK, "搭讪") {
            put("content_type", type)
        }
    }

    /**
     * 私信(文字消息)
     * @param contentType MomentContentType
     */
    fun clickPrivateChat(contentType: Int) {
        val momentType = MomentContentType.parse(contentType)
        val type = when (momentType) {
            MomentContentType.MC_picture,
            MomentContentType.MC_textPicture -> {
                "图片"
            }
            MomentContentType.MC_video,
            MomentContentType.MC_textVideo -> {
                "视频"
            }
            else -> {
                "其他"
            }
        }
        // Logged with the label 私信.
        trackClickAction(QXAPP_SNSCONTENTDETAIL_BUTTON_CLICK, "私信") {
            put("content_type", type)
        }
    }

    /**
     * 点赞
     * @param contentType MomentContentType
     */
    fun clickPraise(contentType: Int) {
        val momentType = MomentContentType.parse(contentType)
        val type = when (momentType) {
            MomentContentType.MC_picture,
            MomentContentType.MC_textPicture -> {
                "图片"
            }
            MomentContentType.MC_video,
            MomentContentType.MC_textVideo -> {
                "视频"
            }
            else -> {
                "其他"
            }
        }
        // Logged with the label 点赞.
        trackClickAction(QXAPP_SNSCONTENTDETAIL_BUTTON_CLICK, "点赞") {
            put("content_type", type)
        }
    }

    /**
     * 站内/站外转发
     * @param contentType MomentContentType
     * @param  isOutSide  站外转发
     */
    fun clickTransfer(contentType: Int, isOutSide: Boolean = false) {
        // Repeats the same type mapping inline, so a change to the categories must be made in all
        // four methods.
        val momentType = MomentContentType.parse(contentType)
        val type = when (momentType) {
            MomentContentType.MC_picture,
            MomentContentType.MC_textPicture -> {
                "图片"
            }
            MomentContentType.MC_video,
            MomentContentType.MC_textVideo -> {
                "视频"
            }
            else -> {
                "其他"
            }
        }
        // The default false logs the label 站内转发; passing true logs 站外转发 instead.
        if (!isOutSide) {
            trackClickAction(QXAPP_SNSCONTENTDETAIL_BUTTON_CLICK, "站内转发") {
                put("content_type", type)
            }
        } else {
            trackClickAction(QXAPP_SNSCONTENTDETAIL_BUTTON_CLICK, "站外转发") {
                put("content_type", type)
            }
        }
    }
}
