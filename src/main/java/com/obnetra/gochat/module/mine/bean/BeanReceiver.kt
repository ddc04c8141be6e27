/*
 * Gson-mapped receiver identity whose getReceiverAccount chooses which account string to show.
 */
package com.obnetra.gochat.module.mine.bean

import com.google.gson.annotations.SerializedName

data class BeanReceiver(

        @SerializedName("id")
        val id: Long,
        @SerializedName("nickname")
        val nickname: String,
        @SerializedName("account")
        val account: String,
        @SerializedName("prettyAccount")
        val prettyAccount: String? = null,
) {
        /**
         * 靓号需要单独展示
         */
        fun getReceiverAccount(): String {
                // A null or empty prettyAccount falls back to account; any other prettyAccount is
                // returned as is, smart-cast to non-null by the check.
                return if (prettyAccount.isNullOrEmpty()) {
                        account
                } else {
                        prettyAccount
                }
        }
}
