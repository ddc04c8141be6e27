/*
 * Shows a popup listing the rewards a user just received and, when there are any, further tasks
 * they can start from it. The caller passes the reply through setRewardData before the dialog is
 * shown, because convertView binds the layout, starts the entry and rotation animations, and only
 * then reads that reply in initData. Rewards are drawn in one of three layouts chosen by their
 * count, and each reward's picture depends on its numeric type. Tapping the background, the main
 * button, the task-center link or a task's action button dismisses the dialog.
 */
package com.obnetra.lib.task

import com.obnetra.gochat.lib.api.arouter.provider.gifts
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.api.arouter.bean.Rewards
import com.obnetra.gochat.lib.api.arouter.bean.TaskBean
import com.obnetra.gochat.lib.api.arouter.gcenum.PropType
import com.obnetra.gochat.lib.base.utils.BeanJump
import com.obnetra.gochat.lib.base.utils.GlobalConfig
import com.obnetra.gochat.lib.base.utils.JumpManager
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.common.extend.getRewardDesc
import com.obnetra.gochat.lib.common.widget.dialog.BaseNiceDialog
import com.obnetra.gochat.lib.common.widget.dialog.ViewHolder
import com.obnetra.gochat.lib.common.widget.recyclerview.GridRtlItemDecoration
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.task.R
import com.obnetra.gochat.lib.task.databinding.DialogTaskRewardBinding
import com.obnetra.gochat.lib.task.databinding.ItemTaskMoreLayoutBinding
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.lib.task.bean.BeanDailySignItem
import com.obnetra.lib.task.bean.BeanRewardReply
import com.obnetra.lib.task.bean.BeanSignItem
import com.obnetra.lib.task.bean.PopBean
import com.obnetra.lib.task.ui.adapter.DailySignInAdapter
import com.obnetra.lib.task.ui.adapter.TaskRewardAdapter

class TaskRewardDialog(private val popBean: PopBean? = null) : BaseNiceDialog() {
    private lateinit var binding: DialogTaskRewardBinding
    /**
     * Set through setRewardData and read only in initData and its helpers; if still null when the
     * view is built, the reward area falls into the grid branch with an empty list and no task
     * section appears.
     */
    private var mRewardInfo: BeanRewardReply? = null
    /**
     * The task adapter's click callback dismisses this dialog, so a task that starts navigation
     * also closes the popup.
     */
    private val mTaskAdapter by lazy { TaskAdapter { dismiss() } }
    private val mRewardAdapter by lazy<DailySignInAdapter> { DailySignInAdapter(false) }

    override fun intLayoutId(): Int = R.layout.dialog_task_reward

    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog) {
        // Binding must come first, since every later step in this sequence reads views from it.
        binding = DialogTaskRewardBinding.bind(holder.convertView)
        initView()
        initClickListener()
        enterAnim()
        rotationAnim()
        initData()
    }

    private fun initView() {
        with(binding.rvReward) {
            // Spacing is set up for a three-column grid; the same decoration stays attached when
            // the two-reward branch switches to a horizontal linear layout.
            addItemDecoration(GridRtlItemDecoration(3, ppx(10), false))
            adapter = mRewardAdapter
        }
    }

    private fun loadTaskList() {
        binding.rvMoreTask.adapter = mTaskAdapter
        val taskList = mRewardInfo?.taskList ?: emptyList()
        mTaskAdapter.setList(taskList)
        // The task-center shortcut appears only with three or more tasks: with 2 tasks it stays
        // gone, with 3 it is shown.
        binding.tvGoTaskCenter.visibleOrGone(taskList.size >= 3)
        binding.llTasksContainer.visible()
    }

    private fun loadRewardInfo() {
        // The layout is picked by count: 1 reward uses the single-item view, 2 use a horizontal
        // row, and any other count, including 0, uses a three-column grid.
        val rewardList = mRewardInfo?.rewards ?: emptyList()
        when {
            rewardList.size == 1 -> {
                loadSingleReward(rewardList.firstOrNull())
            }
            rewardList.size == 2 -> {
                binding.rvReward.visible()
                val list = parseRewardInfo(rewardList)
                binding.rvReward.apply {
                    layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                    adapter = mRewardAdapter
                }
                mRewardAdapter.setList(list)
            }
            else -> {
                binding.rvReward.visible()
                val list = parseRewardInfo(rewardList)
                binding.rvReward.apply {
                    layoutManager = GridLayoutManager(requireContext(), 3)
                    adapter = mRewardAdapter
                }
                mRewardAdapter.setList(list)
            }
        }
    }

    private fun loadSingleReward(item: Rewards?) {
        binding.inRewardSingle.visible()
        item?.apply {
            with(binding.inRewardSingle) {
                // The label reads as a multiplier, such as "x100" for a description of "100", and
                // is hidden when the description is null or empty.
                ftvDesc.text = "x${item.getRewardDesc()}"
                ftvDesc.visibleOrGone(!item.getRewardDesc().isNullOrEmpty())
                // The picture is loaded only when the item is non-null; a null item still makes
                // the single-reward view visible but leaves it unfilled.
                loadRewardPic(this@apply)
            }
        }
    }

    private fun initClickListener() {
        binding.root.setOnClickListener {
            dismiss()
        }
        binding.tvSignAction.setOnClickListener {
            dismiss()
        }
        binding.tvGoTaskCenter.setOnDebouncedClickListener {
            AroHelper.Task.goTaskCenter()
            dismiss()
        }
    }

    private fun rotationAnim() {
        val animation = AnimationUtils.loadAnimation(context, R.anim.sign_ratote_anim)
        // The duration set here replaces whatever the animation resource declares, so one full
        // cycle of the background rotation takes 20 seconds.
        animation.duration = 20_000L
        binding.ivRewardAnim.startAnimation(animation)
    }

    private fun enterAnim() {
        // Scales the dialog body in over 200 ms; the listener callbacks are empty, so nothing
        // waits for the animation to end.
        AnimationUtils.loadAnimation(context, com.obnetra.gochat.lib.common.R.anim.anim_scale_in).apply {
            duration = 200L
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {

                }

                override fun onAnimationEnd(animation: Animation?) {

                }

                override fun onAnimationRepeat(animation: Animation?) {

                }

            })
            binding.clDialog.startAnimation(this)
        }
    }

    private fun initData() {
        loadRewardInfo()
        // The task section stays hidden unless the reply has at least one task.
        if (!mRewardInfo?.taskList.isNullOrEmpty()) {
            loadTaskList()
        }
    }

    /**
     * Returns the dialog itself so the call can be chained before showing it; calling it after the
     * view is built does not refresh what is on screen.
     */
    fun setRewardData(rewardInfo: BeanRewardReply?): TaskRewardDialog {
        this.mRewardInfo = rewardInfo
        return this
    }

    class TaskAdapter(private val clickAction: () -> Unit) :
        BaseAdapter<TaskBean, ItemTaskMoreLayoutBinding>() {

        override fun convert(
            holder: BindViewHolder<ItemTaskMoreLayoutBinding>,
            item: TaskBean
        ) {
            with(holder.viewBinding) {
                // Title shows progress after the name, for example "Invite(1/3)" when finishNum is
                // 1 and param is 3.
                tvTaskName.text = "${item.name}(${item.finishNum}/${item.param})"
                tvTaskAction.setOnDebouncedClickListener {
                    // The tap is ignored unless finishStatus is 0.
                    if (item.finishStatus == 0) {
                        doAction(item)
                    }
                }
                // Rewards of type 7 are left out of each task's reward row; a null list becomes
                // empty.
                val rewards = item.rewards?.filter { it.type != 7 } ?: emptyList()
                // Every bind creates a new reward adapter for the nested list.
                rvTaskReward.adapter = TaskRewardAdapter().apply {
                    setList(rewards)
                }

            }
        }

        private fun doAction(item: TaskBean) {
            // Without a jump URL nothing happens, and the dialog also stays open because
            // clickAction is skipped.
            val jumpUrl = item.jumpUrl ?: return
            BeanJump(
                item.jumpType,
                jumpUrl
            ).apply {
                JumpManager.jump(this)
                clickAction.invoke()
            }
        }

    }

    private fun parseRewardInfo(rewardList: List<Rewards>): List<BeanDailySignItem<BeanSignItem>> =
        rewardList.map {
            // Each reward is wrapped in the item type the daily sign-in adapter expects, always
            // with state 3 and with the "x" quantity text in the day field, or an empty string
            // when there is no description.
            BeanDailySignItem(
                data = BeanSignItem(
                    state = 3,
                    day = if (it.getRewardDesc().isNullOrEmpty()) {
                        ""
                    } else {
                        "x${it.getRewardDesc()}"
                    },
                    reward = it
                )
            )
        }

    private fun loadRewardPic(item: Rewards) {
        val qivSignReward = binding.inRewardSingle.qivSignReward
        // Types 1, 2 and 8 use bundled drawables; 3, 6 and 9 look items up asynchronously; 4 and 5
        // read local config or the gift provider; any other type leaves the image unset.
        when (item.type) {
            1 -> {
                qivSignReward.setImageResource(com.obnetra.gochat.lib.common.R.drawable.icon_common_coin)
            }
            2 -> {
                qivSignReward.setImageResource(com.obnetra.gochat.lib.common.R.drawable.icon_diamond_small)
            }
            3 -> {
                ProHelper.prop.getAsyncPropItem(item.objectId) {
                    // The lookup result arrives in a callback, so view updates are launched on
                    // mMain before touching the image.
                    mLaunch(mMain) {
                        // Mirror join-room and info-card prop images in RTL layouts
                        if (LanguageHelper.isRtl()) {
                            when {
                                it?.type2 == PropType.it2_1_joinRoom.type -> {
                                    qivSignReward.scaleX = -1f
                                }
                                it?.type2 == PropType.it2_1_infoCard.type -> {
                                    qivSignReward.scaleX = -1f
                                }
                                else -> {
                                    // scaleX is always set explicitly, so a flip from an earlier
                                    // load does not carry over to a prop that should not be
                                    // mirrored.
                                    qivSignReward.scaleX = 1f
                                }
                            }
                        } else {
                            qivSignReward.scaleX = 1f
                        }
                        qivSignReward.loadImage(it?.previewPic)
                    }
                }
            }
            4 -> {
                qivSignReward.loadImage(
                    GlobalConfig.getInstance().getNobleInfo(item.objectId.toInt())?.bigIcon
                )
            }
            5 -> {
                qivSignReward.loadImage(
                    AroHelper.Mine.run {
                        // A gift missing from the provider's map gives a null image source.
                        getGiftProvider().gifts[item.objectId]?.staticSrc
                    }
                )
            }
            6 -> {
                ProHelper.medal.getAsyncMedalItem(item.objectId) {
                    mLaunch(mMain) {
                        qivSignReward.loadImage(
                            it?.lvContent?.firstOrNull()?.imgActive
                        )
                    }
                }
            }
            8 -> {
                qivSignReward.setImageResource(com.obnetra.gochat.lib.common.R.drawable.icon_crystal_middle)
            }
            9 -> {
                // Type 9 works like type 6 but reads from the honor-medal provider.
                ProHelper.honorMedal.getAsyncMedalItem(item.objectId) {
                    mLaunch(mMain) {
                        qivSignReward.loadImage(it?.lvContent?.firstOrNull()?.imgActive)
                    }
                }
            }
        }
    }
}
