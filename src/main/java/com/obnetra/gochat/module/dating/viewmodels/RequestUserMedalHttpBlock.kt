/*
 * Asks the profile service for the medal and family fields of one user, marking the room as the
 * request source.
 */
package com.obnetra.gochat.module.dating.viewmodels

import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.api.arouter.gcenum.ProfileDefinedField
import com.obnetra.gochat.lib.api.arouter.gcenum.ProfileSource

internal suspend fun requestUserMedalHttpBlock(userId: Long) = run {
    ProHelper.mine
        .queryPersonalProfileByDefined(
            listOf(userId),
            listOf(
                ProfileDefinedField.FIELD_Medal.field,
                ProfileDefinedField.FIELD_FAMILY.field
            ), false,
            ProfileSource.ROOM.source
        )
}
