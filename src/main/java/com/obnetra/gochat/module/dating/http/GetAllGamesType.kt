/*
 * Subclassing TypeToken keeps the full generic type BeanPage<BeanGameVerbose> available to Gson at
 * runtime.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.BeanGameVerbose
import com.obnetra.gochat.lib.api.arouter.bean.BeanPage

class GetAllGamesType : TypeToken<BeanPage<BeanGameVerbose>>() {

}
