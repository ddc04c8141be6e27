/*
 * Shared helpers for family screens: one opens the report dialog for a family, and the other turns
 * a server error code into a notice that can't be cancelled by touching outside it. The second
 * returns whether it handled the code, so callers fall back to their own handling on false.
 */
package com.valtador.hlah.module.family.utils

import android.app.Activity
import android.content.Context

import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.ReportParamBean
import com.obnetra.gochat.lib.common.widget.dialog.ConfirmDialog
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.lib.utils.string
import com.valtador.hlah.module.family.R
import com.valtador.hlah.module.family.event.FamilyEventHelper

object FamilyUtils {

    /**
     * Passes the fixed type value 3, the family id and the owner id to the report service, which
     * shows the dialog.
     */
    fun showReportDialog(context: Context, familyId: Long, ownerId: Long) {
        AroHelper.Report.getReportService().showReportDialog(
            context, ReportParamBean(
                3, familyId, ownerId
            )
        )
    }

    /**
     * @return 是否处理了此错误码
     */
    fun showFamilyDissolveDialog(
        context: Context,
        familyId: Long,
        code: Int,
        isFinishDissolve: Boolean = true
    ): Boolean {
        when (code) {
            // Codes 11 and 909 show the freeze notice, and its dismiss listener does nothing.
            11, 909 -> {
                ConfirmDialog()
                    .setContent(context.getString(R.string.family_freeze_dialog))
                    .setConfirm(string(com.obnetra.gochat.lib.common.R.string.common_i_know))
                    .setOutCancel(false)
                    .setOnDismissListener {

                    }
                    .show(context)
                return true
            }
            21, 908 -> {
                mLaunch(mMain) {
                    ConfirmDialog()
                        .setContent(context.getString(R.string.family_dissolve_dialog))
                        .setConfirm(string(com.obnetra.gochat.lib.common.R.string.common_i_know))
                        .setOutCancel(false)
                        .setOnDismissListener {
                            // When isFinishDissolve is true (the default), dismissing the notice
                            // posts familyId to the familyDissolve event and finishes the context
                            // if it is an Activity. When it is false, dismissing only closes the
                            // notice.
                            if (isFinishDissolve) {
                                FamilyEventHelper.familyDissolve().postValue(familyId)
                                (context as? Activity)?.finish()
                            }
                        }
                        .show(context)
                }
                return true
            }
        }
        // Every other code is left to the caller.
        return false
    }
}
