/*
 * Search screen with room, user and family tabs, each showing a DatingSearchFragment. Every edit
 * to the search field posts the text to VoiceChatEvent's keyword stream. Tapping the search button
 * posts it to the start-search stream. An Int intent extra picks the tab shown first.
 */
package com.obnetra.gochat.module.dating.ui

import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.KeyboardUtils
import com.obnetra.gochat.lib.common.R as CommonR
import com.obnetra.gochat.lib.common.TabFragmentPagerAdapter
import com.obnetra.gochat.lib.common.extend.bind3
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.framework.base.BaseActivity
import com.obnetra.gochat.lib.message.event.VoiceChatEvent
import com.obnetra.gochat.lib.utils.getExtraId
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.dating.databinding.ActivityDatingSearchBinding
import com.obnetra.gochat.module.dating.ui.fragment.datingvoice.DatingSearchFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

@Route(path = "/i_dating/search")
class DatingSearchActivity : BaseActivity<ActivityDatingSearchBinding>() {

    /**
     * Null when the extra is not an Int, and then the pager stays on its first page.
     */
    private var indexType: Int? = 0
    private lateinit var tabs: Array<String>
    /**
     * Snapshot taken before each edit so that an edit which adds a newline can be undone.
     */
    private var beforeNickname: String = ""

    override fun initUI() {
        tabs = arrayOf(
            string(CommonR.string.common_room),
            string(CommonR.string.common_user),
            string(CommonR.string.common_family)
        )
        indexType = intent.getExtraId() as? Int

        // The adapter reads tabs, so tabs must be assigned before this call.
        initIndicator()

        // Waits 500 ms before opening the keyboard. The switch to Dispatchers.Main keeps the view
        // call on the UI thread.
        mLaunch {
            delay(500)
            withContext(Dispatchers.Main) {
                KeyboardUtils.showSoftInput(binding.etSearch)
            }
        }
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                beforeNickname = s.toString()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A newline is rejected by restoring the earlier text. The cursor moves back by
                // the inserted count: a one-character insert leaving the cursor at 6 puts it back
                // at 5. The restored text has no newline, so the watcher does not loop.
                if (s.toString().contains("\n")) {
                    val index = binding.etSearch.selectionStart - count
                    binding.etSearch.setText(beforeNickname)

                    binding.etSearch.setSelection(index)
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // This runs on every change, including the restore above, so listeners receive
                // each intermediate keyword.
                VoiceChatEvent.setKeyWords().postValue(s.toString())
                // The button is enabled only for non-empty text that is not a single newline.
                binding.tvSearch.isEnabled = !s.isNullOrEmpty() && s.toString() != "\n"
            }

        })
        // Hides the keyboard first, then posts whatever text the field holds at that moment.
        binding.tvSearch.setOnDebouncedClickListener {
            KeyboardUtils.hideSoftInput(binding.etSearch)
            VoiceChatEvent.startSearch().postValue(binding.etSearch.text.toString())
        }
    }

    private fun initIndicator() {
        binding.viewPager.adapter = object :
            TabFragmentPagerAdapter(supportFragmentManager, tabs) {
            override fun getTabItem(position: Int): Fragment {
                // Tab positions 0, 1, 2 map to TYPE_ROOM, TYPE_USER, TYPE_FAMILY; anything else
                // uses TYPE_ROOM. Each page gets the text present when it is created.
                return when (position) {
                    0 -> {
                        DatingSearchFragment.newInstant(DatingSearchFragment.TYPE_ROOM, binding.etSearch.text.toString())
                    }

                    1 -> {
                        DatingSearchFragment.newInstant(DatingSearchFragment.TYPE_USER, binding.etSearch.text.toString())
                    }

                    2 -> {
                        DatingSearchFragment.newInstant(DatingSearchFragment.TYPE_FAMILY, binding.etSearch.text.toString())
                    }

                    else -> {
                        DatingSearchFragment.newInstant(DatingSearchFragment.TYPE_ROOM, binding.etSearch.text.toString())
                    }

                }
            }
        }
        // With three tabs, keeping two pages on each side of the current one holds every page in
        // memory once it has been created.
        binding.viewPager.offscreenPageLimit = 2
        binding.magicIndicator.bind3(binding.viewPager, tabs)

        indexType?.let {
            binding.viewPager.currentItem = it
        }
    }


}
