/*
 * Shows one page of stickers in a five-column grid. Each cell fetches its sticker file on the IO
 * dispatcher, then loads that local file with Glide, as an animated GIF or as a still image.
 * Tapping a cell publishes that sticker through VoiceChatEvent. The list reaches the fragment only
 * through the arguments that newInstance builds, and initRecyclerView reads it back from there.
 */
package com.obnetra.gochat.module.dating.ui.voice.face

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ImageUtils
import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.imgload.glide.GlideApp
import com.obnetra.gochat.lib.message.bean.BeanSticker
import com.obnetra.gochat.lib.message.event.VoiceChatEvent
import com.obnetra.gochat.lib.utils.getExtraData
import com.obnetra.gochat.lib.utils.mIO
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.module.dating.databinding.FragmentVoiceRoomFaceListChildBinding
import com.obnetra.gochat.module.dating.databinding.ItemVoiceRoomStickerBinding
import com.obnetra.gochat.module.dating.utils.StickerUtils
import com.obnetra.gochat.module.dating.viewmodels.VoiceStickerViewModel
import java.io.File
import kotlinx.coroutines.withContext

class StickerChildFragment : BaseFragment<FragmentVoiceRoomFaceListChildBinding>() {

    companion object {
        fun newInstance(child: List<BeanSticker>): StickerChildFragment {
            return StickerChildFragment().apply {
                arguments = Bundle().apply {
                    // Stored as a serializable ArrayList under the "extraData" key;
                    // initRecyclerView casts what getExtraData returns back to a mutable list of
                    // stickers.
                    putSerializable("extraData", ArrayList(child))
                }
            }
        }
    }



    /**
     * Set in initRecyclerView and set to null in onDestroyView, so the fragment holds the adapter
     * only while its view exists.
     */
    private var adapter: BaseAdapter<BeanSticker, ItemVoiceRoomStickerBinding>? = null

    override fun initUI() {
        initRecyclerView()
        initObserve()
    }

    private fun initRecyclerView() {

        val stickerList = arguments?.getExtraData() as MutableList<BeanSticker>

        binding.rvSticker.layoutManager = GridLayoutManager(context, 5)
        adapter = object : BaseAdapter<BeanSticker, ItemVoiceRoomStickerBinding>(stickerList) {
            override fun convert(holder: BindViewHolder<ItemVoiceRoomStickerBinding>, item: BeanSticker) {

                // The URL is tagged before the download starts, so the check after the download
                // can tell whether this recycled cell still shows the same sticker.
                holder.viewBinding.ivSticker.tag = item.url
                mLaunch(mMain) {

                    val imagePath = withContext(mIO) {
                        StickerUtils.downSticker(item.url)
                    }

                    // The holder may have been rebound to another sticker while downloading.
                    if (holder.viewBinding.ivSticker.tag != item.url) return@mLaunch


                    // The type is taken from the downloaded file itself and picks which Glide
                    // branch below runs.
                    val type = ImageUtils.getImageType(imagePath)

                    val glideRequestManager = GlideApp.with(holder.viewBinding.ivSticker)

                    // GIFs go through asGif so they animate; both branches skip Glide's memory
                    // cache.
                    if (type == ImageUtils.ImageType.TYPE_GIF)
                        glideRequestManager
                            .asGif()
                            .load(File(imagePath))
                            .skipMemoryCache(true)
                            .into(holder.viewBinding.ivSticker)
                    else
                        glideRequestManager
                            .load(File(imagePath))
                            .skipMemoryCache(true)
                            .into(holder.viewBinding.ivSticker)

                }

                // The debounce key is shared by every cell, and each tap posts the sticker bound
                // to this cell.
                holder.itemView.setOnDebouncedClickListener("item_rvSticker" ){
                    VoiceChatEvent.sendStickerEvent().postValue(item)
                }


            }
        }
        binding.rvSticker.adapter = adapter


    }

    override fun initOther() {
        initClick()
    }

    override fun onDestroyView() {
        // Cleared before the superclass call, so the adapter is released along with the view.
        adapter = null
        super.onDestroyView()
    }

    private fun initClick() {

    }

    val viewModels : VoiceStickerViewModel by viewModels()

    private fun initObserve() {

    }

}
