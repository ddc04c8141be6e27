/*
 * Renders the podium header of a ranking list: three fixed slots, first to third place, each with
 * an avatar, a name, a score and badge rows inflated from view_rank_top3. A caller sets a click
 * callback, then calls setTop3List with the ranked items and a tab type. That call stores the tab,
 * picks the header background, writes a placeholder name into every slot, and then fills or resets
 * each slot. Filling goes through one shared extension, setTopData, which lays out either a room
 * entry or a user entry, while resetView clears a slot that has no item. The stored tabType is
 * read later by click handlers and badge choices, so it always reflects the most recent
 * setTop3List call.
 */
package com.obnetra.gochat.module.dating.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.obnetra.gochat.lib.api.arouter.bean.BeanRankItem
import com.obnetra.gochat.lib.api.arouter.gcenum.RankTabType
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.common.badge.RookieBadge
import com.obnetra.gochat.lib.common.badge.UnionBadge
import com.obnetra.gochat.lib.common.badge.UniversalBadge
import com.obnetra.gochat.lib.common.badge.UniversalBadgeGroup
import com.obnetra.gochat.lib.common.extend.getUseHonorMedals
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.invisible
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.textview.FontTextView
import com.obnetra.gochat.lib.common.textview.MTextView
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.common.widget.dialog.supermanager.SuperManagerOpDialog
import com.obnetra.gochat.lib.imgload.glide.GlideApp
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.databinding.ViewRankTop3Binding
import com.obnetra.gochat.module.dating.ui.dapter.RankGoldMedalAdapter
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import com.obnetra.gochat.lib.common.R as CommonR

class RankTop3View constructor(context: Context, val attrs: AttributeSet? = null) :
    ConstraintLayout(context,attrs) {
    init {
        // This init block must stay above the binding property, because initializers run in
        // declaration order and bind looks up the inflated children; inflating later would leave
        // bind with no views to find.
        LayoutInflater.from(context).inflate(R.layout.view_rank_top3,this)
    }
    private val binding =  ViewRankTop3Binding.bind(this)

    /**
     * Tab type from the last setTop3List call. It is null until then, which makes setRoomTop3Empty
     * use the user placeholder and setTopData fall to its default badge id 2.
     */
    private var tabType: Int? = null

    /**
     * Receives the tab type and the clicked entry's id, room id first and otherwise the first
     * user's id; either value may be null.
     */
    private var clickCallback: ((Int?, Long?) -> Unit)? = null

    fun setClickCallback(callback: (Int?, Long?) -> Unit) {
        this.clickCallback = callback
    }

    init {
        // Only the first-place name gets this pixel size from ppx(15); the second and third names
        // keep the layout's size.
        binding.inTop1.tvTopName.setTextSize(TypedValue.COMPLEX_UNIT_PX, ppx(15).toFloat())

        // Runs after binding is ready, so the raw first-place animation is loaded once per view
        // rather than on every data update, and it bypasses Glide's memory cache.
        GlideApp.with(this)
            .load(R.raw.icon_rank_top1)
            .skipMemoryCache(true)
            .into(binding.ivTop1Svga)
    }

    fun setTop3List(top3Info: List<BeanRankItem>, tab: Int?){
        // Stored before anything else because setRoomTop3Empty, the click listeners and the badge
        // choices in setTopData all read tabType.
        this.tabType = tab
        setTop3Background(tab)
        // Placeholders go into all three names first. A filled slot overwrites its name, while
        // resetView leaves the name alone, so empty slots keep showing the placeholder.
        setRoomTop3Empty()
        (0..3).forEach {
            val info = if (top3Info.size > it) top3Info[it] else null
            when (it) {
                0 -> loadTop1View(info, it)
                1 -> loadTop2View(info, it)
                2 -> loadTop3View(info, it)
            }
        }
    }

    /**
     * 设置房间默认文字
     */
    fun setRoomTop3Empty(){
        // The room placeholder is used only on the room tab; every other tab, and a null tab, gets
        // the user text.
        val text = if (tabType == RankTabType.rank_room.type){
            string(R.string.dating_rank_room_empty)
        }else {
            string(R.string.dating_rank_user_empty)
        }
        setTop3NameEmpty(binding.inTop1.tvTopName,text)
        setTop3NameEmpty(binding.inTop2.tvTopName,text)
        setTop3NameEmpty(binding.inTop3.tvTopName,text)

    }

    /**
     * 设置背景
     */
    fun setTop3Background(tab: Int?){
        binding.viewHeaderBg.setBackgroundResource(getRankListBg(tab))
    }

    /**
     * 设置房间，用户头像为空时,默认显示的文字
     */
    private fun setTop3NameEmpty(tvNameView: MTextView, emptyText: String){
        tvNameView.setText(emptyText)
    }

    @DrawableRes
    private fun getRankListBg(tabType: Int?): Int {
        // Unknown or null tabs map to 0, which setBackgroundResource treats as clearing the
        // background.
        return when (tabType) {
            RankTabType.rank_charm.type -> CommonR.drawable.line_gradient_rank_charm_header_bg
            RankTabType.rank_wealthy.type -> CommonR.drawable.line_gradient_rank_wealth_header_bg
            RankTabType.rank_room.type -> CommonR.drawable.line_gradient_rank_room_header_bg
            RankTabType.rank_game.type -> CommonR.drawable.line_gradient_rank_game_header_bg
            else -> 0
        }
    }

    /**
     * 加载第一名View
     */
    private fun loadTop1View(top1Info: BeanRankItem?, index: Int) {
        if (top1Info == null) {
            // The rookie badge is hidden by the caller because resetView does not take it as a
            // parameter; the second and third slots do the same.
            binding.inTop1.rookieBadge.gone()
            binding.qivTop1.resetView(
                binding.inTop1.tvTopName,
                binding.inTop1.tvTopExp,
                binding.inTop1.ubgTopCountry,
                binding.inTop1.unionBadge,
                binding.inTop1.ubgTopExtra,
                binding.inTop1.tvTopUserExp,
                binding.inTop1.rvGoldMedal,
                binding.inTop1.clGameContainer,
            )
        } else {
            binding.qivTop1.setTopData(
                binding.inTop1.tvTopName,
                binding.inTop1.tvTopExp,
                binding.inTop1.ubgTopCountry,
                binding.inTop1.rookieBadge,
                binding.inTop1.unionBadge,
                binding.inTop1.ubgTopExtra,
                binding.inTop1.clGameContainer,
                binding.inTop1.ivGame,
                binding.inTop1.tvTopUserExp,
                binding.inTop1.rvGoldMedal,
                top1Info,
                index,
            )
        }
    }

    /**
     * 加载第二名View
     */
    private fun loadTop2View(top2Info: BeanRankItem?, index: Int) {
        if (top2Info == null) {
            binding.inTop2.rookieBadge.gone()
            binding.qivTop2.resetView(
                binding.inTop2.tvTopName,
                binding.inTop2.tvTopExp,
                binding.inTop2.ubgTopCountry,
                binding.inTop2.unionBadge,
                binding.inTop2.ubgTopExtra,
                binding.inTop2.tvTopUserExp,
                binding.inTop2.rvGoldMedal,
                binding.inTop2.clGameContainer,
            )
        } else {
            binding.qivTop2.setTopData(
                binding.inTop2.tvTopName,
                binding.inTop2.tvTopExp,
                binding.inTop2.ubgTopCountry,
                binding.inTop2.rookieBadge,
                binding.inTop2.unionBadge,
                binding.inTop2.ubgTopExtra,
                binding.inTop2.clGameContainer,
                binding.inTop2.ivGame,
                binding.inTop2.tvTopUserExp,
                binding.inTop2.rvGoldMedal,
                top2Info,
                index,
            )
        }
    }

    /**
     * 加载第三名View
     */
    private fun loadTop3View(top3Info: BeanRankItem?, index: Int) {
        if (top3Info == null) {
            binding.inTop3.rookieBadge.gone()
            binding.qivTop3.resetView(
                binding.inTop3.tvTopName,
                binding.inTop3.tvTopExp,
                binding.inTop3.ubgTopCountry,
                binding.inTop3.unionBadge,
                binding.inTop3.ubgTopExtra,
                binding.inTop3.tvTopUserExp,
                binding.inTop3.rvGoldMedal,
                binding.inTop3.clGameContainer,
            )
        } else {
            binding.qivTop3.setTopData(
                binding.inTop3.tvTopName,
                binding.inTop3.tvTopExp,
                binding.inTop3.ubgTopCountry,
                binding.inTop3.rookieBadge,
                binding.inTop3.unionBadge,
                binding.inTop3.ubgTopExtra,
                binding.inTop3.clGameContainer,
                binding.inTop3.ivGame,
                binding.inTop3.tvTopUserExp,
                binding.inTop3.rvGoldMedal,
                top3Info,
                index,
            )
        }
    }

    /**
     * Fills one slot from an item. A non-null room makes it a room entry; otherwise the first
     * entry of users is shown. index 0 marks first place, which sets the country badge size and
     * the medal adapter flag.
     */
    private fun QMUIRadiusImageView2.setTopData(
        tvTopName: MTextView,
        tvTopExp: FontTextView,
        ubgTopCountry: UniversalBadgeGroup,
        rookieBadge: RookieBadge,
        unionBadge: UnionBadge,
        ubgTopExtra: UniversalBadgeGroup,
        clGameContainer: ConstraintLayout,
        ivGame: ImageView,
        tvTopUserExp: FontTextView,
        rvGoldMedal: RecyclerView,
        top3Info: BeanRankItem,
        index: Int,
    ) {
        val room = top3Info.room
        val userInfo =  top3Info.users?.firstOrNull()

        this.setOnDebouncedClickListener {
            // The room id wins over the user id, so a room entry reports the room even when users
            // is non-empty.
            clickCallback?.invoke(tabType, room?.id ?: userInfo?.id)
        }

        val gameName = top3Info.extName
        // The game row is visible only on the game tab with a non-empty extName, although the user
        // branch still loads extName into ivGame whenever it is non-empty.
        val isShowGame  = tabType == RankTabType.rank_game.type && !gameName.isNullOrEmpty()
        clGameContainer.visibleOrGone(isShowGame)
        ubgTopExtra.visible()
        // hide replaces the score with a fixed mask. Otherwise indicators is divided by 100 before
        // cutQian formats it, so 250000 becomes 2500 before formatting.
        val indicators =  if (top3Info.hide) "****" else GoChatUtlis.cutQian(top3Info.indicators / 100)
        // Rooms use tvTopExp, while users use tvTopUserExp plus the medal row, so exactly one of
        // the two score views is visible.
        tvTopExp.visibleOrGone((room != null))
        tvTopUserExp.visibleOrGone((room == null))
        rvGoldMedal.visibleOrGone((room == null))
        if (room != null){
            this.loadImage(room.cover)
            tvTopName.text = room.name
            tvTopExp.text = indicators

            // badge type ids
            ubgTopExtra.setBadges(intArrayOf(8, 9))

            // A positive game table level takes precedence over room.type. Types other than 1, 2
            // or 3 make no setCustomTextOrCountry call here.
            if (room.gameTableLevel > 0) {
                ubgTopExtra.setCustomTextOrCountry(
                    string(CommonR.string.common_game),
                    CommonR.drawable.rect_purple_7e51ff_round_03,
                    top3Info.countryCode
                )
            } else {
                // room type
                when (room.type) {
                    1 -> {
                        ubgTopExtra.setCustomTextOrCountry(string(R.string.dating_room_type_chat), CommonR.drawable.rect_green_56da8b_round_03, top3Info.countryCode)
                    }
                    2 -> {
                        ubgTopExtra.setCustomTextOrCountry(string(R.string.dating_room_type_action), CommonR.drawable.rect_green_9e6aff_round_03, top3Info.countryCode)
                    }
                    3 -> {
                        ubgTopExtra.setCustomTextOrCountry(string(R.string.dating_room_type_date), CommonR.drawable.rect_green_ff56a7_round_03, top3Info.countryCode)
                    }
                }
            }
        }else {
            this.loadImage(userInfo?.avatar)

            val extName = top3Info.extName
            if (!extName.isNullOrEmpty()) {
                ivGame.loadImage(top3Info.extName)
            }

            tvTopName.setNicknameText(userInfo, textColor = color(R.color.white))
            tvTopUserExp.text = indicators

            // level badge id for the current tab
            val maxLevel = when(tabType){
                RankTabType.rank_wealthy.type-> {
                    3
                }
                RankTabType.rank_charm.type-> {
                    2
                }
                RankTabType.rank_game.type-> {
                        11
                }
                else -> {
                    2
                }
            }
            // First place gets the middle country badge size; second and third get the normal
            // size.
            val sizeType = if (index == 0) {
                UniversalBadge.SizeType.middle
            } else {
                UniversalBadge.SizeType.normal
            }
            ubgTopCountry.setBadges(
                intArrayOf(6),
                sizeType
            )
            rookieBadge.loadBadge(userInfo?.newUserMedalInfo,ppx(20))
            unionBadge.loadUnion(userInfo?.guildLogoInfo,ppx(20))
            // The middle id comes from maxLevel: 3 on the wealthy tab, 2 on charm, 11 on game, and
            // 2 on any other or null tab. For a wealthy-tab user the ids passed are 8, 3 and 10.
            ubgTopExtra.setBadges(intArrayOf(8,maxLevel,10),UniversalBadge.SizeType.small)
            ubgTopCountry.setUserInfo(userInfo)
            ubgTopExtra.setUserInfo(userInfo)
            // At most the first 10 honor medals are shown, and a null user yields an empty list.
            val userTopMedals = userInfo?.getUseHonorMedals() ?: emptyList()
            val goldMedals = userTopMedals.take(10)
            // A new adapter is built on every fill, flagged with whether this slot is first place.
            // The cast in resetView depends on this being the only adapter type assigned here.
            val goldMedalAdapter = RankGoldMedalAdapter(index == 0)
            rvGoldMedal.adapter = goldMedalAdapter
            goldMedalAdapter.setList(goldMedals)
        }
        // Long-pressing the avatar or the name opens the manager dialog with the first user's
        // nickname and id. This also applies to room entries, where both values are null if users
        // is empty or null.
        this.setOnLongClickListener {
            SuperManagerOpDialog.show(userInfo?.nickname,userInfo?.id)
            true
        }
        tvTopName.setOnLongClickListener {
            SuperManagerOpDialog.show(userInfo?.nickname,userInfo?.id)
            true
        }

    }

    /**
     * Returns a slot to its empty state: default avatar, cleared score and hidden badges, medals
     * and game row. The click handler is replaced with an empty one and the long-click handlers
     * are removed, so handlers from earlier data no longer run. The name text is not touched,
     * which keeps the placeholder set by setRoomTop3Empty.
     */
    private fun QMUIRadiusImageView2.resetView(
        tvTopName: MTextView,
        tvTopExp: FontTextView,
        ubgTopCountry: UniversalBadgeGroup,
        unionBadge: UnionBadge,
        ubgTopExtra: UniversalBadgeGroup,
        tvTopUserExp: FontTextView,
        rvGoldMedal: RecyclerView,
        clGameGood: ConstraintLayout,
    ) {
        this.setImageResource(CommonR.drawable.icon_global_default_avatar)
        tvTopExp.text = ""
        ubgTopCountry.gone()
        unionBadge.gone()
        tvTopUserExp.gone()
        rvGoldMedal.gone()
        ubgTopExtra.invisible()
        clGameGood.gone()
        this.setOnDebouncedClickListener { }
        this.setOnLongClickListener(null)
        tvTopName.setOnLongClickListener(null)

        // The adapter is null until this slot has been filled once. The cast holds because
        // setTopData assigns only RankGoldMedalAdapter instances.
        if (rvGoldMedal.adapter != null) {
            (rvGoldMedal.adapter as RankGoldMedalAdapter).setList(emptyList())
        }
    }
}
