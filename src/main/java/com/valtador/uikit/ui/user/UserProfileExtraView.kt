/*
 * Fills a vertical profile panel with a user's follow, fan, coin, visitor and recharge counts,
 * medal card, game record and like button. The init block inflates the layout and creates the
 * binding, so every setter can write straight into the bound views. setFrame starts an
 * asynchronous prop lookup and switches back to the main dispatcher to re-spread the stat row.
 * isHideWealthAndCharm applies the privacy rule that decides whether the game block and level list
 * get filled. refreshAnima and stopAnimation drive the level adapter's animation.
 */
package com.valtador.uikit.ui.user

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.appcompat.widget.LinearLayoutCompat

import com.obnetra.gochat.lib.api.arouter.bean.BeanAvatarFrame
import com.obnetra.gochat.lib.api.arouter.bean.BeanGameStandings
import com.obnetra.gochat.lib.api.arouter.bean.BeanProfileByDefined
import com.obnetra.gochat.lib.api.arouter.bean.BeanUseMedal
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserLevel
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserProfileExtra
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.base.utils.GlobalConfig
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.common.badge.UniversalBadgeUtils
import com.obnetra.gochat.lib.common.extend.toCoin
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.string
import com.valtador.uikit.R
import com.valtador.uikit.databinding.ViewUserProfileExtraBinding
import com.valtador.uikit.ui.adpter.UserLevelAdapter

/**
 * @ClassName UserProfileExtraView
 * @Description 个人中心 扩展View
 */
class UserProfileExtraView(context: Context, val attrs: AttributeSet? = null) : LinearLayoutCompat(context, attrs) {
    /**
     * getLevelList writes this number into each BeanUserLevel's levelType; for example, lt_game
     * stores 4.
     */
    enum class LevelType(val type: Int) {lt_none(0) ,lt_vip(1), lt_wealth(2), lt_charm(3), lt_game(4)}

    /**
     * Assigned in init before any public method can run, so later reads cannot hit an
     * uninitialized property.
     */
    private lateinit var binding: ViewUserProfileExtraBinding
    /**
     * Created only on the first refreshAnima or stopAnimation call.
     */
    private val mLevelAdapter by lazy { UserLevelAdapter() }
    /**
     * Null until setMedalClick or setLikeClick stores a callback; each call replaces the previous
     * one.
     */
    private var mMedalClick: (() -> Unit)? = null
    private var mLikeClick: (() -> Unit)? = null

    init {
        // Inflating with this view as root attaches the layout's children here, which is what lets
        // bind(this) find them.
        LayoutInflater.from(context).inflate(R.layout.view_user_profile_extra, this)
        binding = ViewUserProfileExtraBinding.bind(this)
        orientation = VERTICAL

        // Decided once at construction, so a later change to the customer state does not update
        // this row.
        binding.llRechargeContainer.visibleOrGone(UserInfoUtils.getInstance().isCustomer())
    }

    fun getMedalView(): UserMedalCardView {
        return binding.umcvMedal
    }

    /**
     * A null profile leaves every view showing its previous values.
     */
    fun setUserProfileExtra(profile: BeanProfileByDefined?) {
        if (profile != null) {
            setUserLevelInfo(profile)
            setUserExtraInfo(profile.profileExtra)
        }
    }

     /**
      * Expired medals are dropped before the noble-based limit is applied. For example, with 5
      * medals, 2 of them expired, and a limit of 2, the first two unexpired medals are kept in
      * list order. Null input clears the card.
      */
     fun setUserMedalInfo(medals: List<BeanUseMedal>?,nobleId:Int?) {
        val medalCount = GoChatUtlis.getMedalCountByNobleId(nobleId)
        val list = medals?.asSequence()?.filter {!MTimeUtils.isExpire(it.expired) }?.take(medalCount)?.toList()
        setUserMedalInfo(list ?: listOf())
    }

     /**
      * Null becomes an empty list, which clears the medal card.
      */
     fun setUserMedalInfo(medals: List<BeanUseMedal>?) {
        binding.umcvMedal.setUserMedalInfo(medals ?: listOf())
    }

    fun setMedalClick(click: (() -> Unit)) {
        mMedalClick = click
    }
    fun setLikeClick(click: (() -> Unit)) {
        mLikeClick = click
    }

    /**
     * Only position 2 changes anything: each child of llDataContainer gets weight 1 and no start
     * margin, so the children share the width equally. Any other value leaves the layout as it is
     * and does not undo an earlier spread.
     */
    fun setExtraDataPosition(position:Int){
        if (position == 2){
            for (i in 0..< binding.llDataContainer.childCount){
                val view = binding.llDataContainer.getChildAt(i)
                val params = view.layoutParams as LinearLayout.LayoutParams
                params.weight = 1f
                params.marginStart = 0
                view.layoutParams = params
            }
        }
    }
    /**
     * A null frame is ignored. The frame id is widened to Long for the prop lookup.
     */
    fun setFrame(cardItem:BeanAvatarFrame?){
        cardItem?.let {
            syncProp(it.id.toLong())
        }
    }

    fun refreshAnima() {
        mLevelAdapter.notifyDataSetChanged()
    }

    fun stopAnimation() {
        mLevelAdapter.stopAnimation()
    }
    /**
     * The lookup runs in a launched coroutine, and the layout change is relaunched on mMain so the
     * views are touched on the main dispatcher. A null prop changes nothing.
     */
    private fun syncProp(propId:Long){
        mLaunch{
            ProHelper.prop.getAsyncPropItem(propId){

                if (it!=null){
                    mLaunch(mMain){
                        setExtraDataPosition(it.position)
                    }
                }
            }
        }

    }

    /**
     * Passing isPlay = true makes a liked state play the animation instead of jumping to its last
     * frame.
     */
    fun refreshLikeNum(gameItem: BeanGameStandings?) {
        setLikeView(gameItem,true)
    }

    /**
     * Only the first standings entry is used. When hidden or absent, clGameData keeps whatever
     * visibility it already had.
     */
    private fun setGameItem(userInfo: BeanProfileByDefined) {
        val gameItem = userInfo.gameStandings?.firstOrNull()

        if (!isHideWealthAndCharm(userInfo) && gameItem != null) {
            binding.clGameData.visible()
            binding.qivGameIcon.loadImage(gameItem.icon)
            // For example, 3 wins out of 4 gives 75f. A total of 0 yields 0 instead of dividing by
            // zero.
            val rate = if (gameItem.total > 0) gameItem.win * 100f / gameItem.total.toFloat() else 0f
            binding.ftvWin.text = "${GoChatUtlis.numberCutTwoHalhUp(rate)}%"
            binding.ftvTotal.text = gameItem.total.toString()
            setLikeView(gameItem)
        }
    }

    /**
     * A null item shows a count of 0 in the unliked state. Disabling the button once liked stops a
     * second like from this view.
     */
    private fun setLikeView(gameItem: BeanGameStandings?,isPlay:Boolean = false) {
        binding.ftvLikeNum.text = GoChatUtlis.cutQian(gameItem?.likeNum ?: 0L)
        val isLike = gameItem?.isLiked ?: false
        binding.lavLike.isEnabled = !isLike
        if (isLike) {
            if (isPlay){
                binding.lavLike.playAnimation()
            }else{
                // Setting progress to 1 shows the final frame without animating.
                binding.lavLike.progress = 1f
            }

        } else {
            // Cancelling first keeps a running animation from moving the progress away from 0.
            binding.lavLike.cancelAnimation()
            binding.lavLike.progress = 0f
        }
    }

    /**
     * The coin fields pass through toCoin before formatting, while the count fields are formatted
     * directly. A null value leaves the old text in place.
     */
    private fun setUserExtraInfo(profileExtra: BeanUserProfileExtra?) {
        if (profileExtra != null) {
            binding.ftvFollow.text = GoChatUtlis.formatNumber(profileExtra.follow)
            binding.ftvFollower.text = GoChatUtlis.formatNumber(profileExtra.fans)
            binding.ftvReceive.text = GoChatUtlis.formatNumber(profileExtra.recvCoin.toCoin())
            binding.ftvSend.text = GoChatUtlis.formatNumber(profileExtra.costCoin.toCoin())
            binding.ftvVisitor.text = GoChatUtlis.formatNumber(profileExtra.visit)
            binding.ftvRecharge.text = GoChatUtlis.formatNumber(profileExtra.recharge.toCoin())
        }
    }

    private fun setUserLevelInfo(userInfo: BeanProfileByDefined) {
    }

    /**
     * Adds game, wealth and charm entries in that order, each only when present, and returns an
     * empty list when hidden. Without a noble, the lookup uses id 0 and the speed falls back to an
     * empty string.
     */
    private fun getLevelList(profile: BeanProfileByDefined): List<BeanUserLevel> {
        val userLevels = mutableListOf<BeanUserLevel>()
        val isHide = isHideWealthAndCharm(profile)
        if (!isHide){
            val noble = GlobalConfig.getInstance().getNobleInfo(profile.noble?.id ?: 0)
            val game = profile.game
            game?.let {
                userLevels.add(BeanUserLevel(exp = it.exp, level = it.level, nextLevelExp =  it.nextLevelExp, levelType = LevelType.lt_game.type, nobleId =  profile.noble?.id ?: 0, noteSpeed =  noble?.speedRatio?:"", levelIcon =  UniversalBadgeUtils.getGameRectIcon(it.level),levelBg = com.obnetra.gochat.lib.common.R.drawable.line_gradient_user_profile_game,levelTextColor = color(com.obnetra.gochat.lib.common.R.color.green_37A321_50), levelName = string(com.obnetra.gochat.lib.common.R.string.common_user_profile_game), levelNameColor = color(com.obnetra.gochat.lib.common.R.color.green_37A321)))
            }
            val wealth = profile.wealth
            wealth?.let {
                userLevels.add(BeanUserLevel(exp = it.exp ?: 0L, level = it.level ?: 0, nextLevelExp =  it.nextLevelExp, levelType = LevelType.lt_wealth.type, nobleId =  profile.noble?.id ?: 0, noteSpeed =  noble?.speedRatio?:"", levelIcon =  UniversalBadgeUtils.getWealthRectIcon(it.level ?: 0),levelBg = com.obnetra.gochat.lib.common.R.drawable.line_gradient_user_profile_wealth,levelTextColor = color(com.obnetra.gochat.lib.common.R.color.blue_5f63a7_50), levelName = string(com.obnetra.gochat.lib.common.R.string.common_user_profile_wealth), levelNameColor = color(com.obnetra.gochat.lib.common.R.color.blue_5f63a7)))
            }
            val charm = profile.charm
            charm?.let {
                userLevels.add(BeanUserLevel(exp = it.exp ?: 0L, level = it.level ?: 0, nextLevelExp =  it.nextLevelExp, levelType = LevelType.lt_charm.type, nobleId =  profile.noble?.id ?: 0, noteSpeed =  noble?.speedRatio?:"", levelIcon =  UniversalBadgeUtils.getCharmRectIcon(it.level ?: 0),levelBg = com.obnetra.gochat.lib.common.R.drawable.line_gradient_user_profile_charm,levelTextColor = color(com.obnetra.gochat.lib.common.R.color.orange_c75e77_50), levelName = string(com.obnetra.gochat.lib.common.R.string.common_user_profile_charm), levelNameColor = color(com.obnetra.gochat.lib.common.R.color.orange_c75e77)))
            }

        }
        return userLevels
    }

    /**
     * 是否隐藏 魅力和财富
     */
    private fun isHideWealthAndCharm(profile: BeanProfileByDefined): Boolean {
        // The signed-in user's own profile is never hidden. Other profiles are hidden only when
        // privacy.hideWealth is exactly true, so null privacy means shown.
        return if (profile.id != UserInfoUtils.getInstance().userId) {
            profile.privacy?.hideWealth == true
        } else {
            false
        }
    }

}
