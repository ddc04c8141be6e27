/*
 * Captures BeanPage<BeanBlockUserItem> so Gson sees the item type despite erasure.
 */
package com.obnetra.gochat.module.mine.http

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.BeanPage
import com.obnetra.gochat.module.mine.bean.BeanBlockUserItem

class BlockUserListTypeToken : TypeToken<BeanPage<BeanBlockUserItem>>()
