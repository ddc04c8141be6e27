package com.valtador.hlah.module.games.providers

import android.content.Context

import com.obnetra.gochat.lib.api.arouter.provider.IGameMainProvider

class GameMainProviderImpl : IGameMainProvider {
    override fun openBSGame() {


    }

    /**
     * The context is nullable and not used. Neither override changes any state.
     */
    override fun init(context: Context?) {
    }
}
