/*
 * Declares a group socket API singleton with no members of its own.
 */
package com.obnetra.gochat.lib.message.https

import com.obnetra.gochat.lib.framework.https.BaseSocketApi

object GroupSocketApi : BaseSocketApi() {
}
