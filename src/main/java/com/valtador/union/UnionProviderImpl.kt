/*
 * Decides which union screen to open from the server's guild status check. A progress dialog is
 * shown on the top activity, the check runs on the IO dispatcher, and the dialog is dismissed on
 * the main dispatcher before the result is read. On success it stores the owner flag in the user
 * info and picks a destination and a GuildFrom type. On failure it shows the server message.
 */
package com.valtador.union

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.provider.IUnionProvider
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.widget.dialog.ProgressDialog
import com.obnetra.gochat.lib.framework.base.AppManager
import com.obnetra.gochat.lib.utils.MIO
import com.obnetra.gochat.lib.utils.MMain
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.toastShort
import com.valtador.union.bean.GuildFrom
import com.valtador.union.bean.GuildStatus
import com.valtador.union.http.UnionSocketApi
import kotlinx.coroutines.withContext

@Route(path = "/i_union/union_provider")
class UnionProviderImpl : IUnionProvider {

    override fun init(context: Context) {
        //// leave this blank
    }

    override fun goGuildPage() {
        ProgressDialog.getInstance().show(AppManager.getInstance().topActivity())
        // The dialog is shown before this coroutine starts, so the main-thread block below must
        // dismiss it before doing anything else.
        mLaunch {
            val result = withContext(MIO) { UnionSocketApi.checkGuildStatus() }

            withContext(MMain) {
                ProgressDialog.getInstance().dismiss()

                if (result.ok) {

                    // If the call succeeds but data is null, the dialog closes and no page opens.
                    result.data?.let { data ->

                        UserInfoUtils.getInstance().guildOwner = data.isOwner

                        // A pending application wins over the owner and member checks, so an
                        // applicant who is already flagged as owner still sees the reviewing page.
                        if (data.apply) { // user has applied for union already, show reviewing

                            AroHelper.Union.goUnionPage(GuildFrom.Reviewing.type)
                        } else {

                            if (data.isOwner) {

                                // Only owners are checked for the banned status. A banned owner
                                // gets the union page in Banned mode instead of the board.
                                if (data.guildStatus == GuildStatus.Banned.status) {
                                    AroHelper.Union.goUnionPage(GuildFrom.Banned.type)
                                } else {
                                    AroHelper.Union.goGuildBoard(GuildFrom.Manager.type)
                                }

                            } else {
                                if (data.isMember) {  // check if user is union member,jump page if it is
                                    AroHelper.Union.goGuildBoard(GuildFrom.Anchor.type)
                                } else { // user is not, apply for union
                                    AroHelper.Union.goUnionPage(GuildFrom.Apply.type)
                                }
                            }
                        }
                    }

                } else {
                    // On failure the owner flag is left as it was.
                    result.msg.toastShort()
                }
            }
        }
    }

}
