/*
 * Starts the message-forwarding screen and passes the forwarded item into its navigation graph. go
 * puts the message into the intent under the "extraData" key, and initUI reads the extra back with
 * getExtraData. If no data is found, the activity finishes instead of showing an empty graph.
 */
package com.obnetra.gochat.module.message.ui.forward

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.navigation.fragment.NavHostFragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.framework.base.BaseActivity
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.utils.getExtraData
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.databinding.ActivityForwardBinding

@Route(path = "/i_message/forward")
class ForwardActivity : BaseActivity<ActivityForwardBinding>() {

    companion object {
        fun go(context: Context, msg: MOMessage) {
            val intent = Intent(context, ForwardActivity::class.java)
            intent.putExtra("extraData", msg)
            context.startActivity(intent)
        }
    }

    override fun initUI() {
        val navController =
            binding.navMessageContainer.getFragment<NavHostFragment>().navController
        val data = intent.getExtraData()
        if (data == null) {
            finish()
        } else {
            // The graph is set here in code, not in the layout, so its start destination gets the
            // forwarded data as its arguments.
            navController.setGraph(
                R.navigation.message_nav_forward,
                AroHelper.withData(Bundle(), data)
            )
        }
    }
}
