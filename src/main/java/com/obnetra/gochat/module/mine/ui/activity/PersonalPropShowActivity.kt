/*
 * Passes the user id, type and avatar URL from the launching intent to a PersonalPropFragment,
 * which is shown in fl_container.
 */
package com.obnetra.gochat.module.mine.ui.activity

import androidx.core.os.bundleOf
import com.alibaba.android.arouter.facade.annotation.Route
import com.obnetra.gochat.lib.common.utils.FragmentHelper
import com.obnetra.gochat.lib.framework.base.BaseActivity
import com.obnetra.gochat.lib.utils.getExtraId
import com.obnetra.gochat.lib.utils.getExtraType
import com.obnetra.gochat.lib.utils.getExtraUrl
import com.obnetra.gochat.lib.utils.setExtraId
import com.obnetra.gochat.lib.utils.setExtraType
import com.obnetra.gochat.lib.utils.setExtraUrl
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.databinding.ActivityPersonalPropShowBinding
import com.obnetra.gochat.module.mine.fragment.personal.PersonalPropFragment

@Route(path = "/i_mine/personal_prop_show")
class PersonalPropShowActivity : BaseActivity<ActivityPersonalPropShowBinding>() {
    /**
     * Each extra is read once, on first access. The safe cast gives null when the extra is missing
     * or has a different type, and that null is passed on unchanged.
     */
    private val userId by lazy {
        intent?.getExtraId() as? Long
    }
    private val type by lazy {
        intent?.getExtraType() as? Int
    }
    private val avatarUrl by lazy {
        intent?.getExtraUrl() as? String
    }

    private val mFragmentHelper by lazy {
        FragmentHelper(this, R.id.fl_container)
    }

    /**
     * The three values are copied into the fragment's arguments, so the fragment reads the same
     * keys through the matching getExtra helpers.
     */
    override fun initUI() {
        mFragmentHelper.show(
            PersonalPropFragment().apply {
                arguments = bundleOf().also {
                    it.setExtraId(userId)
                    it.setExtraType(type)
                    it.setExtraUrl(avatarUrl)
                }
            }
        )
    }
}
