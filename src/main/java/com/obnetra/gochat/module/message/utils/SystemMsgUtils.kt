/*
 * Builds the JSON payloads of system tip messages. Each function assembles a MsgTips from a tip
 * type and a list of lines. Each line is a list of TipUnit segments that carry a color, a link
 * kind number, text, and an optional target id or url. The result is serialized with toJson. Most
 * text comes from string resources, and plain segments use link kind 0.
 */
package com.obnetra.gochat.module.message.utils

import com.blankj.utilcode.util.StringUtils
import com.obnetra.gochat.lib.message.bean.BeanReedit
import com.obnetra.gochat.lib.message.bean.MsgTips
import com.obnetra.gochat.lib.message.bean.TipType
import com.obnetra.gochat.lib.message.bean.TipUnit
import com.obnetra.gochat.lib.message.model.MOMessageType
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toJson
import com.obnetra.gochat.module.message.R

object SystemMsgUtils {
    /**
     * WHITE is written with eight hex digits, while the other colors use six.
     */
    const val WHITE = "B2FFFFFF"
    const val YELLOW = "FFDF6F"
    const val RED = "F53A67"
    const val BLUE = "2C7AEF"
    const val PURPLE = "9E6AFF"

    fun getNormalMessage(str: String): String =
        MsgTips(
            TipType.Normal.type,
            listOf(
                listOf(
                    TipUnit(
                        WHITE, linkType = 0,
                        text = str
                    )
                )
            )
        ).toJson()


    /**
     * One line: plain resource text with a null color, then a purple segment whose link kind 46
     * carries familyId as its target.
     */
    fun getFamilyApplyMessage(familyId: Long): String =
        MsgTips(
            TipType.Normal.type, listOf(
                listOf(
                    TipUnit(
                        null,
                        linkType = 0,
                        text = string(R.string.family_have_apply)
                    ), TipUnit(
                        PURPLE,
                        linkType = 46,
                        text = string(R.string.family_have_apply_cl),
                        targetId = familyId
                    )
                )
            )
        ).toJson()

    /**
     * Two lines: the name in yellow between two white texts, then a yellow kind 18 segment that
     * targets the conversation id. The name is also passed as the extra string argument.
     */
    fun getWelcomeMessage(conversationId: Long, name: String): String {
        return MsgTips(
            TipType.Normal.type,
            listOf(
                listOf(
                    TipUnit(WHITE, 0, string(R.string.message_system_tips_welcome_new_member)),
                    TipUnit(YELLOW, 1, name),
                    TipUnit(WHITE, 0, string(R.string.message_system_tips_welcome_new_member_2))
                ),
                listOf(
                    TipUnit(YELLOW, 18, string(R.string.message_system_tips_welcome_new_member_3), conversationId)
                )
            ), """{"name":$name}"""
        ).toJson()
    }

    /**
     * A single line that alternates plain null-color text with red segments of kinds 21, 23 and
     * 24, none of which has a target id.
     */
    fun getSecretaryNewManGuideMessage() =
        MsgTips(
            TipType.Normal.type, listOf(
                listOf(
                    TipUnit(null, 0, string(R.string.message_system_tips_new_man_guide_1)),
                    TipUnit(RED, 21, string(R.string.message_system_tips_new_man_guide_2)),
                    TipUnit(null, 0, string(R.string.message_system_tips_new_man_guide_3)),
                    TipUnit(RED, 23, string(R.string.message_system_tips_new_man_guide_4)),
                    TipUnit(null, 0, string(R.string.message_system_tips_new_man_guide_5)),
                    TipUnit(RED, 24, string(R.string.message_system_tips_new_man_guide_6)),
                    TipUnit(null, 0, string(R.string.message_system_tips_new_man_guide_7))
                )
            )
        ).toJson()

    /**
     * A Recall tip whose second segment uses kind -901. The source text and its message type are
     * serialized into a BeanReedit JSON string and embedded as the extra argument, so the payload
     * holds nested JSON.
     */
    fun getRecallReeditMessage(src: String, moMessageType: MOMessageType) =
        MsgTips(
            TipType.Recall.type, listOf(listOf(TipUnit(WHITE, 0, string(R.string.message_you_recall_a_message_reedit2)), TipUnit(YELLOW, -901, string(R.string.message_you_recall_a_message_reedit3)))),
            BeanReedit(
                src, moMessageType
            ).toJson()
        ).toJson()

    fun getRecallMessage(from: String? = null): String {
        // When from is null, the own-recall text is used; otherwise from is formatted into the
        // other-party recall resource.
        val str = if (from == null) string(R.string.message_you_recall_a_message) else StringUtils.getString(R.string.message_from_recall_a_message, from)
        return MsgTips(TipType.Recall.type, listOf(listOf(TipUnit(WHITE, 0, str)))).toJson()
    }

    /**
     * userId becomes the target of the yellow kind 15 segment.
     */
    fun getRtcNoDisturb(userId: Long): String {
        return MsgTips(
            TipType.Normal.type,
            listOf(listOf(
                TipUnit(WHITE, 0, string(R.string.message_set_no_disturb_send_gift)),
                TipUnit(YELLOW, 15, string(R.string.message_send_gifts), userId)
            ))
        ).toJson()
    }


    /**
     * Each triple holds the text, the jump link and the link kind; entries with empty text are skipped.
     */
    fun getCustomerPhrase(list: List<Triple<String, String, String>>): String {
        val collection = mutableListOf<TipUnit>()
        list.filter { it.first.isNotEmpty() }.forEach {
            val unit = if (it.second.isNotEmpty()) {
                val style = if (!it.second.startsWith("http")) {
                    43
                } else if (it.third == "1") {
                    41
                } else if (it.third == "2") {
                    42
                } else {
                    39
                }
                TipUnit(BLUE, style, it.first, url = it.second)
            } else {
                // Entries with text but no link become plain segments with a null color and kind
                // 0.
                TipUnit(null, 0, it.first)
            }
            collection.add(unit)
        }
        // All segments go on one line. If every entry had empty text, the payload still holds one
        // empty line.
        return MsgTips(TipType.Normal.type, listOf(collection)).toJson()
    }

}
