/*
 * Sealed view states for a guild detail screen: member info or personal data loaded, the outcome
 * of leaving the guild, and the progress of an avatar upload.
 */
package com.valtador.union.viewmodels

import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState
import com.valtador.union.bean.BeanGuildPersonal
import com.valtador.union.bean.GuildMemberInfoReply

sealed class  GuildDetailViewState : BaseViewState() {

    class GetGuildDetailData(val data: GuildMemberInfoReply) : GuildDetailViewState()
    class GetPersonalData(val data: BeanGuildPersonal) : GuildDetailViewState()

    object OutGuildSuss : GuildDetailViewState()
    class OutGuildFail(val msg: String, val code: Int) : GuildDetailViewState()

    /* 工会头像 */
    object GuildAvatarUpload: GuildDetailViewState()
    /**
     * Success carries the uploaded avatar url; failure, unlike OutGuildFail, has a message but no
     * code.
     */
    class GuildAvatarSuss(val url: String) : GuildDetailViewState()
    class GuildAvatarFail(val msg: String) : GuildDetailViewState()
}
