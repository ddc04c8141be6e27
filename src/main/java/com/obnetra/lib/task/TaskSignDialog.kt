/*
 * Shows the daily sign-in dialog for one DailyTaskBean. show(context, bean) stores the bean before
 * showing, because convertView reads it once at bind time to fill the reward grid and render the
 * streak, greeting and button. The sign button calls TaskManger.signIn unless today is already
 * signed, and a true value on EventHelper.signEvent then closes the dialog.
 */
package com.obnetra.lib.task

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.common.widget.dialog.BaseNiceDialog
import com.obnetra.gochat.lib.common.widget.dialog.ViewHolder
import com.obnetra.gochat.lib.common.widget.recyclerview.GridRtlItemDecoration
import com.obnetra.gochat.lib.task.R
import com.obnetra.gochat.lib.task.databinding.DialogTaskSignBinding
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.lib.task.bean.BeanDailySignItem
import com.obnetra.lib.task.bean.DailyTaskBean
import com.obnetra.lib.task.ui.adapter.DailySignInAdapter
import com.obnetra.lib.task.utils.TaskUtil
import java.util.Calendar

class TaskSignDialog: BaseNiceDialog() {
    private lateinit var binding: DialogTaskSignBinding
    /**
     * Run only by the close icon, after dismiss; the task-centre button and the sign event close
     * the dialog without calling it.
     */
    private var mOnCancelListener: (() -> Unit)? = null
    /**
     * Starts as an empty bean, so render and initRv still have data if the dialog is shown without
     * one.
     */
    private var taskBean: DailyTaskBean= DailyTaskBean()
    private val mDailySignAdapter by lazy { DailySignInAdapter() }

    override fun intLayoutId(): Int {
        return R.layout.dialog_task_sign
    }

    fun setOnCancelListener(onCancelListener: () -> Unit) {
        mOnCancelListener = onCancelListener;
    }

    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog?) {
        binding = DialogTaskSignBinding.bind(holder.convertView)
        initRv()
        render()
        setClickListener()
        initObserver()
    }

    private fun setClickListener() {
        binding.ivClose.setOnDebouncedClickListener {
            dismiss()
            mOnCancelListener?.invoke();
        }
        binding.tvSignAction.setOnDebouncedClickListener {
            // When today is already signed, no request is sent and only a toast is shown.
            if (taskBean.today) {
                string(R.string.task_you_has_sign_today).toastShort()
            } else {
                actionSign()
            }
        }
        binding.tvGoTaskCenter.setOnDebouncedClickListener {
            AroHelper.Task.goTaskCenter()
            dismiss()
        }
    }
    fun show(context: Context, it: DailyTaskBean) {
         taskBean = it;
        show(context)
    }
    private fun render() {
        val days = taskBean.days
        binding.tvSignDays.text= string(R.string.task_sign_continue_days,days.toString())
        // Hidden when the streak is zero: days 0 hides the text, days 3 shows it.
        binding.tvSignDays.visibleOrGone(days>0)
        binding.tvGreet.text=getSignGreet()
        // The selected state gives the already-signed look, and the text below switches on the
        // same flag.
        binding.tvSignAction.isSelected= taskBean.today
        binding.tvSignAction.text=if (taskBean.today) string(R.string.task_sign_already)else string(R.string.task_sign_now)

    }

    private fun getSignGreet(): String {
        val userInfo = UserInfoUtils.getInstance()
        val nickname = userInfo.nickname
        val c: Calendar = Calendar.getInstance()
        val hour: Int = c.get(Calendar.HOUR_OF_DAY)
        // Hours 4 to 11 give the morning text, 12 to 17 the afternoon text, and every other hour,
        // such as 2 at night or 20, the evening text.
        return if (hour in 4..11){
            string(R.string.task_sign_greet_morning, nickname)
        }else if (hour in 12..17){
            string(R.string.task_sign_greet_afternoon, nickname)
        } else {
            string(R.string.task_sign_greet_evening, nickname)

        }
    }

    private fun initRv() {
        binding.rvDays.apply {
            val screenWidth = ppx(10)
            addItemDecoration(GridRtlItemDecoration(4, screenWidth, false))
            (layoutManager as GridLayoutManager).spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // A normal day takes one span and a double-reward day takes two, so double days
                // are drawn wider.
                override fun getSpanSize(position: Int): Int = when (mDailySignAdapter.getItemViewType(position)) {
                    BeanDailySignItem.TYPE_SIGN_NORMAL -> 1
                    BeanDailySignItem.TYPE_SIGN_TWICE -> 2
                    else -> 0
                }
            }
            adapter = mDailySignAdapter
            val list = TaskUtil.parseSignInfo(taskBean)
            mDailySignAdapter.setList(list)
        }
    }

    fun actionSign() {
        TaskManger.signIn(requireContext(), false)
    }

    private fun initObserver() {
      EventHelper.signEvent.observe(this){
            if (it){
                // Closes with state loss allowed, because the event can arrive after the
                // fragment's state is saved; false values are ignored.
                dismissAllowingStateLoss()
            }

        }
    }
}
