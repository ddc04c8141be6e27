/*
 * Converts pay scene strings to enum entries or integer codes. The two lookups disagree on unknown
 * input: parse defaults to RECHARGE, while parseInt gives 0.
 */
package com.obnetra.gochat.lib.api.arouter.gcenum

enum class PAY_SCENE(val sence: String) {
    RECHARGE("recharge"), VIP("vip");

    companion object {
        fun parse(sence: String): PAY_SCENE {
            for (scene in values()) {
                if (scene.sence == sence)
                    return scene;
            }
            return RECHARGE;
        }

        /**
         * Null or unmatched strings fall to the else branch. For example, "gift" gives 0,
         * "recharge" gives 1 and "vip" gives 2.
         */
        fun parseInt(sence: String?): Int {
            return when (sence) {
                RECHARGE.sence -> 1;
                VIP.sence -> 2;
                else -> 0;
            }
        }
    }
}
