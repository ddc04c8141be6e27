/*
 * Asks the server for version information matching the installed app's version code and publishes
 * the outcome to observers of viewState. Success carries the returned data, and failure carries
 * the response's message and code.
 */
package com.obnetra.gochat.module.mine.viewmodels

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.AppUtils
import com.obnetra.gochat.lib.base.http.ConfigSocketApi
import com.obnetra.gochat.lib.framework.viewmodel.StateViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next

class SettingAboutViewModel : StateViewModel<SettingAboutState>() {

    override val viewState: MutableLiveData<SettingAboutState> = MutableLiveData<SettingAboutState>()

    fun checkVersion() {
        launch {
            httpFlow {
                ConfigSocketApi.getVersionInfo(AppUtils.getAppVersionCode())
            }.next {
                // A response flagged ok but carrying no data is still reported as a failure.
                if (ok && data != null) {
                    viewState.value = SettingAboutState.CheckVersionSuccessful(data!!)
                } else {
                    viewState.value = SettingAboutState.CheckVersionFailed(msg, code)
                }
            }
        }
    }
}
