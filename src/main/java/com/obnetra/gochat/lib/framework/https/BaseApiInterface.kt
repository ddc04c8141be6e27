/*
 * Declares an empty interface; implementing it adds no members.
 */
package com.obnetra.gochat.lib.framework.https

interface BaseApiInterface {

}
