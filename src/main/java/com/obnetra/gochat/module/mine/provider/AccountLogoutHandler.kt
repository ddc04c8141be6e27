/*
 * Ends the local session: clears the stored login, finishes open activities, then routes to the
 * login page.
 */
package com.obnetra.gochat.module.mine.provider

import com.blankj.utilcode.util.ActivityUtils
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.framework.https.BeanResult

fun handleAccountLogout(result: BeanResult<Any>) {
    UserInfoUtils.getInstance().outLogin()
    // Runs before goLogin so the newly opened login page is not finished too.
    ActivityUtils.finishAllActivities()
    AroHelper.Login.goLogin()
}
