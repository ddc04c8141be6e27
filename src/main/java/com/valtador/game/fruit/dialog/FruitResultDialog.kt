/*
 * Shows a fruit game round's result as a bottom dialog that dismisses itself after a five-second
 * countdown. Callers pass the result and the player's bet fruits through setData and setBetFruits
 * before the view is built. convertView binds the layout, starts the countdown and renders the
 * result. Rendering picks a one, two or three fruit Lottie asset, fills its image slots with
 * winning fruits and selected markers, builds a coin summary title and fills the ranking list.
 * onDestroyView stops the timer and the animation.
 */
package com.valtador.game.fruit.dialog

import android.graphics.drawable.Drawable
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieCompositionFactory
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.SpanUtils
import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.common.extend.toCoin
import com.obnetra.gochat.lib.common.extend.toNormalNumber
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.replaceImage
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.common.widget.dialog.BaseNiceDialog
import com.obnetra.gochat.lib.common.widget.dialog.ViewHolder
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.MTimerTask
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.lib.utils.string
import com.tencent.mars.xlog.Mloger
import com.valtador.game.bean.BeanFruitRank
import com.valtador.game.bean.BeanFruitResult
import com.valtador.game.bean.BeanWinnerFruit
import com.valtador.game.utils.FruitUtils
import com.valtador.lib.games.R
import com.valtador.lib.games.databinding.DialogFruitResultBinding
import com.valtador.lib.games.databinding.ItemFruitResultUserBinding
import kotlinx.coroutines.launch

/**
 * 比赛结果
 */
class FruitResultDialog : BaseNiceDialog() {

    /**
     * Assigned in convertView; any use before that throws, so every method that touches the view
     * must run after binding.
     */
    lateinit var binding: DialogFruitResultBinding

    /**
     * Read only in loadFruitResultInfo; if it is still null there, the dialog dismisses itself
     * instead of rendering.
     */
    private var resultInfo: BeanFruitResult? = null

    /**
     * In milliseconds; shown as whole seconds, e.g. 5000 / 1000 gives the first label "5s".
     */
    private val MAX_DOWNTIME = 5000L   //倒计时时间

    private val mTimerTask: MTimerTask by lazy { MTimerTask() }


    /**
     * Keeps insertion order and drops duplicates; its ids are joined into the animation cache key
     * and decide which result slots get a selected marker.
     */
    private val currentBetFruits = linkedSetOf<Int>()  //选中的水果

    init {
        setShowBottom(true)
        setOutCancel(false)
    }

    override fun intLayoutId(): Int {
        return R.layout.dialog_fruit_result
    }

    /**
     * binding must be set first because the timer, the adapter and every render step write to it;
     * the adapter is attached before loadRankUserList hands it data.
     */
    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog) {
        binding = DialogFruitResultBinding.bind(holder.convertView)
        binding.rvResultUser.adapter = mAdapter
        startDownTimer()
        loadFruitResultInfo()
    }

    /**
     * 开始倒计时
     */
    private fun startDownTimer() {
        // Sets the label right away so it does not stay empty until the first tick.
        binding.tvDownTimer.text = (MAX_DOWNTIME / 1000).toNormalNumber() + "s"
        mTimerTask.timer(MAX_DOWNTIME, {
            mLaunch(mMain) {
                // The tick value is truncated to seconds, e.g. 4300 becomes "4s"; a tick of 0 is
                // skipped.
                if (it != 0L) binding.tvDownTimer.text = "${(it / 1000)}s"
            }
        }, {
            // The finish callback switches to the main dispatcher, and the state-loss variant
            // avoids an exception if state was already saved.
            lifecycleScope.launch(mMain) {
                dismissAllowingStateLoss()
            }
        })
    }


    /**
     * 用户排行榜
     */
    private val mAdapter by lazy {
        object : BaseAdapter<BeanFruitRank, ItemFruitResultUserBinding>() {
            override fun convert(
                holder: BindViewHolder<ItemFruitResultUserBinding>,
                item: BeanFruitRank
            ) {
                val binding = holder.viewBinding
                binding.qivAvatar.loadImage(item.avatar)
                binding.tvName.text = item.nickname
                binding.tvCoin.text = item.coin.toCoin().toString()
                // Only the first three positions get a rank icon; other rows clear it so a
                // recycled row keeps no stale icon.
                when (holder.bindingAdapterPosition) {
                    0 -> binding.ivTop.setImageResource(R.drawable.icon_box_contribute_one)
                    1 -> binding.ivTop.setImageResource(R.drawable.icon_box_contribute_two)
                    2 -> binding.ivTop.setImageResource(R.drawable.icon_box_contribute_three)
                    else -> binding.ivTop.setImageDrawable(null)
                }
            }
        }
    }


    /**
     * 加载 比赛结果
     */
    private fun loadFruitResultInfo() {
        // lucky1 is checked before lucky2, so a result flagged as both uses the three fruit path;
        // a null winnerFruit gives no animation, but the title and ranking are still set.
        resultInfo?.let { fruituResultInfo ->
            when {
                //中三个水果
                fruituResultInfo.winnerFruit?.lucky1 == true -> setThreeFruitResult(
                    fruituResultInfo.winnerFruit ?: return@let
                )
                //中两个水果
                fruituResultInfo.winnerFruit?.lucky2 == true -> setTwoFruitResult(
                    fruituResultInfo.winnerFruit ?: return@let
                )
                //中一个水果
                else -> fruituResultInfo.winnerFruit?.let { setOneFruitResult(it) }
            }
            setFruitResultTitle(fruituResultInfo)
            loadRankUserList(rankList = fruituResultInfo.rankList ?: emptyList())
        } ?: dismissAllowingStateLoss()
    }


    /**
     *  只有一个结果图片
     */
    private fun setOneFruitResult(data: BeanWinnerFruit) {
        // Builds the key from bets and winning position, e.g. bets {3, 5} and pos 2 give
        // "one-35fruit-2".
        loadLottieAnimation(
            listOf(data.fruit to ResourceUtils.getDrawable(FruitUtils.getCenterFruitImg(data.pos))),
            "one-${currentBetFruits.joinToString("")}fruit-${data.pos}"
        )
    }

    /**
     *  有多个结果图片
     */
    private fun setTwoFruitResult(data: BeanWinnerFruit) {
        // A null luckyRand gives an empty list, and loadLottieAnimation then returns without
        // playing anything.
        val resList =
            data.luckyRand?.map { luckFruit -> luckFruit.fruit to ResourceUtils.getDrawable(FruitUtils.getCenterFruitImg(luckFruit.pos)) }
                ?: emptyList()
        loadLottieAnimation(
            resList,
            "two-${currentBetFruits.joinToString(separator = "")}fruit-${
                data.luckyRand?.map { it.pos }?.joinToString(separator = "")
            }"
        )
    }

    /**
     *  有三个结果图片
     */
    private fun setThreeFruitResult(data: BeanWinnerFruit) {
        // The asset is chosen later from the list size, not from this path, so a luckyRand of two
        // entries here loads the two fruit asset.
        val resList =
            data.luckyRand?.map { luckFruit -> luckFruit.fruit to ResourceUtils.getDrawable(FruitUtils.getCenterFruitImg(luckFruit.pos)) }
                ?: emptyList()
        loadLottieAnimation(
            resList,
            "three-${currentBetFruits.joinToString(separator = "")}fruit-${
                data.luckyRand?.map { it.pos }?.joinToString(separator = "")
            }"
        )
    }


    /**
     * 加载结果动画
     */
    private fun loadLottieAnimation(resList: List<Pair<Int, Drawable>>, key: String) {
        if (resList.isEmpty()) return
        try {
            // Sizes above three fall back to the one fruit asset.
            val lottieAnimationName = when (resList.size) {
                1 -> "fruit_one_result.json"
                2 -> "fruit_two_result.json"
                3 -> "fruit_three_result.json"
                else -> "fruit_one_result.json"
            }

            Mloger.d("fruit bet ${currentBetFruits}  result fruit ${resList.map { it.first }} - key ${key}")
            // The cache key adds the asset name to the result key, e.g.
            // "one-35fruit-2-fruit_one_result.json", so different bet and result combinations get
            // separate cache entries.
            LottieCompositionFactory.fromAsset(
                context,
                lottieAnimationName,
                "$key-" + lottieAnimationName
            )
                .addListener {
                    //图片需要向后移动的位数
                    val moveIndex = if (resList.size == 1) 0 else resList.size

                    // With several winners, slots image_0 to image_(n-1) hold selected markers and
                    // the winners move to image_n onward. For example, winners 4 and 7 with bet
                    // {7}: image_1 gets the marker, image_2 gets fruit 4, image_3 gets fruit 7.
                    // With one winner the shift is 0, so it fills image_0 and no marker is added.
                    val imgList = arrayListOf<Pair<String, Drawable>>()
                    resList.forEachIndexed { index, it ->
                        //压注的水果 就替换选择动画图片
                        if (moveIndex > 0 && currentBetFruits.contains(it.first)) {
                            Mloger.D("fruit json replace bet key image_${index}")
                            imgList.add("image_${index}" to ResourceUtils.getDrawable(R.drawable.icon_fruit_json_selected))
                        }

                        Mloger.D("fruit json replace key image_${index + moveIndex}")
                        //加入中奖水果图片 位置向后移动 moveIndex 位
                        imgList.add("image_${index + moveIndex}" to it.second)
                    }
                    binding.lavResult.replaceImage(*imgList.toTypedArray())
                    binding.lavResult.setComposition(it)
                    binding.lavResult.setCacheComposition(false)
                    binding.lavResult.playAnimation()
                }
        } catch (e: Throwable) {
            // Logs the failure and leaves the animation view as it was.
            Mloger.E("load fruit amin failure ${e.message}")
        }
    }


    /**
     *  比赛结果描述
     */
    private fun setFruitResultTitle(data: BeanFruitResult) {
        val ssbResultTitle = SpanUtils()

        // Three outcomes: no coins spent means did not join; spent but no win means no prize; a
        // win adds the coin icon and amount, colours only the amount segment yellow, and shows the
        // win background.
        if (data.spendCoin > 0L) {
            if (data.winCoin > 0L) {
                ssbResultTitle
                    .append(string(R.string.games_fruit_result_win))
                    .appendImage(R.drawable.icon_fruit_coin, SpanUtils.ALIGN_CENTER)
                    .append("${data.winCoin.toCoin()}")
                    .setForegroundColor(color(com.obnetra.gochat.lib.common.R.color.yellow_ffff00))
                    .append(string(R.string.games_fruit_result_win_round))
                binding.ivResultWinBg.visible()
            } else {
                ssbResultTitle.append(string(R.string.games_fruit_result_no_prize))
                binding.ivResultWinBg.gone()
            }
        } else {
            ssbResultTitle.append(string(R.string.games_fruit_result_no_join))
            binding.ivResultWinBg.gone()
        }
        binding.tvResultTitle.text = ssbResultTitle.create()
    }


    /**
     * 设置用户排行榜
     */
    private fun loadRankUserList(rankList: List<BeanFruitRank>) {
        // An empty list shows the empty-ranking label instead of rows.
        mAdapter.setList(rankList)
        binding.tvRankEmpty.visibleOrGone(rankList.isEmpty())
    }


    override fun onDestroyView() {
        // The countdown is cancelled first so no tick or finish callback runs against a view that
        // is being destroyed.
        mTimerTask.cancel()
        binding.lavResult.removeAllLottieOnCompositionLoadedListener()
        binding.lavResult.cancelAnimation()
        super.onDestroyView()
    }


    /**
     * Returns this for chaining; it must be called before the view is built, because the result is
     * read only once, in convertView.
     */
    fun setData(data: BeanFruitResult): FruitResultDialog {
        this.resultInfo = data
        return this
    }


    /**
     * Replaces any earlier bet set instead of merging with it, and returns this for chaining.
     */
    fun setBetFruits(betFruits: Set<Int>): FruitResultDialog {
        this.currentBetFruits.clear()
        this.currentBetFruits.addAll(betFruits)
        return this
    }


}
