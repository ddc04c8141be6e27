/*
 * Shows one medal's details in a dialog and lets the owner put it on. Callers chain setMedalInfo
 * and setIsMyself before showing, because convertView reads both fields to fill the views. For
 * level-type medals a carousel lists every level, and each selection calls switchLevel, which
 * redraws the medal image, description, exp text and progress bar. The use button calls useMedal
 * on the activity-scoped MedalViewModel, and the observer shows a toast and dismisses on success.
 */
package com.obnetra.gochat.module.mine.ui.dialog.medal

import androidx.fragment.app.activityViewModels
import com.obnetra.gochat.lib.api.arouter.bean.BeanMedalsReply
import com.obnetra.gochat.lib.api.arouter.gcenum.MedalType
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.base.utils.displayDesc
import com.obnetra.gochat.lib.base.utils.displayName
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.visibleOrInvisible
import com.obnetra.gochat.lib.common.widget.dialog.BaseNiceDialog
import com.obnetra.gochat.lib.common.widget.dialog.ViewHolder
import com.obnetra.gochat.lib.framework.viewmodel.observe
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.lib.utils.toast
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.bean.BeanMedal
import com.obnetra.gochat.module.mine.databinding.DialogMedalDetailBinding
import com.obnetra.gochat.module.mine.ui.adapter.medal.MedalLevelAdapter
import com.obnetra.gochat.module.mine.utils.PropCardTransformer
import com.obnetra.gochat.module.mine.viewmodels.MedalOperateViewState
import com.obnetra.gochat.module.mine.viewmodels.MedalViewModel
import com.tencent.mars.xlog.Mloger

class MedalDetailDialog : BaseNiceDialog() {

    /**
     * Assigned in convertView and read again in onDestroyView.
     */
    private lateinit var binding: DialogMedalDetailBinding

    /**
     * Scoped to the host activity, so operation state is shared with the screen that opened the
     * dialog.
     */
    private val viewModel: MedalViewModel by activityViewModels()

    private var medalInfo: BeanMedal? = null
    private var isMyself: Boolean = false
    private val mAdapter: MedalLevelAdapter by lazy {
        MedalLevelAdapter()
    }

    override fun intLayoutId(): Int {
        return R.layout.dialog_medal_detail
    }

    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog) {
        binding = DialogMedalDetailBinding.bind(holder.getConvertView())
        // Reset before initObserver registers, so the observer starts from the state set here.
        viewModel.useMedalNoneState()
        initObserver()
        binding.tvMedalUse.setOnDebouncedClickListener {
            // Any non-null use value shows the "already used" tip and returns before useMedal is
            // called.
            medalInfo?.use?.run {
                toast(R.string.mine_medal_used_tip)
                return@setOnDebouncedClickListener
            }
            medalInfo?.medal?.id?.let {
                viewModel.useMedal(it, true)
            }
        }
        binding.clRoot.setOnDebouncedClickListener {
            dismiss()
        }
        medalInfo?.let { info ->
            val curLevel = getResUrlByLevel(info.medal, info.medal?.exp ?: 0L)
            binding.tvMedalUse.isEnabled = info.isOwns
            binding.tvMedalUse.visibleOrInvisible(isMyself)
            binding.ftvCurrentExp.text = "${info.medal?.exp}"
            when (info.medal?.type3) {
                MedalType.mt_level.type -> {//大于5级
                    binding.clProgress.visible()
                    loadMedalOverFive(curLevel)
                }

                MedalType.mt_count.type -> {
                    binding.llCurrentExpContainer.visible()
                }
            }
            // An unreached medal (-1) still displays level 0 so the views are not left empty.
            switchLevel(info.medal, if (curLevel <= -1) 0 else curLevel, info.medal?.type3 == MedalType.mt_level.type)
        }
    }

    //当前勋章大于5级
    private fun loadMedalOverFive(currentLevel: Int) {
        binding.rvMedalLevel.visible()
        binding.rvMedalLevel.apply {
            setSlideOnFling(true)
            setItemTransitionTimeMillis(200)
            setItemTransformer(
                PropCardTransformer.Builder()
                    .setMinScale(1.0f)
                    .setMaxScale(1.2f)
                    .setMinAlpha(1.0f)
                    .build()
            )
        }
        medalInfo?.let { medal ->
            binding.rvMedalLevel.adapter = mAdapter
            //目前用户持有的等级
            mAdapter.setCurrentLevel(currentLevel)
            //等级分割点
            val source = medal.medal?.lvContent?.mapIndexed { i, content ->
                content.level = i
                content
            } ?: emptyList()
            val lvStates = if (LanguageHelper.isRtl()) {
                //RTL语言下倒序
                source.reversed()
            } else source
            mAdapter.setList(lvStates)
            if (LanguageHelper.isRtl()) {
                // In the reversed list, level L sits at position size-1-L. With 5 levels and level
                // 1 that is position 3, and -1 maps to the last position.
                binding.rvMedalLevel.scrollToPosition(lvStates.size - 1 - if (currentLevel == -1) 0 else currentLevel)
            } else {
                //滚动到默认（当前等级，无则默认第一个） position
                if (currentLevel > 0) {
                    // Position 0 is already where the carousel starts, so only higher levels need
                    // a scroll.
                    binding.rvMedalLevel.scrollToPosition(currentLevel)
                }
            }
            //监听轮播选中的item
            var currentPosition = binding.rvMedalLevel.currentItem
            // Reads the item's stored level rather than the adapter position, which keeps RTL
            // order right. The guard skips repeats of the same item and single-entry lists.
            binding.rvMedalLevel.addOnItemChangedListener { viewHolder, adapterPosition ->
                if (mAdapter.data.size > 1 && currentPosition != adapterPosition) {
                    currentPosition = adapterPosition
                    val level = mAdapter.getItem(adapterPosition).level
                    //震动+切换勋章
                    GoChatUtlis.setVibrator(100)
                    switchLevel(medal.medal, level, true)
                }
            }
            mAdapter.setOnItemClickListener { adapter, view, position ->
                binding.rvMedalLevel.scrollToPosition(position)
            }
        }
    }

    private fun switchLevel(medalInfo: BeanMedalsReply?, level: Int, isLevel: Boolean) {
        if (level == -1) return
        medalInfo?.let {
            Mloger.d("switch level $level")
            // Out-of-range levels return before lvContent.get can throw.
            if (level > (it.lvContent?.size ?: 0) - 1) return
            val levelInfo = medalInfo.lvContent?.get(level)
            //切换等级图层
            binding.cmvMedal.addMedal(medalInfo, levelInfo?.exp ?: 0L)
            //设置等级信息
            binding.tvMedalName.text = medalInfo.displayName
            binding.tvMedalDesc.text = levelInfo?.displayDesc

            if (isLevel) {
                // RTL swaps the order so the text reads naturally right to left.
                binding.tvExpValue.text = if (LanguageHelper.isRtl()) {
                    "${levelInfo?.exp}/${medalInfo.exp}"
                } else {
                    "${medalInfo.exp}/${levelInfo?.exp}"
                }
                levelInfo?.run {
                    // With medal exp 30 and level exp 120 this gives 30*100/120 = 25. A zero
                    // threshold shows 100.
                    binding.pbMedal.progress = if (exp > 0) (medalInfo.exp * 100 / exp).toInt() else 100
                }
                binding.ftvLvStart.text = "Lv.0"
                // Levels are zero-based indexes, so index 2 is labelled "Lv.3".
                binding.ftvLvEnd.text = "Lv.${level + 1}"
            }
        }
    }

    private fun getResUrlByLevel(medalInfo: BeanMedalsReply?, currentExp: Long): Int {
        medalInfo?.lvContent?.run {
            //从高到低查找已达到的等级，未达到任何等级返回-1
            return indexOfLast { it.exp <= currentExp }
        }
        return 0
    }

    private fun initObserver() {
        observe(viewModel.operateViewState) {
            when (it) {
                is MedalOperateViewState.UseMedalResult -> {
                    if (it.isUse) {
                        // Runs the toast and dismiss on the main dispatcher.
                        mLaunch(mMain) {//绑定成功提示并关闭弹窗
                            toast(R.string.mine_store_prop_bind_success)
                            dismiss()
                        }
                    }
                }

                else -> {}
            }
        }
    }

    override fun onDestroyView() {
        // Stops the medal view's animation before the view is torn down.
        binding.cmvMedal.cancelAnimation()
        super.onDestroyView()
    }

    /**
     * Returns this so setters can be chained before the dialog is shown.
     */
    fun setMedalInfo(medal: BeanMedal): MedalDetailDialog {
        medalInfo = medal
        return this
    }

    fun setIsMyself(isMy: Boolean): MedalDetailDialog {
        isMyself = isMy
        return this
    }
}
