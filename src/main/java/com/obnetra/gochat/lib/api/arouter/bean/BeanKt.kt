/*
 * Flattens a GamesV2Reply into a VoiceGameList of its non-null games; a null items list gives an
 * empty result.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import java.util.ArrayList

fun GamesV2Reply.convertToVoiceGameList(): VoiceGameList{
	val games = ArrayList<VoiceGame>()
	this.items?.forEach {
		if(it.game != null){
			games.add(it.game!!)
		}
	}
	return VoiceGameList(games)
}
