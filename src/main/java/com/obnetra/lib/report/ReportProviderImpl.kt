/*
 * Lets a user pick a report reason and then opens the report screen. showReportDialog shows a
 * progress dialog, requests the reason list, then on the main thread dismisses the progress dialog
 * and either lists the reason names or shows the returned message as a toast. Picking a name hands
 * the matching reason and the caller's param to openReportAct, which bundles both for
 * ReportActivity. The class is registered as an ARouter provider under the route path.
 */
package com.obnetra.lib.report

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.ReportParamBean
import com.obnetra.gochat.lib.api.arouter.provider.IReportProvider
import com.obnetra.gochat.lib.common.widget.dialog.NiceListDialog
import com.obnetra.gochat.lib.common.widget.dialog.ProgressDialog
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.lib.report.R
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.lib.report.bean.ReportReasonBean
import com.obnetra.lib.report.http.ReportSocketApi
import com.obnetra.lib.report.ui.ReportActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Route(path = "/i_report//report_provider")
class ReportProviderImpl : IReportProvider {
    override fun showReportDialog(context: Context, param: ReportParamBean) {
        mLaunch {
            // Dialog calls are switched to Dispatchers.Main both before the request and in the
            // result handler.
            withContext(Dispatchers.Main) {
                ProgressDialog.getInstance().show(context)
            }
            httpFlow {
                ReportSocketApi.reqReportReasonList()
            }.next {
                withContext(Dispatchers.Main) {
                    if (ok) {
                        ProgressDialog.getInstance().dismiss()
                        // If data or its items are null, the progress dialog is dismissed and
                        // nothing else is shown.
                        data?.items?.let { items ->
                            var list = items.map { it.name }
                            NiceListDialog(true)
                                .setTitle(string(R.string.report_title_reason))
                                .setContent(*list.toTypedArray())
                                .setOnItemListener { pos, item ->
                                    openReportAct(context, items[pos], param)
                                }
                                .show(context)
                        }
                    } else {
                        ProgressDialog.getInstance().dismiss()
                        toastShort(msg)
                    }
                }
            }
        }
    }

    /**
     * 举报
     */
    private fun openReportAct(
        context: Context,
        reportReasonBean: ReportReasonBean,
        param: ReportParamBean
    ) {
        context.startActivity(
            Intent(
                context,
                ReportActivity::class.java
            ).apply {
                // Inside the inner apply, this is the Bundle, while putExtras resolves to the
                // enclosing Intent, so the filled Bundle becomes the Intent's extras.
                Bundle().apply {
                    AroHelper.withValue(this, reportReasonBean)
                    AroHelper.withData(this, param)
                    putExtras(this)
                }
            }
        )
    }

    /**
     * Needs no setup, so init is left empty.
     */
    override fun init(context: Context?) {
    }

}
