/*
 * Supplies BeanUserLabelReply as the Gson runtime type for personal tag data.
 */
package com.obnetra.gochat.module.mine.http

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.module.mine.bean.BeanUserLabelReply

class PersonalTagTypeToken : TypeToken<BeanUserLabelReply>() {}
