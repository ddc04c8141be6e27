/*
 * Pairs each personal page destination with its integer code, from 0 to 7.
 */
package com.obnetra.gochat.lib.api.arouter.gcenum

enum class PersonalPageType(
    val value: Int
) {
    ppt_none(0), ppt_edit_info(1), ppt_voice_signature(2), ppt_my_album(3),
    ppt_self_introduction(4), ppt_charm_level(5), ppt_self_introduction_sample(
        6
    ),
    ppt_couple_my(7)
}
