/*
 * Builds the styled text of one gift message in a voice chat room by appending spans to a shared
 * SpanUtils in reading order. getSpannable picks one of four builders from the gift type. Each
 * builder appends the "send" label, the recipient, then the gift icon and count through
 * setGiftInfo, then its own tail. The lucky, blind and normal builders end with setAddVipWealth;
 * the CP builder ends with an invite line instead. showBubbleBefore separately swaps the row
 * background when a lucky gift has a multiplier of at least 100.
 */
package com.obnetra.gochat.module.dating.adapter.voice.message

import android.content.Context
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.widget.adapter.base.ViewHolder
import com.obnetra.gochat.lib.message.bean.BeanVoiceGift
import com.obnetra.gochat.lib.message.event.VoiceChatEvent
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.dating.adapter.voice.message.span.DrawableNobeSpan
import com.obnetra.gochat.module.dating.databinding.ItemVoiceChatMsgBinding
import com.obnetra.gochat.module.message.utils.GiftDrawableCache
import com.tencent.mars.xlog.Mloger

/**
 * beanVoiceGift may be null; then getSpannable and showBubbleBefore add nothing beyond what the
 * base class does.
 */
class VCGiftMessageItem(imMessage: MOMessage, val beanVoiceGift: BeanVoiceGift?) :
    BaseVCMessageItem(imMessage) {

    /**
     * Name color for recipients whose nobleId is above zero, and for the sender in the wealth
     * line.
     */
    private val nobelColor =
        color(R.color.theme_text_R_color)

    /**
     * Color for the multi-recipient scope text; inside the single-recipient branches a local
     * nameColor shadows this field.
     */
    val nameColor =
        color(R.color.yellow_ffdf6f)


    /**
     * super runs first so its spans come before the gift text, since SpanUtils only appends.
     */
    override fun getSpannable(spanUtils: SpanUtils) {
        super.getSpannable(spanUtils)
        beanVoiceGift?.let {
            Mloger.i("voiceGift:${it}")
            // Type 1 and 5 map to normal, 4 to lucky, 2 to blind and 6 to CP; a null gift or any
            // other type appends nothing here.
            when (it.gift?.type) {
                5, 1 -> {
                    normalGift(it, spanUtils)
                }
                4 -> {
                    luckyGift(it, spanUtils)
                }
                2 -> {
                    blindGift(it, spanUtils)
                }
                6 -> {
                    cpGift(it, spanUtils)
                }
            }
        }

    }

    override fun showBubble(
        context: Context,
        binding: ItemVoiceChatMsgBinding,
        spanUtils: SpanUtils,
        position: Int
    ) {

    }

    override fun showBubbleBefore(
        holder: ViewHolder,
        binding: ItemVoiceChatMsgBinding,
        position: Int
    ) {
        // The base setup runs first, so the boom background set below is applied after it.
        super.showBubbleBefore(holder, binding, position)
        beanVoiceGift?.let {
            if (it.gift?.type == 4) {
                // A multiplier of 100 or more gets the boom background
                it.lucky?.filter { it.mul >= 100 }?.let {
                    if (it.isNotEmpty()) {
                        binding.clContent.setBackgroundResource(R.drawable.rect_lucky_gift_boom)
                    }
                }

            }
        }

    }


    /**
     * Turns the target scope into the recipient label: 1 is the first mic user's nickname, 2 is a
     * people count, 3 is the whole mic and 4 is the whole room. Any other scope uses the nickname
     * for one user or the count otherwise. Scope 1 and the one-user fallback expect at least one
     * mic user. A null nickname becomes an empty string. Example: scope 2 with 3 mic users formats
     * message_num_people with 3.
     */
    private fun getGiftTargetScopeStr(it: BeanVoiceGift): String {
        val micUsers = it.micUsers
        return (when (it.giftTargetScope) {
            1 -> {
                micUsers.first().nickname
            }

            2 -> {
                StringUtils.getString(com.valtador.gift.R.string.message_num_people, micUsers.size)
            }

            3 -> {
                string(com.valtador.gift.R.string.message_whole_mic)
            }

            4 -> {
                string(com.valtador.gift.R.string.message_whole_room)
            }

            else -> {
                if (micUsers.size == 1) {
                    micUsers.first().nickname
                } else {
                    StringUtils.getString(
                        com.valtador.gift.R.string.message_num_people,
                        micUsers.size
                    );
                }
            }
        }) ?: ""
    }

    /**
     * The lucky text is the send label, the recipient, the icon and count, then only the entries
     * whose multiplier is 100 or more, then the wealth line. Example: entries {count 2, mul 100}
     * and {count 1, mul 500} give the boom label, then "2<times> × <mul><rate>", a comma, then the
     * second entry.
     */
    private fun luckyGift(it: BeanVoiceGift, spanUtils: SpanUtils) {
        spanUtils.append(string(com.obnetra.gochat.module.dating.R.string.dating_send_simple).toString())
            .setForegroundColor(
                color(R.color.white_ffffff_90)
            )
        // Exactly one recipient gives a name tapped to open that user's profile dialog via
        // VoiceChatEvent; several recipients give plain, untappable scope text.
        if (it.micUsers.size == 1) {
            it.micUsers.first().let {
                val nameColor = if (it.nobleId > 0) {
                    nobelColor
                } else
                    color(R.color.white_ffffff_40)
                spanUtils.append(LanguageHelper.strLR + "${it.nickname}").setForegroundColor(
                    nameColor
                ).setClickSpan(
                    nameColor,
                    false
                ) { v ->
                    VoiceChatEvent.showPersonalProfileDialog().postValue(it.userId)
                }.setFontSize(ppx(13))
            }

        } else {
            val info = getGiftTargetScopeStr(it)
            spanUtils.append(LanguageHelper.strLR + "${info}")
                .setForegroundColor(nameColor)
                .setFontSize(ppx(13))

        }

        setGiftInfo(spanUtils, it)
        val lucky = it.lucky
        // English adds a space so the tail does not run into the gift count.
        if (LanguageHelper.isEnglish()) {
            spanUtils.append(" ")
        }
        // When no entry reaches 100, the boom label is skipped and the loop runs zero times, so
        // nothing is appended.
        lucky?.filter { it.mul >= 100 }?.let {
            if (it.isNotEmpty()) {
                spanUtils.append(LanguageHelper.strLR + string(com.obnetra.gochat.module.dating.R.string.dating_gift_boom_out))
                    .setForegroundColor(
                        color(R.color.white_ffffff_90)
                    )
                    .setFontSize(ppx(13))
            }
            for (i in 0..it.size - 1) {
                val luckyInfo = it[i]
                spanUtils.append(LanguageHelper.strLR + "${luckyInfo.count}${string(com.obnetra.gochat.module.dating.R.string.dating_gift_lucky_times)}" + " × ")
                    .setForegroundColor(
                        color(R.color.white_ffffff_90)
                    )
                    .setFontSize(ppx(13))
                spanUtils.append(

                    LanguageHelper.strLR + "${GoChatUtlis.toWalletDoubleStr(luckyInfo.mul)}${
                        string(
                            com.obnetra.gochat.module.dating.R.string.dating_gift_lucky_rate
                        )
                    }"
                )
                    .setForegroundColor(
                        color(R.color.yellow_ffb054)
                    )
                    .setFontSize(ppx(13))
                // The comma goes between entries only, never after the last one.
                if (i < it.size - 1) {
                    spanUtils.append("${LanguageHelper.strLR}${","}").setForegroundColor(
                        color(
                            R.color.white_ffffff_90
                        )
                    ).setFontSize(ppx(13))
                }
            }
        }
        setAddVipWealth(spanUtils, it)
    }

    /**
     * The blind-box text lists, after the usual gift info, every revealed gift from luckyInfos as
     * an icon plus "X<count>"; a null luckyInfos lists nothing after the gain label.
     */
    private fun blindGift(it: BeanVoiceGift, spanUtils: SpanUtils) {
        val gift = it.gift
        spanUtils.append(string(com.obnetra.gochat.module.dating.R.string.dating_send_simple).toString()).setForegroundColor(
            color(R.color.white_ffffff_90)
        )
        if (it.micUsers.size == 1) {
            it.micUsers.first().let {
                val nameColor = if (it.nobleId > 0) {
                    nobelColor
                } else
                    color(R.color.white_ffffff_40)
                spanUtils.append("${LanguageHelper.strLR}${it.nickname ?: ""}")
                    .setForegroundColor(
                        nameColor
                    ).setClickSpan(
                        nameColor,
                        false
                    ) { v ->
                        VoiceChatEvent.showPersonalProfileDialog().postValue(it.userId)
                    }.setFontSize(ppx(13))
            }

        } else {
            val info = getGiftTargetScopeStr(it)
            spanUtils.append(LanguageHelper.strLR + "${info}")
                .setForegroundColor(nameColor)
                .setFontSize(ppx(13))

        }
        setGiftInfo(spanUtils, it)
        if (LanguageHelper.isEnglish()) {
            spanUtils.append(" ")
        }
        spanUtils.append(string(com.obnetra.gochat.module.dating.R.string.dating_gift_multi_gain)).setForegroundColor(
            color(R.color.white_ffffff_90)
        )
            .setFontSize(ppx(13))
        it.luckyInfos?.let { list ->
            list.forEach {
                // The cache can return no drawable for the static source; then only the "X<count>"
                // text is appended for that entry.
                val drawable = GiftDrawableCache.getGift(it.realGiftInfo?.staticSrc)
                drawable?.let {
                    spanUtils.appendSpace(
                        ppx(3)
                    ).append(" ").setSpans(DrawableNobeSpan(it))
                }
                spanUtils.append("X${it.count}").setForegroundColor(
                    color(R.color.white_ffffff_90)
                )
                    .setFontSize(ppx(13))
            }
        }
        setAddVipWealth(spanUtils, it)


    }

    /**
     * The plainest form: send label, recipient, icon and count, then the wealth line. The single
     * recipient's color here comes only from the click span's color argument.
     */
    private fun normalGift(it: BeanVoiceGift, spanUtils: SpanUtils) {
        spanUtils.append("${string(com.obnetra.gochat.module.dating.R.string.dating_send_simple)}").setForegroundColor(
            color(R.color.white_ffffff_90)
        )
        if (it.micUsers.size == 1) {
            it.micUsers.first().let {
                val nameColor = if (it.nobleId > 0) {
                    nobelColor
                } else
                    color(R.color.white_ffffff_40)
                spanUtils.append("${LanguageHelper.strLR}${it.nickname ?: ""}").setClickSpan(
                    nameColor,
                    false
                ) { v ->
                    VoiceChatEvent.showPersonalProfileDialog().postValue(it.userId)
                }.setFontSize(ppx(13))
            }

        } else {
            val info = getGiftTargetScopeStr(it)
            spanUtils.append(LanguageHelper.strLR + "${info}")
                .setForegroundColor(nameColor)
                .setFontSize(ppx(13))
        }
        setGiftInfo(spanUtils, it)
        setAddVipWealth(spanUtils, it)

    }

    /**
     * Unlike the other builders, it ends with an invite-to-CP line after a full-width comma and
     * does not append the wealth line.
     */
    private fun cpGift(it: BeanVoiceGift, spanUtils: SpanUtils) {
        spanUtils.append(string(com.obnetra.gochat.module.dating.R.string.dating_send_simple).toString()).setForegroundColor(
            color(R.color.white_ffffff_90)
        )
        if (it.micUsers.size == 1) {
            it.micUsers.first().let {
                val nameColor = if (it.nobleId > 0) {
                    nobelColor
                } else
                    color(R.color.white_ffffff_40)
                spanUtils.append(LanguageHelper.strLR + "${it.nickname}").setForegroundColor(
                    nameColor
                ).setClickSpan(
                    nameColor,
                    false
                ) { v ->
                    VoiceChatEvent.showPersonalProfileDialog().postValue(it.userId)

                }.setFontSize(ppx(13))
            }

        } else {
            val info = getGiftTargetScopeStr(it)
            spanUtils.append(LanguageHelper.strLR + "${info}")
                .setForegroundColor(nameColor)
                .setFontSize(ppx(13))

        }
        setGiftInfo(spanUtils, it)
        spanUtils.append("${"，${string(com.obnetra.gochat.module.dating.R.string.msg_invite_ta_make_cp)}"}")
            .setForegroundColor(
                color(R.color.white_ffffff_90)
            )
            .setFontSize(ppx(13))
    }

    /**
     * The two spaces act as a placeholder that DrawableNobeSpan draws the gift icon over, and the
     * icon is left out if it is not cached. The count is recipients times num; for example, 3 mic
     * users and num 2 show X6.
     */
    private fun setGiftInfo(spanUtils: SpanUtils, it: BeanVoiceGift) {
        spanUtils.append(LanguageHelper.strLR.toString())
        GiftDrawableCache.getGift(it.gift?.staticSrc)?.let {
            spanUtils.appendSpace(ppx(3)).append("  ").setSpans(DrawableNobeSpan(it))
        }
        spanUtils.append(" ${LanguageHelper.strLR}X${it.micUsers.size * it.num}")
            .setForegroundColor(
                color(R.color.white_ffffff_90)
            )
            .setFontSize(ppx(13))
    }

    /**
     * Sums nobleExtraValue over all recipients, with null counted as 0; for example, 100, null and
     * 50 give 150. A zero total appends nothing.
     */
    private fun setAddVipWealth(spanUtils: SpanUtils, it: BeanVoiceGift) {
        var noble = 0L
        it.micUsers.forEach {
            noble += (it.nobleExtraValue ?: 0L)
        }
        if (noble == 0L) {
            return;
        }
        // The line is added only when the base class's contactInfo has nobleLevel above 0, so
        // nameColor below always resolves to nobelColor.
        contactInfo.let {
            if (it.nobleLevel > 0)
                it
            else null
        }?.let {
            spanUtils.append(
                " ${LanguageHelper.strLR}${
                    string(
                        com.obnetra.gochat.module.dating.R.string.dating_voice_message_vip_1
                    )
                }"
            ).setForegroundColor(color(R.color.white_ffffff_90))
                .setFontSize(ppx(13))
            val nameColor = if (it.nobleLevel > 0) {
                nobelColor
            } else
                color(R.color.white_ffffff_40)
            spanUtils.append(LanguageHelper.strLR + it.nickname).setForegroundColor(
                nameColor
            ).setFontSize(ppx(13))
            // The summed total is formatted by toWalletDoubleStr and placed in the second VIP
            // string resource.
            spanUtils.append(
                LanguageHelper.strLR + string(
                    com.obnetra.gochat.module.dating.R.string.dating_voice_message_vip_2,
                    GoChatUtlis.toWalletDoubleStr(noble)
                )
            ).setForegroundColor(
                color(R.color.white_ffffff_90)
            ).setFontSize(ppx(13))
        }


    }

}
