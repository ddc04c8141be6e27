/*
 * Gives Gson the VoiceRoomPk2UserRankReply type for UserPk2RankInfoCallback's parsing.
 */
package com.valtador.game.http

import com.google.gson.reflect.TypeToken
import com.valtador.game.bean.VoiceRoomPk2UserRankReply

class UserPk2RankInfoTypeToken : TypeToken<VoiceRoomPk2UserRankReply>()
