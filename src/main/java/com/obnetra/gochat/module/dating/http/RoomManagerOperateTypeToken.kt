/*
 * With Any as the type, Gson yields generic maps, lists, strings or numbers.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.reflect.TypeToken

class RoomManagerOperateTypeToken : TypeToken<Any>()
