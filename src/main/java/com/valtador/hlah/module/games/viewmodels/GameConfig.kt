/*
 * Holds a scene mode and a currency icon, which default to 0 and empty.
 */
package com.valtador.hlah.module.games.viewmodels

data class GameConfig(
    var sceneMode: Int = 0,
    var currencyIcon: String = "",
)
