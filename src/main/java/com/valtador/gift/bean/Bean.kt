/*
 * Turns an Int target-type code and its target users into the recipient text of a message.
 */
package com.valtador.gift.bean

import com.blankj.utilcode.util.StringUtils
import com.obnetra.gochat.lib.api.arouter.bean.MicPosUser
import com.obnetra.gochat.lib.utils.string
import com.valtador.gift.R

fun Int.formatStr(micUsers: List<MicPosUser>?): String? {
    // A single target user is shown by nickname
    if (micUsers != null && micUsers.size == 1) {
        return micUsers.firstOrNull()?.nickname
    }
    // Code 2, and any unmatched code, gives a people count; for example three users formats
    // message_num_people with 3. Codes 3 and 4 give fixed strings.
    return when (this) {
        1 -> micUsers?.firstOrNull()?.nickname ?: ""
        2 -> StringUtils.getString(R.string.message_num_people, micUsers?.size ?: 0)
        3 -> string(R.string.message_whole_mic)
        4 -> string(R.string.message_whole_room)
        else -> StringUtils.getString(R.string.message_num_people, micUsers?.size ?: 0)
    } ?: ""
}
