/*
 * Shows a four-column grid of room games and loads them for the current voice chat id through the
 * activity-scoped RoomGamesViewModel. initUI sets up the load helper and the adapter before it
 * asks for the games, so both exist when onStateChange handles the result. Tapping a game or the
 * background removes the fragment through dismiss, which then runs the host's listener. A game tap
 * also posts that game to the VoiceChatEvent game-jump event.
 */
package com.obnetra.gochat.module.dating.dialog

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.obnetra.gochat.lib.api.arouter.bean.BeanGameVerbose
import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.widget.load.LoadViewHelper
import com.obnetra.gochat.lib.common.widget.recyclerview.GridSpaceItemDecoration
import com.obnetra.gochat.lib.framework.base.BaseVMFragment
import com.obnetra.gochat.lib.imgload.glide.load
import com.obnetra.gochat.lib.message.event.VoiceChatEvent
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.lib.utils.toastLong
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.databinding.FragmentDatingRoomMoreGameBinding
import com.obnetra.gochat.module.dating.databinding.ItemDatingRoomMoreGameBinding
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper
import com.obnetra.gochat.module.dating.viewmodels.RoomGamesState
import com.obnetra.gochat.module.dating.viewmodels.RoomGamesViewModel
import com.obnetra.gochat.module.dating.viewmodels.VoiceChatViewModel
import com.tencent.mars.xlog.Mloger

class DatingRoomMoreGameFragment :
    BaseVMFragment<FragmentDatingRoomMoreGameBinding, RoomGamesViewModel, RoomGamesState>() {

    private val mRoomViewModels: VoiceChatViewModel by activityViewModels()
    /**
     * Being activity-scoped, the loaded games state outlives this fragment's removal and can be
     * shared with other fragments of the same activity.
     */
    override val viewModels: RoomGamesViewModel by activityViewModels()

    private var mAdapter: BaseAdapter<BeanGameVerbose, ItemDatingRoomMoreGameBinding>? = null
    /**
     * Runs after every dismiss, even when removing the fragment threw.
     */
    private var dismissListener: ((() -> Unit))? = null

    private var loadViewHelper: LoadViewHelper? = null

    override fun initUI() {
        initRecyclerView()
        initClick()
        viewModels.getAllGames(VoiceChatHelper.instance.getVoiceChatId())
    }

    private fun initRecyclerView() {
        // Wraps rvGames so the empty view set up below can take the list's place.
        loadViewHelper = LoadViewHelper(binding.rvGames).apply { setBackgroundTransparent() }
        loadViewHelper?.setEmptyMessage(
            R.drawable.icon_dating_voice_empty,
            getString(com.obnetra.gochat.lib.common.R.string.common_no_data_tips),
            color(R.color.white),
            null
        )
        mAdapter = object :
            BaseAdapter<BeanGameVerbose, ItemDatingRoomMoreGameBinding>() {
            override fun convert(
                holder: BindViewHolder<ItemDatingRoomMoreGameBinding>,
                item: BeanGameVerbose
            ) {
                // Non-breaking spaces pad both sides, so "Chess" is shown with one unbreakable
                // space before and after it.
                holder.viewBinding?.tvGameName?.text = "\u00A0" + item.game.name + "\u00A0"
                holder.viewBinding?.ivGame?.load(item.game.icon)
                holder.itemView.setOnDebouncedClickListener {
                    // The overlay is removed first, and the chosen game is posted afterwards to
                    // the game-jump event.
                    dismiss()
                    VoiceChatEvent.dealGameJump().postValue(item.game)
                }
            }
        }
      binding.rvGames.apply {
          layoutManager = GridLayoutManager(requireContext(), 4)
          // The column count of 4 has to match the GridLayoutManager's span count above.
          addItemDecoration(GridSpaceItemDecoration(4, ppx(18), ppx(3)))
          adapter = mAdapter
      }
    }
    fun setDismissListener(listener: () -> Unit) {
        dismissListener = listener
    }

    private fun initClick() {
        binding.cltPlayerBg.setOnClickListener {
            dismiss()
        }
        // consume clicks on the content so they don't reach the background
        binding.llContent.setOnClickListener {

        }
    }

    /**
     * commitNowAllowingStateLoss removes the fragment at once, even after state is saved. Any
     * exception is only logged, and the listener still runs.
     */
    fun dismiss() {
        try {
            parentFragmentManager.beginTransaction().apply {
                remove(this@DatingRoomMoreGameFragment)
                commitNowAllowingStateLoss()
            }
        } catch (e: Exception) {
            Mloger.d("remove fragment exception:" + e.message)
        }
        dismissListener?.invoke()
    }

    override fun onStateChange(state: RoomGamesState) {
        if (state is RoomGamesState.LoadGamesFail) {
            loadViewHelper?.restore()
            // On failure, the empty view appears only if nothing is loaded yet, so an earlier list
            // stays visible behind the toast.
            if (mAdapter?.data?.isEmpty() == true) loadViewHelper?.showEmpty()
            state.msg.toastLong()
        } else if (state is RoomGamesState.LoadGamesSuccess) {
            loadViewHelper?.restore()
            // setList replaces the whole list, and an empty result then shows the empty view.
            mAdapter?.setList(state.games)
            if (state.games.isEmpty() == true) loadViewHelper?.showEmpty()
        }
    }

}
