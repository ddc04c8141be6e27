/*
 * Shows a user's wealth, charm and game levels as three item views and, on tap, animates one item
 * larger in the charm column while moving the others aside. setLevelData fills the items from a
 * profile, or hides the whole view for another user's profile that hides wealth. Layout positions
 * and pivots are captured once after the first layout pass, and every move is a translation
 * relative to those positions. Taps go through startLevelAnimation, which picks expand, exchange
 * or reset from currentExpandLevel, while currentCTopLevel records which item was last moved up by
 * at least one item height.
 */
package com.valtador.uikit.ui.level

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import com.obnetra.gochat.lib.api.arouter.bean.BeanProfileByDefined
import com.obnetra.gochat.lib.base.utils.GlobalConfig
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.base.utils.LevelConfigHelper
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.lib.utils.string
import com.tencent.mars.xlog.Mloger
import com.valtador.uikit.bean.BeanLevelInfo
import com.valtador.uikit.databinding.ViewCustomLevelBinding
import java.util.ArrayList
import kotlin.math.abs

class CusLevelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ClipViewGroup(context, attrs) {
    private val binding = ViewCustomLevelBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Layout x and y of the wealth, charm and game items, filled in setViewPivot and zero until
     * that posted block runs.
     */
    private val originA = FloatArray(2)
    private val originB = FloatArray(2)
    private val originC = FloatArray(2)
    /**
     * Type of the item last translated up by at least originH; cleared only by resetView.
     */
    private var currentCTopLevel: Int? = null
    /**
     * Expanded item type, where 1 is wealth, 2 is charm and 3 is game; null when nothing is
     * expanded.
     */
    private var currentExpandLevel: Int? = null
    private var originH: Int = 0

    init {
        // Posted so the item's width, height and position are measured before scaleSize, originH
        // and the pivots are derived from them.
        binding.cusWealth.post {
            // Scale that makes one item span two widths plus its margins; for example width 100
            // with margins 10 and 10 gives (200 + 20) / 100 = 2.2.
            scaleSize = (binding.cusWealth.width * 2 + ((binding.cusWealth.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0) + ((binding.cusWealth.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0)) / binding.cusWealth.width.toFloat()
            originH = binding.cusWealth.height
            setViewPivot()
            log("scale size: $scaleSize")
            log("origin point wealth: ${originA.contentToString()} charm:${originB.contentToString()} game:${originC.contentToString()}")
        }
        binding.cusWealth.setOnClickListener {
            startLevelAnimation(1)
        }
        binding.cusCharm.setOnClickListener {
            startLevelAnimation(2)
        }
        binding.cusGame.setOnClickListener {
            startLevelAnimation(3)
        }
    }

    private fun setViewPivot() {
        binding.cusWealth.apply {
            originA[0] = x
            originA[1] = y
            // The pivot sits at the bottom trailing corner, so scaling grows the item up and
            // toward the start side in both LTR and RTL.
            pivotX = if (LanguageHelper.isRtl()) 0f else width.toFloat()
            pivotY = height.toFloat()
        }
        binding.cusCharm.apply {
            originB[0] = x
            originB[1] = y
            pivotX = if (LanguageHelper.isRtl()) 0f else width.toFloat()
            pivotY = height.toFloat()
        }
        binding.cusGame.apply {
            originC[0] = x
            originC[1] = y
            pivotX = if (LanguageHelper.isRtl()) 0f else width.toFloat()
            pivotY = height.toFloat()
        }
        binding.bgView.apply {
            // Only the vertical pivot is set because the background is only scaled on Y, so it
            // grows upward.
            pivotY = height.toFloat()
        }
    }

    /**
     * No expanded item expands the tapped one, another expanded item is swapped out, and tapping
     * the expanded item again collapses everything.
     */
    private fun startLevelAnimation(type: Int) {
        log("currentType $currentExpandLevel click type: $type")
        if (currentExpandLevel == null) {
            expandView(type)
        } else if (currentExpandLevel != type) {
            exchangeView(type, true)
        } else {
            resetView()
        }
    }

    /**
     * Collapses the expanded item, sends all three back to translation zero and clears both state
     * fields.
     */
    private fun resetView() {
        currentExpandLevel?.let { resetScaleView(it) }
        resetTransView()
        currentExpandLevel = null
        currentCTopLevel = null
    }

    private fun resetScaleView(type: Int) {
        getCurrentLevelView(type).apply {
            animate()
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(300)
                .start()
            toggleLevelInfo(false)
        }
        binding.bgView.apply {
            animate()
                .scaleY(1f)
                .setDuration(300)
                .alpha(0f)
                .start()
        }
    }

    /**
     * Translations are offsets from each item's layout position, so passing 0 and 0 returns it to
     * its place.
     */
    private fun moveView(type: Int, originX: Float, originY: Float) {
        log("$type move after originY: $originY originH:$originH")
        // A vertical move of at least one item height counts as moving to the top row, which
        // exchangeView later reads.
        if (abs(originY.toInt()) >= originH) {
            currentCTopLevel = type
        }
        getCurrentLevelView(type).apply {
            animate()
                .translationX(originX)
                .translationY(originY)
                .setDuration(300)
                .start()
        }
        getCurrentLevelView(type).apply {
            log("move after view x:${x} y: $y")
        }
    }

    private fun resetTransView() {
        moveView(1, 0f, 0f)
        moveView(2, 0f, 0f)
        moveView(3, 0f, 0f)
    }

    /**
     * Wealth moves into the charm column while charm moves above game; charm stays put while
     * wealth moves above game; game moves into the charm column, wealth goes above it and charm
     * takes game's column.
     */
    private fun expandView(type: Int) {
        when (type) {
            1 -> {
                getMoveTargetPoint(2, true).also {
                    moveView(2, it.first, it.second)
                }
                getExpandTargetPoint(type).also {
                    moveView(type, it.first, it.second)
                }
            }

            2 -> {
                getMoveTargetPoint(1, true).also {
                    moveView(1, it.first, it.second)
                }
            }

            3 -> {
                getExpandTargetPoint(type).also { (originX, originY) ->
                    moveView(type, originX, originY)
                }
                getMoveTargetPoint(1, true).also {
                    moveView(1, it.first, it.second)
                }
                getMoveTargetPoint(2, false).also {
                    moveView(2, it.first, it.second)
                }
            }

            else -> Unit
        }
        // State is set before the scale animation so the next tap sees this item as expanded.
        currentExpandLevel = type
        expandViewAnim(type)
    }

    /**
     * The background scales 0.2 beyond the item, for example 2.4 when scaleSize is 2.2, and fades
     * in.
     */
    private fun expandViewAnim(type: Int) {
        getCurrentLevelView(type).apply {
            animate()
                .scaleX(scaleSize)
                .scaleY(scaleSize)
                .setDuration(300)
                .start()
            toggleLevelInfo(true)
        }
        binding.bgView.apply {
            animate()
                .scaleY(scaleSize + 0.2f)
                .setDuration(300)
                .alpha(1f)
                .start()
        }
    }

    private fun exchangeView(type: Int, isReset: Boolean = false) {
        //收起当前展开的项并移动到目标位置
        if (isReset) {
            currentExpandLevel?.let { currentLevel ->
                resetScaleView(currentLevel)
                // If the tapped item is the one sitting on top, the collapsing item takes its top
                // spot; otherwise it goes to game's column at row zero.
                getMoveTargetPoint(currentLevel, currentCTopLevel == type).also { (originX, originY) ->
                    moveView(currentLevel, originX, originY)
                }
            }
        }
        currentExpandLevel = type
        getExpandTargetPoint(type).also { (originX, originY) ->
            moveView(type, originX, originY)
        }
        expandViewAnim(type)
    }

    //获取扩大后在顶部的C
    private fun getCTopPoint(movePointType: Int): Pair<Float, Float> {
        // Y is game's recorded y minus its height and a 3 px gap.
        val exChangeY = originC.last() - binding.cusGame.height - ppx(3)
        //计算对齐展开横坐标
        val exChangeX = when (movePointType) {
            1 -> {
                originC.first() - originA.first()
            }

            2 -> {
                originC.first() - originB.first()
            }

            else -> {
                0f
            }
        }
        return Pair(exChangeX, exChangeY)
    }

    /**
     * Same column shift as getCTopPoint but with no vertical move.
     */
    private fun getCPoint(movePointType: Int): Pair<Float, Float> {
        val exChangeY = 0f
        val exChangeX = when (movePointType) {
            1 -> {
                originC.first() - originA.first()
            }

            2 -> {
                originC.first() - originB.first()
            }

            else -> {
                0f
            }
        }
        return Pair(exChangeX, exChangeY)
    }

    //获取移动到的目标
    private fun getMoveTargetPoint(movePointType: Int, moveToTop: Boolean): Pair<Float, Float> {
        return if (moveToTop) {
            getCTopPoint(movePointType)
        } else {
            getCPoint(movePointType)
        }
    }

    //获取扩展到在顶部的目标位置
    private fun getExpandTargetPoint(expandType: Int): Pair<Float, Float> {
        val exChangeY = 0f
        val exChangeX = when (expandType) {
            1 -> {
                originB.first() - originA.first()
            }

            2 -> {
                0f
            }

            3 -> {
                originB.first() - originC.first()
            }

            else -> {
                0f
            }
        }
        return Pair(exChangeX, exChangeY)
    }

    /**
     * Default until the posted block in init replaces it with the measured ratio.
     */
    private var scaleSize = 2f

    /**
     * Types other than 1 and 2 all map to the game item.
     */
    private fun getCurrentLevelView(type: Int): CusLevelItemView {
        return when (type) {
            1 -> {
                binding.cusWealth
            }

            2 -> {
                binding.cusCharm
            }

            else -> {
                binding.cusGame
            }
        }
    }

    /**
     * The view is gone when the viewer may not see wealth and charm, and the items are only
     * refreshed when visible.
     */
    fun setLevelData(data: BeanProfileByDefined) {
        val isHide = isHideWealthAndCharm(data)
        visibleOrGone(!isHide)
        if (!isHide) {
            loadUserLevelInfo(data)
        }
    }

    /**
     * A type missing from the list passes null to its item.
     */
    private fun loadUserLevelInfo(data: BeanProfileByDefined) {
        val levelList = getLevelList(data)
        val wealthInfo = levelList.firstOrNull { it.type == 1 }
        val charmInfo = levelList.firstOrNull { it.type == 2 }
        val gameInfo = levelList.firstOrNull { it.type == 3 }

        binding.cusWealth.setLevelData(wealthInfo)
        binding.cusCharm.setLevelData(charmInfo)
        binding.cusGame.setLevelData(gameInfo)
    }

    /**
     * Hidden only for someone else's profile whose privacy hides wealth; the viewer's own profile
     * is always shown.
     */
    private fun isHideWealthAndCharm(data: BeanProfileByDefined): Boolean {
        return data.id != UserInfoUtils.getInstance().getUserId() && data.privacy?.hideWealth == true
    }

    /**
     * Entries use type codes 3, 1 and 2, matching the tap and animation codes, and a profile
     * without a section gets no entry for it.
     */
    private fun getLevelList(profile: BeanProfileByDefined): List<BeanLevelInfo> {
        val levelList = ArrayList<BeanLevelInfo>()
        if (!isHideWealthAndCharm(profile)) {
            // A missing noble id is looked up as 0, and the same 0 is stored as each entry's id.
            val nobleInfo = GlobalConfig.getInstance().getNobleInfo(profile.noble?.id ?: 0)

            profile.game?.let { game ->
                levelList.add(BeanLevelInfo(game.exp, game.level, nextLevelExp = game.nextLevelExp, type = 3, id = profile.noble?.id ?: 0, speedRatio = nobleInfo?.speedRatio.orEmpty(), text = string(R.string.common_user_profile_game), config = LevelConfigHelper.getGameLevelItem(game.level)))
            }
            profile.wealth?.let { wealth ->
                levelList.add(BeanLevelInfo(wealth.exp ?: 0L, wealth.level ?: 0, nextLevelExp = wealth.nextLevelExp, type = 1, id = profile.noble?.id ?: 0, speedRatio = nobleInfo?.speedRatio.orEmpty(), text = string(R.string.common_user_profile_wealth), config = LevelConfigHelper.getWealthLevelItem(wealth.level ?: 0)))
            }
            profile.charm?.let { charm ->
                levelList.add(BeanLevelInfo(charm.exp ?: 0L, charm.level ?: 0, nextLevelExp = charm.nextLevelExp, type = 2, id = profile.noble?.id ?: 0, speedRatio = nobleInfo?.speedRatio.orEmpty(), text = string(R.string.common_user_profile_charm), config = LevelConfigHelper.getCharmLevelItem(charm.level ?: 0)))
            }
        }
        return levelList
    }

    /**
     * Debug logging for the animation steps through Mloger.
     */
    private fun log(content: String) {
        Mloger.D(content)
    }
}
