/*
 * Subclass of Gson's TypeToken that fixes the type argument to MOMsgGift; showGiftCombo uses its
 * type to parse gift content.
 */
package com.obnetra.gochat.module.message.viewmodel

import com.google.gson.reflect.TypeToken
import com.obnetra.im.sdk.core.bean.MOMsgGift

class GiftComboTypeToken : TypeToken<MOMsgGift>()
