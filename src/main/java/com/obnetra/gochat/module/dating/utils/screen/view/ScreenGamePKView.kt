/*
 * Builds the floating banner for a PK game result, using the layout and binding inherited from
 * ScreenGameView but replacing its sizing, text and background. initUI runs the private setViewUI,
 * which sizes the frame and avatar, aligns the text for RTL or LTR, and writes mContent as a
 * coloured span. It then sets fixed side padding and attaches a click to goRoom only when roomId
 * is present. playScreenBg ignores tvType and always returns one PK asset.
 */
package com.obnetra.gochat.module.dating.utils.screen.view

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.SpanUtils
import com.obnetra.gochat.lib.api.arouter.bean.BeanTVScreen
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.textview.NoPaddingSpan2
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.lib.common.R as CommonR
import com.tencent.mars.xlog.Mloger

/**
 * 超级对战
 */
class ScreenGamePKView(data: BeanTVScreen) : ScreenGameView(data) {

    /**
     * Overrides the base initUI without calling super, so the per-tvType padding from
     * ScreenGameView is not applied here; both sides get ppx(50) instead.
     */
    @SuppressLint("StringFormatInvalid")
    override fun initUI() {
        setViewUI()
        //game pk 左右间距扩展
        binding.ftGift.setPadding(ppx(50), 0, ppx(50), 0)
        // With a null roomId no listener is set here, so the banner has no click from this class.
        data.roomId?.let {
            binding.ftGift.setOnDebouncedClickListener {
                goRoom()
            }
        }
    }

    @SuppressLint("StringFormatInvalid")
    private fun setViewUI() {
        // Fixed ppx(110) height, unlike the base class, which scales 110 by screen width over 375.
        binding.flScreen.layoutParams.height = ppx(110)
        binding.cusAvatar.layoutParams?.also {
            it.width = ppx(47)
            it.height = ppx(47)
        }
        //添加头像，判断是否佩戴挂件
        binding.cusAvatar.loadAvatarAndPendant(data.userIcon, data.userItem.frame?.id)
        // Gravity and text direction are set together so the span starts from the reading edge of
        // the current language.
        val rtl = LanguageHelper.isRtl()
        Mloger.d("setViewUI rtl: ${rtl}")
        if (rtl) {
            binding.tvGames.gravity = Gravity.RIGHT
            binding.tvGames.textDirection = View.TEXT_DIRECTION_RTL
        } else {
            binding.tvGames.gravity = Gravity.LEFT
            binding.tvGames.textDirection = View.TEXT_DIRECTION_LTR
        }
        //游戏名称 content
        if (LanguageHelper.isEnglish()) {
            // English builds the sentence from literal words: nickname, " beats ", target, game
            // title, " with ", num and " forces". The names and num are yellow and the joining
            // words white, and NoPaddingSpan2 is set on the first segment only.
            mContent = SpanUtils.with(binding.tvGames)
                .append(LanguageHelper.strLR + data.userNickname).setForegroundColor(color(CommonR.color.yellow_faff00))
                .setSpans(NoPaddingSpan2(binding.tvGames))
                .append(" beats ").setForegroundColor(color(R.color.white))
                .append(data.targetNickname).setForegroundColor(color(CommonR.color.yellow_faff00))
                .append(" ")
                .append(string(R.string.dating_tv_game_title, data.detail)).setForegroundColor(color(R.color.white))
                .append(" with ").setForegroundColor(color(R.color.white))
                .append(data.num.toString()).setForegroundColor(color(CommonR.color.yellow_faff00))
                .append(" forces").setForegroundColor(color(R.color.white))
                .create()
        } else {
            // Other languages take the joining text from the pk_1 and pk_2 resources, and the
            // order changes: the game title comes after the nickname, and the target nickname
            // comes last, after num.
            mContent = SpanUtils.with(binding.tvGames)
                .append(LanguageHelper.strLR + data.userNickname).setForegroundColor(color(CommonR.color.yellow_faff00))
                .setSpans(NoPaddingSpan2(binding.tvGames))
                .append(string(R.string.dating_tv_game_title, data.detail)).setForegroundColor(color(R.color.white))
                .append(string(R.string.dating_screen_game_pk_1)).setForegroundColor(color(R.color.white))
                .append(data.num.toString()).setForegroundColor(color(CommonR.color.yellow_faff00))
                .append(string(R.string.dating_screen_game_pk_2)).setForegroundColor(color(R.color.white))
                .append(data.targetNickname).setForegroundColor(color(CommonR.color.yellow_faff00))
                .create()
        }

    }

    /**
     * Fixed asset, replacing the base mapping from tvType.
     */
    override val playScreenBg get() = "screen_game_pk.pag"
}
