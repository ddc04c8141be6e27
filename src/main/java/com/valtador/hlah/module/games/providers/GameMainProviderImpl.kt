/*
 * Registers this IGameMainProvider implementation with ARouter under the route path, so it can be
 * looked up by that path. Both overrides have empty bodies.
 */
package com.valtador.hlah.module.games.providers

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.obnetra.gochat.lib.api.arouter.provider.IGameMainProvider

@Route(path = "/i_game_main/game_main_provider")
class GameMainProviderImpl : IGameMainProvider {
    override fun openBSGame() {


    }

    override fun init(context: Context?) {
    }
}
