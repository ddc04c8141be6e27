/*
 * Empty abstract root of the message model hierarchy, with no members or state.
 */
package com.obnetra.gochat.lib.message.chat.model

abstract class MOBase {

}
