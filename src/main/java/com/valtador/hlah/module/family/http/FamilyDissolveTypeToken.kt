/*
 * Type token for Any, leaving Gson to pick generic JSON containers.
 */
package com.valtador.hlah.module.family.http

import com.google.gson.reflect.TypeToken

class FamilyDissolveTypeToken : TypeToken<Any>()
