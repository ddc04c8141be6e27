/*
 * Shows the two modal notices for a call flagged as a rule violation, keeping at most one dialog
 * in a shared singleton so that a new notice replaces the old one. Both show methods run on the
 * main dispatcher and call clearDialog before building a NiceDialog. Each registers a dismiss
 * listener that nulls the field, so the field follows whichever dialog is on screen. The warning
 * appears on the top activity at once, with a vibration. The close notice waits first, then
 * targets an activity that is not a call or match screen.
 */
package com.obnetra.module.rtcui.utils

import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.VibrateUtils
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.activity.GoChatWebUrl
import com.obnetra.gochat.lib.common.widget.dialog.BaseNiceDialog
import com.obnetra.gochat.lib.common.widget.dialog.NiceDialog
import com.obnetra.gochat.lib.common.widget.dialog.ViewConvertListener
import com.obnetra.gochat.lib.common.widget.dialog.ViewHolder
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.mDelay
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.module.rtcui.R
import com.obnetra.module.rtcui.ui.VideoCallActivity
import com.obnetra.module.rtcui.ui.VideoMatchActivity
import com.obnetra.module.rtcui.ui.VoiceCallActivity
import com.obnetra.module.rtcui.ui.VoiceMatchActivity
import com.obnetra.gochat.lib.common.R as CommonR

class ViolationDialogHelper {

    /**
     * Holds the current dialog, or null once it has been dismissed or cleared; the dismiss
     * listeners below reset it.
     */
    public var dialog: NiceDialog? = null

    companion object {

        @JvmStatic

        fun getInstance() = instance


        /**
         * Created on first access, and getInstance returns this same object, so every caller
         * shares one dialog field.
         */
        @get:JvmName("instance")

        val instance by lazy { ViolationDialogHelper() }

    }

    public fun clearDialog() {
        // Dismisses the dialog only if it is on screen, but always drops the reference so the next
        // show starts clean.
        if (dialog?.dialog?.isShowing == true) {
            dialog?.dismiss()
        }
        dialog = null
    }

    public fun showWarnDialog() {

        mLaunch(dispatcher = mMain) {
            // Clearing first keeps a repeated warning from stacking a second dialog on top of the
            // first.
            clearDialog()
            // Vibrates for 500 ms alongside the dialog.
            VibrateUtils.vibrate(500)
            dialog = NiceDialog()
            dialog?.setLayoutId(R.layout.rtc_ui_dialog_violation_warn)
                ?.setConvertListener(object : ViewConvertListener() {
                    override fun convertView(holder: ViewHolder?, dialog: BaseNiceDialog?) {
                        holder?.setOnClickListener(R.id.tv_confirm) {
                            dialog?.dismiss()
                        }
                    }
                })
                ?.setOnDismissListener {
                    this@ViolationDialogHelper.dialog = null
                }
                ?.setOutCancel(false)
                ?.show(ActivityUtils.getTopActivity())
        }
    }

    public fun showCloseDialog() {
        mLaunch(dispatcher = mMain) {

            // Waits 1500 ms before looking for a host activity, so the activity list can change in
            // the meantime.
            mDelay(1500)

            // Picks the first listed activity that is none of the four call or match screens. For
            // example, if only a voice call screen is open, the result is null and nothing is
            // shown.
            var oneActivity = ActivityUtils.getActivityList().firstOrNull {
                return@firstOrNull (it !is VoiceMatchActivity && it !is VideoMatchActivity && it !is VoiceCallActivity && it !is VideoCallActivity)
            }

            if (oneActivity == null) {
                return@mLaunch
            }

            // Clearing happens only after a host is found, so an open warning stays up if there is
            // nowhere to show the close notice.
            clearDialog()
            dialog = NiceDialog()
            dialog?.setLayoutId(R.layout.rtc_ui_dialog_violation_close)
                ?.setConvertListener(object : ViewConvertListener() {
                    override fun convertView(holder: ViewHolder?, dialog: BaseNiceDialog?) {
                        // Builds the message from three colored segments, with only the middle
                        // segment clickable.
                        holder?.getView<TextView>(R.id.tv_content)?.let {
                            SpanUtils.with(it)
                                .append("当前通话涉嫌违规，已被系统中断，请遵守")
                                .setForegroundColor(
                                    color(CommonR.color.theme_text_G_color1)
                                )
                                .append("《Saba用户管理规范》")
                                .setForegroundColor(
                                    color(CommonR.color.theme_text_R_color)
                                )
                                .setClickSpan(
                                    color(CommonR.color.theme_text_R_color),
                                    false
                                ) {
                                    // The link opens the web page only while user info is present;
                                    // otherwise the tap does nothing.
                                    if (UserInfoUtils.getInstance().userInfo != null) {
                                        AroHelper.Common.goWebDefActivity(
                                            GoChatWebUrl.userManager,
                                            "Saba用户管理规范"
                                        )
                                    }
                                }
                                .append("，保持绿色健康交友。")
                                .setForegroundColor(
                                    color(CommonR.color.theme_text_G_color1)
                                )
                                .create()
                        }

                        holder?.setOnClickListener(R.id.tv_confirm) {
                            dialog?.dismiss()
                        }
                    }
                })
                ?.setOnDismissListener {
                    // Resets the shared field however this dialog closes, whether by the confirm
                    // button or by clearDialog.
                    this@ViolationDialogHelper.dialog = null
                }
                ?.setOutCancel(false)
                ?.show(oneActivity)
        }

    }
}
