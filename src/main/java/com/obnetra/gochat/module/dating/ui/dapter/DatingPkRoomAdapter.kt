/*
 * Renders each CountryRoom as a full-page banner card showing the cover, name, country flag, room
 * type tag, hot value, up to three top-user avatars, online count, lock icon and Baloot player
 * count. onCreateHolder does the per-holder styling that depends only on layout direction.
 * onBindView hands each room and the holder's cached binding to renderUi, which fills the card. A
 * room with an empty name is drawn as an empty slot that shows only the cover and the tvEmpty
 * text.
 */
package com.obnetra.gochat.module.dating.ui.dapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obnetra.gochat.lib.api.arouter.bean.CountryRoom
import com.obnetra.gochat.lib.base.utils.GlobalConfig
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.databinding.ItemPkRoomBinding
import com.youth.banner.adapter.BannerAdapter
import com.obnetra.gochat.lib.common.R as CommonR

class DatingPkRoomAdapter(
    val list: List<CountryRoom> = emptyList(),
) : BannerAdapter<CountryRoom, DatingPkRoomAdapter.BannerViewHolder>(list) {

    /**
     * Runs once per holder, so direction-dependent setup lives here and not in binding. Under RTL
     * the background is mirrored by setting scaleX to -1, and the cover's second
     * setRadiusAndShadow argument is 4 instead of 2.
     */
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        return BannerViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_pk_room, parent, false)
        ).apply {
            if (LanguageHelper.isRtl()) {
                binding.ivBg.scaleX = -1f
            }
            binding.qivRoomCover.setRadiusAndShadow(
                14.ppx,
                if (LanguageHelper.isRtl()) 4 else 2,
                0,
                0f
            )
            binding.tvEmpty.setShadowLayer(8.ppx.toFloat(), 0f, 0f, color(CommonR.color.yellow_ffe246))
            // The cast relies on inflate with a RecyclerView parent and attachToRoot false giving
            // the root RecyclerView.LayoutParams. Forcing MATCH_PARENT on both axes makes each
            // card fill its banner page.
            binding.root.layoutParams = (binding.root.layoutParams as RecyclerView.LayoutParams).apply {
                width = RecyclerView.LayoutParams.MATCH_PARENT
                height = RecyclerView.LayoutParams.MATCH_PARENT
            }
        }
    }

    override fun onBindView(
        holder: BannerViewHolder,
        data: CountryRoom,
        position: Int,
        size: Int,
    ) {
        renderUi(data, holder.binding)
    }

    /**
     * The binding is created once per holder and reused for every room bound to it.
     */
    class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ItemPkRoomBinding.bind(view)
    }

    private fun renderUi(data: CountryRoom, binding: ItemPkRoomBinding) {
        binding.qivRoomCover.loadImage(
            data.cover,
            placeHolderResId = R.drawable.ic_pk_room_normal_cover,
            errorResId = R.drawable.ic_pk_room_normal_cover,
            crossFadeDuration = 300,
            isCrossFade = true
        )
        // An empty name marks an empty slot: the content block is hidden and the empty text shown,
        // but the cover above still loads, falling back to the placeholder.
        if (data.name.isEmpty()) {
            // 空房间
            binding.viewContent.gone()
            binding.tvEmpty.visible()
        } else {
            binding.viewContent.visible()
            binding.tvEmpty.gone()

            binding.tvRoomName.text = data.name
            binding.tvRoomName.setShadowLayer(8.ppx.toFloat(), 0f, 0f, color(CommonR.color.yellow_ffe246))

            // This is a linear scan with no early exit, so each country whose code matches loads
            // its flag. If the global list is null or nothing matches, the flag view is not
            // touched.
            GlobalConfig.getInstance().countries?.forEach {
                if (it.countryCode == data.countryCode) {
                    binding.qivCountryFlag.loadImage(it.flag)
                }
            }

            when {
                // 游戏房
                data.gameTableLevel > 0 -> {
                    // gameTableLevel is checked before type, so a room with a level above 0 is
                    // tagged as a game room whatever its type value.
                    binding.tvRoomType.text = string(CommonR.string.common_game)
                    binding.tvRoomType.setBackgroundResource(CommonR.drawable.rect_purple_7e51ff_round_03)
                }
                data.type == 1 -> {
                    binding.tvRoomType.text = string(R.string.dating_room_type_chat)
                    binding.tvRoomType.setBackgroundResource(CommonR.drawable.rect_green_56da8b_round_03)
                }
                data.type == 2 -> {
                    binding.tvRoomType.text = string(R.string.dating_room_type_action)
                    binding.tvRoomType.setBackgroundResource(CommonR.drawable.rect_green_9e6aff_round_03)
                }
                data.type == 3 -> {
                    binding.tvRoomType.text = string(R.string.dating_room_type_date)
                    binding.tvRoomType.setBackgroundResource(CommonR.drawable.rect_green_ff56a7_round_03)
                }
            }

            // hot is divided by 100 before cutQian formats it; for example, 250000 is passed on as
            // 2500.
            binding.tvHot.text = GoChatUtlis.cutQian(data.hot.div(100))

            val firstRoomTop = data.firstRoomTop
            // A null or empty list hides the top-user row and all three avatar frames.
            if (firstRoomTop.isNullOrEmpty()) {
                binding.llTopUser.gone()
                binding.flUserAvatar1.gone()
                binding.flUserAvatar2.gone()
                binding.flUserAvatar3.gone()
            } else {
                binding.llTopUser.visible()
                // Only indexes 0 to 2 load images, so entries past the third are ignored.
                firstRoomTop.forEachIndexed { index, s ->
                    when (index) {
                        0 -> binding.qivUserAvatar1.loadImage(s)
                        1 -> binding.qivUserAvatar2.loadImage(s)
                        2 -> binding.qivUserAvatar3.loadImage(s)
                    }
                }
                // Shows one avatar frame per entry, up to three.
                when (firstRoomTop.size) {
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
                        // This branch is reached for three or more entries, since the empty list
                        // was handled above, so at most three frames are shown.
                        binding.flUserAvatar1.visible()
                        binding.flUserAvatar2.visible()
                        binding.flUserAvatar3.visible()
                    }
                }
            }

            binding.tvOnlineMember.text = "${data.onlineNum}"
            if (data.lock) {
                binding.ivRoomLock.visible()
            } else {
                binding.ivRoomLock.gone()
            }

            // The first gameUserNum entry with type 1 decides the Baloot row. A null list, no
            // matching entry, or a count of 0 or less hides the row.
            val balootNum = data.gameUserNum?.firstOrNull {
                it.type == 1
            }
            if (balootNum != null && balootNum.num > 0) {
                binding.llGameBaloot.visible()
                binding.tvBalootNum.text = "${balootNum.num}"
            } else {
                binding.llGameBaloot.gone()
            }

        }
    }
}
