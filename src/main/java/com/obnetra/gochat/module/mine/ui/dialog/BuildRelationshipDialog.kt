/*
 * Shows a bottom dialog where the current user picks a relationship type with another user and
 * sends an invite. convertView reads the target user, a custom coin price and a couple flag from
 * the arguments, and builds the type list from RelationshipUtils. It then wires the clicks, fills
 * the avatars and hints, and binds the horizontal type list. Picking a type marks it as the only
 * selected item and calls changeSetRelationshipUi, which switches the name area between hidden,
 * fixed swappable names, or editable names with a coin price. The build button takes the selected
 * item and, after confirmation, sends either a couple invite or a relationship invite.
 */
package com.obnetra.gochat.module.mine.ui.dialog

import android.text.Editable
import android.text.TextWatcher

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.KeyboardUtils
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanRelationshipBuildType
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.api.arouter.gcenum.RelationshipType
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.widget.dialog.BaseNiceDialog
import com.obnetra.gochat.lib.common.widget.dialog.ConfirmCancelDialog
import com.obnetra.gochat.lib.common.widget.dialog.ViewHolder
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.getExtraData
import com.obnetra.gochat.lib.utils.getExtraStatus
import com.obnetra.gochat.lib.utils.getExtraValue
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.databinding.DialogBuildRelationshipBinding
import com.obnetra.gochat.module.mine.ui.adapter.relationship.RelationshipBuildTypeAdapter
import com.obnetra.gochat.module.mine.utils.RelationshipUtils

class BuildRelationshipDialog : BaseNiceDialog() {

    /**
     * Assigned in convertView, so every other method here must run after it.
     */
    lateinit var binding: DialogBuildRelationshipBinding
    private val mAdapter: RelationshipBuildTypeAdapter by lazy { RelationshipBuildTypeAdapter() }
    private var userInfo: BeanUserInfo? = null
    private lateinit var relationshipList: MutableList<BeanRelationshipBuildType>
    /**
     * Coin price from the arguments; the custom branch shows it divided by 100.
     */
    private var customCoin = 0L
    /**
     * Passed to getRelationshipList to decide which types are offered.
     */
    private var hasCouple = false
    override fun intLayoutId() = R.layout.dialog_build_relationship

    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog?) {
        setShowBottom(true)
        binding = DialogBuildRelationshipBinding.bind(holder.convertView)
        // A missing argument, or one of the wrong type, gives null here, 0 for the coin and false
        // for the couple flag.
        userInfo = arguments?.getExtraData() as? BeanUserInfo
        customCoin = (arguments?.getExtraValue() as? Long) ?: 0L
        hasCouple = (arguments?.getExtraStatus() as? Boolean) ?: false
        relationshipList = RelationshipUtils.getRelationshipList(hasCouple).toMutableList()
        // The dismiss does not return, so the init calls below still run; initData then just skips
        // the right avatar and hints.
        if (userInfo == null) {
            dismissAllowingStateLoss()
        }
        // relationshipList must already be built, because initClick reads its last entry and
        // initData its first; an empty list would throw in either.
        initClick()
        initData()
        initListView()
        initObserver()
    }

    private fun initData() {
        UserInfoUtils.getInstance().userInfo?.apply {
            binding.qivLeftAvatar.loadImage(this.avatar)
        }
        userInfo?.apply {
            binding.qivRightAvatar.loadImage(this.avatar)
            val he = getString(
                if (GoChatUtlis.isFemale(this.gender)) com.obnetra.gochat.lib.common.R.string.common_she
                else com.obnetra.gochat.lib.common.R.string.common_he
            )
            binding.etLeftRelationship.hint = getString(R.string.mine_relationship_i_am)
            binding.etRightRelationship.hint = getString(R.string.mine_relationship_he_is,he)
        }
        // The first type's layout is shown on open.
        changeSetRelationshipUi(relationshipList[0])
    }

    private fun initClick() {
        binding.ivClose.setOnDebouncedClickListener {
            dismissAllowingStateLoss()
        }
        binding.ivChange.setOnClickListener { exchangeRelationship() }
        // Both text watchers write into this captured item, the last list entry, whichever item is
        // selected.
        val beanRelationshipBuildType = relationshipList.last()
        binding.etLeftRelationship.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                beanRelationshipBuildType.leftName = s.toString()
                val s1 = beanRelationshipBuildType.leftName
                val s2 = beanRelationshipBuildType.rightName
                // The button is enabled only when both names are non-empty, e.g. left "A" and
                // right "" leaves it disabled.
                binding.flBuildRelationship.isEnabled = (!s1.isNullOrEmpty() && !s2.isNullOrEmpty())
            }

        })
        binding.etRightRelationship.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                beanRelationshipBuildType.rightName = s.toString()
                val s1 = beanRelationshipBuildType.leftName
                val s2 = beanRelationshipBuildType.rightName
                binding.flBuildRelationship.isEnabled = (!s1.isNullOrEmpty() && !s2.isNullOrEmpty())
            }

        })
        binding.flBuildRelationship.setOnDebouncedClickListener {
            // Only the first selected item is used; nothing happens if none is selected or the
            // target user is null.
            mAdapter.data.firstOrNull { it.isSelected }?.apply item@{
                userInfo?.apply {
                    ConfirmCancelDialog()
                        .setTitle(string(R.string.mine_relationship_confirm_content, this.nickname, this@item.rightName))
                        .setConfirm(string(R.string.mine_relationship_comfirm_str))
                        .setCancel(string(R.string.mine_relationship_cancel_str))
                        .setConfirmListener {
                            // The couple type sends an invite carrying only the user id and no
                            // names.
                            if (this@item.type==RelationshipType.single_type_cp.type){
                                //发起匹配
                                ProHelper.message.sendCoupleInviteMessage(this.id)
                            }else{
                                // The arguments are the two-way flag from RelationshipUtils, both
                                // names in their current order (possibly swapped), and a custom
                                // flag that is true only for the custom type.
                                ProHelper.message.sendRelationshipInviteMessage(
                                    this.id,
                                    RelationshipUtils.isTwoway(this@item.type),
                                    this@item.leftName,
                                    this@item.rightName,
                                    (this@item.type == RelationshipType.custom.type),
                                    this@item.type
                                )
                            }
                            // The dismiss happens only on confirm; cancelling leaves this dialog
                            // open.
                            dismissAllowingStateLoss()
                        }
                        .show(requireContext())
                }
            }
        }
    }

    private fun initListView() {
        mAdapter.setOnSelectedListener(object :RelationshipBuildTypeAdapter.OnSelectedListener{
            override fun onSelected(item: BeanRelationshipBuildType) {
                // Clearing every flag first keeps at most one item selected; the match below is by
                // type, not by reference.
                mAdapter.data.forEach { it.isSelected = false }
                val findIndex = mAdapter.data.firstOrNull { it.type == item.type }?.apply {
                    this.isSelected = true
                    // isPreSelected is set here but never cleared in this class.
                    this.isPreSelected = true
                }
                // A full refresh is needed because the old selection may be at any position.
                mAdapter.notifyDataSetChanged()
                if (findIndex != null) {
                    changeSetRelationshipUi(findIndex)
                }
            }

        })
        binding.rvRelationship.apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            mAdapter.setList(relationshipList)
        }
    }

    /**
     * Swaps the selected item's names in place, so a later invite sends them reversed, e.g. left
     * "A", right "B" becomes left "B", right "A". Only the text views shown in two-way mode are
     * updated.
     */
    private fun exchangeRelationship(){
        mAdapter.data.firstOrNull { it.isSelected }?.apply {
            val changeName = this.leftName
            leftName = this.rightName
            rightName = changeName
            binding.tvLeftRelationship.text = leftName
            binding.tvRightRelationship.text = rightName
        }
    }

    private fun changeSetRelationshipUi(bean: BeanRelationshipBuildType) {
        // Hides the keyboard from both fields before the layout switches.
        KeyboardUtils.hideSoftInput(binding.etLeftRelationship)
        KeyboardUtils.hideSoftInput(binding.etRightRelationship)
        // Only the three way types are handled. Any other value leaves the views as they were.
        when(RelationshipUtils.getWayType(bean.type)){
            // Single types need no names, so the name area and the coin are hidden and the button
            // is always enabled.
            RelationshipUtils.TYPE_SINGLE->{
                binding.rlSetRelationship.gone()
                binding.tvSetRelationship.gone()
                binding.flBuildRelationship.isEnabled = true
                binding.ivCoin.gone()
                binding.tvCoin.gone()
            }
            // Two-way types show fixed names in text views with the swap icon.
            RelationshipUtils.TYPE_TWOWAY->{
                binding.rlSetRelationship.visible()
                binding.tvSetRelationship.visible()

                binding.ivChange.visible()
                binding.etLeftRelationship.gone()
                binding.etRightRelationship.gone()
                binding.tvLeftRelationship.visible()
                binding.tvRightRelationship.visible()
                binding.tvLeftRelationship.text = bean.leftName
                binding.tvRightRelationship.text = bean.rightName
                binding.flBuildRelationship.isEnabled = true
                binding.ivCoin.gone()
                binding.tvCoin.gone()
            }
            RelationshipUtils.TYPE_CUSTOM->{
                // The button state comes from the stored names, so reopening the custom type keeps
                // any names already typed.
                binding.flBuildRelationship.isEnabled = (!bean.leftName.isNullOrEmpty() && !bean.rightName.isNullOrEmpty())
                binding.rlSetRelationship.visible()
                binding.tvSetRelationship.visible()

                binding.ivChange.gone()
                binding.etLeftRelationship.visible()
                binding.etRightRelationship.visible()
                binding.tvLeftRelationship.gone()
                binding.tvRightRelationship.gone()
                // setText fires the text watchers, which copy these names into the last list entry
                // and re-check the button.
                binding.etLeftRelationship.setText(bean.leftName)
                binding.etRightRelationship.setText(bean.rightName)
                binding.ivCoin.visible()
                binding.tvCoin.visible()
                // Integer division, e.g. 250 shows "2".
                binding.tvCoin.text = (customCoin/100).toString()
            }
        }
    }




    /**
     * Called last in convertView and currently registers nothing.
     */
    private fun initObserver() {

    }
}
