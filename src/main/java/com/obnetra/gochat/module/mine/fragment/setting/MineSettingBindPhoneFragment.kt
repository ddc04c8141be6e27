/*
 * Shows the bind-phone settings layout through its binding; initUI adds no listeners or data.
 */
package com.obnetra.gochat.module.mine.fragment.setting

import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.module.mine.databinding.FragmentMineSettingBindPhoneBinding

class MineSettingBindPhoneFragment : BaseFragment<FragmentMineSettingBindPhoneBinding>() {

    override fun initUI() {
    }


}
