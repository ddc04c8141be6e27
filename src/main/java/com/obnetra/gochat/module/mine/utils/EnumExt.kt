/*
 * Gives each prop type a display name and a placeholder drawable for an empty slot. Both mappings
 * use the same twelve listed types, and any other type gets an empty value.
 */
package com.obnetra.gochat.module.mine.utils

import androidx.annotation.DrawableRes
import com.obnetra.gochat.lib.api.arouter.gcenum.PropType
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.mine.R

/**
 * Returns a localized label for this prop type. Types not listed, including any added later to
 * PropType, return an empty string.
 */
fun PropType.getTypeName(): String {
    return when (this) {
        PropType.it2_1_account -> string(R.string.mine_prestige_id)
        PropType.it2_1_headFrame -> string(R.string.mine_avatar_frame)
        PropType.it2_1_infoCard -> string(R.string.mine_databbackground)
        PropType.it2_1_joinRoom -> string(R.string.mine_admission_animation)
        PropType.it2_1_vehicle -> string(R.string.mine_store_prop_my_vechicle)
        PropType.it2_2_account -> string(R.string.mine_room_premium_id)
        PropType.it2_2_headFrame -> string(R.string.mine_room_cover_frame)
        PropType.it2_2_bg -> string(R.string.mine_room_background)
        PropType.it2_1_msgBubble -> string(R.string.mine_prop_chat_bubble)
        PropType.it2_1_micRipple -> string(R.string.mine_prop_sound_waves)

        PropType.it2_3_desk_bg -> string(R.string.mine_prop_desk_bg)
        PropType.it2_3_poker_bg -> string(R.string.mine_prop_poker_bg)
        else -> ""
    }
}

/**
 * Returns a placeholder icon resource for an empty slot of this type. The two account types share
 * one icon, and the two headFrame types share another.
 */
@DrawableRes
fun PropType.getTypeEmptyIcon(): Int {
    // An unlisted type returns 0, which is not a valid drawable resource, so callers must check
    // for it before loading.
    return when (this) {
        PropType.it2_1_account -> R.drawable.icon_prop_none_id
        PropType.it2_1_headFrame -> R.drawable.icon_prop_none_headwear
        PropType.it2_1_infoCard -> R.drawable.icon_prop_none_card
        PropType.it2_1_joinRoom -> R.drawable.icon_prop_none_approach
        PropType.it2_1_vehicle -> R.drawable.icon_prop_none_vehicle
        PropType.it2_2_account -> R.drawable.icon_prop_none_id
        PropType.it2_2_headFrame -> R.drawable.icon_prop_none_headwear
        PropType.it2_2_bg -> R.drawable.icon_prop_none_room_bg
        PropType.it2_1_msgBubble -> R.drawable.icon_prop_none_msg
        PropType.it2_1_micRipple -> R.drawable.icon_prop_none_wave
        PropType.it2_3_desk_bg -> R.drawable.icon_prop_none_desk_bg
        PropType.it2_3_poker_bg -> R.drawable.icon_prop_none_poker_bg
        else -> 0
    }
}
