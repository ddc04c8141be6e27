/*
 * Gson type token that captures BeanReedit for parsing system message JSON.
 */
package com.obnetra.gochat.module.message.utils

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.message.bean.BeanReedit

class ChatUtilsGetSystemMessageDataJson1 : TypeToken<BeanReedit>()
