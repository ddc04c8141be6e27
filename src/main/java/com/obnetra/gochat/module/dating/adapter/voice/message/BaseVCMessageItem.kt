/*
 * Builds the rendered form of a voice-chat room message: a tag line of badges beside the sender's
 * name and a styled content body. preloadSpan runs first and blocks on image loads to cache
 * rookie, noble and medal bitmaps, then freezes the subclass body from getSpannable into
 * spanContent. showBubbleBefore later binds a recycled row: it clears old decorations, loads the
 * avatar and nickname, and builds the tag line from the cached bitmaps. It then gives subclass
 * showBubble a SpanUtils that already holds the cached body. If showBubbleBefore runs without a
 * prior preloadSpan, the image badges are missing and the body starts empty.
 */
package com.obnetra.gochat.module.dating.adapter.voice.message

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import android.view.Gravity
import android.widget.TextView

import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.drake.spannable.addSpan
import com.drake.spannable.replaceSpan
import com.drake.spannable.setSpan
import com.drake.spannable.span.CenterImageSpan
import com.drake.spannable.span.ColorSpan
import com.drake.spannable.span.GlideImageSpan
import com.drake.spannable.span.MarginSpan
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.badge.UniversalBadgeUtils
import com.obnetra.gochat.lib.common.emoji.EmojixUtils
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.widget.adapter.base.ViewHolder
import com.obnetra.gochat.lib.imgload.glide.ImageLoader
import com.obnetra.gochat.lib.message.bean.BeanSimpleVoiceUserInfo
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.message.model.MOMessageType
import com.obnetra.gochat.lib.utils.MIO
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.dpx
import com.obnetra.gochat.lib.utils.mRunBlocking
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.dating.adapter.voice.message.span.FamilyNameSpan
import com.obnetra.gochat.module.dating.adapter.voice.message.span.GamesLevelSpan
import com.obnetra.gochat.module.dating.adapter.voice.message.span.RoomRoleSpan
import com.obnetra.gochat.module.dating.adapter.voice.message.span.WealthAndCharmNameSpan
import com.obnetra.gochat.module.dating.databinding.ItemVoiceChatMsgBinding
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatUtils
import com.obnetra.gochat.module.message.ui.adapter.chat.message.base.BaseMessageItem
import com.obnetra.gochat.module.message.utils.ChatUtils
import com.tencent.mars.xlog.Mloger

/**
 * Subclasses supply the message body by overriding getSpannable and the bubble styling by
 * implementing showBubble; everything else about the row is shared here.
 */
abstract class BaseVCMessageItem(imMessage: MOMessage) : BaseMessageItem(
    imMessage
) {

    /**
     * Excluded from Java serialization of the item; stays null until preloadSpan finishes, and
     * then showBubbleBefore appends no cached body.
     */
    @Transient
    private var spanContent: SpannableStringBuilder? = null
    /**
     * Cached by preloadSpan and read only by loadTagSpan; a null bitmap means that badge is left
     * out of the tag line.
     */
    private var rookieIcon: Bitmap? = null
    private var nobleIcon: Bitmap? = null
    /**
     * Holds only the medals whose images actually loaded, so it can be shorter than the allowed
     * medal count.
     */
    private var medalsIcon: ArrayList<Bitmap>? = null
    /**
     * Parsed from the message's extra data on first access; if parsing gives null, an empty
     * default object is used, so callers never handle null.
     */
    val contactInfo: BeanSimpleVoiceUserInfo by lazy {
        VoiceChatUtils.getSimpleVoiceUserInfoByMsgExtraData(imMessage) ?: BeanSimpleVoiceUserInfo()
    }

    /**
     * Each badge download runs through mRunBlocking(MIO), so the calling thread waits for every
     * image in turn. Each badge has its own try block, so one failure leaves only that bitmap
     * null.
     */
    fun preloadSpan(context: Context) {
        try {
            // Cleared before loading so that a repeat call with no logo, or a failed load, does
            // not keep the bitmap from an earlier call.
            rookieIcon = null
            contactInfo.newUserMedalInfo?.staticLogo?.let {
                rookieIcon = mRunBlocking(MIO) {
                    ImageLoader.default.getUrlBitmapMin(it, ppx(40), ppx(16))
                }
            }
        } catch (e: Throwable) {
            Mloger.printErrStackTrace(e, "萌新")
        }
        try {
            nobleIcon = null
            UniversalBadgeUtils.getNobleIcon(contactInfo.nobleLevel)?.let {
                // An empty icon URL is skipped so that no load is attempted for it.
                if (it.isNotEmpty()) {
                    nobleIcon = mRunBlocking(MIO) {
                        ImageLoader.default.getUrlBitmapMin(it, ppx(35), ppx(16))
                    }
                }
            }
        } catch (e: Throwable) {
            Mloger.printErrStackTrace(e, "贵族")
        }
        medalsIcon = null
        contactInfo.medals?.let {
            // The number of medals is capped by noble level. For example, if
            // getMedalCountByNobleId returns 2 for this level and the user has 5 medals, only the
            // first 2 are fetched.
            it.take(GoChatUtlis.getMedalCountByNobleId(contactInfo.nobleLevel)).let {
                medalsIcon = arrayListOf()
                it.forEach { item ->
                    try {
                        mRunBlocking(MIO) {
                            ProHelper.medal.getSyncMedalLvInfo(item.id,item.lv)?.imgActive?.takeIf {
                                it.isNotEmpty()
                            }?.let {
                                ImageLoader.default.getUrlBitmapMin(it, ppx(18))
                            }
                        }?.apply {
                            medalsIcon?.add(this)
                        }
                    } catch (e: Throwable) {
                        Mloger.printErrStackTrace(e, "勋章")
                    }
                }
            }
        }
        // Runs after the icons are loaded; the subclass body is built once here and reused on
        // every bind.
        val spanUtils = SpanUtils()
        getSpannable(spanUtils)
        spanContent = spanUtils.create()
    }

    /**
     * Called on every bind of a possibly recycled row, so each decoration is reset first;
     * otherwise the previous message's background, corner images and child views would remain.
     */
    open fun showBubbleBefore(holder: ViewHolder, binding: ItemVoiceChatMsgBinding, position: Int) {
        //重置所有装饰
        binding.ivBubble.setBackgroundResource(0)
        binding.clContent.setBackgroundResource(R.drawable.rect_gray_3d4049_50_round10)
        binding.ivDecorLeftTop.setImageResource(0)
        binding.ivDecorRightTop.setImageResource(0)
        binding.ivDecorLeftBootom.setImageResource(0)
        binding.ivDecorRightBottom.setImageResource(0)

        //动图装饰
        binding.flMore.removeAllViews()
        binding.flBottomEnd.removeAllViews()
        binding.flBottomEndBack.removeAllViews()

        EmojixUtils.wrapView(binding.tvContent)

        val context = holder.convertView.context
        binding.tvContent.visible()
        // Returning true consumes the long press on the content text, so it goes no further.
        binding.tvContent.setOnLongClickListener { true }
        binding.tvContent.setTextColor(color(R.color.red_FFBCCC))
        //初始化portrait
        Glide.with(context).load(contactInfo.avatar).override(ppx(16))
            .into(binding.ivAvatar)
        //设置昵称
        binding.tvName.setNicknameText(
            contactInfo.nickname,
            0,
            contactInfo.nobleLevel,
            color(R.color.white_ffffff_50)
        )
        // If building the tag line throws, the text is cleared so the row does not keep the
        // previous message's badges.
        try {
            binding.tvTag.setText(loadTagSpan(context))
        } catch (e: Throwable) {
            binding.tvTag.text = null
            Mloger.d("loadTagSpan exception " + e.message)
        }
        //加载内容
        val spanUtils = SpanUtils.with(binding.tvContent)
        spanContent?.let {
            // The cached body is appended first, so anything showBubble adds comes after it.
            spanUtils.append(SpannedString.valueOf(it))
        }
        // Must come before create(), because the subclass may append spans and change the bubble
        // before the text is applied.
        showBubble(holder.convertView.context,binding, spanUtils,position)
        spanUtils.create()
    }

    @SuppressLint("SetTextI18n")
    private fun testSpan(context: Context, tvContent: TextView) {
        val spanStr = "头像"
        val span2 = ColorSpan(color(com.obnetra.gochat.lib.tool.R.color.transparent))
        val roomRole = contactInfo.roomRole
        val roleName2 = when (roomRole) {
            100 -> {
                string(com.obnetra.gochat.module.dating.R.string.voice_room_role_manager)
            }
            1000 -> {
                string(com.obnetra.gochat.module.dating.R.string.voice_room_role_owner)
            }
            else -> {
                null
            }
        }
        val space = "margin"

        val sex = contactInfo.gender
        val dataResourceId = if (sex == 1) {
            //获取财富等级role
            contactInfo.wealthLevel
        } else {
            //获取魅力等级role
            contactInfo.charmLevel

        }
        val wealthCharm = dataResourceId.toString()
        val wealthCharmIcon =
            if (sex == 1) {
                //获取财富等级icon
                UniversalBadgeUtils.getWealthIcon(dataResourceId)
            } else {
                //获取魅力等级icon
                UniversalBadgeUtils.getCharmIcon(dataResourceId)
            }
        // 等级两位数时图标加宽
        val wealthCharmWidth = if (dataResourceId < 10) ppx(23) else ppx(28)
    //游戏等级
        val gameLevel =
            if (imMessage.msgType == MOMessageType.VoiceChatGames && contactInfo.gameLv != null) {
                val level = contactInfo.gameLv!!
                val icon = UniversalBadgeUtils.geGameIcon(dataResourceId)
                level to icon
            } else null

        //获取贵族等级
        var nobleLevel = UniversalBadgeUtils.getNobleIcon(contactInfo.nobleLevel)
        if (nobleLevel?.length ?: 0 <= 0) {
            nobleLevel = null
        }
        val iVvip = nobleLevel
        val iVip = "vip"
        //top周榜
        val topPos =
            VoiceChatHelper.instance.topWeekThree.indexOfFirst { it.userId == imMessage.from }
                .takeIf { it != -1 }

        val iVtop = topPos
        val iTop = "top"
        //家族
        val familyName = contactInfo.familyName
        val aDefault = 3
        // 获取家族背景皮肤id
        val familyNameBg = UniversalBadgeUtils.getFamilyLevelBg(aDefault)
        // 获取家族名称颜色id
        val fmColorId = UniversalBadgeUtils.getFamilyNameColor(aDefault)
        // 获取家族等级ICON
        val fmLevelId = UniversalBadgeUtils.getFamilyLevelIcon(dataResourceId)
        //勋章
        val medals = contactInfo.medals?.toList()?.take(
            GoChatUtlis.getMedalCountByNobleId(
            contactInfo.nobleLevel))

        val sb = spanStr.setSpan(
            CenterImageSpan(context, R.drawable.rect_translate).setDrawableSize(
                ppx(18)
            )
        )
            .addSpan(contactInfo.nickname.toString(), span2)
        //渲染房间角色
        if (roleName2 != null) {
            sb.addSpan(space,
                MarginSpan(ppx(1)))
                .addSpan(
                    roleName2, listOf(
                        CenterImageSpan(context, R.drawable.rect_purple_9e6aff_red_round6)
                            .setDrawableSize(-1)
                            .setAlign(CenterImageSpan.Align.CENTER)
                            .setPaddingHorizontal(ppx(3))
                            .setTextSize(dpx(8))
                            .setTextVisibility(),
                        ColorSpan(Color.WHITE)
                    )
                )
        }

        //渲染财富/魅力等级
        sb.addSpan(space,
            MarginSpan(ppx(1)))
            .addSpan(
                wealthCharm, listOf(
                    CenterImageSpan(context, wealthCharmIcon)
                        .setDrawableSize(wealthCharmWidth, ppx(16))
                        .setTextOffset(ppx(16))
                        .setTextGravity(Gravity.START)
                        .setTextSize(ppx(8))
                        .setTextVisibility(),
                    ColorSpan(Color.WHITE),
                    StyleSpan(Typeface.BOLD)
                )
            )

        //渲染游戏等级
        if (gameLevel != null) {
            val gameLevelWidth = if (gameLevel.first < 10) ppx(23) else ppx(28)
            sb.addSpan(space,
                MarginSpan(ppx(1)))
                .addSpan(
                    gameLevel.first.toString(), listOf(
                        CenterImageSpan(context, gameLevel.second)
                            .setDrawableSize(gameLevelWidth, ppx(16))
                            .setTextSize(ppx(8))
                            .setTextVisibility(),
                        ColorSpan(Color.WHITE),
                        StyleSpan(Typeface.BOLD)
                    )
                )
        }

        //渲染贵族
        if (iVvip != null) {
            sb.addSpan(space,
                MarginSpan(ppx(1)))
                .addSpan(
                    iVip,
                    GlideImageSpan(
                        tvContent,
                        iVvip
                    ).setAlign(GlideImageSpan.Align.CENTER).setDrawableSize(ppx(35),
                        ppx(16)))
        }
        if (iVtop != null) {
            sb.addSpan(space,
                MarginSpan(ppx(1)))
                .addSpan(iTop,
                    listOf(
                        CenterImageSpan(
                            context,
                            ChatUtils.getTopTagImg(iVtop + 1)
                        ).setDrawableSize(ppx(33), ppx(11))
                    ))
        }
        //渲染家族名字
        if (familyName != null) {
            sb.addSpan(space,
                MarginSpan(ppx(1)))
                .addSpan(
                    familyName, listOf(
                        CenterImageSpan(context, familyNameBg)
                            .setDrawableSize(-1)
                            .setTextSize(ppx(9))
                            .setTextVisibility(),
                        ColorSpan(color(fmColorId)),
                        StyleSpan(Typeface.BOLD)
                    )
                )
            sb.replaceSpan("icon") {
                CenterImageSpan(context, fmLevelId)
                    .setDrawableSize(ppx(14))
            }
        }
        //勋章解析
        medals?.forEach { bean ->

            ProHelper.medal.getMedalLvInfo(bean.id, bean.lv)?.imgActive?.takeIf {
                it.isNotEmpty()
            }?.let {
                sb.addSpan(it,
                    GlideImageSpan(
                        tvContent,
                        it
                    ).setAlign(GlideImageSpan.Align.CENTER).setDrawableSize(ppx(18)))
            }


        }
        tvContent.setText(sb)
    }

    @SuppressLint("SetTextI18n")
    private fun loadTagSpan(
        context: Context
    ): SpannableStringBuilder {
        // Badges are appended in a fixed order: leading space, room role, rookie, wealth or charm
        // level, game level, noble, weekly top tag, family name, then medals.
        return SpanUtils().apply {
            //昵称宽度超出上限时使用固定宽度
            appendSpace((ppx(18) + Paint().run {
                textSize = ppx(13).toFloat()
                measureText(contactInfo.nickname)
            }.toInt()).takeIf { it < ppx(268) } ?: ppx(238))
            //房间角色
            val roleName = when (contactInfo.roomRole) {
                100 -> string(com.obnetra.gochat.module.dating.R.string.voice_room_role_manager)
                1000 -> string(com.obnetra.gochat.module.dating.R.string.voice_room_role_owner)
                else -> null
            }
            if (roleName != null) {
                append(" ")
                    .append(roleName)
                    .setFontSize(ppx(8))
                    .setSpans(RoomRoleSpan(context))
            }

            rookieIcon?.let {
                appendSpace(ppx(2)).appendImage(it,
                    2)
            }
            //魅力or财富
            val sex = contactInfo.gender
            // Gender 1 shows the wealth level; any other value, including unset, shows the charm
            // level. WealthAndCharmNameSpan gets the same choice as its boolean.
            val level = if (sex == 1) {
                //获取财富等级role
                contactInfo.wealthLevel
            } else {
                //获取魅力等级role
                contactInfo.charmLevel
            }
            append(" ")
                .append(level.toString())
                .setFontSize(ppx(8))
                .setBoldItalic()
                .setSpans(WealthAndCharmNameSpan(context,level,sex==1))
            //游戏等级
            if (imMessage.msgType == MOMessageType.VoiceChatGames && contactInfo.gameLv != null) {
                append(" ")
                    .append(contactInfo.gameLv.toString())
                    .setFontSize(ppx(8))
                    .setBoldItalic()
                    .setSpans(GamesLevelSpan(context,contactInfo.gameLv!!))
            }
            //贵族等级
            nobleIcon?.let {
                appendSpace(ppx(2)).appendImage(it,
                    2)
            }
            //top周榜
            try {
                // The sender's index in the weekly top-three list becomes a one-based rank, so
                // index 0 gives tag image 1. A sender not in the list gets no tag.
                val topPos =
                    VoiceChatHelper.instance.topWeekThree.indexOfFirst { it.userId == imMessage.from }
                        .takeIf { it != -1 }
                if (topPos != null) {
                    appendSpace(ppx(2)).appendImage(ChatUtils.getTopTagImg(topPos+1),2)
                }
            } catch (e: Throwable) {
                Mloger.d("getTopWeekThree exception ${e.message}")
            }

            // A missing family level is passed as 0 to the span.
            contactInfo.familyName?.let {
                appendSpace(ppx(2))
                    .append(it)
                    .setFontSize(ppx(9))
                    .setLineHeight(ppx(16))
                    .setSpans(FamilyNameSpan(context,contactInfo.familyLv?:0))
            }
            // Medals are appended with no spacing between them, in the order they loaded.
            medalsIcon?.forEach {
                appendImage(it,2)
            }
        }.create()
    }

    /**
     * Subclass hook for the bubble and any extra content. It receives a SpanUtils already bound to
     * tvContent and holding the cached body; the base class calls create() after this returns.
     */
    abstract fun showBubble(context: Context,binding: ItemVoiceChatMsgBinding, spanUtils: SpanUtils, position: Int);

    /**
     * Called once per preloadSpan to append the message body. The default appends nothing, which
     * leaves the cached body empty.
     */
    protected open fun getSpannable(spanUtils: SpanUtils){

    }
}
