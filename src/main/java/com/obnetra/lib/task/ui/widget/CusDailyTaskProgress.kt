/*
 * Custom progress bar for daily tasks with five slots. The first four slots are step icons lit by
 * the number of finished tasks. The fifth slot shows the state of a terminal task: a static image,
 * or a looping PAG waiting animation. setDailyTaskList counts the finished tasks and looks up the
 * terminal task by id, and that task's finishStatus drives setTaskTerminalState. Taps on the
 * waiting animation go to the callback set by setClickTerminal.
 */
package com.obnetra.lib.task.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.obnetra.gochat.lib.api.arouter.bean.TaskBean
import com.obnetra.gochat.lib.api.arouter.gcenum.TaskIDType
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.task.R
import com.obnetra.gochat.lib.task.databinding.ViewDailyTaskProgressBinding
import org.libpag.PAGFile

class CusDailyTaskProgress @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {
  /**
   * Null until setClickTerminal is called, so taps before that do nothing.
   */
  private var clickTerminal: (() -> Unit)? = null
  private val binding: ViewDailyTaskProgressBinding

  init {
    LayoutInflater.from(context).inflate(R.layout.view_daily_task_progress, this)
    binding = ViewDailyTaskProgressBinding.bind(this)

    // Only the waiting animation is clickable, and it is visible only in terminal state 1.
    binding.pagTaskPbWait.setOnDebouncedClickListener {
      clickTerminal?.invoke()
    }
  }

  /**
   * A step is lit once the count reaches its index. For example, a count of 2 marks steps 1–2 done
   * and steps 3–4 undone. Counts above 4 light all four steps, and 0 lights none.
   */
  private fun setDoneCount(count: Int) {
    setTaskState(binding.ivTaskPbStep1, count >= 1)
    setTaskState(binding.ivTaskPbStep2, count >= 2)
    setTaskState(binding.ivTaskPbStep3, count >= 3)
    setTaskState(binding.ivTaskPbStep4, count >= 4)
  }

  private fun setTaskState(step: ImageView, isFinish: Boolean) {
    step.setImageResource(
      if (isFinish) {
        R.drawable.icon_task_pb_done
      } else {
        R.drawable.icon_task_pb_undone
      }
    )
  }

  /**
   * States 0 and 2 show the static icon with the incomplete or received image. Any other value
   * except 1 only toggles visibility and keeps the previous image.
   */
  fun setTaskTerminalState(state: Int) {
    binding.ivTaskPbStep5.visibleOrGone(state != 1)
    binding.pagTaskPbWait.visibleOrGone(state == 1)
    when (state) {
      0 -> {
        binding.pagTaskPbWait.clearAnimation()
        binding.ivTaskPbStep5.setImageResource(R.drawable.icon_task_pb_incomplete)
      }

      1 -> {
        loadTaskWaitAnim()
      }

      2 -> {
        binding.pagTaskPbWait.clearAnimation()
        binding.ivTaskPbStep5.setImageResource(R.drawable.icon_task_pb_received)
      }
    }
  }

  fun setDailyTaskList(tasks: List<TaskBean>) {
    // Any nonzero finishStatus counts as done, including the terminal task if it is listed. For
    // example, statuses [1,0,2,1] give 3.
    val size = tasks.count { it.finishStatus != 0 }
    setDoneCount(size)

    // 当 id 找不到时，返回 null
    val terminalTask = tasks.firstOrNull { it.id == TaskIDType.t_d_finishTask.taskId }
    // If no task has the terminal id, the fifth slot is left as it was.
    terminalTask?.run { setTaskTerminalState(finishStatus) }
  }

  fun setClickTerminal(click: () -> Unit) {
    this.clickTerminal = click
  }


  private fun loadTaskWaitAnim() {
    val pagFile = PAGFile.Load(context.assets, "task_wait_open.pag")
    binding.pagTaskPbWait.apply {
      visible()
      composition = (pagFile)
      // A repeat count of 0 makes the PAG view loop indefinitely while the task waits.
      repeatCount = (0)
      play()
    }
  }
}
