/*
 * Targets Any, letting Gson decode the reply into untyped maps, lists or primitives.
 */
package com.obnetra.gochat.module.mine.http

import com.google.gson.reflect.TypeToken

class RemoveRelationshipTypeToken : TypeToken<Any>() {}
