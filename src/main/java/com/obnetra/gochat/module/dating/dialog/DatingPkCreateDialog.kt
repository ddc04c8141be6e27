/*
 * Collects the settings for a new PK (participants, title, time limit and gift) in one
 * BeanPkCreateParams object taken from the fragment arguments, shows them, and submits them
 * through DatingPkViewModel. Title edits and participant removals change that object in place.
 * Choosing participants, a time limit or a gift instead posts the same object on a VoiceChatEvent
 * channel and closes this fragment, leaving the next step to whoever listens. Back presses,
 * outside taps, the close button and a successful create all end in dismissFragment, which removes
 * the fragment and then runs the optional dismiss callback.
 */
package com.obnetra.gochat.module.dating.dialog

import android.content.Intent
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obnetra.gochat.lib.api.arouter.bean.BeanPkCreateParams
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.widget.recyclerview.CommonItemDecoration
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.message.event.VoiceChatEvent
import com.obnetra.gochat.lib.utils.dpx
import com.obnetra.gochat.lib.utils.getExtraData
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.dating.adapter.DatingPkSelectUserAdapter
import com.obnetra.gochat.module.dating.databinding.FragmentDatingPkCreateBinding
import com.obnetra.gochat.module.dating.ui.activity.pk.DatingPkHistoryActivity
import com.obnetra.gochat.module.dating.viewmodels.DatingPkViewModel
import com.obnetra.gochat.module.dating.viewmodels.DatingPkViewState
import com.tencent.mars.xlog.Mloger

class DatingPkCreateDialog : BaseFragment<FragmentDatingPkCreateBinding>() {

    private val listAdapter by lazy {
        DatingPkSelectUserAdapter()
    }

    private val viewModel by viewModels<DatingPkViewModel>()

    /**
     * Shared, mutable creation parameters; if the arguments hold no BeanPkCreateParams this stays
     * null and the safe-call edits below do nothing.
     */
    var hasPickData: BeanPkCreateParams? = null

    private var callFragmentDismiss: (() -> Unit)? = null

    override fun initUI() {
        // Bound to viewLifecycleOwner so the callback goes away with the view; while registered it
        // replaces the default back action with removing this fragment.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    dismissFragment()
                }
            },
        )
        hasPickData = arguments?.getExtraData() as? BeanPkCreateParams
        renderUi()
        initClick()
        initObserver()
        // A gift is requested only when none was carried in; the bagTabLiveData observer then
        // picks a default.
        if (hasPickData?.selectGift == null) {
            viewModel.getGift()
        }
    }

    private fun initObserver() {
        viewModel.viewState.observe(this) {
            when (it) {
                is DatingPkViewState.CreatePkSuccess -> {
                    dismissFragment()
                }

                is DatingPkViewState.Error -> {
                    it.msg.toastShort()
                }

                else -> {}
            }
        }

        // The first entry of the gift list becomes the default gift; a null or empty list is
        // reported as a network error instead.
        viewModel.bagTabLiveData.observe(this) {
            if (!it.isNullOrEmpty()) {
                it.first()?.let { gift ->
                    hasPickData?.selectGift = gift
                    binding.ivGift.loadImage(gift.staticSrc)
                }
            } else {
                string(R.string.network_error).toastShort()
            }
        }
    }

    private fun renderUi() {
        binding.rvUser.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        binding.rvUser.addItemDecoration(CommonItemDecoration(dpx(0), dpx(0), dpx(0)))
        binding.rvUser.adapter = listAdapter
        // A removal updates both the adapter's list and the params data (matched by id), so the
        // displayed and submitted participants stay the same.
        listAdapter.setOnDeleteListener(object : DatingPkSelectUserAdapter.OnDeleteListener {
            override fun onDelete(item: BeanUserInfo) {
                listAdapter.data?.remove(item)
                listAdapter.notifyDataSetChanged()
                hasPickData?.data?.removeAll { it.id == item.id }
            }
        })
        hasPickData?.let {
            if (!it.data.isNullOrEmpty()) {
                listAdapter.setList(it.data)
            }
            if (!it.title.isNullOrEmpty()) {
                binding.tvPkTitle.text = it.title
            }
            // Codes 1 to 4 map to 5, 10, 30 and 60 minute labels, 5 to the manual-end label and 0
            // to blank text; any other value leaves the layout's text untouched.
            when (it.timeLimitType) {
                0 -> {
                    binding.tvTime.text = ""
                }
                1 -> {
                    binding.tvTime.text = string(R.string.time_limit_5_min)
                }
                2 -> {
                    binding.tvTime.text = string(R.string.time_limit_10_min)
                }
                3 -> {
                    binding.tvTime.text = string(R.string.time_limit_30_min)
                }
                4 -> {
                    binding.tvTime.text = string(R.string.time_limit_60_min)
                }
                5 -> {
                    binding.tvTime.text =
                        string(com.obnetra.gochat.module.dating.R.string.dating_pk_time_limit_hand_end)
                }
            }
            if (it.selectGift != null) {
                binding.ivGift.loadImage(it.selectGift!!.staticSrc)
            }
        }
    }

    private fun initClick() {
        binding.flRoot.setOnDebouncedClickListener {
            dismissFragment()
        }
        // An empty listener makes taps on the panel stop here rather than reach flRoot, whose
        // click closes the fragment.
        binding.rlBg.setOnDebouncedClickListener { }
        binding.ivClose.setOnDebouncedClickListener {
            dismissFragment()
        }
        binding.ivAdd.setOnDebouncedClickListener {
            // The same params instance is handed to the participant picker before this fragment is
            // removed.
            VoiceChatEvent.showPkSelectUserDialog().postValue(hasPickData)
            dismissFragment()
        }
        binding.rlTimeLimit.setOnDebouncedClickListener {
            VoiceChatEvent.showPkTimeLimitDialog().postValue(hasPickData)
            dismissFragment()
        }
        binding.rlTitle.setOnDebouncedClickListener {
            // Falls back to an empty string, so the non-null assertion passed to the edit dialog
            // cannot fail.
            val title =
                if (hasPickData != null && !hasPickData!!.title.isNullOrEmpty()) hasPickData!!.title else ""
            DatingPkNameEditDialog(object : DatingPkNameEditDialog.OnEditChange {
                override fun onChange(str: String) {
                    hasPickData?.title = str
                    // Title is stored in both the params and the label, which the confirm handler
                    // later copies back.
                    binding.tvPkTitle.text = str
                }
            }, title!!)
                .setOnDismissListener {
                    // Posted when the name dialog closes, whether or not the title changed.
                    VoiceChatEvent.interruptKeyboardListen().postValue(false)
                }
                .show(requireContext())
        }
        binding.rlGift.setOnDebouncedClickListener {
            VoiceChatEvent.showSelectPkGiftDialog().postValue(hasPickData)
            dismissFragment()
        }
        binding.llHistory.setOnDebouncedClickListener {
            val intent = Intent()
            intent.setClass(requireContext(), DatingPkHistoryActivity::class.java)
            requireContext().startActivity(intent)
        }
        binding.tvConfirm.setOnDebouncedClickListener {
            // With no params object the confirm tap does nothing.
            hasPickData?.let {
                // Checks run in order: participants first, then title. For example one participant
                // and an empty title show only the "less than 2" message.
                if (it.data == null || it.data!!.isEmpty()) {
                    toastShort(com.obnetra.gochat.module.dating.R.string.dating_pk_create_user_less_than_2)
                    return@setOnDebouncedClickListener
                }
                if(it.data!!.size < 2) {
                    toastShort(com.obnetra.gochat.module.dating.R.string.dating_pk_create_user_less_than_2)
                    return@setOnDebouncedClickListener
                }
                if (it.title.isNullOrEmpty()) {
                    toastShort(com.obnetra.gochat.module.dating.R.string.dating_pk_title_can_no_empty)
                    return@setOnDebouncedClickListener
                }
                // The label text replaces the stored title just before submission; a
                // CreatePkSuccess state then closes the fragment.
                it.title = binding.tvPkTitle.text.toString()
                viewModel.createPk(it)
            }
        }
    }

    private fun dismissFragment() {
        try {
            // commitNowAllowingStateLoss removes the fragment at once, even after state is saved;
            // a thrown exception is only logged.
            var transaction = parentFragmentManager.beginTransaction()
            transaction.remove(this@DatingPkCreateDialog)
            transaction.commitNowAllowingStateLoss()
        } catch (e: Exception) {
            Mloger.d("remove fragment exception:" + e.message)
        }
        // Runs even when removal threw, so the caller is told of the dismissal in every case.
        callFragmentDismiss?.invoke()
    }

    /**
     * Returns this so the callback can be set while the fragment is being built.
     */
    fun setFragmentDismissCall(callFragmentDismiss: () -> Unit): DatingPkCreateDialog {
        this.callFragmentDismiss = callFragmentDismiss
        return this
    }
}
