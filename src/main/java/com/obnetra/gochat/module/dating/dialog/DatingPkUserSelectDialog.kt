/*
 * Shows a searchable list of online room members and hands the chosen users back to the PK
 * creation flow. initUI reads the previous BeanPkCreateParams and a room id from the arguments,
 * wires the list, search box and buttons, then asks the view model for members; its view states
 * fill the list or show an empty view. Checked users live in listAdapter.checkData. Every exit
 * path posts the params, merged with those checked users, to VoiceChatEvent.showPkCreateDialog,
 * removes this fragment and runs the dismiss callback.
 */
package com.obnetra.gochat.module.dating.dialog

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obnetra.gochat.lib.api.arouter.bean.BeanPkCreateParams
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.invisible
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.widget.recyclerview.CommonItemDecoration
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.message.event.VoiceChatEvent
import com.obnetra.gochat.lib.utils.extraData
import com.obnetra.gochat.lib.utils.extraId
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.dpx
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.adapter.DatingPkOnlineUserAdapter
import com.obnetra.gochat.module.dating.databinding.FragmentDatingPkUserSelectBinding
import com.obnetra.gochat.module.dating.viewmodels.DatingPkSelectUserViewModel
import com.obnetra.gochat.module.dating.viewmodels.DatingPkSelectUserViewState
import com.tencent.mars.xlog.Mloger
import org.jetbrains.anko.textColor
import com.obnetra.gochat.lib.common.R as CommonR

class DatingPkUserSelectDialog : BaseFragment<FragmentDatingPkUserSelectBinding>() {
    /**
     * Run by dismissFragment after the removal transaction; set through setFragmentDismissCall.
     */
    private var callFragmentDismiss: (() -> Unit)? = null
    private val viewModel by viewModels<DatingPkSelectUserViewModel>()
    /**
     * Users picked earlier, taken from the arguments; prepareCallBackData creates it if absent and
     * adds the newly checked users to it.
     */
    private var hasPickData: BeanPkCreateParams? = null
    /**
     * Replaced in initUI by the cast of extraId, so it becomes null when that extra is not a Long,
     * and then no member request is made.
     */
    private var roomId: Long? = 0L
    /**
     * Snapshot of the text before each edit, so onTextChanged can put it back.
     */
    private var beforeSearch = ""
    private val listAdapter by lazy { DatingPkOnlineUserAdapter() }

    override fun initUI() {
        // Posts true on the shared interruptKeyboardListen event before any other setup.
        VoiceChatEvent.interruptKeyboardListen().postValue(true)

        // Registered with the view lifecycle, so it goes away with the view. Clearing checkData
        // first means back returns only the earlier picks, not this session's.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                listAdapter.checkData.clear()
                finishWithCallBack()
            }
        })

        // Arguments must be read before the member request below, which uses both values.
        arguments?.apply {
            hasPickData = extraData as? BeanPkCreateParams
            roomId = extraId as? Long
        }

        renderUi()
        initClick()
        initObserver()

        // The earlier picks are passed to the view model together with the room id.
        roomId?.let { viewModel.getOnlineMember(it, hasPickData) }
    }

    private fun renderUi() {
        binding.rvOnlineUser.run {
            layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            addItemDecoration(CommonItemDecoration(dpx(0), dpx(0), dpx(0)))
            adapter = listAdapter
        }
        // The count stays at zero until GetOnlineMemberSuccess brings data.
        binding.tvTitle.text = getString(R.string.dating_pk_online_user_num, "0")
        // Starts the add button disabled until a user is checked.
        changeAddButton(0)

        binding.etUser.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                beforeSearch = s.toString()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val curText = s.toString()
                // Line breaks and spaces are not allowed: restore the previous text
                if (curText.contains("\n") || curText.contains(" ")) {
                    // Example: typing one space moves the cursor to 5 with count 1, so the old
                    // text is restored and the cursor is put back at 4. setText fires this watcher
                    // again with the restored text.
                    val selectionIndex: Int = binding.etUser.selectionStart - count
                    binding.etUser.setText(beforeSearch)
                    binding.etUser.setSelection(selectionIndex)
                }
            }

            override fun afterTextChanged(s: Editable?) {
                val curText = s.toString()
                curText.replace("\n", "")
                // Runs after every edit, including one that empties the box, so each change
                // triggers a search with the trimmed text.
                viewModel.getSearchData(curText.trim().toString())
            }

        })
    }

    /**
     * The label always shows the count. Zero greys the button out and disables it, and any other
     * count enables it.
     */
    private fun changeAddButton(selectNum: Int) {
        binding.tvAddUser.text = getString(R.string.dating_pk_add_user_count, selectNum.toString())

        if (selectNum == 0) {
            binding.tvAddUser.textColor = color(CommonR.color.theme_text_G_color5)
            binding.tvAddUser.setBackgroundResource(CommonR.drawable.rect_black_2f2f31_05_round10)
            binding.tvAddUser.isEnabled = false
        } else {
            binding.tvAddUser.textColor = color(R.color.white)
            binding.tvAddUser.setBackgroundResource(CommonR.drawable.app_purple_btn_radius_10_bg)
            binding.tvAddUser.isEnabled = true
        }
    }

    private fun initClick() {
        // A tap on the root closes the picker and discards this session's checks, like back and
        // the close icon.
        binding.flRoot.setOnDebouncedClickListener {
            listAdapter.checkData.clear()
            finishWithCallBack()
        }
        // An empty handler so taps on rlBg are consumed and do nothing.
        binding.rlBg.setOnDebouncedClickListener { }
        binding.ivClose.setOnDebouncedClickListener {
            listAdapter.checkData.clear()
            finishWithCallBack()
        }
        listAdapter.setOnCheckListener(object : DatingPkOnlineUserAdapter.OnCheckListener {
            override fun onChecked(data: ArrayList<BeanUserInfo>) {
                // Redraws the whole list so the check marks update; the button count follows the
                // size of the list the adapter reports.
                listAdapter.notifyDataSetChanged()
                changeAddButton(data.size)
            }
        })
        binding.tvAddUser.setOnDebouncedClickListener {
            callPreDialog()
        }
    }

    /**
     * The result is posted before removal, so the listener gets it even if the removal throws.
     */
    private fun finishWithCallBack() {
        VoiceChatEvent.showPkCreateDialog().postValue(prepareCallBackData())
        dismissFragment()
    }

    /**
     * Checked users go in front of the earlier ones. Example: data [A, B] with checkData [C] gives
     * [C, A, B]. The result is never null, because an empty params object is created when none was
     * passed.
     */
    private fun prepareCallBackData(): BeanPkCreateParams? {
        if (hasPickData == null) {
            hasPickData = BeanPkCreateParams()
        }

        if (listAdapter.checkData.isNotEmpty()) {
            if (hasPickData!!.data == null) {
                hasPickData!!.data = ArrayList()
            }
            hasPickData!!.data?.addAll(0, listAdapter.checkData)
        }
        return hasPickData
    }

    private fun callPreDialog() {
        // The limit of 20 counts earlier picks and new checks together. Example: 15 earlier plus 6
        // checked is 21, so a toast shows and the picker stays open; 15 plus 5 goes through.
        if (hasPickData?.data.isNullOrEmpty() && (listAdapter.checkData.size > 20)) {
            string(R.string.dating_pk_add_user_limit).toastShort()
            return
        } else if (hasPickData?.data.isNullOrEmpty().not() && (listAdapter.checkData.size + hasPickData!!.data!!.size > 20)) {
            string(R.string.dating_pk_add_user_limit).toastShort()
            return
        }

        finishWithCallBack()
    }

    //<editor-fold desc="监听">
    private fun initObserver() {
        // Observed with the fragment as lifecycle owner.
        viewModel.viewState.observe(this) {
            when (it) {
                is DatingPkSelectUserViewState.Error -> {
                    it.msg.toastShort()
                    binding.etUser.invisible()
                    listAdapter.setEmptyView(networkEmptyView)
                    changeAddButton(0)
                }

                is DatingPkSelectUserViewState.GetOnlineMemberSuccess -> {
                    val data = it.data
                    if (!data.isNullOrEmpty()) {
                        binding.tvTitle.text = getString(R.string.dating_pk_online_user_num, data.size.toString())
                        listAdapter.setList(data)
                    } else {
                        binding.tvTitle.text = getString(R.string.dating_pk_online_user_num, "0")
                        listAdapter.setEmptyView(emptyDataView)
                        binding.etUser.invisible()
                    }
                    listAdapter.notifyDataSetChanged()
                }

                is DatingPkSelectUserViewState.SearchOnlineMemberSuccess -> {
                    val data = it.data
                    if (!data.isNullOrEmpty()) {
                        listAdapter.setList(data)
                    } else {
                        // The old rows are cleared first so the adapter can show the empty view in
                        // their place.
                        listAdapter.data.clear()
                        listAdapter.setEmptyView(searchNoDataView)
                    }
                    listAdapter.notifyDataSetChanged()

                }
            }
        }
    }
    //</editor-fold>

    //<editor-fold desc="扩展">
    private fun dismissFragment() {
        // Removes the fragment at once, even after state was saved. A failure is only logged, and
        // the dismiss callback still runs.
        try {
            val transaction: FragmentTransaction = parentFragmentManager.beginTransaction()
            transaction.remove(this)
            transaction.commitNowAllowingStateLoss()
        } catch (e: Exception) {
            Mloger.d("remove fragment exception:${e.message}")
        }
        callFragmentDismiss?.invoke()
    }

    /**
     * Returns this so it can be chained where the fragment is created.
     */
    fun setFragmentDismissCall(callFragmentDismiss: () -> Unit): DatingPkUserSelectDialog {
        this.callFragmentDismiss = callFragmentDismiss
        return this
    }
    //</editor-fold>

    //<editor-fold desc="返回界面">
    private val emptyDataView: View
        get() = getNoDataView()

    private fun getNoDataView(): View =
        layoutInflater.inflate(CommonR.layout.view_search_empty, binding.rvOnlineUser, false).apply {
            findViewById<TextView>(R.id.tv_content).text = string(CommonR.string.no_online_member)
            findViewById<FrameLayout>(R.id.fl_root).setBackgroundColor(color(R.color.white))
            findViewById<ImageView>(R.id.iv_icon).loadImage(CommonR.drawable.icon_empty_user)
        }

    private val searchNoDataView: View
        get() = getSearchEmptyDataView()

    /**
     * Same layout as the no-member view, but with the search hint text and no icon.
     */
    private fun getSearchEmptyDataView(): View =
        layoutInflater.inflate(CommonR.layout.view_search_empty, binding.rvOnlineUser, false).apply {
            findViewById<TextView>(R.id.tv_content).text = string(CommonR.string.search_empty_hint)
            findViewById<FrameLayout>(R.id.fl_root).setBackgroundColor(color(R.color.white))
            findViewById<View>(R.id.iv_icon).gone()
        }

    private val networkEmptyView: View
        get() = getNotNetworkView()

    /**
     * The network error layout with a white background and its confirm button hidden.
     */
    private fun getNotNetworkView(): View =
        layoutInflater.inflate(CommonR.layout.view_network_error, binding.rvOnlineUser, false).apply {
            findViewById<ConstraintLayout>(R.id.cl_root).setBackgroundColor(color(R.color.white))
            findViewById<View>(R.id.tv_confirm).gone()
        }
    //</editor-fold>
}
