/*
 * Decides whether to show an app upgrade dialog. checkVersion goes through check, which fetches
 * the server's version info and drops it when there is no URL, no upgrade flag or a clientType
 * other than 1. Otherwise check applies the local show rules before handing the info on. A shown
 * dialog fires onCheckEnd on dismiss; each path that shows nothing calls uncheck and onCheckEnd
 * instead, so onCheckEnd runs either way.
 */
package com.obnetra.gochat.lib.common.upgrade

import android.app.Activity
import com.blankj.utilcode.util.AppUtils
import com.obnetra.gochat.lib.api.arouter.bean.BeanUpgrade
import com.obnetra.gochat.lib.api.arouter.bean.BeanVersion
import com.obnetra.gochat.lib.api.arouter.bean.BeanVersionCheck
import com.obnetra.gochat.lib.base.http.ConfigSocketApi
import com.obnetra.gochat.lib.base.utils.AppCache
import com.obnetra.gochat.lib.common.widget.dialog.ProgressDialog
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.tencent.mars.xlog.Mloger

object UpgradeManager {

    suspend fun checkVersion(
        activity: Activity,
        updateImmediately: Boolean = false,
        uncheck: (() -> Unit)? = null,
        isFromLogin: Boolean? = false,
        onCheckEnd: (() -> Unit)? = null

    ) {
        check(updateImmediately,{
            uncheck?.invoke()
            onCheckEnd?.invoke()
        }) {
            if (it.forceUpdate) {
                // The version's forceUpdate is set to 1 for a forced update and 2 otherwise before
                // it reaches the dialog.
                it.version.forceUpdate = 1
            } else {
                it.version.forceUpdate = 2
            }
            showUpgradeDialog(activity, it.version, isFromLogin = isFromLogin, onCheckEnd = onCheckEnd)
            ProgressDialog.instance.dismiss()
        }
    }

    private suspend fun check(
        updateImmediately: Boolean = false,
        uncheck:(()->Unit)? =null,
        block: (BeanVersionCheck) -> Unit
    ) {
        val result = getServerUpgradeInfo()
        // A null result fails the first test, since its URL reads as null, so a failed fetch
        // counts as no update.
        if (result?.version?.url.isNullOrEmpty() || result?.upgrade == false || result?.version?.clientType != 1) {
            uncheck?.invoke()
            return  //无版本更新
        }
        // && binds before ||. The dialog shows when the user has not closed this version and it
        // has been shown fewer than popupTime times, or when the update is forced, or when
        // updateImmediately is set.
        result?.version?.let { version ->
            getLocalUpgradeInfo().let { localUpgradeInfo ->

                if(!AppCache.instance.isThisVersionUserClose(version.innerVersion)
                    && AppCache.instance.getShowTimes(version.innerVersion)<version.popupTime
                    || result.forceUpdate
                    || updateImmediately
                ){
                    // Saves a record with the version, the cached count plus one and the server
                    // time; the save runs inside the log message, before block is called.
                    BeanUpgrade(version.innerVersion, localUpgradeInfo.count + 1, MTimeUtils.serverMillis)
                        .run { Mloger.d("缓存此次更新信息内容:$this,是否成功:${updateUpgradeInfo(this)}") }
                        .apply {
                            block(result)
                        }

                }else{
                    // Reached for a version the user closed or one that hit its popup limit.
                    uncheck?.invoke()
                }


            }
        }
    }


    suspend fun getServerUpgradeInfo(): BeanVersionCheck? {
        // Sends the installed version code; the returned data may be null, which check treats as
        // no update.
        return ConfigSocketApi.getVersionInfo(AppUtils.getAppVersionCode()).apply {
            Mloger.d("版本检测：${this.data}")
        }.data
    }

    fun updateUpgradeInfo(upgrade: BeanUpgrade) {
        AppCache.instance.saveAppUpgrade(upgrade)
    }


    fun getLocalUpgradeInfo(): BeanUpgrade {
        // With nothing cached, falls back to a record holding only the installed version code, so
        // the first save uses that record's default count plus one.
        return AppCache.instance.getAppUpgrade()
            ?: BeanUpgrade(AppUtils.getAppVersionCode())
    }


    fun showUpgradeDialog(
        activity: Activity, version: BeanVersion, fromSetting: Boolean? = false,
        isFromLogin:Boolean? =false,
        onCheckEnd: (() -> Unit)? = null
    ){
        // Showings opened from settings are not recorded with saveShowTimes, so they don't feed
        // the getShowTimes limit checked in check.
        if (fromSetting != true) {
            AppCache.instance.saveShowTimes(version.innerVersion)
        }
        UpgradeDialog()
            .setVersionInfo(version, fromSetting)
            .setOnDismissListener {
                // onCheckEnd fires only once the dialog is dismissed.
                onCheckEnd?.invoke()
            }.show(activity)
    }


}
