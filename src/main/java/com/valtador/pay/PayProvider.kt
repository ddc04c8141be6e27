/*
 * Registers an ARouter pay provider whose init hook does nothing with the given context.
 */
package com.valtador.pay

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.obnetra.gochat.lib.api.arouter.provider.IPayProvider

@Route(path = "/i_pay/pay_provider")
class PayProvider : IPayProvider{

    override fun init(context: Context?) {

    }
}
