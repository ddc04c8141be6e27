/*
 * Shows PersonalPhotoFragment inside fl_container through FragmentHelper. The activity adds
 * nothing of its own beyond that container.
 */
package com.obnetra.gochat.module.mine.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.obnetra.gochat.lib.common.utils.FragmentHelper
import com.obnetra.gochat.lib.framework.base.BaseActivity
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.databinding.ActivityPersonalFragmentBinding
import com.obnetra.gochat.module.mine.fragment.personal.PersonalPhotoFragment

@Route(path = "/i_mine/personal_fragment_act")
class PersonalFragmentActivity : BaseActivity<ActivityPersonalFragmentBinding>() {
    /**
     * Lazy because it needs the activity and the container id.
     */
    private val mFragmentHelper by lazy {
        FragmentHelper(this, R.id.fl_container)
    }

    override fun initUI() {
        // A new fragment instance is created every time initUI runs.
        mFragmentHelper.show(PersonalPhotoFragment())
    }
}
