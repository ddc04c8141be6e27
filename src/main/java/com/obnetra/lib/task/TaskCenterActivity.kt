/*
 * Shows the task center screen: newbie and daily task lists, a sign-in grid, the crystal balance
 * and a daily-completion progress bar. On start it asks TaskViewModel for the full center info,
 * and viewState updates drive a progress dialog, an error view with retry, and the adapters'
 * contents. Reward and sign-in events resync the wallet, and a claimed reward marks its row as
 * finished (finishStatus 2) before the task list is reloaded. Task lists reload on every resume
 * after the first, and the wallet syncs on every resume.
 */
package com.obnetra.lib.task

import com.obnetra.gochat.lib.api.arouter.provider.walletLiveData
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ResourceUtils
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.TaskListBean
import com.obnetra.gochat.lib.api.arouter.gcenum.TaskIDType
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.common.extend.toCrystal
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.common.widget.dialog.ProgressDialog
import com.obnetra.gochat.lib.common.widget.load.LoadViewHelper
import com.obnetra.gochat.lib.common.widget.recyclerview.GridRtlItemDecoration
import com.obnetra.gochat.lib.framework.base.BaseActivity
import com.obnetra.gochat.lib.task.databinding.ActivityTaskCenterBinding
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.lib.task.ui.adapter.DailySignInAdapter
import com.obnetra.lib.task.viewmodels.TaskState
import com.obnetra.lib.task.viewmodels.TaskViewModel

@Route(path = "/i_task/task_center")
class TaskCenterActivity : BaseActivity<ActivityTaskCenterBinding>() {

    /**
     * There are two separate TaskAdapter instances, so daily and newbie rows can be looked up and
     * updated by index independently.
     */
    private val mNewbieAdapter by lazy { TaskAdapter() }
    private val mDailyAdapter by lazy { TaskAdapter() }
    private val mDailySignAdapter by lazy { DailySignInAdapter() }

    private val taskViewModel: TaskViewModel by viewModels()
    /**
     * This is lazy so it wraps binding.nsvTask only after binding exists. It is used to show a
     * network error over the scroll view and to restore it.
     */
    private val mViewHelper by lazy { LoadViewHelper(binding.nsvTask) }

    override fun initUI() {
        // Mirrors the background image horizontally in right-to-left layouts.
        if (LanguageHelper.isRtl()) {
            binding.ivTaskCenterBg.scaleX = -1f
        }
        initRecyclerView()
        initClickListener()
    }

    private fun initRecyclerView() {
        // One divider instance is shared by both task lists.
        val divider = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        divider.setDrawable(ResourceUtils.getDrawable(com.obnetra.gochat.lib.common.R.color.black_0c101b_05))
        binding.rvTaskNewbie.apply {
            addItemDecoration(divider)
            adapter = mNewbieAdapter
            itemAnimator = null
        }
        binding.rvTaskDaily.apply {
            addItemDecoration(divider)
            adapter = mDailyAdapter
            itemAnimator = null
        }

        binding.rvTaskSign.apply {
            addItemDecoration(GridRtlItemDecoration(6, 10.ppx(), false))
            // The cast throws if the layout does not give this RecyclerView a GridLayoutManager.
            val layoutManager = layoutManager as GridLayoutManager
            // Sets span widths by view type: type 1 takes one span, type 2 takes two and type 3
            // takes four. Any other type returns 0.
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return when (mDailySignAdapter.getItemViewType(position)) {
                        1 -> 1
                        2 -> 2
                        3 -> 4
                        else -> 0
                    }
                }
            }
            adapter = mDailySignAdapter
        }
    }


    private fun initClickListener() {
        binding.ivCrystalHelp.setOnDebouncedClickListener {
            // The tips panel's current visibility is the only state this toggle uses.
            if (binding.clCrystalTips.visibility == View.VISIBLE) {
                hideCrystalTips()
            } else {
                showCrystalTips()
            }
        }
        // Scrolling hides any open tips and fades the header background by scroll distance.
        binding.nsvTask.setOnScrollChangeListener {
            _: View, _: Int, scrollY: Int, _: Int, _: Int ->
            if (binding.clCrystalTips.visibility == View.VISIBLE) {
                hideCrystalTips()
            }
            val alpha = getScrollAlpha(scrollY)
            binding.ivTaskCenterBg.alpha = alpha
        }
        // Tapping the progress bar's end claims the daily finish-all-tasks reward.
        binding.ctpProgress.setClickTerminal {
            // 领取每日任务完成奖励
            TaskManger.receiveTaskReward(
                this, TaskIDType.t_d_finishTask.taskId
            )
        }
    }

    /**
     * Fades linearly over the first 100.ppx() pixels. For example, if 100.ppx() is 200 and scrollY
     * is 50, alpha is 1 - 50/200 = 0.75. At 200 or more it is 0, and zero or negative scroll gives
     * 1.
     */
    private fun getScrollAlpha(scrollY: Int): Float {
        return when {
            scrollY <= 0 -> 1f
            scrollY in 1 until 100.ppx() -> 1 - (scrollY * 1f / 100.ppx())
            else -> 0f
        }
    }

    /**
     * Slides the panel up from half its current height to its resting place while fading it from 0
     * to 1, both over 200 ms.
     */
    private fun showCrystalTips() {
        binding.clCrystalTips.visible()
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(
            ObjectAnimator.ofFloat(
                binding.clCrystalTips,
                "translationY",
                binding.clCrystalTips.height.toFloat() / 2,
                0f
            ),
            ObjectAnimator.ofFloat(binding.clCrystalTips, "alpha", 0f, 1f)
        )
        animatorSet.duration = 200
        animatorSet.start()
    }

    private fun hideCrystalTips() {
        // Hiding is instant, with no reverse animation.
        binding.clCrystalTips.gone()
    }


    override fun initOther() {
        super.initOther()
        initObserver()
        // This is the initial full load; later refreshes go through reqTaskList and reqSignInInfo.
        taskViewModel.reqTaskCenterInfo()
    }

    private fun initObserver() {
        taskViewModel.viewState.observe(this) {
            when (it) {
                is TaskState.Loading -> ProgressDialog.getInstance().show(this)
                is TaskState.ReqFailure -> {
                    // On failure the dialog is dismissed, the message is toasted and an error view
                    // is shown. Its retry action restores the content and repeats the full center
                    // request.
                    ProgressDialog.getInstance().dismiss()
                    it.msg.toastShort()
                    mViewHelper.showNetWorkError({
                        mViewHelper.restore()
                        taskViewModel.reqTaskCenterInfo()
                    }, true)
                }
                is TaskState.ReqSuccess -> {
                    // A success with null data changes nothing, including any error view still
                    // showing.
                    it.data?.apply {
                        mViewHelper.restore()
                        loadTaskList(this)
                    }
                }
                is TaskState.ReqTaskCenterInfo -> {
                    mViewHelper.restore()
                    ProgressDialog.getInstance().dismiss()
                    // In this screen the sign-in container is made visible only once center info
                    // has arrived.
                    binding.llSignContainer.visible()
                    mDailySignAdapter.setList(it.signInfo)
                    loadTaskList(it.taskInfo)
                }
                is TaskState.ReqSignInfo -> mDailySignAdapter.setList(it.signInfo)
            }
        }

        EventHelper.signEvent.observe(this) {
            // Only a true sign event refreshes sign-in data and the wallet; false is ignored.
            if (!it) return@observe
            taskViewModel.reqSignInInfo()
            AroHelper.Mine.getWalletProvider().syncWallet()
        }

        AroHelper.Mine.getWalletProvider().walletLiveData.observe(this) {
            // A null wallet value leaves the last shown count in place.
            if (it != null) binding.tvMyCrystalCount.text = it.crystal.toCrystal().toString()
        }

        EventHelper.taskReceiveReward().observe(this) { taskId ->
            AroHelper.Mine.getWalletProvider().syncWallet()
            // The daily completion task appears only on the progress bar, because loadTaskList
            // filters it out of the daily rows. It is marked finished there, and returning early
            // skips the row search and the list reload.
            if (taskId == TaskIDType.t_d_finishTask.taskId) {
                // 每日任务完成状态为“已完成”
                binding.ctpProgress.setTaskTerminalState(2)
                return@observe
            }
            // Marks the claimed task as finished in place, searching daily rows first and then
            // newbie rows. An id found in neither list changes no row.
            val dailyIndex = mDailyAdapter.data.indexOfFirst { it.id == taskId }
            if (dailyIndex != -1) {
                mDailyAdapter.run {
                    getItem(dailyIndex).finishStatus = 2
                    notifyItemChanged(dailyIndex)
                }
            } else {
                // 新手任务完成状态为“已完成”
                val newbieIndex = mNewbieAdapter.data.indexOfFirst { it.id == taskId }
                if (newbieIndex != -1) {
                    mNewbieAdapter.run {
                        getItem(newbieIndex).finishStatus = 2
                        notifyItemChanged(newbieIndex)
                    }
                }
            }

            // After the local change the task list is requested again, so the rows are then
            // replaced by fresh data.
            taskViewModel.reqTaskList()
        }
    }

    private fun loadTaskList(taskInfo: TaskListBean?) {
        taskInfo?.apply {
            // 移除每日任务列对于“每日任务完成”的任务
            val dailyList = daily?.filterNot { it.id == TaskIDType.t_d_finishTask.taskId }
                ?: emptyList()
            binding.llDailyContainer.visibleOrGone(dailyList.isNotEmpty())
            // Each section is hidden when its list is null or empty.
            binding.llNormalContainer.visibleOrGone(!normal.isNullOrEmpty())

            binding.ctpProgress.setDailyTaskList(daily ?: emptyList())

            mDailyAdapter.setList(dailyList)
            mNewbieAdapter.setList(normal ?: emptyList())
        }
    }

    /**
     * The first resume skips reqTaskList, since initOther requests the full center info. Later
     * resumes, such as returning from another screen, refresh the task lists.
     */
    private var isFirst = true
    override fun onResume() {
        super.onResume()
        if (!isFirst) {
            taskViewModel.reqTaskList()
        } else {
            isFirst = false
        }
        AroHelper.Mine.getWalletProvider().syncWallet()
    }
}
