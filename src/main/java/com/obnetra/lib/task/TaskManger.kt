/*
 * Runs the daily sign-in and task-reward flows: it decides once per day whether to auto-show
 * sign-in, requests sign and reward data through TaskSocketApi, and shows reward dialogs on the
 * main thread. State lives in this singleton: flags that stop a second sign-in request or dialog,
 * and a dismiss callback set by initSignIn. Each branch of the sign-in chain either calls that
 * callback or hands it to a dialog listener. releaseTask clears the dialog flag so a later check
 * can show it again.
 */
package com.obnetra.lib.task

import android.content.Context
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.TimeUtils
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.api.arouter.gcenum.TaskIDType
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.common.widget.dialog.ProgressDialog
import com.obnetra.gochat.lib.framework.base.AppManager
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.lib.utils.MMain
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.MMKVHelper
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.lib.task.bean.BeanRewardReply
import com.obnetra.lib.task.http.TaskSocketApi
import com.obnetra.lib.task.ui.dialog.DailyTaskOpenAnimDialog
import com.tencent.mars.xlog.Mloger
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

object TaskManger {

    private val USER_SIGN_DATE = "user_sign_date" // 用户日期
    private val DEVICE_SIGN_DATE = "device_sign_date" // 设备日期

    // 当前用户是否是自动弹出签到框
    fun isUserSignAutoPopToday(): Boolean {
        // Fixed-width yyyyMMdd strings compare in calendar order, so a later day is greater; a
        // missing stored value becomes "", which any date exceeds, so the first call returns true.
        val signDate = TimeUtils.millis2String(MTimeUtils.getServerMillis(), MTimeUtils.DATE_FORMATE_yyyyMMdd)
        // Read from the getUser() store, while the device check uses get() and the device clock
        // instead of server time.
        val lastSignDate = MMKVHelper.getUser().getString(USER_SIGN_DATE) ?: ""
        // The new date is saved before returning, so a second call on the same day returns false.
        MMKVHelper.getUser().put(USER_SIGN_DATE, signDate)
        return signDate > lastSignDate
    }

    // 当前设备是否可以签到-确认设备最后一日是否是保存时期
    fun isDeviceCanSignToday(): Boolean {
        val signDate = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Date())
        val lastSignDate = MMKVHelper.get().getString(DEVICE_SIGN_DATE) ?: ""
        MMKVHelper.get().put(DEVICE_SIGN_DATE, signDate)
        return signDate > lastSignDate
    }



    fun receiveTaskReward(context: Context, taskId: Int) {
        // Shown before the request and dismissed in the main-thread block after either result.
        ProgressDialog.instance.show(context)
        mLaunch  {
            httpFlow {
                TaskSocketApi.receiveTaskReward(taskId)
            }.next {
                mLaunch(MMain) {
                    if (it.ok) {
                        val rewardInfo = BeanRewardReply(it.data?.rewards ?: emptyList())
                        // The finish-task reward uses the animation dialog, which registers no
                        // dismiss listener, so mOnDismiss is not invoked on this path.
                        if (taskId == TaskIDType.t_d_finishTask.taskId) {
                            // 领取完成任务
                            showReceiveFinishTaskDialog(context, rewardInfo)
                        } else {
                            showRewardDialog(context, rewardInfo)
                        }
                        // Posted with the task id after the dialog is shown, on success only.
                        EventHelper.taskReceiveReward().postValue(taskId)
                    } else {
                        it.msg.toastShort()
                    }
                    ProgressDialog.instance.dismiss()
                }
            }
        }
    }

    private fun showReceiveFinishTaskDialog(context: Context, rewardInfo: BeanRewardReply) {
        DailyTaskOpenAnimDialog()
            .setRewardData(rewardInfo)
            .show(context)
    }

    private fun showRewardDialog(context: Context, rewardInfo: BeanRewardReply) {
        val dialog = TaskRewardDialog()
        // Forwards dismissal to mOnDismiss so the sign-in chain continues after the reward dialog
        // closes.
        dialog.setOnDismissListener { dismissOnTaskFinish() }
        dialog.setRewardData(rewardInfo).show(context)
    }

    fun signIn(context: Context, isFromTask: Boolean) {
        ProgressDialog.instance.show(context)

        mLaunch {
            // Both requests run concurrently; the task list is skipped when isFromTask is true,
            // which leaves tasks null in the reward data.
            val signStatusDeferred =  async { TaskSocketApi.sign() }
            val listDeferred =  if (isFromTask) null  else async { TaskSocketApi.reqTaskList() }

            val signStatus = signStatusDeferred.await()
            val listData = listDeferred?.await()

            withContext(MMain) {
                if (signStatus.ok) {
                    // Only the first sign reward is shown.
                    val rewards = signStatus.data?.rewards?.take(1) ?: emptyList()

                    // Keeps at most three unfinished tasks and drops the finish-task entry; for
                    // finishStatus values [0,1,0,0,0], the first, third and fourth items are kept.
                    val tasks = listData?.data?.item
                        ?.filter { it.finishStatus == 0 && it.id != TaskIDType.t_d_finishTask.taskId }
                        ?.take(3)

                    val rewardInfo = BeanRewardReply(rewards, tasks)
                    showRewardDialog(context, rewardInfo)
                    EventHelper.signEvent.postValue(true)
                } else {
                    // No reward dialog exists on failure to forward dismissal, so the callback is
                    // invoked directly.
                    dismissOnTaskFinish()
                    signStatus.msg.toastShort()
                }
                ProgressDialog.instance.dismiss()
            }
        }
    }

    /**
     * Replaced on each initSignIn call; until then it is null and dismissOnTaskFinish does
     * nothing.
     */
    private var mOnDismiss: (() -> Unit)? = null

    fun initSignIn(onDismiss: () -> Unit) {
        mOnDismiss = onDismiss
        mLaunch {
            reqSignInfo()
        }
    }

    /**
     * Stays true from when the sign dialog is shown until releaseTask is called.
     */
    internal var isInitSignDialog = false
    /**
     * True only while the sign-info request is in flight.
     */
    internal var isReqSignInfo = false

    fun releaseTask() {
        isInitSignDialog = false
    }

    internal suspend fun reqSignInfo() {
        Mloger.d("Task isInitSignDialog $isInitSignDialog isReqSignInfo: ${isReqSignInfo}")
        // Blocks a duplicate request or dialog but still invokes the callback so the caller's
        // chain does not stall.
        if (isInitSignDialog || isReqSignInfo) {
            dismissOnTaskFinish()
            return
        }
        isReqSignInfo = true
        httpFlow {
            TaskSocketApi.reqDailySignInfo()
        }.next {
            // Cleared before the result is checked, so a failed response does not block later
            // requests.
            isReqSignInfo = false
            if (it.ok && it.data != null) {
                withContext(Dispatchers.Main) {
                    val topActivity = ActivityUtils.getTopActivity()

                    // The dialog needs a non-login top activity, no sign-in yet today, and no sign
                    // dialog already shown.
                    if (canShowSignDialog(it.data?.today) && topActivity != null) {
                        isInitSignDialog = true

                        it.data?.let { data ->
                            val dialog = TaskSignDialog()
                            dialog.setOnCancelListener {
                                dismissOnTaskFinish()
                            }
                            // Only cancellation reaches dismissOnTaskFinish, so outside taps and
                            // back press are turned off.
                            dialog.setOutCancel(false)
                            dialog.setOutByBackpress(false)
                            dialog.show(topActivity, data)
                        }
                    } else {
                        // If the user has already signed today, the prop gift pack is offered
                        // next; any other reason for skipping ends the chain.
                        if (it.data?.today == true) {
                            checkPropGiftPack()
                        } else {
                            dismissOnTaskFinish()
                        }
                    }
                }
            } else {
                dismissOnTaskFinish()
                Mloger.e("获取签到获取报错:${it.msg}")
            }
        }
    }

    private fun dismissOnTaskFinish() {
        mOnDismiss?.invoke()
    }

    private var isInitPropGiftPack = false
    private fun checkPropGiftPack() {
        ActivityUtils.getTopActivity()?.let {
            // The check is false when the top activity or its class name is null, so that case
            // also falls through to dismissOnTaskFinish.
            if (AppManager.instance.topActivity()?.localClassName?.contains("LoginActivity") == false) {
                // The flag is never reset, so the gift pack dialog is offered at most once while
                // this object lives.
                if (!isInitPropGiftPack) {
                    isInitPropGiftPack = true
                    ProHelper.getMine().showPropGiftPackDialog(it) {
                        dismissOnTaskFinish()
                    }
                    return
                }
            }
        }

        dismissOnTaskFinish()
    }

    private fun canShowSignDialog(isSign: Boolean?): Boolean {
        // A null top activity makes the comparison false, so the sign dialog is not shown.
        return AppManager.instance.topActivity()?.localClassName?.contains("LoginActivity") == false
                && isSign != true && !isInitSignDialog
    }
}
