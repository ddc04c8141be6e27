/*
 * Declares an ARouter service with one method, showMessageGuard. It takes a Context, the user's
 * id, gender and name, and a GuardInfo.
 */
package com.obnetra.gochat.lib.api.arouter.provider

import android.content.Context

import com.alibaba.android.arouter.facade.template.IProvider
import com.obnetra.gochat.lib.api.arouter.bean.GuardInfo

interface IGuardProvider:IProvider {
    fun showMessageGuard(context: Context, userId: Long, gender: Int, userName: String, guardian: GuardInfo)
}
