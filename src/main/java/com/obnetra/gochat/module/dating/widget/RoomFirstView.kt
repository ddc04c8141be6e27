/*
 * Shows the first room of a country room reply as a header card over a looping PAG background
 * animation. setData stores the reply and room type, then loadPag picks and sizes the animation
 * and renderUi fills the views from the first room. The type must be stored before loadPag runs,
 * because loadPag reads it. The host supplies a click listener and pauses or resumes the animation
 * through stopOrPlay. changeRtl sets the card corners by layout direction.
 */
package com.obnetra.gochat.module.dating.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.core.view.updateLayoutParams
import com.obnetra.gochat.lib.album.lib.tools.ScreenUtils
import com.obnetra.gochat.lib.api.arouter.bean.BeanGameUserNum
import com.obnetra.gochat.lib.api.arouter.bean.CountryRoom
import com.obnetra.gochat.lib.api.arouter.bean.CountryRoomListReply
import com.obnetra.gochat.lib.base.utils.GlobalConfig
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.dpx
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.dating.databinding.ViewRoomFirstBinding
import org.libpag.PAGComposition
import org.libpag.PAGFile

class RoomFirstView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {

    companion object {
        val RECOMMEND_ROOM = 1
        val COUNTRTY_ROOM = 2
    }

    /**
     * Holds the last reply passed to setData. It is null until then, and while it is null renderUi
     * does nothing.
     */
    private var data: CountryRoomListReply? = null
    private val binding: ViewRoomFirstBinding =
        ViewRoomFirstBinding.inflate(LayoutInflater.from(context), this, true)
    private var listener: OnRoomClickListener? = null
    /**
     * Chooses the background asset set in loadPag. It stays RECOMMEND_ROOM until setData passes
     * another value, and any value other than RECOMMEND_ROOM selects the country assets.
     */
    private var mRoomType = RECOMMEND_ROOM

    /**
     * Gives each of the three top-user avatars a border of width ppx(1) in its own color, then
     * sets the card corners for the current layout direction once, at construction.
     */
    init {
        binding.qivUserAvatar1.setBorderWidth(ppx(1))
        binding.qivUserAvatar1.setBorderColor(color(R.color.theme_design_Y_color))
        binding.qivUserAvatar2.setBorderWidth(ppx(1))
        binding.qivUserAvatar2.setBorderColor(color(com.obnetra.gochat.module.message.R.color.blue_8297b7))
        binding.qivUserAvatar3.setBorderWidth(ppx(1))
        binding.qivUserAvatar3.setBorderColor(color(com.obnetra.gochat.module.message.R.color.orange_8a6a57))
        changeRtl()
    }

    fun getBinding() = binding
    /**
     * The room type must be assigned before loadPag runs, since loadPag reads it to pick the
     * asset. Each call reloads the animation and restarts it.
     */
    fun setData(d: CountryRoomListReply, roomType: Int) {
        mRoomType = roomType
        data = d
        loadPag()
        renderUi()
    }

    fun getData() = data
    /**
     * Only the first entry of roomList is shown. With a null reply or an empty list no view is
     * touched, so the earlier content and click handler stay in place.
     */
    private fun renderUi() {
        data?.let {
            if (!it.roomList.isNullOrEmpty()) {
                val bean: CountryRoom = it.roomList.get(0)

                binding.qivRoomCover.loadImage(bean.cover, crossFadeDuration = 300, isCrossFade = true)
                binding.tvRoomName.text = bean.name
                binding.tvRoomName.setShadowLayer(ppx(8).toFloat(), 0f, 0f, color(R.color.yellow_ffe246))
                // Matches the room's country code against the global country list. If nothing
                // matches, the flag keeps its previous image; with several matches, the last one
                // loaded wins.
                GlobalConfig.instance.countries?.forEach { temp ->
                    if (temp.countryCode == bean.countryCode) {
                        binding.qivCountryFlag.loadImage(temp.flag)
                    }
                }
                // A positive game table level overrides the room type label. Otherwise types 1, 2
                // and 3 map to the chat, action and date labels, and any other type leaves the
                // label and background as they were.
                if (bean.gameTableLevel > 0) {

                    binding.tvRoomType.text = string(R.string.common_game)
                    binding.tvRoomType.setBackgroundResource(R.drawable.rect_purple_7e51ff_round_03)
                } else {
                    if (bean.type == 1) {
                        binding.tvRoomType.text = string(com.obnetra.gochat.module.dating.R.string.dating_room_type_chat)
                        binding.tvRoomType.setBackgroundResource(R.drawable.rect_green_56da8b_round_03)
                    } else if (bean.type == 2) {
                        binding.tvRoomType.text = string(com.obnetra.gochat.module.dating.R.string.dating_room_type_action)
                        binding.tvRoomType.setBackgroundResource(R.drawable.rect_green_9e6aff_round_03)
                    } else if (bean.type == 3) {
                        binding.tvRoomType.text = string(com.obnetra.gochat.module.dating.R.string.dating_room_type_date)
                        binding.tvRoomType.setBackgroundResource(R.drawable.rect_green_ff56a7_round_03)
                    }
                }
                // The hot value is divided by 100 with integer division before formatting, so
                // 123456 becomes 1234 and any value below 100 becomes 0.
                binding.tvHot.text = GoChatUtlis.cutQian(bean.hot / 100L)
                if (!it.firstRoomTop.isNullOrEmpty()) {
                    binding.llTopUser.visible()
                    var index = 0
                    // The counter maps each URL to one of the three avatar views in order. Entries
                    // past the third are skipped, because the when has no branch for them.
                    it.firstRoomTop.forEach { avatar ->
                        when (index) {
                            0 -> {
                                binding.qivUserAvatar1.loadImage(avatar)
                            }
                            1 -> {
                                binding.qivUserAvatar2.loadImage(avatar)
                            }
                            2 -> {
                                binding.qivUserAvatar3.loadImage(avatar)
                            }
                        }
                        index++

                    }

                    // A size of 3 or more shows all three avatar frames.
                    when (it.firstRoomTop.size) {
                        1 -> {
                            binding.flUserAvatar1.visible()
                            binding.flUserAvatar2.gone()
                            binding.flUserAvatar3.gone()
                        }
                        2 -> {
                            binding.flUserAvatar1.visible()
                            binding.flUserAvatar2.visible()
                            binding.flUserAvatar3.gone()
                        }
                        else -> {
                            binding.flUserAvatar1.visible()
                            binding.flUserAvatar2.visible()
                            binding.flUserAvatar3.visible()
                        }
                    }
                } else {
                    binding.llTopUser.gone()
                    binding.flUserAvatar1.gone()
                    binding.flUserAvatar2.gone()
                    binding.flUserAvatar3.gone()
                }
                binding.tvOnlineMember.text = "${bean.onlineNum}"
                if (bean.lock) {
                    binding.ivRoomLock.visible()
                } else {
                    binding.ivRoomLock.gone()
                }
                binding.ivRoomPk.visibleOrGone(bean.pk)
                // Only the game entry with type 1 drives the Baloot row, and the row shows only
                // when that entry's player count is above zero.
                val num: BeanGameUserNum? = bean.gameUserNum?.find { game ->
                    game.type == 1
                }
                if (num != null && num.num > 0) {
                    binding.llGameBaloot.visible()
                    binding.tvBalootNum.text = "${num.num}"

                } else {
                    binding.llGameBaloot.gone()
                }
                // The listener is read at click time, so it can be set before or after setData. A
                // click sends the first room to it.
                binding.flRoot.setOnDebouncedClickListener {
                    listener?.onClick(bean)
                }
            }
        }
    }

    /**
     * Chooses one of four bundled assets by room type and RTL direction, sizes the view, and
     * starts playback at once.
     */
    fun loadPag() {
        val file: PAGFile = if (mRoomType == RECOMMEND_ROOM) {
            if (LanguageHelper.isRtl()) {
                PAGFile.Load(context.assets, "room_first_bg_rtl.pag")
            } else {
                PAGFile.Load(context.assets, "room_first_bg.pag")
            }
        } else {
            if (LanguageHelper.isRtl()) {
                PAGFile.Load(context.assets, "room_country_first_bg_rtl.pag")
            } else {
                PAGFile.Load(context.assets, "room_country_first_bg.pag")
            }
        }
        // The height comes from the screen width, not the view width. For example, a 1080 px wide
        // screen gives 1080 * 488 / 901 = 584 px after truncation.
        var height = (ScreenUtils.getScreenWidth(context) * 488L / 901L).toInt()
        // This cast requires pagView to sit directly inside a FrameLayout; any other parent type
        // throws at runtime.
        binding.pagView.updateLayoutParams<FrameLayout.LayoutParams> {
            this.height = height
        }
        var composition: PAGComposition = file
        binding.pagView.setComposition(composition)
        // libpag treats a repeat count of 0 as looping without end.
        binding.pagView.setRepeatCount(0)
        binding.pagView.play()
    }

    /**
     * Resumes the current composition when true and pauses it otherwise, keeping its position. It
     * does not reload the asset.
     */
    fun stopOrPlay(isVisib: Boolean) {
        if (isVisib) {
            binding.pagView.play()
        } else {
            binding.pagView.pause()
        }
    }

    /**
     * In RTL only the bottom-right corner of the card is rounded, by 50 dp; otherwise only the
     * bottom-left is. The rounded corner therefore mirrors with the layout.
     */
    fun changeRtl() {
        if (LanguageHelper.isRtl()) {
            binding.radiusCardViewLeft.setBlRadiu(0f)
            binding.radiusCardViewLeft.setBrRadiu(dpx(50))
        } else {
            binding.radiusCardViewLeft.setBlRadiu(dpx(50))
            binding.radiusCardViewLeft.setBrRadiu(0f)
        }
    }

    /**
     * Only one listener is kept, and a later call replaces the earlier one.
     */
    fun setOnRoomClickListener(l: OnRoomClickListener) {
        this.listener = l
    }


    interface OnRoomClickListener {
        fun onClick(item: CountryRoom)
    }


}
