/*
 * Holds WithdrawalsDetailReply as a generic Type for Gson parsing.
 */
package com.obnetra.gochat.module.mine.http

import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.module.mine.bean.WithdrawalsDetailReply

class GetWithdrawalsDetailType: TypeToken<WithdrawalsDetailReply>(){
}
