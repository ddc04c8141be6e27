/*
 * Holds app, user, room, mode and language values plus an optional GameConfig; every field has a
 * default.
 */
package com.valtador.hlah.module.games.viewmodels

data class GetConfigData(
    var appChannel: String = "",
    var appId: Long = 0,
    val userId: String = "",
    val code: String = "",
    val roomId: String = "",
    var gameMode: String = "",
    var language:String="2",
    var gameConfig: GameConfig? = null,
    var gsp: Int = 101
)
