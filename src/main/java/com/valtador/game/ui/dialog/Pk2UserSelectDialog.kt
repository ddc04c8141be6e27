/*
 * Shows a bottom sheet that lists a voice room's online members, lets the user search them and
 * tick them one by one or all at once, and then asks GameViewModel to create a PK2 match with the
 * ticked member ids and a duration in seconds. The arguments carry the room id and a duration type
 * code. The room id goes to both view models and drives the first member load. Tick state is held
 * in two places: the adapter's items and its checkData, and the view model's curData. Every tick
 * change is copied from the adapter items into curData by matching id, and only then are the count
 * and buttons refreshed. The dialog closes itself when creation succeeds, when another invite is
 * accepted, or when an ongoing PK2 includes the current user.
 */
package com.valtador.game.ui.dialog

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.invisible
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.widget.dialog.BaseNiceDialog
import com.obnetra.gochat.lib.common.widget.dialog.ViewHolder
import com.obnetra.gochat.lib.common.widget.recyclerview.CommonItemDecoration
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.dpx
import com.obnetra.gochat.lib.utils.extraId
import com.obnetra.gochat.lib.utils.extraType
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastShort
import com.valtador.game.event.GamesEvent
import com.valtador.game.ui.adapter.Pk2OnlineUserAdapter
import com.valtador.game.viewmodels.GameViewModel
import com.valtador.game.viewmodels.GameViewState
import com.valtador.game.viewmodels.Pk2SelectUserViewModel
import com.valtador.game.viewmodels.Pk2SelectUserViewState
import com.valtador.lib.games.R
import com.valtador.lib.games.databinding.DialogPk2UserSelectBinding
import kotlinx.coroutines.delay
import org.jetbrains.anko.textColor
import com.obnetra.gochat.lib.common.R as CommonR
import com.obnetra.lib_track.R as TrackR

class Pk2UserSelectDialog : BaseNiceDialog() {

    init {
        // Set in init, so bottom placement is fixed before any view setup runs.
        setShowBottom(true)
    }

    override fun intLayoutId(): Int = R.layout.dialog_pk2_user_select

    private val viewModel: Pk2SelectUserViewModel by viewModels()

    private lateinit var binding: DialogPk2UserSelectBinding

    /**
     * Filled from extraId only if that value is a Long; any other type leaves it null, which skips
     * both pkViewModel.roomId and the member load.
     */
    private var roomId: Long? = 0

    /**
     * Duration type code from extraType, turned into seconds in the add-button handler; null or an
     * unmapped code gives 0 seconds.
     */
    private var selectedTime: Int? = null

    /**
     * binding must be assigned first, because renderUi, initClick and initObserver all read it;
     * the observers are registered before the first member load is requested.
     */
    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog?) {
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        binding = DialogPk2UserSelectBinding.bind(holder.convertView)
        // Keyboard listening in the dating provider stays suspended while this dialog is open and
        // is turned back on in onDestroyView.
        AroHelper.Dating.datingProvider.interruptKeyboardListen(true)
        arguments?.let {
            roomId = it.extraId as? Long
            selectedTime = it.extraType as? Int
            roomId?.let { id ->
                pkViewModel.roomId = id
            }
        }
        // 初始化ui
        renderUi()
        // 初始化点击事件
        initClick()
        // 监听网络回调
        initObserver()
        // 获取语音房房间在线用户
        roomId?.let {
            viewModel.getOnlineMember(it)
        }

        // Toggles on whether every adapter item is in checkData: with 3 rows and 3 checked it
        // unticks all, with 2 of 3 checked it ticks all. An empty or null list does nothing.
        binding.tvSelectAll.setOnClickListener {
            if (listAdapter.data.isNullOrEmpty()) return@setOnClickListener
            if (listAdapter.checkData.size == listAdapter.data.size) {
                this.cancelSelectAll()
                binding.tvSelectAll.text = string(R.string.games_pk2_select_all_user)
            } else {
                this.selectAll()
                binding.tvSelectAll.text = string(R.string.games_pk2_cancel_select_all_user)
            }
        }
    }

    private fun getEmptyDataView(): View = getNoDataView()
    private fun getSearchNoDataView(): View = getSearchEmptyDataView()
    private fun getNetworkEmptyView(): View = getNotNetworkView()

    override fun onDestroyView() {
        super.onDestroyView()
        AroHelper.Dating.datingProvider.interruptKeyboardListen(false)
    }

    /**
     * A separate view model from viewModel; it only handles match creation and reports the result
     * through its own viewState.
     */
    private val pkViewModel by viewModels<GameViewModel>()

    /**
     * Text as it was before the latest edit, so that an edit which adds a space or newline can be
     * rolled back.
     */
    private var beforeSearch = ""

    private fun renderUi() {
        binding.rvOnlineUser.apply {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(
                CommonItemDecoration(
                    left = dpx(0),
                    right = dpx(0),
                    bottom = dpx(0)
                )
            )
            adapter = listAdapter
        }
        // The title shows zero until GetOnlineMemberSuccess arrives.
        binding.tvTitle.text = getString(R.string.games_pk2_can_select_user, "0")
        changeAddButton(0)

        binding.etUser.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                beforeSearch = s.toString()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val afterSearch = s.toString()
                // Rolls back the edit and puts the cursor where the insertion began. For example,
                // typing a space at position 4 (count 1) leaves selectionStart at 5, so the cursor
                // returns to 4. The restored text has no space, so setText re-enters the watcher
                // without looping.
                if (afterSearch.contains("\n") || afterSearch.contains(" ")) {

                    val cursor = binding.etUser.selectionStart - count
                    binding.etUser.setText(beforeSearch)
                    binding.etUser.setSelection(cursor)
                }
            }

            override fun afterTextChanged(editable: Editable?) {
                val content = editable.toString()
                content.replace("\n", "")
                // Every change starts a search with the trimmed text, including an empty string
                // once the field is cleared.
                viewModel.getSearchData(content.trim())
            }
        })
    }

    /**
     * 修改创建按钮的状态
     */
    private fun changeAddButton(selectNum: Int) {
        // A count of zero shows a greyed, disabled button; any positive count enables it with the
        // active style.
        binding.tvAddUser.text =
            getString(R.string.games_pk2_has_select_user_count, selectNum.toString())
        if (selectNum == 0) {
            binding.tvAddUser.textColor = color(CommonR.color.theme_text_G_color5)
            binding.tvAddUser.setBackgroundResource(CommonR.drawable.rect_black_2f2f31_05_round10)
            binding.tvAddUser.isEnabled = false
        } else {
            binding.tvAddUser.textColor = color(TrackR.color.white)
            binding.tvAddUser.setBackgroundResource(CommonR.drawable.app_purple_btn_radius_10_bg)
            binding.tvAddUser.isEnabled = true
        }
    }

    /**
     * Only recolours the label; clicks still reach the handler, which returns early itself when
     * the list is empty.
     */
    private fun changeSelectAllButton(hasMember: Boolean) {
        if (hasMember) {
            binding.tvSelectAll.textColor = color(CommonR.color.theme_text_G_color1)
        } else {
            binding.tvSelectAll.textColor = color(CommonR.color.gray_dbdbdd)
        }
    }

    private fun initClick() {
        // Tapping the outer root clears the ticked set and closes the dialog. The empty listener
        // on rlBg makes the panel consume its own taps, so they do not fall through to the root.
        binding.flRoot.setOnDebouncedClickListener {
            listAdapter.checkData.clear()
            dismiss()
        }
        binding.rlBg.setOnDebouncedClickListener {}
        binding.ivClose.setOnDebouncedClickListener {
            listAdapter.checkData.clear()
            dismiss()
        }

        // Receives the adapter's list and copies each item's isChecked into the curData entry with
        // the same id. The button count then comes from viewModel.totalCheckUserCount rather than
        // from the adapter.
        listAdapter.setOnCheckListener(object : Pk2OnlineUserAdapter.OnCheckListener {
            override fun onChecked(data: java.util.ArrayList<BeanUserInfo>) {
                listAdapter.notifyDataSetChanged()
                for (i in data) {
                    for (j in viewModel.curData) {
                        if (i.id == j.id) {
                            j.isChecked = i.isChecked
                        }
                    }
                }

                checkSelectAll()
                changeAddButton(viewModel.totalCheckUserCount)
            }
        })

        binding.tvAddUser.setOnDebouncedClickListener {
            // Only a user whose id is in the mic list may create a match; anyone else gets a toast
            // and nothing is sent.
            val allUsers = AroHelper.Dating.datingProvider.getMicUserIdList()
            val micUser = allUsers.firstOrNull { it == UserInfoUtils.getInstance().userId }
            if (micUser == null) {
                string(R.string.games_pk2_only_mic_user_can_create).toastShort()
                return@setOnDebouncedClickListener
            }

            val users = ArrayList<Long>()
            // Ids are collected from curData rather than the visible rows, so every entry flagged
            // there is sent, whatever the current search filter shows.
            viewModel.curData.forEach {
                if (it.isChecked) {
                    users.add(it.id)
                }
            }
            // selectedTime is a duration type; convert it to seconds
            val time = when (selectedTime) {
                // Example: code 2 becomes 600 seconds and code 6 becomes 180; null or any other
                // code becomes 0.
                1 -> 5 * 60L
                2 -> 10 * 60L
                3 -> 30 * 60L
                4 -> 60 * 60L
                6 -> 3 * 60L
                else -> 0L
            }
            // Success or error comes back through the pkViewModel observer in initObserver.
            pkViewModel.pk2Create(time, users)
        }
    }

    /**
     * Equal sizes show the cancel label. That includes 0 of 0, when the list is empty.
     */
    internal fun checkSelectAll() {
        if (listAdapter.checkData.size != listAdapter.data.size) {
            binding.tvSelectAll.text = string(R.string.games_pk2_select_all_user)
        } else {
            binding.tvSelectAll.text = string(R.string.games_pk2_cancel_select_all_user)
        }
    }

    /**
     * Created lazily, so renderUi, the click handlers and the observers share one instance
     * whichever reaches it first.
     */
    private val listAdapter: Pk2OnlineUserAdapter by lazy { Pk2OnlineUserAdapter() }

    private fun initObserver() {
        viewModel.viewState.observe(this) {
            when (it) {
                is Pk2SelectUserViewState.GetOnlineMemberSuccess -> {
                    val onlineMembers = it.data
                    // With no members, the title shows zero, the empty view replaces the list, the
                    // search box is hidden but keeps its space, and the select-all label is
                    // dimmed.
                    if (onlineMembers.isNullOrEmpty()) {
                        binding.tvTitle.text = getString(R.string.games_pk2_can_select_user, "0")
                        listAdapter.setEmptyView(getEmptyDataView())
                        binding.etUser.invisible()
                        changeSelectAllButton(false)
                    } else {
                        binding.tvTitle.text = getString(
                            R.string.games_pk2_can_select_user,
                            onlineMembers.size.toString()
                        )
                        listAdapter.setList(onlineMembers)
                        changeSelectAllButton(true)
                    }
                    listAdapter.notifyDataSetChanged()
                }
                is Pk2SelectUserViewState.SearchOnlineMemberSuccess -> {
                    // Clears the adapter's check list before the new rows arrive; the flags in
                    // curData are not touched here.
                    listAdapter.clearCheckList()

                    val onlineMembers = it.data
                    if (onlineMembers.isNullOrEmpty()) {
                        changeSelectAllButton(false)
                        // Old rows are removed so they do not remain under the search empty view.
                        listAdapter.data.clear()
                        listAdapter.setEmptyView(getSearchNoDataView())
                    } else {
                        listAdapter.setList(onlineMembers)
                        changeSelectAllButton(true)
                    }
                    listAdapter.notifyDataSetChanged()
                    // The select-all label is updated 200 ms later rather than straight after the
                    // list refresh.
                    mLaunch {
                        delay(200)
                        checkSelectAll()
                    }
                }
                is Pk2SelectUserViewState.Error -> {
                    // A load failure shows the message, hides search, shows the network view and
                    // disables the add button.
                    it.msg.toastShort()
                    binding.etUser.invisible()
                    listAdapter.setEmptyView(getNetworkEmptyView())
                    changeAddButton(0)
                }
            }
        }
        pkViewModel.viewState.observe(this) {
            // On creation, announces the waiting state and sets the invite status to false before
            // closing.
            if (it is GameViewState.Pk2CreateSuccess) {
                GamesEvent.pk2CreateWaiting().postValue(Any())
                EventHelper.notifyPk2InviteStatus().postValue(false)
                dismiss()
            } else if (it is GameViewState.Error) {
                it.msg.toastShort()
            }
        }
        GamesEvent.notifyPk2AcceptInviteSuccess().observe(this) {
            dismiss()
        }
        GamesEvent.notifyPk2OnGoing().observe(this) {
            if (it != null) {
                // Closes only when the current user is the left or the right participant; a null
                // value is ignored.
                if (it.leftUser?.id == UserInfoUtils.getInstance().userId || it.rightUser?.id == UserInfoUtils.getInstance().userId) {
                    dismiss()
                }
            }
        }
    }

    /**
     * Ticks every visible item, mirrors the flags into curData by id, then refreshes the label,
     * the count and the rows.
     */
    fun selectAll() {
        listAdapter.data?.forEach {
            it.isChecked = true
        }

        listAdapter.data.forEach {
            for (i in viewModel.curData) {
                if (it.id == i.id) {
                    i.isChecked = it.isChecked
                }
            }
        }

        checkSelectAll()
        changeAddButton(viewModel.totalCheckUserCount)
        listAdapter.notifyDataSetChanged()
    }

    /**
     * Same as selectAll but clears the flags, so entries hidden by the current search keep their
     * state in curData.
     */
    fun cancelSelectAll() {
        listAdapter.data?.forEach {
            it.isChecked = false
        }

        listAdapter.data.forEach {
            for (i in viewModel.curData) {
                if (it.id == i.id) {
                    i.isChecked = it.isChecked
                }
            }
        }

        checkSelectAll()
        changeAddButton(viewModel.totalCheckUserCount)
        listAdapter.notifyDataSetChanged()
    }

    private fun getNoDataView(): View {
        // Inflated against the list without being attached, so the adapter can own it as its empty
        // view; each call builds a new view.
        val emptyView = layoutInflater
            .inflate(CommonR.layout.view_search_empty, binding.rvOnlineUser, false)
        emptyView.findViewById<TextView>(R.id.tv_content).text = string(CommonR.string.no_online_member)
        emptyView.findViewById<FrameLayout>(R.id.fl_root)
            .setBackgroundColor(color(TrackR.color.white))
        emptyView.findViewById<ImageView>(R.id.iv_icon).loadImage(CommonR.drawable.icon_empty_user)
        return emptyView
    }
    private fun getSearchEmptyDataView(): View {
        val emptyView = layoutInflater
            .inflate(CommonR.layout.view_search_empty, binding.rvOnlineUser, false)
        emptyView.findViewById<TextView>(R.id.tv_content).text = string(CommonR.string.search_empty_hint)
        emptyView.findViewById<FrameLayout>(R.id.fl_root)
            .setBackgroundColor(color(TrackR.color.white))
        // The search-empty variant hides the icon, while the no-members variant loads one.
        emptyView.findViewById<View>(R.id.iv_icon).gone()
        return emptyView
    }

    private fun getNotNetworkView(): View {
        val notNetworkView = layoutInflater
            .inflate(CommonR.layout.view_network_error, binding.rvOnlineUser, false)
        notNetworkView.findViewById<ConstraintLayout>(R.id.cl_root)
            .setBackgroundColor(color(TrackR.color.white))
        // The confirm button is hidden, so this error view offers no retry.
        notNetworkView.findViewById<View>(CommonR.id.tv_confirm).gone()
        return notNetworkView
    }
}
