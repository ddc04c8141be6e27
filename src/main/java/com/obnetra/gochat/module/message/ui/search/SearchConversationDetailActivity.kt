/*
 * Shows the messages in one conversation that match a keyword. The list starts with a header row
 * for the conversation, followed by matches that the chat manager loads a page at a time. initUI
 * reads the keyword, then sets up the adapter, the load-more listener and the load view before
 * initEventAndData reads the message and runs the first search. Load-more and the search bar both
 * call searchMsg. A counter shared across calls lets a fresh search discard results that were
 * still pending from an earlier one.
 */
package com.obnetra.gochat.module.message.ui.search

import android.content.Context
import android.text.TextUtils

import com.obnetra.gochat.lib.common.widget.load.LoadViewHelper
import com.obnetra.gochat.lib.framework.base.AppManager
import com.obnetra.gochat.lib.framework.base.BaseActivity
import com.obnetra.gochat.lib.message.MessageClient
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.utils.getExtraData
import com.obnetra.gochat.lib.utils.getExtraValue
import com.obnetra.gochat.lib.utils.mIO
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.bean.IMultiItem
import com.obnetra.gochat.module.message.bean.Item
import com.obnetra.gochat.module.message.databinding.ActivitySearchConversationDetailBinding
import com.obnetra.gochat.module.message.ui.adapter.search.SearchAllAdapter
import com.obnetra.gochat.module.message.ui.adapter.search.SearchDetailItemDelegate
import com.tencent.mars.xlog.Mloger

import kotlinx.coroutines.withContext

import org.jetbrains.anko.startActivity

class SearchConversationDetailActivity:BaseActivity<ActivitySearchConversationDetailBinding>() {
    companion object{
        fun go(context: Context,message:MOMessage,keyWord:String) {
            context.startActivity<SearchConversationDetailActivity>("extraData" to message,
                "extraValue" to keyWord )
        }
    }
    lateinit var mMessage:MOMessage
    private lateinit var mKeyWord:String
    lateinit var mLoadView: LoadViewHelper
    val mData = mutableListOf<IMultiItem>()
    private lateinit var mSearchResultItem: SearchDetailItemDelegate
    /**
     * Goes up only on a fresh search (null timestamp). A coroutine whose captured value no longer
     * matches this field drops its results.
     */
    private var mSearchSeq = 0

    override fun initUI() {
        mKeyWord = intent.getExtraValue<String>() as String
        binding.cusActionSearchBar.setBackVisible(true)
        val mAdapter =  SearchAllAdapter(this, mData)
        mSearchResultItem =  SearchDetailItemDelegate(this,mKeyWord)
        mAdapter.addItemViewDelegate(mSearchResultItem)
        binding.mRvConversationDetail.adapter = mAdapter
        binding.mRefresh.setOnLoadMoreListener {
            if ( !TextUtils.isEmpty(mKeyWord) ){
                // Pages by the timestamp of the last row. If that row is not an Item holding a
                // MOMessage, the timestamp is null and a fresh search runs instead of a next page.
                searchMsg(mKeyWord,((mData.lastOrNull() as? Item)?.data as? MOMessage)?.timestamp)
            }
        }
        mLoadView = LoadViewHelper(binding.mRefresh).apply {
            setEmptyMessage(R.string.message_search_not_result.string)
        }
        // Must run after mSearchResultItem and mLoadView are assigned, since searchMsg uses both.
        initEventAndData()
        initViewClick()
    }
    private fun initEventAndData() {
        mMessage = intent.getExtraData() as MOMessage
        val edit = binding.cusActionSearchBar.edit
        edit.setText(mKeyWord)
        searchMsg(mKeyWord,null)

    }

    private fun initViewClick() {

        binding.cusActionSearchBar.cancel.setOnClickListener {
            AppManager.getInstance().finishFinishActivity(SearchActivity::class.java)
            finish()
        }
        binding.cusActionSearchBar.setEditSearchListener { loKey ->
            mKeyWord = loKey
            searchMsg(loKey,null)
        }
    }
    private fun searchMsg(loKey:String,timestamp:Long?){
        mSearchResultItem.setKeyWord(loKey)
        // A null timestamp starts a new search: the list is reset to the header row (type 6), the
        // counter is bumped and the no-more-data flag is cleared. A non-null timestamp appends to
        // the current list.
        if ( timestamp == null ) {
           mData.clear()
            mData.add(Item(mMessage,6))
            mSearchSeq++
            binding.mRefresh.setNoMoreData(false)
        }
        val seq = mSearchSeq
        mLaunch ( mMain ) {
            if (!TextUtils.isEmpty(loKey)) {
               val mList = withContext(mIO) {
                    MessageClient.getInstance()
                        .chatManager().searchMsg(
                            conversationId = mMessage.conversationId,
                            conversationType = mMessage.conversationType,
                            key = loKey,
                            timestamp = timestamp
                        )
                }
                // For example, a load-more captured seq 1 and the user then submits a new key,
                // making mSearchSeq 2. The older page returns here and is ignored.
                if (seq != mSearchSeq) return@mLaunch
                for (message in mList){
                    mData.add(Item(message,7))
                }
                Mloger.d("${mList.size} , ${mData.size}")
                // Fewer than 30 results marks the last page. With 30 or more, the header row
                // pushes the list past 30, so load-more finishes as successful.
                if ( mList.size  < 30 ){
                    binding.mRefresh.finishLoadMoreWithNoMoreData()
                }else if ( mData.size  > 30 ){
                    binding.mRefresh.finishLoadMore(true)
                }
            }
            // One item is only the header row. An empty key skips the query entirely and also ends
            // up in the empty view.
            if ( mData.size <= 1 ){
                mLoadView.showEmpty()
            }else{
                mLoadView.restore()
            }
            // Redraws the whole list, since a fresh search clears mData and a page appends to it.
            binding.mRvConversationDetail?.adapter?.notifyDataSetChanged()
        }
    }
}
