/*
 * Fills a ranking "my info" panel from a profile bean passed in the fragment arguments. It has two
 * modes: single PK and multiplayer room PK. initUI reads the arguments and picks a branch by the
 * boolean flag. It then writes the rank, score, win/loss/tie counts and sent value, and styles the
 * last match result. showEmpty replaces the stats with placeholders and recenters the top block
 * when data is missing. The four color helpers map a result code (1 win, 3 loss, anything else
 * draw) so number, stroke, text and shadow colors stay consistent across both branches.
 */
package com.valtador.game.ui.dialog

import android.widget.RelativeLayout
import androidx.fragment.app.viewModels
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanProfileByDefined
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.utils.extraData
import com.obnetra.gochat.lib.utils.extraId
import com.obnetra.gochat.lib.utils.extraValue
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.lib.utils.dpx
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.color
import com.valtador.game.viewmodels.GameViewModel
import com.valtador.lib.games.R
import com.valtador.lib.games.databinding.DialogMinePk2RankBinding
import org.jetbrains.anko.textColor
import com.obnetra.gochat.lib.common.R as CommonR

/**
 * 排行榜我的信息对话框
 */
class Pk2MineRankDialog : BaseFragment<DialogMinePk2RankBinding>() {

    /**
     * Profile read from the arguments in initUI; when it is null, both branches end in showEmpty.
     */
    var data : BeanProfileByDefined? = null
    /**
     * Stored by setConfirmListener.
     */
    private var listener: ((isPay: Boolean) -> Unit)? = null

    private val viewModel: GameViewModel by viewModels()

    /**
     * Defaults to true, but initUI overwrites it with a cast of extraValue. A non-Boolean or
     * absent value becomes null and selects the multiplayer branch.
     */
    private var isSinglePK : Boolean? = true
    /**
     * Used only by the multiplayer history click, which does nothing while this is null.
     */
    private var userId : Long?=0
    override fun onResume() {
        super.onResume()
        // Both avatars get their pendants from loadAvatarAndPendant in initUI, so the animation is
        // refreshed each time the fragment resumes.
        binding.cavLeftAvatar.refreshPendantAnim()
        binding.cavRightAvatar.refreshPendantAnim()
    }
    override fun initUI() {
        // If arguments is null the block is skipped, and the defaults stay (single mode, userId
        // 0).
        arguments?.run {
            data = extraData as? BeanProfileByDefined
            isSinglePK = extraValue as? Boolean
            userId = extraId as? Long
        }
        // Only an explicit true takes the single branch; false or null goes to the multiplayer
        // branch.
        if(isSinglePK == true){
            data?.pk?.let { pk ->
                binding.llLastPkAvatar.visible()
                binding.tvRoomName.gone()
                // A rank of zero or below is shown as "-" rather than a number.
                if (pk.rank <= 0L) {
                    binding.tvRankValue.text = "-"
                } else {
                    binding.tvRankValue.text = "${pk.rank}"
                }
                // Single-mode value and sendValue are passed to cutQian as they are, while the
                // multiplayer branch divides its amounts by 100 first.
                binding.tvFightValue.text = "${GoChatUtlis.cutQian(pk.value)}"
                binding.tvWinTimesValue.text = "${pk.winNum}"
                binding.tvLossTimesValue.text = "${pk.lossNum}"
                binding.tvNoWinNoLoseTimesValue.text = "${pk.tieNum}"
                binding.tvSendValue.text = "${GoChatUtlis.cutQian(pk.sendValue)}"

                // showEmpty runs after the stats above were written, so with no latest match the
                // panel shows "-" and zeros instead.
                if(pk.latestPk == null){
                    showEmpty()
                }

                pk.latestPk?.let { latestPk->
                    binding.cavLeftAvatar.loadAvatarAndPendant(latestPk.leftUser)
                    binding.cavRightAvatar.loadAvatarAndPendant(latestPk.rightUser)
                    // The result is kept from the left player's side: 1 is a win, 3 is a loss,
                    // anything else is a draw.
                    var leftValue: Long = latestPk.leftValue
                    var result: Long = latestPk.result
                    data?.id?.let {
                        // When the viewer is the right player, the right value is shown and the
                        // result is mirrored by 4 - result. So 1 becomes 3, 3 becomes 1, and 2
                        // stays 2.
                        if (it == latestPk.rightId) {//当前用户再右边
                            leftValue = latestPk.rightValue
                            result = (4 - latestPk.result)
                        }
                    }
                    binding.tvNum.text = GoChatUtlis.cutQian(leftValue)
                    binding.tvNum.textColor = getNumTextColor(result)
                    binding.stvResult.setStrokeColor(getTextStrokeColor(result))
                    binding.stvResult.setTextColor(getTextColor(result))
                    binding.stvResult.setStrokeShadowLayer(
                        ppx(8).toFloat(), 0f, ppx(1).toFloat(), getTextShadowColor(result)
                    )
                    // The label uses the same mapping as the color helpers, so any code other than
                    // 1 or 3 reads as a draw.
                    binding.stvResult.text = if (result == 1L) {
                        string(R.string.games_pk2_win)
                    } else if (result == 3L) {
                        string(R.string.games_pk2_lose)
                    } else {
                        string(R.string.games_pk2_draw)
                    }
                }
            }

            // The click opens history by the profile id on the main scope; it does nothing if data
            // is null.
            binding.clHistory.setOnDebouncedClickListener {
                mMain.mLaunch {
                    data?.run {
                        AroHelper.Dating.goDatingPk2History(id)
                    }
                }
            }

            // Covers a profile with no pk block at all; showEmpty also hides clHistory even though
            // its listener was just set.
            if (data?.pk == null ) {
                showEmpty()
            }
        } else {
            // The listener is attached but the row is hidden here; it becomes visible only when a
            // last match exists.
            binding.clHistory.setOnDebouncedClickListener {
                userId?.run{
                    AroHelper.Dating.goDatingRoomPk2History(this)
                }
            }
            binding.clHistory.gone()
            data?.multiplayerPk?.let { pk ->
                binding.llLastPkAvatar.gone()
                binding.tvRoomName.visible()
                if (pk.rank <= 0L) {
                    binding.tvRankValue.text = "-"
                } else {
                    binding.tvRankValue.text = "${pk.rank}"
                }
                // Score and support are divided by 100 before formatting; for example, a score of
                // 250000 passes 2500 to cutQian.
                binding.tvFightValue.text = "${GoChatUtlis.cutQian(pk.score/100)}"
                binding.tvWinTimesValue.text = "${pk.winNum}"
                binding.tvLossTimesValue.text = "${pk.loseNum}"
                binding.tvNoWinNoLoseTimesValue.text = "${pk.tieNum}"
                binding.tvSendValue.text = "${GoChatUtlis.cutQian(pk.support/100)}"

                if(pk.lastPk == null){
                    // showEmpty sets tvSendValue to "0", so the next line writes the support
                    // amount back while the other stats stay zeroed.
                    showEmpty()
                    binding.tvSendValue.text = "${GoChatUtlis.cutQian(pk.support/100)}"
                }
                pk.lastPk?.let { lastPk->
                    binding.clHistory.visible()
                    binding.tvRoomName.text = lastPk.roomName
                    binding.tvNum.text = GoChatUtlis.cutQian(lastPk.score/100)
                    // Win codes are converted to the single-mode scheme (1 to 1, 2 to 3, others to
                    // 2) so the same color helpers serve both modes.
                    val result = when(lastPk.win){
                        1 -> 1L
                        2 -> 3L
                        else -> 2L
                    }
                    binding.tvNum.textColor = getNumTextColor(result)
                    // Unlike single mode, the room name is tinted with the result color too.
                    binding.tvRoomName.textColor = getNumTextColor(result)
                    binding.stvResult.setStrokeColor(getTextStrokeColor(result))
                    binding.stvResult.setTextColor(getTextColor(result))
                    binding.stvResult.setStrokeShadowLayer(
                        ppx(8).toFloat(), 0f, ppx(1).toFloat(), getTextShadowColor(result)
                    )
                    // Camp 1 is red and 2 is blue. Any other camp leaves stvResult's text as set
                    // in the layout.
                    when (lastPk.camp) {
                        1 -> {// 红方
                            binding.stvResult.text = when(lastPk.win){
                                1 -> string(R.string.games_pk2_red_win)
                                2 -> string(R.string.games_pk2_red_lose)
                                else -> string(R.string.games_pk2_draw)
                            }
                        }
                        2 -> {// 蓝方
                            binding.stvResult.text = when(lastPk.win){
                                1 -> string(R.string.games_pk2_blue_win)
                                2 -> string(R.string.games_pk2_blue_lose)
                                else -> string(R.string.games_pk2_draw)
                            }
                        }
                    }
                }
            }

            // Resets the panel when the profile has no multiplayer block.
            if (data?.multiplayerPk == null) {
                showEmpty()
            }
        }
    }

    private fun showEmpty(){
        // The cast requires llTop to sit inside a RelativeLayout; any other parent throws
        // ClassCastException.
        val params  = binding.llTop.layoutParams as RelativeLayout.LayoutParams
        // Empty layout: the top block moves down 54dp with 2dp side margins and is centered
        // horizontally.
        params.topMargin = dpx(54)
        params.marginStart = dpx(2)
        params.marginEnd = dpx(2)
        params.addRule(RelativeLayout.CENTER_HORIZONTAL)
        // Assigning the params back makes the view apply the changed margins and rule.
        binding.llTop.layoutParams = params
        binding.tvRankValue.text = "-"
        binding.tvFightValue.text = "0"
        binding.tvWinTimesValue.text = "0"
        binding.tvLossTimesValue.text = "0"
        binding.tvNoWinNoLoseTimesValue.text = "0"
        binding.tvSendValue.text = "0"
        // With nothing to show, the history entry is hidden in both modes.
        binding.clHistory.gone()
    }

    /**
     * 胜利颜色：#FFDF6F
     * 失败颜色：#A9B9D0
     * 平局颜色：#9A887E
     */
    private fun getNumTextColor(type: Long) = if (type == 1L) {
        color(CommonR.color.yellow_ffdf6f)
    } else if (type == 3L) {
        color(CommonR.color.blue_A9B9D0)
    } else {
        color(CommonR.color.brown_9A887E)
    }

    /**
     * 胜利描边颜色：#FF3D00
     * 失败描边颜色：#0F5DF3
     * 平局描边颜色：#653825
     */
    private fun getTextStrokeColor(type: Long) = if (type == 1L) {
        color(CommonR.color.pink_FF3D00)
    } else if (type == 3L) {
        color(CommonR.color.blue_0f5df3)
    } else {
        color(CommonR.color.brown_653825)
    }

    /**
     * 胜利文本颜色：#FFDF6F
     * 失败文本颜色：#A9B9D0
     * 平局文本颜色：#9A887E
     */
    private fun getTextColor(type: Long) = if (type == 1L) {
        // Uses the same three colors as getNumTextColor, so number and label match for each
        // result.
        color(CommonR.color.yellow_ffdf6f)
    } else if (type == 3L) {
        color(CommonR.color.blue_A9B9D0)
    } else {
        color(CommonR.color.brown_9A887E)
    }

    /**
     * 文本阴影颜色：1 胜利，3 失败，其余平局
     */
    private fun getTextShadowColor(type: Long) = if (type == 1L) {
        color(CommonR.color.pink_FF0F00_60)
    } else if (type == 3L) {
        color(CommonR.color.blue_6483BF_60)
    } else {
        color(CommonR.color.brown_653825_60)
    }

    /**
     * Returns the dialog itself so the call can be chained where it is built.
     */
    fun setConfirmListener(listener: (isPay: Boolean) -> Unit): Pk2MineRankDialog {
        this.listener = listener
        return this
    }
}
