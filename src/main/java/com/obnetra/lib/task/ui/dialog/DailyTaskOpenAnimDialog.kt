/*
 * Plays a one-shot PAG animation in a dialog, then opens the reward dialog and closes itself.
 * Callers pass reward data through setRewardData before showing it. convertView binds the layout,
 * registers the end-of-animation listener and only then starts playback, so the end event is
 * always observed. When the animation finishes, the stored reward is handed to TaskRewardDialog.
 */
package com.obnetra.lib.task.ui.dialog

import com.obnetra.gochat.lib.common.widget.dialog.BaseNiceDialog
import com.obnetra.gochat.lib.common.widget.dialog.ViewHolder
import com.obnetra.gochat.lib.task.R
import com.obnetra.gochat.lib.task.databinding.DialogDailyTaskOpenBinding
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.lib.task.TaskRewardDialog
import com.obnetra.lib.task.bean.BeanRewardReply
import org.libpag.PAGFile
import org.libpag.PAGView

/**
 * @Description: DailyTaskOpenAnimDialog
 */
class DailyTaskOpenAnimDialog : BaseNiceDialog() {

  private lateinit var binding: DialogDailyTaskOpenBinding

  /**
   * Stays null until setRewardData is called, and is forwarded unchanged to the reward dialog even
   * when null.
   */
  private var mRewardInfo: BeanRewardReply? = null

  override fun intLayoutId(): Int = R.layout.dialog_daily_task_open
  override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog?) {
    binding = DialogDailyTaskOpenBinding.bind(holder.convertView)
    setOutCancel(false)
    binding.pagTaskOpen.addListener(object : PAGView.PAGViewListener {
      override fun onAnimationStart(view: PAGView?) {

      }

      override fun onAnimationEnd(view: PAGView?) {

        // The reward dialog is shown before dismiss(), because goTaskRewardDialog uses
        // requireContext() while this dialog is still attached.
        mLaunch(mMain) {
          goTaskRewardDialog()
          dismiss()
        }

      }

      override fun onAnimationCancel(view: PAGView?) {

      }

      override fun onAnimationRepeat(view: PAGView?) {

      }

      override fun onAnimationUpdate(view: PAGView?) {

      }
    })
    loadTaskCompleteAnim()
  }


  private fun loadTaskCompleteAnim() {
    val pagFile = PAGFile.Load(requireContext().assets, "task_complete_open.pag")
    binding.pagTaskOpen.apply {
      composition = (pagFile)
      // A repeat count of 1 plays the file once, so onAnimationEnd fires and triggers the
      // hand-off.
      repeatCount = (1)
      play()
    }
  }

  private fun goTaskRewardDialog() {
    TaskRewardDialog().setRewardData(mRewardInfo).show(requireContext())
  }


  /**
   * Returns this so it can be chained before show.
   */
  fun setRewardData(rewardInfo: BeanRewardReply?): DailyTaskOpenAnimDialog {
    mRewardInfo = rewardInfo
    return this
  }
}
