/*
 * Routed screen for the problem report layout whose initUI does no setup, so it only shows its
 * bound view.
 */
package com.obnetra.gochat.module.mine.ui

import com.alibaba.android.arouter.facade.annotation.Route
import com.obnetra.gochat.lib.framework.base.BaseActivity
import com.obnetra.gochat.module.mine.databinding.MineActivityProblemReportBinding

@Route(path = "/i_mine/problem_report")
class MineProblemReportActivity : BaseActivity<MineActivityProblemReportBinding>() {

    override fun initUI() {
    }
}
