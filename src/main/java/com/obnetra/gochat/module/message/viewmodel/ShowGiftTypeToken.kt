/*
 * Subclass of Gson's TypeToken that fixes the type argument to MOMsgGift, so its type can be
 * handed to Gson.
 */
package com.obnetra.gochat.module.message.viewmodel

import com.google.gson.reflect.TypeToken
import com.obnetra.im.sdk.core.bean.MOMsgGift

class ShowGiftTypeToken : TypeToken<MOMsgGift>()
