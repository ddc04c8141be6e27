/*
 * Implements the open-third provider routed at "/i_open/open_third"; init takes a context and does
 * nothing.
 */
package com.obnetra.gochat.provider

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.obnetra.gochat.lib.api.arouter.provider.IOpenThirdProvider

/**
 * 第三方 账号源的访问接口
 */
@Route(path = "/i_open/open_third")
class OpenThirdProvider : IOpenThirdProvider{
    override fun init(context: Context) {
    }
}
