/*
 * Base fragment for a personal resource section. It reads the viewed user's id from the arguments
 * and checks it against the logged-in user. Subclasses supply the more label and its click action.
 */
package com.obnetra.gochat.module.mine.ui.widget.personal

import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.utils.getExtraId
import com.obnetra.gochat.module.mine.databinding.FragmentPersonalResBinding

abstract class AbsPersonalResFragment : BaseFragment<FragmentPersonalResBinding>(){

    internal val mUserId: Long by lazy {
        // Null arguments or a non-Long id both fall back to 0L.
        arguments?.getExtraId().let {
            if(it is Long) it else 0L
        }
    }

    @get:JvmName("getIsMyself")
    val isMyself: Boolean
        get() = mUserId == UserInfoUtils.instance.userId

    override fun initUI() {
        binding.tvMore.text = getMoreText()
        binding.tvMore.setOnDebouncedClickListener {
            clickMore()
        }
    }

    /** more按钮文字 */
    abstract fun getMoreText(): String?

    /** more按钮点击 */
    abstract fun clickMore()
}
