/*
 * Caches a wallet fetched from the server, shared through the lazily created instance. syncWallet
 * requests it in a coroutine; an ok result is stored in mWallet, posted to walletLiveData and then
 * handed to success, while a failed result only passes its message and code to fail.
 */
package com.obnetra.gochat.module.mine.utils

import androidx.lifecycle.MutableLiveData
import com.obnetra.gochat.lib.api.arouter.bean.BeanWallet
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.module.mine.http.MineSocketApi

/**
 * 钱包tool
 */
class WalletUtils {

    var mWallet: BeanWallet? = null

    /**
     * Seeded from mWallet while it is still null, so observers see null until a sync succeeds.
     */
    private val _walletLiveData = MutableLiveData<BeanWallet?>(mWallet)

    val walletLiveData: MutableLiveData<BeanWallet?> = _walletLiveData

    suspend fun getServerWalletInfo(): BeanResult<BeanWallet> = MineSocketApi.getWalletInfo()

    /**
     * 同步本地钱包
     */
    fun syncWallet(success: ((BeanWallet?) -> Unit)? = null, fail: ((String, Int) -> Unit)? = null) {
        mLaunch {
            httpFlow {
                getServerWalletInfo()
            }.next {
                if (it.ok) {
                    mWallet = it.data
                    walletLiveData.postValue(it.data)
                    success?.invoke(mWallet)
                } else {
                    // On failure mWallet and the LiveData keep whatever wallet they held before.
                    fail?.invoke(it.msg, it.code)
                }
            }
        }
    }

    companion object {
        @JvmStatic
        val instance by lazy { WalletUtils() }
    }
}
