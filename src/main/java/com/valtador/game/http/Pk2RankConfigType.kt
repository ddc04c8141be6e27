/*
 * TypeToken subclass that hands Gson the BeanPkConfigReply type for deserializing.
 */
package com.valtador.game.http

import com.google.gson.reflect.TypeToken
import com.valtador.game.bean.BeanPkConfigReply

class Pk2RankConfigType : TypeToken<BeanPkConfigReply>()
