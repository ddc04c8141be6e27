/*
 * Shows a floating banner announcing a user's game winnings. The banner is inflated at
 * construction, and AbsScreenView reaches it through the overridden view, avGift, ftGift and
 * contentView. initUI first builds the span text in setViewUI, then pads binding.ftGift by tvType.
 * In that text, English gets single spaces between segments and other languages get none.
 * playScreenBg maps tvType to a PAG asset name, and isContentTooLong decides whether the text
 * needs a marquee. Subclasses may override initUI and playScreenBg.
 */
package com.obnetra.gochat.module.dating.utils.screen.view

import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.obnetra.gochat.lib.api.arouter.bean.BeanTVScreen
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.common.extend.toCoin
import com.obnetra.gochat.lib.common.textview.NoPaddingSpan2
import com.obnetra.gochat.lib.common.widget.MarqueeTextView
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.lib.common.R as CommonR
import com.obnetra.gochat.module.dating.databinding.ViewFloatingScreenGameBinding
import com.tencent.mars.xlog.Mloger
import org.libpag.PAGImageView

/**
 * 玩 游戏 开各种礼物
 */
open class ScreenGameView(data: BeanTVScreen) : AbsScreenView(data) {
    /**
     * Inflated eagerly with the top activity's layout inflater, so an activity must be on top when
     * the banner is constructed.
     */
    var binding: ViewFloatingScreenGameBinding =
        ViewFloatingScreenGameBinding.inflate(ActivityUtils.getTopActivity().layoutInflater)

    override val view: View get() = binding.root
    override val avGift: PAGImageView get() = binding.avGift
    /**
     * AbsScreenView receives flScreen as ftGift, while initUI pads binding.ftGift, a separate view
     * in the binding.
     */
    override val ftGift: FrameLayout get() = binding.flScreen
    override val contentView: MarqueeTextView get() = binding.tvGames
    /**
     * Several types share an asset: both 15 and 22 give screen_game_lucky_77.pag. Types with no
     * entry, such as 14 or 25, yield an empty string.
     */
    override val playScreenBg: String get() {
        val result = when (data.tvType) {
            7 -> "screen_game_fruit.pag"  //水果机
            8 -> "screen_game_sunmoon.pag" //太阳🌙星星⭐️
            9 -> "screen_game_liger.pag"  //狮虎斗
            10 -> "screen_game_luckybox.pag" //幸运盒
            11 -> "screen_game_bigwinner.pag" //玩大转盘赢百万
            12 -> "screen_game_jackpot.pag" //超级彩池
            13 -> "screen_game_ferris_wheel.pag" //摩天轮
            15, 22 -> "screen_game_lucky_77.pag"
            17, 23 -> "screen_game_roulette.pag"
            18 -> "screen_game_fishing_star.pag" //超级钓鱼
            19 -> "screen_game_food_ferris.pag" //玩美食购物转盘
            20 -> "screen_game_pyramid.pag" //埃及金字塔
            21 -> "screen_game_crash.pag" //导弹发射
            26 -> "screen_game_slot_77.pag" // 77 slots game
            27 -> "screen_game_greedy_king.pag" // GREEDY KING
            28 -> "screen_game_magic_slot.pag" // 4 reel magic slot
            29 -> "screen_game_teenpatti_pro.pag" // Teenpatti pro
            30 -> "screen_game_dragon_tiger.pag" // 龙虎
            31 -> "screen_game_ludo.pag" // ludo
            32 -> "screen_game_jackaroo.pag" // Jackaroo
            33 -> "screen_game_carrom.pag" //Carrom
            34 -> "screen_game_uno.pag" // Uno
            else -> ""
        }
        Mloger.d("getPlayScreenBg: $result")
        return result
    }

    /**
     * 游戏名称
     */
    val gameName
        get() = string(R.string.dating_screen_game, data.detail)

    /**
     * Content is built before padding is set.
     */
    override fun initUI() {
        setViewUI()
        //左右间距

        val leftSpace = when (data.tvType) {
            8 -> ppx(62)
            10 -> ppx(70)
            17, 23, 25 -> {
                if(!LanguageHelper.isRtl()){
                    ppx(30)
                }else{
                    ppx(45)
                }

            }
            else -> if (LanguageHelper.isEnglish()) ppx(50) else ppx(50)
        }
        // Right padding is chosen separately, so a type can be asymmetric: type 7 gets ppx(50)
        // left and ppx(80) right.
        val rightSpace = when (data.tvType) {
            7 -> ppx(80)
            8, 10, 12, 25 -> ppx(45)
            11, 15, 18, 19, 20, 21, 22 -> ppx(50)
            13 -> ppx(90)
            17, 23 -> ppx(84)
            else -> ppx(70)
        }
        // Only horizontal padding is set; the top and bottom are zero.
        binding.ftGift.setPadding(leftSpace, 0, rightSpace, 0)
    }

    private fun setViewUI() {
        // A raw-pixel unit means the size comes from ppx alone and is not scaled by the system
        // font setting.
        binding.tvGames.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            ppx(13).toFloat()
        )
        // Scales a 110-unit height against a 375-wide reference: a 1080 px wide screen gives 1080
        // / 375 × 110 = 316.8, which truncates to 316 px.
        val height = ScreenUtils.getScreenWidth() / 375f * 110
        binding.flScreen.layoutParams.height = height.toInt()
        //添加头像，判断是否佩戴挂件
        binding.cusAvatar.loadAvatarAndPendant(data.userIcon, data.userItem.frame?.id)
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
        mContent = SpanUtils.with(binding.tvGames)
            .append(LanguageHelper.strLR + data.userNickname).setForegroundColor(color(CommonR.color.yellow_faff00))
            .setSpans(NoPaddingSpan2(binding.tvGames))
            .append(if (LanguageHelper.isEnglish()) " " else "")
            .append(gameName).setForegroundColor(color(R.color.white))
            .append(if (LanguageHelper.isEnglish()) " " else "")
            .append(string(R.string.dating_tv_earned_le)).setForegroundColor(color(R.color.white))
            .append(if (LanguageHelper.isEnglish()) " " else "")
            .append(data.num.toCoin().toString()).setForegroundColor(color(CommonR.color.yellow_faff00))
            .append(if (LanguageHelper.isEnglish()) " " else "")
            .append(string(CommonR.string.common_coin)).setForegroundColor(color(R.color.white))
            .create()
    }

    /**
     * 内容过长，启用跑马灯
     */
    override fun isContentTooLong(): Boolean {
        //文字宽度
        val contentWidth = binding.tvGames.paint.measureText(binding.tvGames.text.toString())
        //文本的宽度
        val textViewWidth = binding.tvGames.measuredWidth
        //是否需要跑马灯
        val result = (textViewWidth <= contentWidth)
        // Equal widths count as too long. Before layout, measuredWidth is 0, so the check returns
        // true even for empty text.
        Mloger.d("isContentTooLong contentWidth: $contentWidth textViewWidth: $textViewWidth result: $result")
        return result
    }

}
