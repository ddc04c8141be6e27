/*
 * Declares an ARouter service that opens a report dialog for the given Context and
 * ReportParamBean.
 */
package com.obnetra.gochat.lib.api.arouter.provider

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.obnetra.gochat.lib.api.arouter.bean.ReportParamBean

interface IReportProvider : IProvider {
    fun showReportDialog(context: Context, param: ReportParamBean)
}
