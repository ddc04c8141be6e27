/*
 * Gson type token that captures the nullable Long type used when resetting a pk.
 */
package com.obnetra.gochat.module.dating.ui.voice

import com.google.gson.reflect.TypeToken

class ResetPkLongToken : TypeToken<Long?>()
