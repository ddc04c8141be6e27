/*
 * Shows the cached music list and lets the user search it, play or pause tracks, and reorder or
 * remove them in an edit mode. Tracks come from MusicCacheUtils.getMusicList into listAdapter.
 * Search filters that cache into a second adapter, searchAdapter. The play flag on each row is
 * worked out again and again from MusicManager.instance.nowPlayMd5 and isPlaying, and written into
 * both adapters so the two lists agree. The fragment switches among three UI modes: the normal
 * list, search (showTitleRealSearch) and drag-to-reorder edit (showEditMusicUi). Each way back
 * ends in showMiddleClickSearch, which reloads the list from the cache.
 */
package com.valtador.lib.music.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.safeNavigate
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.widget.dialog.ConfirmCancelDialog
import com.obnetra.gochat.lib.common.widget.recyclerview.CommonItemDecoration
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.dpx
import com.obnetra.gochat.lib.utils.string
import com.valtador.lib.music.R
import com.valtador.lib.music.bean.BeanMusic
import com.valtador.lib.music.databinding.FragmentMusicListBinding
import com.valtador.lib.music.ui.adapter.MusicListAdapter
import com.valtador.lib.music.ui.adapter.OnItemMoveListener
import com.valtador.lib.music.utils.MusicCacheUtils
import com.valtador.lib.music.utils.MusicEventHelper
import com.valtador.lib.music.utils.MusicHelper
import com.valtador.lib.music.utils.MusicManager
import com.obnetra.gochat.lib.common.R as CommonR
import com.obnetra.lib_track.R as TrackR

/**
 * The action-bar "more" button and the back button are given new click handlers on each mode
 * change, so what they do always depends on the mode last entered.
 */
class MusicListFragment : BaseFragment<FragmentMusicListBinding>() {
    /**
     * initView runs first so both adapters already have their click listeners when initList
     * attaches them to the RecyclerViews; initObserver then keeps them in step with later events.
     */
    override fun initUI() {
        initView()
        initList(true)
        initObserver()
    }
    private fun initObserver() {
        //刷新音乐列表事件
        MusicEventHelper.refreshMusicListEvent().observe(this) {
            // A refresh event reloads the whole list from the cache, which also drops any edit
            // flags and recomputes play state.
            initList()
        }
        //播放这首音乐
        MusicEventHelper.nowPlayMusicEvent().observe(this) {
            // A row is marked playing only when its md5 equals nowPlayMd5 and the manager is
            // playing; with nowPlayMd5 "x" and playing paused, even the "x" row ends up false.
            listAdapter.data.forEach { list ->
                list.isPlaying = false
                if (list.md5 == MusicManager.instance.nowPlayMd5) {
                    if (MusicManager.instance.isPlaying) {
                        list.isPlaying = true
                    }
                }
            }
            searchAdapter.data.forEach { list ->
                list.isPlaying = false
                if (list.md5 == MusicManager.instance.nowPlayMd5) {
                    if (MusicManager.instance.isPlaying) {
                        list.isPlaying = true
                    }
                }
            }
            // Both adapters are fully redrawn because flags may have changed on any row.
            listAdapter.notifyDataSetChanged()
            searchAdapter.notifyDataSetChanged()
        }
    }

    private fun initView() {
        //点击进入搜索页面
        binding.flClickToSearch.setOnDebouncedClickListener {
            // The current list is written to the cache before searching, because the search filter
            // reads from the cache, not from the adapter; removals made in the list only reach the
            // cache here or through editSaveData.
            MusicCacheUtils.saveMusicList(listAdapter.data)
            showTitleRealSearch()
        }
        //输入框监听
        binding.etMusic.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // Clearing the box goes back to the full cached list as the starting search result
                // instead of an empty list.
                if (editable.toString().isEmpty()) {
                    binding.ivSearchClear.gone()
                    initSearchList(true)
                    return
                }
                binding.ivSearchClear.visible()
                val keyWord = editable.toString()
                val cacheList = MusicCacheUtils.getMusicList()
                val filterList = arrayListOf<BeanMusic>()
                // The keyword matches name or artist ignoring case; the contains check stops a
                // track from being added twice when both fields match, e.g. keyword "ab" against
                // name "Abba" and artist "Abc".
                cacheList.forEach {
                    if (it.musicName.contains(keyWord, true)) {
                        if (!filterList.contains(it)) {
                            filterList.add(it)
                        }

                    }
                    if (it.artistName.contains(keyWord, true)) {
                        if (!filterList.contains(it)) {
                            filterList.add(it)
                        }
                    }
                }
                if (filterList.isEmpty()) {
                    // No match: initSearchList(false) empties the search adapter and shows the "no
                    // result" empty view.
                    initSearchList(false)
                    searchAdapter.notifyDataSetChanged()
                    return
                }
                //刷新正在播放的状态
                filterList.forEach {
                    it.isPlaying = false
                    if (it.md5 == MusicManager.instance.nowPlayMd5) {
                        if (MusicManager.instance.isPlaying) {
                            it.isPlaying = true
                        }
                    }
                }
                // The keyword is set before setList, so the adapter already has it when it binds
                // the new rows.
                searchAdapter.keyWord = keyWord
                searchAdapter.setList(filterList)
            }
        })
        //添加功能
        binding.flAddMusic.setOnDebouncedClickListener {
            // Navigation to the add screen only happens inside the callback given to the
            // permission helper.
            MusicHelper.addMusicPermission(requireContext()) {
                findNavController().safeNavigate(R.id.action_musicListFragment_to_addMusicFragment)
            }
        }

        // Callbacks for the main list; onMusicPlay's Boolean is handed straight back to the
        // adapter.
        listAdapter.setOnMusicClickListener(object : MusicListAdapter.OnMusicClickListener {
            override fun onMusicPlay(item: BeanMusic): Boolean {
                return playMusic(item)
            }

            override fun onMusicPause(item: BeanMusic) {
                pauseMusic(item)

            }

            override fun onMusicDelete(item: BeanMusic) {
                // The row is paused before removal; the removal touches only the adapter's data,
                // not the cache.
                pauseMusic(item)
                listAdapter.data.remove(item)
                listAdapter.notifyDataSetChanged()
            }

        })
        // Search rows share play and pause handling with the main list, but delete does nothing
        // there.
        searchAdapter.setOnMusicClickListener(object : MusicListAdapter.OnMusicClickListener {
            override fun onMusicPlay(item: BeanMusic): Boolean {
                return playMusic(item)
            }

            override fun onMusicPause(item: BeanMusic) {
                pauseMusic(item)
            }

            override fun onMusicDelete(item: BeanMusic) {}

        })
    }

    /**
     * Same track as the current one resumes with play(); any other track starts by md5. Only on
     * success is exactly the rows with that md5 flagged playing in both lists, e.g. playing "b"
     * leaves "a" and "c" false.
     */
    private fun playMusic(item: BeanMusic): Boolean {
        val isPlay = if (MusicManager.instance.nowPlayMd5 == item.md5) {
            MusicManager.instance.play()
        } else {
            MusicManager.instance.play(item.md5)
        }
        if (isPlay) {
            listAdapter.data.forEach {
                it.isPlaying = it.md5 == item.md5
            }
            searchAdapter.data.forEach {
                it.isPlaying = it.md5 == item.md5
            }
            listAdapter.notifyDataSetChanged()
            searchAdapter.notifyDataSetChanged()
        }
        return isPlay
    }

    private fun pauseMusic(
        item: BeanMusic
    ) {
        if (item.isEdit) return //编辑状态下可滑动但不处理任何事情
        // Every row in both lists is cleared, not only the tapped one, but the manager is paused
        // only when the tapped row is the current track; pausing another row changes only the UI
        // flags.
        item.isPlaying = false
        listAdapter.data.forEach {
            it.isPlaying = false
        }
        searchAdapter.data.forEach {
            it.isPlaying = false
        }
        if (MusicManager.instance.nowPlayMd5 == item.md5) {
            MusicManager.instance.pause()
        }
        listAdapter.notifyDataSetChanged()
        searchAdapter.notifyDataSetChanged()
    }

    /**
     * Two separate instances of the same adapter class: one for the full list, one for search
     * results. Lazy creation makes initView the first to build them.
     */
    private val listAdapter by lazy {
        MusicListAdapter()
    }
    private val searchAdapter by lazy {
        MusicListAdapter()
    }
    /**
     * Both RecyclerViews are set up on each call, and the view goes back to the full list with the
     * search list hidden.
     */
    private fun initList(isFirst: Boolean = false) {
        binding.musicList.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.musicList.addItemDecoration(CommonItemDecoration(dpx(0), dpx(0), dpx(0)))
        binding.musicList.adapter = listAdapter
        binding.searchList.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.searchList.addItemDecoration(CommonItemDecoration(dpx(0), dpx(0), dpx(0)))
        binding.searchList.adapter = searchAdapter
        binding.searchList.gone()
        binding.musicList.visible()
        binding.flAddRoot.visible()
        val data = MusicCacheUtils.getMusicList()

        binding.cusActionBar.more.visible()
        binding.cusActionBar.more.text = string(CommonR.string.common_edit)
        // With an empty cache the add bar is hidden, "edit" is greyed and given a do-nothing click
        // handler so edit mode can't start, and the list shows emptyDataView.
        if (data.isNullOrEmpty()) {
            binding.flAddRoot.gone()
            binding.cusActionBar.more.setTextColor(
                color(CommonR.color.theme_text_G_color5)
            )
            listAdapter.setEmptyView(emptyDataView)
            binding.cusActionBar.more.setOnDebouncedClickListener { }
        } else {
            // Edit and play flags are reset first, so a reload always leaves edit state and then
            // marks only the live track.
            data.forEach {
                it.isPlaying = false
                it.isEdit = false
            }
            //刷新正在播放的状态
            data.forEach {
                if (it.md5 == MusicManager.instance.nowPlayMd5) {
                    if (MusicManager.instance.isPlaying) {
                        it.isPlaying = true
                    }
                }
            }
            binding.flAddRoot.visible()
            binding.cusActionBar.more.setTextColor(
                color(CommonR.color.theme_text_G_color1)
            )
            binding.cusActionBar.more.setOnDebouncedClickListener {
                showEditMusicUi()
            }
            listAdapter.removeEmptyView()
            listAdapter.setList(data)
            // dragData holds the list loaded here; drag moves and editSaveData work on it, and
            // editSaveData writes it back to the cache.
            listAdapter.dragData = data as ArrayList<BeanMusic>
        }

    }

    /**
     * Switches to the search list and clears old results and keyword. With isFirst true it shows
     * the whole cached list (or a bare empty view with icon and text hidden if the cache is
     * empty); with false it shows the "no result" view.
     */
    private fun initSearchList(isFirst: Boolean = false) {
        binding.musicList.gone()
        binding.searchList.visible()
        binding.flAddRoot.gone()
        searchAdapter.data.clear()
        searchAdapter.keyWord = ""
        // Inflated against musicList with attachToRoot false, so the parent only supplies layout
        // params.
        val view = layoutInflater.inflate(
            R.layout.view_search_list_empty,
            binding.musicList,
            false
        )
        val tvAdd = view.findViewById<TextView>(R.id.tv_add)
        val ivIcon = view.findViewById<ImageView>(R.id.iv_icon)
        if (!isFirst) {
            tvAdd.visible()
            ivIcon.visible()
            tvAdd.text = string(R.string.music_search_no_result)
            searchAdapter.setEmptyView(view)
        } else {
            val musicList = MusicCacheUtils.getMusicList()
            //刷新正在播放的状态
            musicList.forEach {
                it.isPlaying = false
                if (it.md5 == MusicManager.instance.nowPlayMd5) {
                    if (MusicManager.instance.isPlaying) {
                        it.isPlaying = true
                    }
                }
            }
            if (musicList.isNullOrEmpty()) {
                tvAdd.gone()
                ivIcon.gone()
                searchAdapter.setEmptyView(view)
            } else {
                searchAdapter.setList(musicList)
            }
        }
        searchAdapter.notifyDataSetChanged()
    }

    /**
     * One drag helper for the fragment's life; showEditMusicUi attaches it to musicList and each
     * exit from edit mode detaches it by passing null.
     */
    private val dragCallback = ItemTouchHelperCallback()
    private val dragHelper = ItemTouchHelper(dragCallback);

    //根据点击放大镜。实时搜索
    private fun showTitleRealSearch() {
        // Search mode hides the add bar and the search entry, shows the input row and gives action
        // bar and root the search background.
        binding.flAddRoot.gone()
        binding.flClickToSearch.gone()
        binding.rlMusicSearch.visible()
        binding.cusActionBar.setBackgroundColor(
            color(CommonR.color.theme_bg_color6)
        )
        binding.llRoot.setBackgroundColor(
            color(CommonR.color.theme_bg_color6)
        )
        binding.cusActionBar.more.visible()
        binding.cusActionBar.more.text = string(CommonR.string.tv_cancel)
        binding.cusActionBar.more.setTextColor(
            color(CommonR.color.theme_text_G_color1)
        )
        // Clearing the text triggers afterTextChanged, which shows the full cached list again.
        binding.ivSearchClear.setOnDebouncedClickListener { binding.etMusic.setText("") }
        // Cancel clears the input and leaves through showMiddleClickSearch, whose initList reloads
        // rows and play flags from the cache.
        binding.cusActionBar.more.setOnDebouncedClickListener {
            binding.etMusic.setText("")
            listAdapter.data.forEach {
                searchAdapter.data.forEach { search ->
                    it.isPlaying = search.isPlaying
                }
            }
            showMiddleClickSearch()
        }
        // Back is made a no-op while searching; the cancel button is the only way out.
        binding.cusActionBar.back.setOnDebouncedClickListener { }
        KeyboardUtils.showSoftInput(binding.etMusic)
        // 点击搜索后，还没搜索前，依旧展示列表
        initSearchList(true)
    }

    private fun showMiddleClickSearch() {
        // Back gets its normal activity behaviour again after search or edit mode swapped it out.
        binding.cusActionBar.back.setOnDebouncedClickListener {
            requireActivity().onBackPressed()
        }
        binding.musicList.visible()
        binding.searchList.gone()
        val musicList = listAdapter.data
        // The add bar comes back only when the adapter has rows, though initList below sets it
        // again from the cache contents.
        if (!musicList.isNullOrEmpty()) {
            binding.flAddRoot.visible()
        }
        binding.flClickToSearch.visible()
        binding.rlMusicSearch.gone()
        binding.cusActionBar.setBackgroundColor(
            color(TrackR.color.white)
        )
        binding.llRoot.setBackgroundColor(
            color(TrackR.color.white)
        )
        binding.cusActionBar.more.visible()
        binding.cusActionBar.more.text = string(CommonR.string.common_edit)
        binding.cusActionBar.more.setTextColor(
            color(CommonR.color.theme_text_G_color1)
        )
        binding.cusActionBar.more.setOnDebouncedClickListener {
            showEditMusicUi()
        }
        KeyboardUtils.hideSoftInput(binding.etMusic)
        // initList reloads from the cache, so any unsaved changes in the adapter are dropped here.
        initList()
        listAdapter.notifyDataSetChanged()

    }

    private fun showEditMusicUi() {
        // In edit mode back compares the cached order with dragData by md5, position by position;
        // a size difference or any mismatch counts as a change. Cache [A,B,C] against drag [B,A,C]
        // differs at index 0 and opens the dialog.
        binding.cusActionBar.back.setOnDebouncedClickListener {
            val showMusicList = MusicCacheUtils.getMusicList()
            val editMusicList = listAdapter.dragData
            var isDataModify = false
            if (showMusicList.size == editMusicList.size) {
                for (i in showMusicList.indices) {
                    if (showMusicList[i].md5 != editMusicList[i].md5) {
                        isDataModify = true
                        break
                    }
                }
            } else {
                isDataModify = true
            }
            if (isDataModify) {
                ConfirmCancelDialog()
                    .setTitle(
                        string(CommonR.string.tv_warm_tip)
                    ).setContent(
                        string(R.string.music_list_back_tips)
                    ).setConfirm(
                        string(R.string.music_confirm_save)
                    ).setConfirmListener {
                        // Confirm saves the new order; cancel leaves edit mode and reloads from
                        // the cache, dropping the reorder.
                        editSaveData()
                    }
                    .setCancelListener {
                        dataQuitEditState()
                        dragHelper.attachToRecyclerView(null)
                        showMiddleClickSearch()
                    }.show(requireContext())
            } else {
                dataQuitEditState()
                dragHelper.attachToRecyclerView(null)
                showMiddleClickSearch()
            }
        }
        binding.flAddRoot.gone()
        binding.flClickToSearch.gone()
        binding.cusActionBar.more.visible()
        binding.cusActionBar.more.text = string(CommonR.string.common_save)
        binding.cusActionBar.more.setTextColor(
            color(CommonR.color.theme_text_Pure_color)
        )
        // The "more" button becomes save while editing.
        binding.cusActionBar.more.setOnDebouncedClickListener {
            editSaveData()
        }
        // isEdit on each row makes pauseMusic ignore that row while edit mode lasts.
        listAdapter.data.forEach {
            it.isEdit = true
        }
        // Drag is enabled only on the main list and only in edit mode.
        dragHelper.attachToRecyclerView(binding.musicList)
        listAdapter.notifyDataSetChanged()
    }

    private fun editSaveData() {
        // 编辑保存前，必须把最后一条播放的状态修改了
        val dragData = listAdapter.dragData
        // Play flags are copied by md5 from the shown rows into dragData, so the saved list keeps
        // the current flags.
        listAdapter.data.forEach { data ->
            dragData.forEach { drag ->
                if (data.md5 == drag.md5) {
                    drag.isPlaying = data.isPlaying
                }
            }
        }
        dataQuitEditState()
        val needDragList = listAdapter.dragData
        // The reordered list is written to the cache before showMiddleClickSearch reloads from it,
        // so the new order is what gets shown.
        MusicCacheUtils.saveMusicList(needDragList)
        dragHelper.attachToRecyclerView(null)
        showMiddleClickSearch()
    }

    private fun dataQuitEditState() {
        // Clears the edit flag on every shown row and redraws them.
        listAdapter.data.forEach {
            it.isEdit = false
        }
        listAdapter.notifyDataSetChanged()
    }

    /**
     * Drag-only callback: swipe flags are always 0, so onSwiped does nothing. With
     * LinearLayoutManager, which both lists use, rows move only up and down; any other layout
     * would allow all four directions.
     */
    class ItemTouchHelperCallback : ItemTouchHelper.Callback() {
        override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ): Int {
            if (recyclerView.layoutManager is LinearLayoutManager) {
                val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
                return makeMovementFlags(dragFlags, 0)
            } else {
                val dragFlags =
                    ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
                return makeMovementFlags(dragFlags, 0)
            }
        }

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            // The reorder is left to the adapter when it implements OnItemMoveListener; true is
            // returned either way, so the helper always treats the move as done.
            if (recyclerView.adapter is OnItemMoveListener) {
                val listener = recyclerView.adapter as OnItemMoveListener
                listener.onItemMove(viewHolder.adapterPosition, target.adapterPosition)
            }
            return true;
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        }

        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            // Any non-idle state (drag here) has a holder, so the row is raised to elevation 10
            // and its shadow views shown; clearView undoes both when the gesture ends.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                viewHolder!!.let {
                    it.itemView.findViewById<RelativeLayout>(R.id.rl_music_root).elevation = 10f
                    it.itemView.findViewById<View>(R.id.v_shadow_top).visible()
                    it.itemView.findViewById<View>(R.id.v_shadow_bottom).visible()
                }
            }
            super.onSelectedChanged(viewHolder, actionState)
        }

        override fun clearView(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ) {
            super.clearView(recyclerView, viewHolder)
            // Runs after super.clearView so the row ends flat with its shadows hidden, whether or
            // not it moved.
            viewHolder.itemView.findViewById<RelativeLayout>(R.id.rl_music_root).elevation = 0f
            viewHolder.itemView.findViewById<View>(R.id.v_shadow_top).gone()
            viewHolder.itemView.findViewById<View>(R.id.v_shadow_bottom).gone()
        }
    }

    /**
     * A new view is inflated on each access. Its add button repeats flAddMusic's permission check
     * and navigation, so an empty list can still reach the add screen.
     */
    private val emptyDataView: View
        get() {
            val view = layoutInflater.inflate(
                R.layout.view_music_list_empty,
                binding.musicList,
                false
            )
            view.findViewById<View>(R.id.fl_add_music).setOnDebouncedClickListener {
                MusicHelper.addMusicPermission(requireContext()) {
                    findNavController().safeNavigate(R.id.action_musicListFragment_to_addMusicFragment)
                }
            }
            return view
        }
}
