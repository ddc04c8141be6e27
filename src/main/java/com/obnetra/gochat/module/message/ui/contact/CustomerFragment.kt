/*
 * Shows the user's customer-service conversations in a pull-to-refresh list, and lets them accept
 * a pending contact, open an accepted chat, open a customer web page, and toggle a hide-entry
 * setting. Pull-to-refresh, becoming visible and each customer message event all call
 * viewModels.getConversation. Results come back through onStateChange, which fills the adapter or
 * shows the empty view. The adapter and loadViewHelper are created in initUI and used later in
 * onStateChange, so both are accessed null-safely.
 */
package com.obnetra.gochat.module.message.ui.contact

import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.base.utils.DomainHelper
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.adapter.viewholder.BaseAdapter
import com.obnetra.gochat.lib.common.adapter.viewholder.BindViewHolder
import com.obnetra.gochat.lib.common.emoji.EmojixUtils
import com.obnetra.gochat.lib.common.extend.toNormalNumber
import com.obnetra.gochat.lib.common.extend.setNicknameText
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.common.widget.load.LoadViewHelper
import com.obnetra.gochat.lib.framework.base.BaseVMFragment
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.message.bean.BeanCustomerConversation
import com.obnetra.gochat.lib.message.event.MessageEventHelper
import com.obnetra.gochat.lib.message.model.MOConversation
import com.obnetra.gochat.lib.message.utils.MessageUtils
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.message.databinding.FragmentCustomerBinding
import com.obnetra.gochat.module.message.databinding.ItemCustomerConversationBinding
import com.obnetra.gochat.module.message.utils.ChatUtils
import com.obnetra.gochat.module.message.viewmodels.CustomerState
import com.obnetra.gochat.module.message.viewmodels.CustomerViewModel
import com.obnetra.im.sdk.model.MOConversationType
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import androidx.fragment.app.viewModels

class CustomerFragment : BaseVMFragment<FragmentCustomerBinding, CustomerViewModel, CustomerState>(),
    OnRefreshLoadMoreListener {

    /**
     * Fragment-scoped view model from the androidx viewModels() delegate, so it survives
     * configuration changes with this fragment.
     */
    override val viewModels: CustomerViewModel by viewModels()

    private var adapter: BaseAdapter<BeanCustomerConversation,ItemCustomerConversationBinding>? = null
    private var loadViewHelper: LoadViewHelper? = null

    override fun initUI() {
        observe()

        binding.srlList.setOnRefreshLoadMoreListener(this)
        // Paging is off, so onLoadMore stays empty and each refresh replaces the whole list.
        binding.srlList.setEnableLoadMore(false)

        adapter = object :BaseAdapter<BeanCustomerConversation,ItemCustomerConversationBinding>(){
            override fun convert(
                holder: BindViewHolder<ItemCustomerConversationBinding>,
                item: BeanCustomerConversation
            ) {

                holder.viewBinding.tvName.setNicknameText(item.user)

                holder.viewBinding.qivAvatar.loadImage(item.user.avatar)

                holder.viewBinding.bvUnread.setBadge(item.unread)

                EmojixUtils.wrapView(holder.viewBinding.tvMessage)

                // Both texts are cleared when there is no last message, so a reused row does not
                // keep the previous item's summary and time.
                item.msg?.let {

                    // The summary is built against a fresh empty MOConversation, not a stored
                    // conversation for this user.
                    holder.viewBinding.tvMessage.text = ChatUtils.getMessageSummary(MOConversation(),it)

                    holder.viewBinding.tvTime.text = ChatUtils.getConversationTime(it.timestamp).toNormalNumber()

                }?:let {

                    holder.viewBinding.tvMessage.text = ""

                    holder.viewBinding.tvTime.text = ""
                }

                // The connect button shows only for contacts not yet accepted.
                holder.viewBinding.tvCustomerConnect.visibleOrGone(!item.accept)

                holder.viewBinding.tvCustomerConnect.setOnClickListener {

                    // On success the view model emits AccessContact, and onStateChange then opens
                    // the customer chat for that id.
                    viewModels.accessContact(item.user.id)


                }

                holder.viewBinding.root.setOnDebouncedClickListener {


                    // Tapping a row whose contact is not accepted does nothing; the user must use
                    // the connect button first.
                    if (item.accept){
                        AroHelper.Message.goHome(item.user.id,MOConversationType.Customer)
                    }



                }

            }


        }

        binding.rvConversations.adapter = adapter
        binding.btCustomerBack.setOnDebouncedClickListener{
            // The button label becomes the web page title, and the !! throws if no user info is
            // stored.
            AroHelper.Common.goGcWebView(DomainHelper.getInstance().customerUrl,
                binding.btCustomerBack.text.toString(),
                UserInfoUtils.getInstance().userInfo!!)


        }


        // Wraps the list so an empty list can be replaced by the empty-state view.
        loadViewHelper = LoadViewHelper(binding.rvConversations).apply { setBackgroundTransparent() }


        // The stored flag is set before the listener is attached, so this initial value does not
        // trigger a save.
        binding.scCustomerHideEntry.isChecked = UserInfoUtils.getInstance().isCustomerHide

        if (LanguageHelper.isRtl){
            // Mirrors the switch horizontally so it reads correctly in right-to-left layouts.
            binding.scCustomerHideEntry.rotationY = 180F
        }

        // Only user taps update the setting, not programmatic check changes
        binding.scCustomerHideEntry.setOnCheckedChangeListener { buttonView, isChecked ->

            if (buttonView.isPressed){

                // If saving fails, CustomerHideEntryFailed flips the switch back.
                viewModels.setHideEntryStatus(isChecked)

            }
        }
    }

    fun observe() {

        // Observed with the fragment as lifecycle owner, so every customer message event while
        // active reloads the list.
        MessageEventHelper.customerMessageEvent().observe(this){

            viewModels.getConversation()
        }

    }

    override fun onVisibleChange(visible: Boolean) {
        super.onVisibleChange(visible)

        // Records whether the customer list is on screen, and reloads the list each time it
        // becomes visible.
        MessageUtils.setInNowCustomer(visible)
        if (visible){
            viewModels.getConversation()
        }
    }

    override fun onStateChange(state: CustomerState) {

        when(state){
            is CustomerState.GetConversation ->{

                binding.srlList.finishRefresh()

                // Restores the list view first, so a previous empty view is cleared before
                // deciding again.
                loadViewHelper?.restore()

                if (state.data.isEmpty()){
                    loadViewHelper?.showEmpty()
                }

                // Called even for an empty list, so rows from an earlier load are removed.
                adapter?.setList(state.data)

            }

            is CustomerState.AccessContact->AroHelper.Message.goHome(state.id,MOConversationType.Customer);

            is CustomerState.CustomerHideEntryFailed ->{

                state.msg.toastShort()

                // Reverted in code, not by a tap, so isPressed is false and the listener does not
                // send the setting again.
                binding.scCustomerHideEntry.isChecked = !state.checked


            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {

        viewModels.getConversation()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {

    }


    
}
