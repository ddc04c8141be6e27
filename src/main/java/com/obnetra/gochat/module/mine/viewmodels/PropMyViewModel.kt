/*
 * Keeps the user's owned props in three categories (user, room, game), each with a flat item list
 * and a parallel list of per-type summary cards, and reports every result by setting a
 * PropMyViewState on viewState. Network-style actions are handed to block objects through launch,
 * while the internal parse methods take a fetched item list, attach display info to each item and
 * emit the matching state. parsePropInfo must run for a category before parseRefreshPropList can
 * update that category's cards, because only initCardList fills the card lists. Each tab's item
 * list is rebuilt by getPropItemByType from the stored category list.
 */
package com.obnetra.gochat.module.mine.viewmodels

import androidx.lifecycle.MutableLiveData
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanMyPropDetail
import com.obnetra.gochat.lib.api.arouter.bean.BeanPropsReply
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.api.arouter.gcenum.PropStoreType
import com.obnetra.gochat.lib.api.arouter.gcenum.PropType
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.framework.viewmodel.StateViewModel
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.bean.BeanPropMyCard
import com.obnetra.gochat.module.mine.utils.getTypeEmptyIcon
import com.obnetra.gochat.module.mine.utils.getTypeName
import com.tencent.mars.xlog.Mloger

class PropMyViewModel : StateViewModel<PropMyViewState>() {

    /**
     * Changed only through setCurrentProp, which also emits SelectCurrentProp so the view and this
     * field stay in step.
     */
    private var currentProp: BeanMyPropDetail? = null
    override val viewState = MutableLiveData<PropMyViewState>()

    /**
     * Each list is cleared and refilled wholesale for its category; the stored objects are the
     * same instances passed in, with propInfo assigned onto them.
     */
    private val userPropList: MutableList<BeanMyPropDetail> = mutableListOf()
    private val roomPropList: MutableList<BeanMyPropDetail> = mutableListOf()
    private val gamePropList: MutableList<BeanMyPropDetail> = mutableListOf()

    /**
     * One card per PropType in the category's code range; a card's propInfo holds the in-use
     * item's info, or null when nothing of that type is in use.
     */
    private val userCardList = mutableListOf<BeanPropMyCard>()
    private val roomCardList = mutableListOf<BeanPropMyCard>()
    private val gameCardList = mutableListOf<BeanPropMyCard>()

    fun getCurrentProp(): BeanMyPropDetail? = currentProp

    fun setCurrentProp(value: BeanMyPropDetail?){
        currentProp = value
        viewState.value = PropMyViewState.SelectCurrentProp(value)
    }

    fun setNoneState(){
        viewState.value = PropMyViewState.NoneState
    }


    /**
     * The block receives this view model, so any state it produces is published through the same
     * viewState.
     */
    fun requestMyPropList(type: Int) {
        launch(block = RequestMyPropListBlock(type, this))
    }

    /**
     * isAction is passed through to the block; parseRefreshPropList uses it to decide whether both
     * background tabs are rebuilt.
     */
    fun refreshMyPropList(type: Int, propType: Int, isAction: Boolean = false) {
        launch(block = RefreshMyPropListBlock(type, propType, this,isAction))

    }

    /**
     * Replaces one category's list, updates the matching card with the now in-use item and emits
     * RefreshCurrentTabItem, then rebuilds the tab list(s) via getPropItemByType. An unknown type
     * changes no list and emits no RefreshCurrentTabItem, but still rebuilds a tab from an empty
     * list.
     */
    internal fun parseRefreshPropList(
        type: Int,
        propType: Int,
        propList: List<BeanMyPropDetail>,
        isAction: Boolean = false
    ) {

        if (type == PropStoreType.USER_PROP.type) {

            userPropList.run {
                clear()
                addAll(propList.map {
                    // apply returns the same object, so the caller's list elements are mutated and
                    // shared with userPropList.
                    it.apply {
                        it.propInfo =
                            if (it.itemType == PropType.it2_1_account.type && it.resourceSrc.isNullOrEmpty().not()) {
                                BeanPropsReply(
                                    id = it.itemId,
                                    title = it.resourceSrc,
                                    content = it.resourceSrc,
                                    storeType = PropStoreType.USER_PROP.type,
                                    itemType = PropType.it2_1_account.type,
                                )
                            } else {
                                ProHelper.prop.getPropInfo(it.itemId)
                            }
                    }
                })
            }

            //render current Prop in render list
            val currentProp =
                userPropList.find {
                    it.inUse && currentUseProp(it, propType)
                }
            val currentPropInfo = currentProp?.propInfo
            // Through isSameType, a refresh of either background type finds the single background
            // card; other types need an exact match.
            var findOne = userCardList.find {
                isSameType(it.propType, propType)
            }
            // If initCardList has not run for this category, no card is found and only the state
            // below is emitted.
            findOne?.apply {
                propInfo = currentPropInfo
            }
            viewState.value =
                PropMyViewState.RefreshCurrentTabItem(type, propType, currentProp?.propInfo)
        } else if (type == PropStoreType.ROOM_PROP.type) {
            Mloger.d("refresh room prop list: $propList")
            roomPropList.run {
                clear()
                addAll(propList.map {
                    // Room items use getRoomProp so custom backgrounds and account items with a
                    // resource get locally built info.
                    it.apply { it.propInfo = getRoomProp(it) }
                })
            }


            val currentProp =
                roomPropList.find {
                    currentUseProp(it, propType)
                }
            var findOne = roomCardList.find {
                isSameType(it.propType, propType)
            }
            findOne?.apply {
                propInfo = currentProp?.propInfo
            }
            viewState.value =
                PropMyViewState.RefreshCurrentTabItem(type, propType, currentProp?.propInfo)
            Mloger.d("refresh room prop list: $roomPropList")
        } else if (type == PropStoreType.GAME_PROP.type) {
            gamePropList.run {
                clear()
                addAll(propList.map {
                    // Game items here always use a plain lookup by itemId.
                    it.apply { it.propInfo = ProHelper.prop.getPropInfo(it.itemId) }
                })
            }
            val currentProp =
                gamePropList.find {
                    currentUseProp(it, propType)
                }
            var findOne = gameCardList.find {
                isSameType(it.propType, propType)
            }
            findOne?.apply {
                propInfo = currentProp?.propInfo
            }
            viewState.value =
                PropMyViewState.RefreshCurrentTabItem(type, propType, currentProp?.propInfo)
        }
        // When a room background change comes from an action, both background tabs are rebuilt,
        // plain background first, so two ReqMyPropList states are emitted in that order; otherwise
        // only the requested tab is rebuilt.
        if (isRoomBg(propType)&&isAction){
            val list = listOf<Int>(PropType.it2_2_bg.type,PropType.it2_2_custom_bg.type)
            for (item in list){
                getPropItemByType(type, item)
            }
        }else{
            getPropItemByType(type, propType)
        }

    }

    /**
     * Groups the two background types into one family: a plain background matches a custom one and
     * vice versa, while every other type must equal propType exactly.
     */
    fun isSameType(type: Int, propType: Int): Boolean {
        return if (isRoomBg(type)) {
            isRoomBg(propType)
        } else {
            type == propType
        }
    }

    /**
     * An item counts as current only if it is in use and of the same type family.
     */
    private fun currentUseProp(it: BeanMyPropDetail, propType: Int): Boolean {
        return it.inUse && isSameType(it.itemType, propType)
    }

    private fun isRoomBg(type: Int): Boolean {
        return type == PropType.it2_2_bg.type || type == PropType.it2_2_custom_bg.type
    }

    /**
     * Items of this type are kept in tab lists whatever their time limit or expiry.
     */
    private fun isPrettyId(type: Int): Boolean {
        return type == PropType.it2_1_account.type
    }

    /**
     * Builds the cards from the PropType entries whose codes fall in the category range, in
     * declaration order, so it must run after that category's item list has been filled. For
     * example, a room item of custom background type that is in use also fills the plain
     * background card, because currentUseProp uses isSameType.
     */
    private fun initCardList(type: Int) {
        if (type == PropStoreType.USER_PROP.type) {
            val list = PropType.values().filter {
                it.type in 1001..1999
            }

            userCardList.run {
                clear()
                addAll(list.map {
                    val propType = it.type
                    val propIconUrl = userPropList.find { detail ->
                        currentUseProp(detail, it.type)
                    }?.propInfo
                    val typeName = it.getTypeName()
                    val typeEmptyIcon = it.getTypeEmptyIcon()

                    BeanPropMyCard(propIconUrl, propType, typeName, typeEmptyIcon)
                }.toList())
            }
        } else if (type == PropStoreType.ROOM_PROP.type) {
            val list = PropType.values().filter {
                it.type in (2002..2003)
            }
            roomCardList.run {
                clear()
                addAll(list.map {
                    val propType = it.type
                    val propIconUrl = roomPropList.find { detail ->
                        currentUseProp(detail, it.type)
                    }?.propInfo
                    val typeName = it.getTypeName()
                    val typeEmptyIcon = it.getTypeEmptyIcon()

                    BeanPropMyCard(propIconUrl, propType, typeName, typeEmptyIcon)
                }.toList())
            }
        } else if (type == PropStoreType.GAME_PROP.type) {
            val list = PropType.values().filter {
                it.type in (3001..3003)
            }
            gameCardList.run {
                clear()
                addAll(list.map {
                    val propType = it.type
                    val propIconUrl = gamePropList.find { detail ->
                        currentUseProp(detail, it.type)
                    }?.propInfo
                    val typeName = it.getTypeName()
                    val typeEmptyIcon = it.getTypeEmptyIcon()

                    BeanPropMyCard(propIconUrl, propType, typeName, typeEmptyIcon)
                }.toList())
            }
        }

    }


    /**
     * Custom backgrounds get a localized title and content with resourceSrc used as both image and
     * mp4; a room account item with a non-empty resourceSrc uses it as title and content; all
     * others fall back to lookup by itemId.
     */
    private fun getRoomProp(it: BeanMyPropDetail): BeanPropsReply? {
        return if (it.itemType == PropType.it2_2_custom_bg.type) {
            BeanPropsReply(
                id = it.itemId,
                title = string(R.string.prop_custom_bg),
                content = string(R.string.prop_custom_bg),
                image = it.resourceSrc,
                mp4 = it.resourceSrc,
                storeType = PropStoreType.ROOM_PROP.type,
                itemType = PropType.it2_2_custom_bg.type,
            )
        } else if (it.itemType == PropType.it2_2_account.type) {
            if (it.resourceSrc.isNullOrEmpty().not()) {
                BeanPropsReply(
                    id = it.itemId,
                    title = it.resourceSrc,
                    content = it.resourceSrc,
                    storeType = PropStoreType.ROOM_PROP.type,
                    itemType = PropType.it2_2_account.type,
                )
            } else ProHelper.prop.getPropInfo(it.itemId)
        } else {
            ProHelper.prop.getPropInfo(it.itemId)
        }
    }

    /**
     * Initial load for one category: fills its item list, builds its cards and emits
     * ReqMyProDetail with the card list.
     */
    internal fun parsePropInfo(
        type: Int,

        propList: List<BeanMyPropDetail>
    ) {

        if (type == PropStoreType.USER_PROP.type) {
            userPropList.run {
                clear()
                addAll(propList.map {
                    it.apply {
                        it.propInfo =
                            if (it.itemType == PropType.it2_1_account.type && it.resourceSrc.isNullOrEmpty().not()) {
                                BeanPropsReply(
                                    id = it.itemId,
                                    title = it.resourceSrc,
                                    content = it.resourceSrc,
                                    storeType = PropStoreType.USER_PROP.type,
                                    itemType = PropType.it2_1_account.type,
                                )
                            } else {
                                ProHelper.prop.getPropInfo(it.itemId)
                            }
                    }
                })
            }
        } else if (type == PropStoreType.ROOM_PROP.type) {
            roomPropList.run {
                clear()
                addAll(propList.map {

                    it.apply { it.propInfo = getRoomProp(it) }
                })
            }
        } else if (type == PropStoreType.GAME_PROP.type) {
            gamePropList.run {
                clear()
                addAll(propList.map {
                    // Game items also pass through getRoomProp, so only the two special room types
                    // would get locally built info; the rest get the same lookup as elsewhere.
                    it.apply { it.propInfo = getRoomProp(it) }
                })
            }
        }

        // Cards read the in-use items, so they are built only after the list above is refilled.
        initCardList(type)

        val list = if (type == PropStoreType.USER_PROP.type) {
            userCardList
        } else if (type == PropStoreType.ROOM_PROP.type) {
            roomCardList
        } else if (type == PropStoreType.GAME_PROP.type) {
            gameCardList
        } else {
            emptyList()
        }

        // In right-to-left layouts the cards are sent reversed; reversed() returns a new list, so
        // the stored card order is left unchanged.
        viewState.value = PropMyViewState.ReqMyProDetail(
            type,
            if (LanguageHelper.isRtl()) list.reversed() else list
        )
    }


    /**
     * Builds the list shown for one tab from the stored category list and emits it as
     * ReqMyPropList; an unknown category yields only any background placeholders.
     */
    fun getPropItemByType(type: Int, propType: Int) {
        var list = mutableListOf<BeanMyPropDetail>()
        var propList = if (type == PropStoreType.USER_PROP.type) {
            userPropList
        } else if (type == PropStoreType.ROOM_PROP.type) {
            roomPropList

        } else if (type == PropStoreType.GAME_PROP.type) {
            gamePropList
        } else {
            emptyList()
        }
        // The room plain-background tab is ordered as the in-use item first, then free items
        // sorted by PropItemSortedByComparator, then bought items in their stored order.
        if (type == PropStoreType.ROOM_PROP.type && propType == PropType.it2_2_bg.type) {
            var freeList = mutableListOf<BeanMyPropDetail>()
            var buyList = mutableListOf<BeanMyPropDetail>()
            var inUse: BeanMyPropDetail? = null
            with(propList.filter {
                // An item stays only if its type matches and it is an account-type item, has no
                // time limit, or is not yet expired by MTimeUtils.isExpire.
                propType == it.itemType && (isPrettyId(it.itemType) || it.timeLimited.not() || MTimeUtils.isExpire(
                    it.expireAt
                ).not())
            }) {
                this.forEach {
                    if (it.inUse) {
                        inUse = it
                    } else {
                        if (it.isFreeItem) {
                            freeList.add(it)
                        } else {
                            buyList.add(it)
                        }
                    }


                }
                inUse?.apply {
                    list.add(this)
                }

                list.addAll(freeList.sortedWith(PropItemSortedByComparator()))
                list.addAll(buyList)

            }
        }else{
            // All other tabs apply the same filter and are sorted by
            // PropItemSortedByDescendingComparator.
            list = propList.filter {
                propType == it.itemType && (isPrettyId(it.itemType) || it.timeLimited.not() || MTimeUtils.isExpire(
                    it.expireAt
                ).not())
            }.sortedWith(
                PropItemSortedByDescendingComparator()
            ).toMutableList()

        }


        // background tabs always end with placeholder entries
        if (propType == PropType.it2_2_bg.type) {
            // Background tabs always end with placeholder entries: one for the plain background
            // tab, and for the custom tab a second one marked noResource.
            list.add(
                BeanMyPropDetail(
                    type = PropType.it2_2_bg.type
                )
            )
        } else if (propType == PropType.it2_2_custom_bg.type) {
            list.add(
                BeanMyPropDetail(
                    type = PropType.it2_2_custom_bg.type
                )
            )
            list.add(
                BeanMyPropDetail(
                    type = PropType.it2_2_custom_bg.type,
                    noResource = true
                )
            )

        }
        Mloger.d("request my prop list: $propType")
        viewState.value = PropMyViewState.ReqMyPropList(type, propType, list)
    }

    /**
     * The work runs in UsePropBlock; isFree defaults to false when the caller leaves it out.
     */
    fun useProp(productId: Long, use: Boolean, isFree: Boolean = false) {
        launch(block = UsePropBlock(productId, use, isFree, this))
    }

    fun giveProp(packetId: Long, targetId: Long) {
        launch(block = GivePropBlock(packetId, targetId, this))
    }

    /**
     * Only productId and targetId are handed to RenewPropBlock.
     */
    fun renewProp(type: Int, productId: Long, targetId: Long) {
        launch(block = RenewPropBlock(productId, targetId, this))
    }

    fun renewCustomProduct(productId: Long, bagId: Long) {
        launch(block = RenewCustomProductBlock(productId, bagId, this))
    }

    /**
     * Unlike the overload above, this one starts no block and only emits RenewProp.
     */
    fun renewProp() {
        viewState.value = PropMyViewState.RenewProp
    }

    fun previewProp() {
        viewState.value = PropMyViewState.PreviewProp
    }

    fun sendPropToUser(userInfo: BeanUserInfo) {
        viewState.value = PropMyViewState.GiveUserProp(userInfo)
    }

    /**
     * Sends the given info, which may be null, straight to the view for previewing inside the
     * current tab.
     */
    fun previewPropItemInTab(propInfo: BeanPropsReply?) {
        viewState.value = PropMyViewState.RefreshPreviewPropItem(propInfo)
    }

    /**
     * Only emits the tab selection; no item list is rebuilt here.
     */
    fun selectCurrentTabType(propType: Int) {
        viewState.value = PropMyViewState.SelectCurrentPropTab(propType)
    }
}
