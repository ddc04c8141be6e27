/*
 * Supplies BeanRelationshipReply as the Gson runtime type for relationship list data.
 */
package com.obnetra.gochat.module.mine.http

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.module.mine.bean.BeanRelationshipReply

class RelationshipListTypeToken : TypeToken<BeanRelationshipReply>() {}
