/*
 * Gson TypeToken that captures the BeanReedit type for deserializing.
 */
package com.obnetra.gochat.module.message.ui.chat

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.message.bean.BeanReedit

class BeanReeditTypeToken : TypeToken<BeanReedit>() {
}
