/*
 * Registers an IAppLifecycle implementation under a router path so the app can call it at each
 * lifecycle stage. Every callback here has an empty body, so these calls change no state.
 */
package com.valtador.hlah.module.games

import android.app.Application
import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.obnetra.gochat.lib.api.arouter.provider.IAppLifecycle

@Route(path = "/i_game_main/app")
class GamesLifecycle : IAppLifecycle {
    override fun attachBaseContext(base: Context) {

    }

    override fun onCreate(app: Application) {
    }

    override fun onAgreePolicy(app: Application) {

    }

    override fun init(context: Context) {

    }

    override fun onAccountLogin(userId: Long) {

    }

    override fun onAccountMain() {

    }

    override fun onAccountOutLogin() {
    }

    override fun onFront() {

    }

    override fun onBack() {

    }
}
