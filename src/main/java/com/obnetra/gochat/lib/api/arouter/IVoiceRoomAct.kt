/*
 * Declares an interface with no members for any implementer to provide.
 */
package com.obnetra.gochat.lib.api.arouter

interface IVoiceRoomAct
