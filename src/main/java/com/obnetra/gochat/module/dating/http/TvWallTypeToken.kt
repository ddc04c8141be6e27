/*
 * The subclass keeps BeanPage's BeanTvWall type argument available to Gson despite erasure.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.BeanPage
import com.obnetra.gochat.lib.message.bean.BeanTvWall

class TvWallTypeToken : TypeToken<BeanPage<BeanTvWall>>()
