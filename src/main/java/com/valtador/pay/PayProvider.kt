package com.valtador.pay

import android.content.Context

import com.obnetra.gochat.lib.api.arouter.provider.IPayProvider

class PayProvider : IPayProvider{

    /**
     * Takes a possibly null context and does nothing with it when called.
     */
    override fun init(context: Context?) {

    }
}
