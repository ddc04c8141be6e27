/*
 * Sends the task module's analytics events through BaseTrack: a click on a task's go button with
 * its name and amount, the task-finish dialog being shown with the task name, and a click on that
 * dialog's button.
 */
package com.obnetra.lib.task

import com.obnetra.gochat.lib.base.utils.BaseTrack

object TaskTrackUtils : BaseTrack() {
    private const val QXAPP_MISSION_RB_PAGE_SHOW = "qxapp.MissionRB.page.show"
    private const val QXAPP_MISSION_BUTTON_CLICK = "qxapp.Mission.button.click"
    private const val QXAPP_MISSION_RB_BUTTON_CLICK = "qxapp.MissionRB.button.click"
    fun trackTaskAction(taskName: String, amouunt: String){
        trackClickAction(QXAPP_MISSION_BUTTON_CLICK,"前往"){
            put("mission_name", taskName)
            put("mission_amount", amouunt)
        }
    }

    fun trackTaskFinishDialogShow(taskName: String) {
        trackAction(QXAPP_MISSION_RB_PAGE_SHOW){
            put("mission_name", taskName)
        }
    }
    fun trackTaskFinishDialogClick() {
        trackClickAction(QXAPP_MISSION_RB_BUTTON_CLICK,"开红包")
    }
}
