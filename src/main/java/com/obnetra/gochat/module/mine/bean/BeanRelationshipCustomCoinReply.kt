/*
 * Holds the coin amount returned for a relationship, read from the coin key.
 */
package com.obnetra.gochat.module.mine.bean

import com.google.gson.annotations.SerializedName

data class BeanRelationshipCustomCoinReply(@SerializedName("coin")val coin : Long)
