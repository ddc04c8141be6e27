/*
 * Fills a Baloot game announcement banner from BeanTVScreen data and wires its clicks. initUI
 * delegates to setViewUI, which sizes the banner, loads both avatars, builds the styled
 * announcement text into mContent and then calls initVoiceClick. Clicks on the banner body, the
 * exit button and the box button are debounced, and the last two only post events on shared event
 * objects. The getters expose binding views and the PAG asset name to AbsScreenGiftView.
 */
package com.obnetra.gochat.module.dating.utils.screen.view

import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SpanUtils
import com.obnetra.gochat.lib.api.arouter.bean.BeanTVScreen
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.extend.toCoin
import com.obnetra.gochat.lib.common.textview.NoPaddingSpan2
import com.obnetra.gochat.lib.message.event.VoiceChatEvent
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.cutCodePointLength
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.databinding.ViewFloatingScreenGameBalootBinding
import org.libpag.PAGImageView

class ScreenGameBalootView(data: BeanTVScreen) :
    AbsScreenGiftView(data) {

    var binding: ViewFloatingScreenGameBalootBinding =
        ViewFloatingScreenGameBalootBinding.inflate(ActivityUtils.getTopActivity().layoutInflater)

    override fun initUI() {
        setViewUI()
    }

    private fun setViewUI() {
        binding.flScreen.layoutParams.height = ppx(110)
        // A debounced tap on the gift area calls goRoom from the base class.
        binding.ftGift.setOnDebouncedClickListener {
            goRoom()
        }
        // Frame ids use safe calls, so a missing frame passes null as the pendant id.
        binding.cusAvatarSender.loadAvatarAndPendant(data.userIcon, data.userItem.frame?.id)
        binding.cusAvatarReceiver.loadAvatarAndPendant(data.targetIcon, data.targetItem.frame?.id)
        // Colors alternate: both nicknames cut by cutCodePointLength(4) and the coin amount are
        // yellow, and the linking text is white; LanguageHelper.strLR is prefixed to the game
        // text.
        mContent = SpanUtils.with(binding.tvGames).append(data.userNickname.cutCodePointLength(4))
            .setForegroundColor(color(com.obnetra.gochat.lib.common.R.color.yellow_faff00)).setSpans(NoPaddingSpan2(binding.tvGames))
            .append(string(R.string.dating_tv_wall_he))
            .setForegroundColor(color(R.color.white))
            .append(data.targetNickname.cutCodePointLength(4))
            .setForegroundColor(color(com.obnetra.gochat.lib.common.R.color.yellow_faff00))
            .append(LanguageHelper.strLR + string(R.string.dating_tv_baloot))
            .setForegroundColor(color(R.color.white))
            .append(toCoin(data.num).toString()).setForegroundColor(color(com.obnetra.gochat.lib.common.R.color.yellow_faff00))
            .append(string(com.obnetra.gochat.lib.common.R.string.common_coin))
            .setForegroundColor(color(R.color.white))
            .create()
        initVoiceClick()
    }

    private fun initVoiceClick() {
        binding.vRoomExit.setOnDebouncedClickListener {
            // Posts a bare Any() as a signal; whatever observes showOutRoomDialog decides what to
            // show.
            VoiceChatEvent.showOutRoomDialog().postValue(Any())
        }
        binding.vBox.setOnDebouncedClickListener {
            EventHelper.showBoxDialog().postValue(Any())
        }
    }

    /**
     * Fills dating_screen_game with data.detail as its argument.
     */
    fun getGameName(): String {
        return string(R.string.dating_screen_game, data.detail)
    }

    override val view: FrameLayout get() {
        return binding.root
    }

    override val avGift: PAGImageView get() {
        return binding.avGift
    }

    override val ftGift: ConstraintLayout get() {
        return binding.ftGift
    }

    /**
     * Asset name of the PAG background handed to the base class.
     */
    override val playScreenBg: String get() {
        return "screen_game_baloot.pag"
    }

}
