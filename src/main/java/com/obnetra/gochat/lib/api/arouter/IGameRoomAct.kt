/*
 * Declares a member-less interface, so implementing it requires no methods at all.
 */
package com.obnetra.gochat.lib.api.arouter

interface IGameRoomAct
