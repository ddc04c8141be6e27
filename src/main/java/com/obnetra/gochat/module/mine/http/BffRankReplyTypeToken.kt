package com.obnetra.gochat.module.mine.http

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.BffRankReply

/**
 * A named subclass keeps the BffRankReply type argument past erasure, readable through type.
 */
class BffRankReplyTypeToken: TypeToken<BffRankReply>()

/**
 * The name BffRankCallback parses with; the same token for BffRankReply.
 */
typealias BffRankType = BffRankReplyTypeToken
