/*
 * Abstract base for message bodies. It adds no members to MOBase.
 */
package com.obnetra.gochat.lib.message.chat.model

abstract class MOMessageBody : MOBase() {}
