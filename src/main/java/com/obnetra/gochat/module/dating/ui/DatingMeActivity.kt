/*
 * Screen opened through the /i_dating/me route; its only setup puts the my-room string into the
 * custom action bar title.
 */
package com.obnetra.gochat.module.dating.ui

import com.alibaba.android.arouter.facade.annotation.Route
import com.obnetra.gochat.lib.framework.base.BaseActivity
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.databinding.ActivityMeDatingBinding

@Route(path = "/i_dating/me")
class DatingMeActivity : BaseActivity<ActivityMeDatingBinding>() {
    override fun initUI() {
        binding.cusActionBar.setTitleText(getString(R.string.my_room))
    }
}
