package com.obnetra.gochat.module.mine.provider

import android.content.Context
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.obnetra.gochat.lib.api.arouter.bean.GuardInfo
import com.obnetra.gochat.lib.api.arouter.provider.IGuardProvider
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.module.mine.R

/**
 * Shows the guardian of a chat's user in a plain dialog: the guardian's name and avatar, the days
 * guarded, the intimacy and the gap to the next threshold, or that there is no guardian.
 */
@Route(path = "/i_mine/guard")
class GuardProvider : IGuardProvider {
    override fun init(context: Context?) {
    }

    override fun showMessageGuard(
        context: Context,
        userId: Long,
        gender: Int,
        userName: String,
        guardian: GuardInfo
    ) {
        val dialog = AlertDialog.Builder(context).setTitle(userName).setPositiveButton(android.R.string.ok, null)
        if (guardian.hasGuard) {
            dialog.setView(ImageView(context).apply { loadImage(guardian.user.avatar) })
            dialog.setMessage(listOf(
                guardian.user.nickname,
                "${context.getString(R.string.mine_guard_day)}: ${guardian.days}",
                "${context.getString(R.string.mine_guard_intimacy)}: ${guardian.intimacy}",
                "${context.getString(R.string.mine_become_guard_distance)}: ${guardian.gap}"
            ).joinToString("\n"))
        } else {
            dialog.setMessage(context.getString(R.string.mine_no_guard))
        }
        dialog.show()
    }
}
