/*
 * Shows the room's ongoing PK matches as a swipeable pager with a dot indicator, and closes itself
 * only through a dismiss callback the caller supplies. initUI reads the room id from the
 * arguments, registers the event observers and asks the view model for the list. Each successful
 * reply rebuilds the pager and indicator through initIndicator. Game events remove, refresh, add
 * or patch entries in the view model's shared list, and an end event jumps to the page that
 * involves the current user. A GamesUtils flag is set in initUI and cleared in onDestroyView.
 */
package com.valtador.game.ui.dialog

import android.os.CountDownTimer
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.widget.dialog.ProgressDialog
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.utils.getExtraId
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.toastShort
import com.valtador.game.bean.ItemPk2OnGoing
import com.valtador.game.bean.Pk2Info
import com.valtador.game.bean.VoiceRoomPk2DetailReply
import com.valtador.game.event.GamesEvent
import com.valtador.game.utils.GamesUtils
import com.valtador.game.viewmodels.GameViewModel
import com.valtador.game.viewmodels.GameViewState
import com.valtador.lib.games.databinding.DialogPk2Binding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class Pk2Dialog: BaseFragment<DialogPk2Binding>() {
    private lateinit var adapter: FragmentStateAdapter
    private val viewModel by viewModels<GameViewModel>()
    /**
     * Stays null when the arguments carry no extra id. initIndicator then closes the dialog
     * instead of building pages, and createFragment depends on this check.
     */
    internal var roomId : Long ? = null
    /**
     * Set through setFragmentDismissCall. Back press, events, errors and an empty list all close
     * the dialog through this callback, so nothing closes while it is unset.
     */
    private var callFragmentDismiss: (() -> Unit)? = null
    private var countDownTimer: CountDownTimer?=null
    /**
     * Holds the page last reported by the scroll callback. It is reset to 0 when a PK is added, so
     * the rebuilt indicator starts on the first dot.
     */
    private var curPos = 0
    /**
     * A value of -1 means no page is pending. initIndicator stores the last index where the user
     * is on either side, and notifyPk2End uses it once.
     */
    private var hasMeIndex:Int = -1
    /**
     * Kept so a rebuild can unregister the previous callback before adding the new one; otherwise
     * each refresh would stack another listener.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    override fun initUI() {
        GamesUtils.instance.setPk2OnGoingDialogShow(true)
       // Bound to viewLifecycleOwner, so the callback goes away with the view. It forwards back
       // presses to the dismiss callback.
       activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner ,object:OnBackPressedCallback(true){
           override fun handleOnBackPressed() {
               callFragmentDismiss?.invoke()
           }
       })
        binding.rlRoot.setOnDebouncedClickListener {  }
        // The let block writes the id into the view model only when one is present; otherwise
        // viewModel.roomId keeps its old value.
        roomId = arguments?.getExtraId<Long?>()?.let {
            viewModel.roomId = it
            it
        }
        ProgressDialog.instance.dismiss()
        initObserver()
        viewModel.getPk2OnGoingList_2()
    }

    private fun initObserver() {
        GamesEvent.closePk2Dialog().observe(this){
            // Waits 200 ms before closing, and withContext(Main) runs the dismiss on the main
            // thread.
            mLaunch {
                delay(200)
                withContext(Dispatchers.Main){
                    dismissFragment()
                }
            }
        }
        GamesEvent.pk2OnGoingRefresh().observe(this) {
            viewModel.getPk2OnGoingList_2()
        }
 
        // Removes the closed PK from the shared list. If that empties the list the dialog closes,
        // otherwise the pages are rebuilt from what remains. An unknown id changes nothing.
        GamesEvent.pk2OnGoingSingleClose().observe(this) {reply->
            val list = viewModel.pk2OnGoingList?.items?.find {
                it.id == reply.info.id
            }
            if(list != null) {
                viewModel.pk2OnGoingList?.items?.remove(list)
                when {
                    viewModel.pk2OnGoingList?.items?.isEmpty() == true -> {
                      dismissFragment()
                        return@observe
                    }
                }
                viewModel.pk2OnGoingList?.items?.let { items -> initIndicator(items) }
            }

        }
        GamesEvent.notifyPk2End().observe(this) {pk2ItemReply->
            val list = viewModel.pk2OnGoingList?.items?.find {
                it.id == pk2ItemReply.id
            }
            if (list == null) return@observe

            // Acts only when the current user is one side of this PK, judged here by the user
            // objects rather than leftId and rightId.
            if (pk2ItemReply.rightUser?.id != UserInfoUtils.instance.getUserId() &&
                pk2ItemReply.leftUser?.id != UserInfoUtils.instance.getUserId()
            ) return@observe

            when {
                // Selects the remembered page once, then resets hasMeIndex so later end events do
                // not jump again.
                hasMeIndex != -1 -> {
                    binding.rvPager.currentItem = hasMeIndex
                    curPos = hasMeIndex
                    binding.indicatorView.setSelected(curPos)
                    hasMeIndex = -1
                }
            }
        }
        GamesEvent.pk2OnGoingAdd().observe(this) {
             curPos = 0
            viewModel.getPk2OnGoingList_2()
        }

        GamesEvent.notifyPk2Detail().observe(this) { reply->
            val info = viewModel.pk2OnGoingList?.items?.find {
                it.id == reply.info.id
            }
            // Patches the ids in place so the next initIndicator pass can find the user's page.
            // The pager is not rebuilt here.
            info?.apply {
                leftId = reply.info.leftId
                rightId = reply.info.rightId
            }
        }
        viewModel.viewState.observe(this) {
            when (it) {
                is GameViewState.GetPk2OnGoingListSuccess -> {
                    it.reply?.items?.let {
                        initIndicator(it)
                    }
                    // Pages are built before this check, so an empty reply first sets an empty
                    // pager and then closes.
                    if(it.reply?.items.isNullOrEmpty()){
                      dismissFragment()
                    }
                }
                is GameViewState.Error -> {
                    it.msg.toastShort()
                    dismissFragment()
                }

                else -> {}
            }
        }
    }

    internal fun dismissFragment() {
      callFragmentDismiss?.invoke()
    }


    fun setFragmentDismissCall(callFragmentDismiss: () -> Unit): Pk2Dialog {
        this.callFragmentDismiss = callFragmentDismiss
        return this
    }

    /**
     * Builds a fresh adapter and callback on each call. hasMeIndex is taken from the view model's
     * list rather than items, so it matches a page only when both hold the same order.
     */
    private fun initIndicator(items: ArrayList<ItemPk2OnGoing>) {
        if(roomId == null) {
            dismissFragment()
            return
        }
        viewModel.pk2OnGoingList?.items?.forEachIndexed{ index, itemPk2OnGoing ->
            if (itemPk2OnGoing.leftId == UserInfoUtils.instance.getUserId() || itemPk2OnGoing.rightId == UserInfoUtils.instance.getUserId()){
                hasMeIndex = index
            }
        }
        val list = arrayListOf<VoiceRoomPk2DetailReply>()
        items.forEach {
            list.add(
                VoiceRoomPk2DetailReply(
                    Pk2Info(
                        it.id,
                        expectEndTime = it.expectEndTime,
                        duration = it.duration),null,null
                )
            )
        }
        // Each page gets its item and a roomId that was checked non-null above.
        adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return items.size
            }
            override fun createFragment(position: Int): Fragment {
                return Pk2Fragment.newInstant(
                    items[position],
                    roomId!!
                )
            }
        }
        binding.rvPager.let {
            it.adapter = adapter
        }
        pageChangeCallback?.let { binding.rvPager.unregisterOnPageChangeCallback(it) }
        val callback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // onPageScrolled reports the page on the left during a drag. When swiping from
                // page 1 to page 2, the dot stays on 1 until page 2 settles.
                binding.indicatorView.setSelected(position)
                curPos = position
            }

        }
        pageChangeCallback = callback
        binding.rvPager.registerOnPageChangeCallback(callback)
        binding.indicatorView.addAllPoint(items.size)
        binding.indicatorView.setSelected(curPos)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the flag set in initUI.
        GamesUtils.instance.setPk2OnGoingDialogShow(false)
    }

}
