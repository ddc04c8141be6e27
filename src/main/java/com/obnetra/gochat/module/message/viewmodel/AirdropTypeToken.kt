/*
 * Subclass of Gson's TypeToken that fixes the type argument to MOMsgAirdrop, so its type can be
 * handed to Gson.
 */
package com.obnetra.gochat.module.message.viewmodel

import com.google.gson.reflect.TypeToken
import com.obnetra.im.sdk.core.bean.MOMsgAirdrop

class AirdropTypeToken : TypeToken<MOMsgAirdrop>()
