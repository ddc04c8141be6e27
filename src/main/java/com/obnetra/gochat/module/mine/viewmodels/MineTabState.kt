/*
 * Carries the outcomes a mine-tab view model can report: loaded page data, a failure with message
 * and code, or user profile data, each as its own sealed subclass.
 */
package com.obnetra.gochat.module.mine.viewmodels

import com.obnetra.gochat.lib.api.arouter.bean.BeanProfileByDefined
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState
import com.obnetra.gochat.module.mine.bean.BeanMyPage

sealed class MineTabState : BaseViewState() {
    class MinePageData(val myPage: BeanMyPage) : MineTabState()
    class MinePageFailed(val errMsg: String, val code: Int) : MineTabState()
    class MineUserInfo(val userInfo: BeanProfileByDefined) : MineTabState()
}
