/*
 * Attaches an Int code, 0 to 3, to each shareable target kind.
 */
package com.obnetra.gochat.lib.api.arouter.gcenum

enum class ShareTokenType constructor(val value: Int) {

    stt_none(0), //未知
    stt_user(1), //用户/主播
    stt_family(2),
    stt_moment(3);

}
