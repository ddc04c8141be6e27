/*
 * Shows a four-column grid of games taken from the BeanVoiceGameParam in the fragment arguments.
 * The fragment never removes itself: a back press, a tap on the root layout and every game-jump
 * event from VoiceChatEvent all go through the callback set by setFragmentDismissCall. The host
 * must therefore set that callback, or none of these actions close anything.
 */
package com.obnetra.gochat.module.dating.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.obnetra.gochat.lib.api.arouter.bean.BeanVoiceGameParam
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.widget.recyclerview.GridItemDecoration
import com.obnetra.gochat.lib.message.event.VoiceChatEvent
import com.obnetra.gochat.lib.utils.getExtraData
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.module.dating.databinding.FragmentDatingListMoreGameBinding
import com.obnetra.gochat.module.dating.ui.dapter.VoiceChatGameMoreAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * 更多游戏
 */
class DatingListMoreGameFragment : Fragment() {
    private lateinit var binding: FragmentDatingListMoreGameBinding

    companion object {}

    /**
     * Null until setFragmentDismissCall is called, and while null every dismiss path does nothing.
     */
    private var callFragmentDismiss: (() -> Unit)? = null

    private var backCallbackEnable = true
    /**
     * Lazy, so the enabled state is read from backCallbackEnable only on first access; changing
     * the flag afterwards does not change the callback.
     */
    private val backCallback: OnBackPressedCallback by lazy {
        object : OnBackPressedCallback(backCallbackEnable) {
            override fun handleOnBackPressed() {
                callFragmentDismiss?.invoke()
            }
        }
    }

    private var moreData: BeanVoiceGameParam? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDatingListMoreGameBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tied to viewLifecycleOwner, so the callback stops taking back presses once the view is
        // destroyed. While it is registered, it takes them instead of the activity's default back
        // handling.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backCallback)

        binding.rlRoot.setOnDebouncedClickListener {
            dismissFragment()
        }
        initView()
        initObserver()
    }

    private fun dismissFragment() {
        callFragmentDismiss?.invoke()
    }

    /**
     * Returns the fragment so the call can be chained while the fragment is being built.
     */
    fun setFragmentDismissCall(callFragmentDismiss: (() -> Unit)): DatingListMoreGameFragment {
        this.callFragmentDismiss = callFragmentDismiss
        return this
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun initView() {
        // If the arguments are missing or hold something else, moreData stays null and the grid
        // stays empty.
        arguments?.getExtraData<BeanVoiceGameParam>()?.let {
            moreData = it as? BeanVoiceGameParam
        }

        binding.rvList.layoutManager = GridLayoutManager(context, 4)
        binding.rvList.addItemDecoration(GridItemDecoration(4, SizeUtils.dp2px(36f), false))
        val adapter = VoiceChatGameMoreAdapter()
        binding.rvList.adapter = adapter


        // The adapter's list is replaced only when the data is non-null, so a missing list leaves
        // the adapter as it was created.
        moreData?.data?.let {
            adapter.data?.clear()
            adapter.setList(it)
            adapter.notifyDataSetChanged()
        }
    }

    private fun initObserver() {
         // Observed with the fragment itself as lifecycle owner, not with viewLifecycleOwner, so
         // the observer lasts as long as the fragment.
         VoiceChatEvent.dealGameJump().observe(this@DatingListMoreGameFragment) {

            mLaunch {
                // Waits 200 ms after a game jump before closing, then invokes the dismiss callback
                // on the main thread.
                delay(200)
                withContext(Dispatchers.Main) {
                    dismissFragment()
                }
            }

        }
    }

}
