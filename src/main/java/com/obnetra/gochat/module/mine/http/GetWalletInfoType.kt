/*
 * Carries the BeanWallet type so Gson can build a BeanWallet.
 */
package com.obnetra.gochat.module.mine.http

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.BeanWallet

class GetWalletInfoType: TypeToken<BeanWallet>(){
}
