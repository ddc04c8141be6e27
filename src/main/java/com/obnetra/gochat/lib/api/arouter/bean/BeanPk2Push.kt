package com.obnetra.gochat.lib.api.arouter.bean

/*
 * Names under which the room's PK2 pushes are parsed: the battle invitation, and the start and end
 * of a multi-player PK (the same payloads as the room events carry).
 */
typealias BeanPk2Invite = Pk2InviteInfo

typealias BeanPk2MPkStart = RoomMulPk2Start

typealias BeanMulPk2End = RoomMulPk2End
