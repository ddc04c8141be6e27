/*
 * Declares an ARouter service with a single entry point, openBSGame, which takes no arguments.
 */
package com.obnetra.gochat.lib.api.arouter.provider

import com.alibaba.android.arouter.facade.template.IProvider

interface IGameMainProvider:IProvider {
    fun openBSGame()
}
