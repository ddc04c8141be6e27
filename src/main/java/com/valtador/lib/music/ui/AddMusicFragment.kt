/*
 * Lists audio files found by a scan, lets the user select ones not yet added, and hands the
 * selection to MusicViewModel to add. After audio permission is granted a scan starts; found files
 * stream in one at a time through scanViewState, while scan start, scan end and add results arrive
 * through onStateChange. cacheMusic mirrors the music already stored by MusicCacheUtils and is
 * matched by md5 to lock rows that were added before. isEnabled stays false while an add is
 * running, and refreshAddBtn restyles the add button after each change to the selection.
 */
package com.valtador.lib.music.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.PermissionUtils
import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.common.appAudioPermission
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.showPermissionReject
import com.obnetra.gochat.lib.common.widget.dialog.ProgressDialog
import com.obnetra.gochat.lib.common.widget.load.LoadViewHelper
import com.obnetra.gochat.lib.framework.base.BaseVMFragment
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastLong
import com.tencent.mars.xlog.Mloger
import com.valtador.lib.music.R
import com.valtador.lib.music.bean.BeanMusic
import com.valtador.lib.music.databinding.FragmentAddMusicBinding
import com.valtador.lib.music.databinding.ItemAddMusicBinding
import com.valtador.lib.music.utils.MusicCacheUtils
import com.valtador.lib.music.utils.MusicEventHelper
import com.valtador.lib.music.utils.MusicHelper
import com.valtador.lib.music.viewmodels.MusicScanViewState
import com.valtador.lib.music.viewmodels.MusicViewModel
import com.valtador.lib.music.viewmodels.MusicViewState
import kotlinx.coroutines.launch
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.textColorResource

class AddMusicFragment : BaseVMFragment<FragmentAddMusicBinding, MusicViewModel, MusicViewState>() {
    override val viewModels: MusicViewModel by viewModels()

    @SuppressLint("NotifyDataSetChanged")
    override fun initUI() {
        // A scan starts only when every requested audio permission is granted; otherwise a
        // rejection prompt is shown and nothing is scanned.
        PermissionUtils.permission(appAudioPermission).callback { isAllGranted, _, _, _ ->
            if (isAllGranted) {
                Mloger.d("音乐 ---- 取得权限")
                viewModels.scanMusicFile()
            } else {
                showPermissionReject(requireContext(), appAudioPermission)
            }
        }.request()
        // The cache is read before the adapter is built so that convert can tell which rows are
        // already added.
        getCacheMusic()
        initRecycle()
        initOver()
        initClick()
        refreshAddBtn()
    }


    private fun initClick() {
        binding.flAdd.setOnDebouncedClickListener {
            // isEnabled is false from the moment an add is submitted until AddMusicSuss arrives,
            // so repeated taps cannot submit the same selection twice.
            if (!isEnabled) {
                return@setOnDebouncedClickListener
            }
            // With no adapter or no selected rows the tap does nothing.
            val list = adapter?.data?.filter { it.isSelect } ?: return@setOnDebouncedClickListener
            if (list.isEmpty()) {
                return@setOnDebouncedClickListener
            }
            isEnabled = false
            ProgressDialog.instance.show(requireContext())
            viewModels.addMusic(list)
        }
        binding.cusActionBar.more.setOnDebouncedClickListener {
            if (!isEnabled) {
                return@setOnDebouncedClickListener
            }
            // Rescans and always scrolls to the end, unlike scan results, which scroll only when
            // the list is already near its end.
            MusicHelper.addMusicPermission(requireContext()) {
                viewModels.scanMusicFile()
                performScrollToBottom(true)
            }
        }
        binding.cusActionBar.back.setOnClickListener {
            if (!isEnabled) {
                return@setOnClickListener
            }
            activity?.onBackPressed()
        }
    }

    private fun refreshAddBtn() {
        // False when the adapter is null or nothing is selected, which gives the grey, inactive
        // style.
        val isEnable = adapter?.data?.any { it.isSelect } == true
        if (isEnable) {
            binding.flAdd.backgroundResource = com.obnetra.gochat.lib.common.R.drawable.app_purple_btn_radius_10_bg
            binding.tvAdd.textColorResource = com.obnetra.lib_track.R.color.white
            binding.tvAdd.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_add_music, 0, 0, 0)
        } else {
            binding.flAdd.backgroundResource = com.obnetra.gochat.lib.common.R.drawable.app_grey_f7f7f8_btn_radius_10_bg
            binding.tvAdd.textColorResource = com.obnetra.gochat.lib.common.R.color.theme_text_G_color5
            binding.tvAdd.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_add_music_gray, 0, 0, 0)
        }
    }

    private var adapter: BaseAdapter<BeanMusic, ItemAddMusicBinding>? = null
    private var loadViewHelper: LoadViewHelper? = null
    /**
     * Snapshot of stored music, used only for md5 comparisons while binding and clicking rows;
     * refilled by getCacheMusic after each add.
     */
    private val cacheMusic = mutableListOf<BeanMusic>()
    private var isEnabled = true
    private fun getCacheMusic() {
        cacheMusic.clear()
        cacheMusic.addAll(MusicCacheUtils.getMusicList())
        Mloger.d("音乐 ---- 添加缓存文件 ${cacheMusic.size}")
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onDestroy() {
        super.onDestroy()
        // Posts a bare Any as a signal so observers of this event reload their music list after
        // this screen closes.
        MusicEventHelper.refreshMusicListEvent().postValue(Any())
    }

    private fun initRecycle() {
        binding.rcMusic.layoutManager = LinearLayoutManager(context)
        adapter = object : BaseAdapter<BeanMusic, ItemAddMusicBinding>() {

            override fun convert(holder: BindViewHolder<ItemAddMusicBinding>, item: BeanMusic) {
                holder.viewBinding.tvArtistName.text = item.artistName
                holder.viewBinding.tvName.text = item.musicName
                holder.viewBinding.tvPath.text = item.parentPath
                holder.viewBinding.tvTime.text = MTimeUtils.timeParse(item.duration.toLong())
                // An md5 match with stored music marks the row as already added. Its selector then
                // shows the added icon and is disabled, whatever its isSelect value.
                val isCache = cacheMusic.any { it.md5 == item.md5 }
                holder.viewBinding.ivSelect.apply {
                    isEnabled = !isCache
                    imageResource = if (isCache) {
                        R.drawable.icon_music_add_select_hav
                    } else if (item.isSelect) {
                        R.drawable.icon_music_add_select
                    } else {
                        R.drawable.icon_music_add_select_not
                    }
                }
                holder.viewBinding.root.setOnClickListener {
                    // Already added music cannot be selected again
                    if (cacheMusic.any { it.md5 == item.md5 }) {
                        return@setOnClickListener
                    }
                    // Selection lives on the BeanMusic item itself, so it survives rebinding and
                    // is what the add button filters on.
                    item.isSelect = !item.isSelect
                    // All rows are rebound, then the button style is refreshed to match the new
                    // selection.
                    notifyDataSetChanged()
                    refreshAddBtn()
                }
            }
        }
        binding.rcMusic.adapter = adapter
        loadViewHelper = LoadViewHelper(binding.lltMusic)
        loadViewHelper?.setEmptyMessage(
            R.drawable.icon_music_search_empty,
            string(R.string.music_is_empty),
            color(com.obnetra.gochat.lib.common.R.color.theme_text_G_color5),
            0
        )
    }

    private fun initOver() {
        lifecycleScope.launch {
            viewModels.scanViewState.collect {
                when (it) {
                    is MusicScanViewState.ScanMusic -> {
                        // Scan results are deduplicated by path, so a rescan does not append files
                        // already listed.
                        val exit = adapter?.data?.find { music -> music.path == it.music.path }
                        if (exit == null) {
                            adapter?.addData(it.music)
                            performScrollToBottom()
                        }
                    }

                    is MusicScanViewState.RemoveMusic -> {
                        // Removal matches by md5 and takes the first row with that md5.
                        val index = adapter?.data?.indexOfFirst { music -> music.md5 == it.music.md5 } ?: -1
                        adapter?.removeAt(index)
                    }
                }
            }
        }
    }

    // Scrolls to the end when forced, or when the list is already shown close to its end
    private fun performScrollToBottom(force: Boolean = false) {
        val adapter = this@AddMusicFragment.adapter ?: return
        // Example: with 20 rows lastIndex is 19, so without force the list scrolls only when the
        // last fully visible position is 17 or more, that is, when the user is within about two
        // rows of the end.
        if (force || adapter.data.lastIndex - 2 <= (binding.rcMusic.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()) {
            // itemCount is passed rather than lastIndex, so the scroll also reaches a footer row
            // such as the scanning indicator.
            binding.rcMusic.smoothScrollToPosition(adapter.itemCount)
        }
    }

    override fun onStateChange(state: MusicViewState) {
        when (state) {
            is MusicViewState.AddMusicSuss -> {
                isEnabled = true
                ProgressDialog.instance.dismiss()
                if (!state.isSuss) {
                    getString(R.string.music_add_file_not).toastLong()
                }
                // The returned list is cached even when isSuss is false. The cache is then reread
                // so the newly added rows bind as locked, and every selection is cleared before
                // the rows are rebound.
                MusicCacheUtils.addMusicList(state.list)
                getCacheMusic()
                adapter?.data?.forEach { it.isSelect = false }
                adapter?.notifyDataSetChanged()
                refreshAddBtn()
            }

            MusicViewState.ScanMusicEnd -> {
                val ite = adapter?.data?.size
                Mloger.d("音乐 ---- 扫描文件完成 $ite")
                // Removes the scanning footer. The empty view is shown only when the scan found no
                // files.
                adapter?.removeAllFooterView()
                if (adapter?.data?.isEmpty() == true) {
                    loadViewHelper?.restore()
                    loadViewHelper?.showEmpty()
                }
                refreshAddBtn()
            }

            MusicViewState.ScanMusicStart -> {
                Mloger.d("音乐 ---- 开始扫描文件")
                // Clears any empty view left by an earlier scan before the scanning footer is
                // attached.
                loadViewHelper?.restore()
                adapter?.notifyDataSetChanged()
                // Inflated without a parent, so the footer's layout parameters come from the
                // adapter when it is attached.
                val v = LayoutInflater.from(requireContext()).inflate(R.layout.item_add_music_scaning, null)
                adapter?.addFooterView(v)
                refreshAddBtn()
            }
        }
    }
}
