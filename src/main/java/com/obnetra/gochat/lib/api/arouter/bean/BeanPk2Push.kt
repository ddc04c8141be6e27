package com.obnetra.gochat.lib.api.arouter.bean

/*
 * The name under which the room's PK2 battle invitation push is parsed.
 */
typealias BeanPk2Invite = Pk2InviteInfo
