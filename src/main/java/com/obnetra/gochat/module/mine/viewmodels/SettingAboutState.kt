/*
 * Outcomes of a version check: the fetched BeanVersionCheck on success, or an error message and
 * code on failure.
 */
package com.obnetra.gochat.module.mine.viewmodels

import com.obnetra.gochat.lib.api.arouter.bean.BeanVersionCheck
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState

sealed class SettingAboutState : BaseViewState() {
    class CheckVersionSuccessful(val versionInfo: BeanVersionCheck): SettingAboutState()

    class CheckVersionFailed(val errMsg: String, val code: Int): SettingAboutState()
}
