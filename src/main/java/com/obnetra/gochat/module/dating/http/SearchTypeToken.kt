/*
 * Carries the SearchReply type, which Gson needs at runtime for parsing.
 */
package com.obnetra.gochat.module.dating.http

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.SearchReply

class SearchTypeToken : TypeToken<SearchReply>()
