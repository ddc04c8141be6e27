/*
 * Runs the upgrade manager's version check for the given activity inside the view model's
 * coroutine scope.
 */
package com.valtador.hlah

import android.app.Activity
import com.obnetra.gochat.lib.common.upgrade.UpgradeManager
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewModel

class MainViewModel : BaseViewModel() {
    fun checkVersion(activity: Activity) {
        launch { UpgradeManager.checkVersion(activity) }
    }

}
