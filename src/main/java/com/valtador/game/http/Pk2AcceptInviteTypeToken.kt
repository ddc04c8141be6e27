/*
 * Gives Gson the Pk2AcceptInviteReply type for Pk2AcceptInviteCallback's parsing.
 */
package com.valtador.game.http

import com.google.gson.reflect.TypeToken
import com.valtador.game.bean.Pk2AcceptInviteReply

class Pk2AcceptInviteTypeToken : TypeToken<Pk2AcceptInviteReply>()
