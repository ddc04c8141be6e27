/*
 * Exposes medal lookups to other modules through the router by forwarding every IMedalProvider
 * call to the HonorMedalsManager singleton, which holds all the medal data. The provider keeps no
 * fields of its own, and its init hook does nothing, so loading starts from initMedalsConfig, not
 * from the router's init.
 */
package com.valtador.props.provider

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.obnetra.gochat.lib.api.arouter.bean.BeanMedalLvContent
import com.obnetra.gochat.lib.api.arouter.bean.BeanMedalsReply
import com.obnetra.gochat.lib.api.arouter.provider.IMedalProvider
import com.valtador.props.utils.medal.HonorMedalsManager

/**
 * Registered under a route path distinct from the plain medal provider, so callers pick which
 * manager backs the same interface by path.
 */
@Route(path = "/i_props/honor_medal_provider")
class HonorMedalProvider : IMedalProvider {
    override fun init(context: Context?) {

    }

    override fun syncMedal() {
        HonorMedalsManager.getInstance().syncMedalItem()
    }


    override fun getMedalInfo(id: Long): BeanMedalsReply? {
        return HonorMedalsManager.getInstance().getMedalItem(id)
    }

    override fun getAsyncMedalItem(id: Long, medalResult: (BeanMedalsReply?) -> Unit) {
        HonorMedalsManager.getInstance().getAsyncMedalItem(id, medalResult)
    }

    override fun getMedalFileNameById(id: Long, level: Int): String? {
        return HonorMedalsManager.getInstance().getMedalFileNameById(id, level)
    }

    override fun initMedalsConfig() {
        HonorMedalsManager.getInstance().init()
    }

    override fun getMedalLocalFilePathById(id: Long, level: Int): String? {
        return HonorMedalsManager.getInstance().getMedalLocalFilePathById(id, level)
    }

    override fun getMedalLvInfo(id: Long, level: Int): BeanMedalLvContent? {
        return HonorMedalsManager.getInstance().getMedalLvItem(id, level)
    }

    /**
     * Suspends until the manager returns the level entry, unlike getMedalLvInfo, which returns
     * without suspending.
     */
    override suspend fun getSyncMedalLvInfo(id: Long, level: Int): BeanMedalLvContent? {
        return HonorMedalsManager.getInstance().getSyncMedalLvItem(id, level)
    }
}
