/*
 * Shows a short gift wall for the profile user (mUserId) inside the shared profile-resource
 * layout. Tapping a gift opens a send-gift dialog aimed at that user. The "more" action hands off
 * to the activity-scoped PersonalUIViewModel for the full wall. The list loads in initOther and
 * reloads whenever a send-gift success event names this user as a receiver.
 */
package com.obnetra.gochat.module.mine.ui.widget.personal

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.obnetra.gochat.lib.api.arouter.bean.BeanSendGiftParam
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.fragment.MineGiftWallFragment
import com.obnetra.gochat.module.mine.fragment.SendGiftDialogFragment
import com.obnetra.gochat.module.mine.http.MineSocketApi
import com.obnetra.gochat.module.mine.viewmodels.PersonalUIViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PersonalGiftFragment : AbsPersonalResFragment() {

    private val uiViewModel: PersonalUIViewModel by activityViewModels()

    private val mGiftAdapter: MineGiftWallFragment.GiftWallAdapter by lazy {
        // Each tap builds a fresh send param with mUserId as the only receiver and the tapped gift
        // attached. The dialog is shown on childFragmentManager, so it belongs to this fragment.
        MineGiftWallFragment.GiftWallAdapter(false) { giftInfo ->
            SendGiftDialogFragment.newInstance(
                sendGiftParam = BeanSendGiftParam(
                    1,
                    giftInfo.id,
                    0,
                    arrayListOf(mUserId),
                    null,
                    giftInfo,
                ),
                string(R.string.mine_gift_send_text)
            ).show(childFragmentManager, SendGiftDialogFragment::class.java.name)
        }
    }

    override fun initUI() {
        super.initUI()
        // requestGiftList later updates this same lazy adapter instance, so its results land in
        // this RecyclerView.
        binding.rvRes.adapter = mGiftAdapter
    }

    override fun getMoreText(): String {
        return string(R.string.mine_profile_gift_all)
    }

    override fun clickMore() {
        uiViewModel.goPersonalGiftWall()
    }

    override fun initOther() {
        super.initOther()
        // Initial load; the observer below calls the same request again, so each reload fetches
        // the list anew.
        requestGiftList()
        // Reload the wall when a gift was sent to the user shown here
        EventHelper.sendGiftSuccessEvent.observe(this) { reply ->
            reply.localNormalGiftReceiverId?.let { localNormalGiftReceiverId ->
                if (localNormalGiftReceiverId.contains(mUserId)) {
                    requestGiftList()
                }
            }
        }
    }

    private fun requestGiftList() {
        lifecycleScope.launch {
            httpFlow {
                // Every call sends identical arguments, so a reload replaces the shown list rather
                // than appending to it.
                MineSocketApi.requestGiftWall(mUserId, 0L, 16)
            }.next { res ->
                val giftGains = res.data?.giftGains ?: arrayListOf()
                // The adapter is touched only on mMain because RecyclerView adapters must be
                // updated on the main thread.
                withContext(mMain) {
                    mGiftAdapter.setList(giftGains)
                }
            }
        }
    }
}
