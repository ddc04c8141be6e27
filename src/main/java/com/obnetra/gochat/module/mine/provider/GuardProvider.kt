package com.obnetra.gochat.module.mine.provider

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.obnetra.gochat.lib.api.arouter.bean.GuardInfo
import com.obnetra.gochat.lib.api.arouter.provider.IGuardProvider

/**
 * Both overrides have empty bodies, so calling showMessageGuard has no effect.
 */
@Route(path = "/i_mine/guard")
class GuardProvider : IGuardProvider {
    override fun init(context: Context?) {
    }

    override fun showMessageGuard(
        context: Context,
        userId: Long,
        gender: Int,
        userName: String,
        guardian: GuardInfo
    ) {
    }
}
