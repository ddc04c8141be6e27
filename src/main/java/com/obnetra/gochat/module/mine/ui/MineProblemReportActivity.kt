package com.obnetra.gochat.module.mine.ui

import com.obnetra.gochat.lib.framework.base.BaseActivity
import com.obnetra.gochat.module.mine.databinding.MineActivityProblemReportBinding

/**
 * Shows only its bound layout; initUI sets nothing up.
 */
class MineProblemReportActivity : BaseActivity<MineActivityProblemReportBinding>() {

    override fun initUI() {
    }
}
