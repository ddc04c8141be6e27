/*
 * Implements the same IMedalProvider contract as the honor-medal provider, but delegates every
 * call to the MedalsManager singleton instead. The two routes therefore share an interface and
 * differ only in which manager answers. Nothing is cached here; each call fetches the singleton
 * afresh.
 */
package com.valtador.props.provider

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.obnetra.gochat.lib.api.arouter.bean.BeanMedalLvContent
import com.obnetra.gochat.lib.api.arouter.bean.BeanMedalsReply
import com.obnetra.gochat.lib.api.arouter.provider.IMedalProvider
import com.valtador.props.utils.medal.MedalsManager

@Route(path = "/i_props/medal_provider")
class MedalProvider : IMedalProvider {
    override fun init(context: Context?) {

    }

    /**
     * Only triggers the manager's sync and returns nothing, so callers read results later through
     * the getters.
     */
    override fun syncMedal() {
        MedalsManager.getInstance().syncMedalItem()
    }


    override fun getMedalInfo(id: Long): BeanMedalsReply? {
        return MedalsManager.getInstance().getMedalItem(id)
    }

    /**
     * The callback goes straight to the manager, which decides when it fires.
     */
    override fun getAsyncMedalItem(id: Long, medalResult: (BeanMedalsReply?) -> Unit) {
        MedalsManager.getInstance().getAsyncMedalItem(id, medalResult)
    }

    /**
     * Both the file name and the local path are keyed by id and level together.
     */
    override fun getMedalFileNameById(id: Long, level: Int): String? {
        return MedalsManager.getInstance().getMedalFileNameById(id, level)
    }

    override fun initMedalsConfig() {
        MedalsManager.getInstance().init()
    }

    override fun getMedalLocalFilePathById(id: Long, level: Int): String? {
        return MedalsManager.getInstance().getMedalLocalFilePathById(id, level)
    }

    override fun getMedalLvInfo(id: Long, level: Int): BeanMedalLvContent? {
        return MedalsManager.getInstance().getMedalLvItem(id, level)
    }

    override suspend fun getSyncMedalLvInfo(id: Long, level: Int): BeanMedalLvContent? {
        return MedalsManager.getInstance().getSyncMedalLvItem(id, level)
    }
}
