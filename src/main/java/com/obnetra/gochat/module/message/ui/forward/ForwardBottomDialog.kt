/*
 * Shows a bottom sheet that lets the user pick contacts to forward a voice-room activity to. On
 * open it binds the layout, then loads local conversations and an intimacy list into allUserList.
 * allUserList is the full candidate set; the adapter shows either that set or a filtered search
 * result. selectList holds the chosen user ids across searches. checkShareEnable is re-run after
 * every selection or search change to keep the send button, its count and the select-all label in
 * step. Sending passes the ids and the activity data set through setData to ForwardRoomActDialog.
 */
package com.obnetra.gochat.module.message.ui.forward

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.api.arouter.bean.BeanVoiceRoomActivity
import com.obnetra.gochat.lib.base.utils.GlobalConfig
import com.obnetra.gochat.lib.common.R as CommonR
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.common.widget.dialog.BaseNiceDialog
import com.obnetra.gochat.lib.common.widget.dialog.ProgressDialog
import com.obnetra.gochat.lib.common.widget.dialog.ViewHolder
import com.obnetra.gochat.lib.common.widget.inputfilter.SpaceInputFilter
import com.obnetra.gochat.lib.common.widget.load.LoadViewHelper
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.message.https.ContactSocketApi
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.bean.BeanConversationWrapper
import com.obnetra.gochat.module.message.databinding.DialogForwardBottomBinding
import com.obnetra.gochat.module.message.databinding.ItemUserSelectBinding
import com.obnetra.gochat.module.message.viewmodel.ConversationViewModel
import com.obnetra.im.sdk.model.MOConversationType
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ForwardBottomDialog : BaseNiceDialog() {
    private lateinit var binding: DialogForwardBottomBinding

    /**
     * Lazy, so binding must already be assigned before first use; convertView binds at the top
     * before touching the helper.
     */
    private val loadViewHelper by lazy { LoadViewHelper(binding.rvOnlineUser) }

    /**
     * Stays null until setData is called; without it the send button does nothing.
     */
    private var mData: BeanVoiceRoomActivity? = null


    private val conversationViewModel by viewModels<ConversationViewModel>()

    /**
     * True while the search box is non-empty; select-all, cancel and the all-selected check then
     * act on the visible rows only.
     */
    private var isSearch = false
    /**
     * Lets initData's observer skip the first value it receives.
     */
    private var isLoadData = false
    private var isAllSelect = false

    init {
        setShowBottom(true)
    }

    override fun intLayoutId(): Int {
        return R.layout.dialog_forward_bottom
    }

    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog?) {

        // Must run first: the lazy loadViewHelper and every later step read binding.
        binding = DialogForwardBottomBinding.bind(holder.convertView)
        binding.tvAddUser.text = string(
            R.string.message_forward_send_num,
            "0"
        )
        binding.etUser.filters += SpaceInputFilter()
        //空界面
        loadViewHelper.setEmptyMessage(CommonR.drawable.icon_empty_user, string(CommonR.string.no_online_member))

        binding.rvOnlineUser.setAdapter(mAdapter)

        binding.tvSelectAll.setOnDebouncedClickListener {
            // With no candidates there is nothing to toggle, so the label and count are left as
            // they are.
            if (allUserList.size <= 0) {
                return@setOnDebouncedClickListener
            }
            if (isAllSelect) {
                cancelAllSelect()
            } else {
                allSelect()
            }
            checkShareEnable()
        }
        //搜索
        binding.etUser.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: android.text.Editable?) {
                search()
            }

        })
        binding.tvAddUser.setOnDebouncedClickListener {
            showShareInfoDialog()
        }

        binding.ivClose.setOnDebouncedClickListener { dismiss() }

        initData()

    }


    private fun initData() {
        // The first emission only flips isLoadData; each later one calls release, appends the
        // filtered conversations, then requests the intimacy list.
        conversationViewModel.conversationListLiveData.observe(this) {
            if (isLoadData) {
                conversationViewModel.release()
                parseLocalRecentContacts(it)
                reqIntimacyList()
            }
            isLoadData = true
        }
        conversationViewModel.getConversations()
    }


    /**
     * Debounced search body: a non-empty keyword filters, an empty one restores the full list. Any
     * exception from startSearch is swallowed by runCatching.
     */
    private val runnable = Runnable {
        val searchKeyword = binding.etUser.text.toString()
        if (searchKeyword.isNotEmpty()) {
            isSearch = true
            kotlin.runCatching {
                startSearch(searchKeyword)
            }
        } else {
            isSearch = false
            clearSearch()
        }
        checkShareEnable()
    }

    private fun search() {
        // Cancelling the pending run before reposting means typing "abc" quickly triggers one
        // search, 150 ms after the last key.
        binding.etUser.removeCallbacks(runnable)
        binding.etUser.postDelayed(runnable, 150)
    }


    /**
     * Ids stay selected even when their rows are filtered out of view.
     */
    private val selectList = mutableListOf<Long>()
    private val allUserList = mutableListOf<BeanUserInfo>()

    private val mAdapter = object : BaseAdapter<BeanUserInfo, ItemUserSelectBinding>() {
        override fun convert(holder: BindViewHolder<ItemUserSelectBinding>, item: BeanUserInfo) {
            with(holder.viewBinding) {

                qivAvatar.loadImage(item.avatar)
                tvNickname.text = item.nickname

                // The check icon is recomputed on every bind, so recycled rows show the current
                // selection.
                if (selectList.contains(item.id)) {
                    ivCheck.setBackgroundResource(CommonR.drawable.icon_purple_checked)
                } else {
                    ivCheck.setBackgroundResource(CommonR.drawable.icon_pk_user_unselect)

                }

                val id = item.id
                // The tap updates selectList and this row's icon directly, without notifying the
                // adapter. The captured id keeps it tied to the bound item.
                root.setOnDebouncedClickListener {
                    if (selectList.contains(id)) {
                        selectList.remove(id)
                        ivCheck.setBackgroundResource(CommonR.drawable.icon_pk_user_unselect)
                    } else {
                        selectList.add(id)
                        ivCheck.setBackgroundResource(CommonR.drawable.icon_purple_checked)
                    }
                    checkShareEnable()
                }
            }
        }
    }

    private fun checkShareEnable() {
        binding.tvAddUser.isEnabled = selectList.isNotEmpty()
        binding.tvAddUser.text = string(
            R.string.message_forward_send_num,
            selectList.size.toString()
        )
        // In search mode every visible id must be selected: visible [1,2] with selected [1,2,5]
        // counts as all selected. The isNotEmpty guard stops an empty result from counting, since
        // containsAll of an empty list is true.
        isAllSelect = if (isSearch) {
            selectList.containsAll(mAdapter.data.map { it.id }) && selectList.isNotEmpty()
        } else {
            // Outside search, a size match counts as all selected, e.g. 4 of 4 users.
            selectList.size == allUserList.size && selectList.isNotEmpty()
        }
        val tvSelectAllText = if (isAllSelect) string(CommonR.string.tv_cancel) else string(R.string.message_forward_all_select)
        binding.tvSelectAll.text = tvSelectAllText
    }

    fun setData(data: BeanVoiceRoomActivity): ForwardBottomDialog {
        this.mData = data
        return this
    }

    private fun showShareInfoDialog() {
        mData?.let {
            val shareInfoDialog = ForwardRoomActDialog().setData(it)
            // A copy of the ids is handed over, then this sheet closes.
            shareInfoDialog.setContacts(selectList.toList()).setOutCancel(false).show(context)
            dismiss()
        }
    }

    private fun allSelect() {
        if (isSearch.not()) {
            selectList.clear()
            selectList.addAll(allUserList.map { it.id })
        } else {
            // Adds the visible ids and drops duplicates while keeping order: selected [3] with
            // visible [3,4] becomes [3,3,4], then [3,4].
            selectList.addAll(mAdapter.data.map { it.id })
            val distinctList = selectList.distinct()
            selectList.clear()
            selectList.addAll(distinctList)
        }
        mAdapter.notifyDataSetChanged()
    }

    private fun cancelAllSelect() {
        if (isSearch.not()) {
            selectList.clear()
        } else {
            // Removes only the visible ids, so selections hidden by the current filter survive.
            selectList.removeAll(mAdapter.data.map { it.id })
        }
        mAdapter.notifyDataSetChanged()
    }


    private fun startSearch(content: String) {
        val retList = allUserList.filter {
            // Nickname matching ignores case; account and prettyAccount matching is
            // case-sensitive, and a null prettyAccount never matches.
            it.nickname.lowercase().contains(content.lowercase()) || it.account.contains(content) || it.prettyAccount?.contains(content) ?: false
        }
        // The view is restored before setting the list, so a previous empty state is cleared
        // whenever results exist.
        loadViewHelper.restore()
        mAdapter.setList(retList)
        if (retList.isEmpty()) {
            loadViewHelper.showEmpty()
        }
    }

    private fun clearSearch() {
        loadViewHelper.restore()
        mAdapter.setList(allUserList)
        checkShareEnable()
    }

    /**
     * 处理本地会话数据,转换成 BeanUserInfo 后加入数据集
     * 1：过滤群聊会话
     * 2：过滤客服和动态助手
     * 3：过滤官方账号及 type 不为 1 的会话
     */
    private fun parseLocalRecentContacts(recent: List<BeanConversationWrapper>) {
        // Works on a copy so the observed list is not modified.
        recent.toMutableList().also {
            it.removeAll { item ->
                item.conversation?.conversationType == MOConversationType.GroupChat
            }
            it.removeAll { item ->
                item.conversation?.conversationId == GlobalConfig.instance.customer?.id || item.conversation?.conversationId == GlobalConfig.instance.momentHelper?.id
            }
            it.removeAll { item ->
                GlobalConfig.instance.isOfficial(item.conversation?.conversationId ?: 0L) || item.type != 1
            }
            // Wrappers without contact info or a user are dropped rather than failing.
            allUserList.addAll(it.mapNotNull { w -> w.beanContactInfo?.user })
            mAdapter.setList(allUserList)
        }
    }

    /**
     * 拉取亲密度联系人列表
     */
    private fun reqIntimacyList() {
        // The progress dialog is dismissed inside the success callback on the main context.
        ProgressDialog.instance.show(requireContext())
        lifecycleScope.launch {
            httpFlow {
                // Requests up to 1000 entries in a single page.
                ContactSocketApi.getIntimacyUserList(size = 1000)
            }.next {
                // Switches to the main dispatcher because the adapter and views are changed below.
                withContext(mMain) {
                    // Skips users whose id is already in allUserList, so a contact found both
                    // locally and here appears once. Items with a null user pass the id check and
                    // are then dropped by mapNotNull.
                    it.data?.let { page ->
                        val list = page.items?.filter { u ->
                            !allUserList.map { info ->
                                info.id
                            }.contains(u.user?.id)
                        }?.mapNotNull { c -> c.user } ?: emptyList()
                        allUserList.addAll(list)
                        mAdapter.setList(allUserList)
                        // The empty view appears only when neither source produced a user.
                        if (allUserList.isEmpty()) {
                            loadViewHelper.showEmpty()
                        }
                    }
                    ProgressDialog.instance.dismiss()
                }
            }
        }
    }
}
