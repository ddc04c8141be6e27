/*
 * Loads customer-service data in the background and hands results to observers through LiveData.
 * Conversation lists, contact-access results and hide-entry failures go out as CustomerState
 * values on viewState, while contact info and phrases use their own LiveData fields. Network calls
 * are wrapped in httpFlow and their responses are handled in next.
 */
package com.obnetra.gochat.module.message.viewmodels

import androidx.lifecycle.MutableLiveData
import com.obnetra.gochat.lib.api.arouter.bean.BeanContactInfo
import com.obnetra.gochat.lib.base.utils.GlobalConfig
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.framework.viewmodel.StateViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.lib.message.CustomerManager
import com.obnetra.gochat.lib.message.MessageClient
import com.obnetra.gochat.lib.message.bean.BeanCustomerPhrase
import com.obnetra.gochat.lib.message.https.ContactSocketApi
import kotlinx.coroutines.Dispatchers

class CustomerViewModel : StateViewModel<CustomerState>() {
    val customerInfoLiveData = MutableLiveData<BeanContactInfo>()
    val customerPhraseLiveData = MutableLiveData<List<BeanCustomerPhrase>>()

    override val viewState = MutableLiveData<CustomerState>()

    fun getConversation() {
        launch(Dispatchers.IO) {
            val items = CustomerManager.getInstance().getConversation()
            // With zero or one conversation the list is posted in its original order.
            if (items.size > 1) {
                // Newest message first; conversations without a message go last
                items.sortByDescending { it.msg?.timestamp ?: 0L }
            }
            viewState.postValue(CustomerState.GetConversation(items))
        }
    }

    fun accessContact(id: Long) {
        launch {
            httpFlow {
                CustomerManager.getInstance().accessContact(id)
            }.next {
                // A failed response posts no state, so observers only see successful access.
                if (it.ok) viewState.postValue(CustomerState.AccessContact(id))
            }
        }
    }

    /**
     * checked is not sent to the server; it only comes back inside the failure state along with
     * the server message.
     */
    fun setHideEntryStatus(checked: Boolean) {
        launch {
            httpFlow {
                CustomerManager.getInstance().setHideEntryStatus()
            }.next {
                if (it.ok && it.data != null) {
                    // On success the returned status becomes the cached user's stealth flag and is
                    // saved; without cached user info nothing is saved.
                    UserInfoUtils.getInstance().userInfo?.apply {
                        stealth = it.data!!.status
                    }?.also {
                        UserInfoUtils.getInstance().saveInfo(it)
                    }
                } else {
                    viewState.value = CustomerState.CustomerHideEntryFailed(checked, it.msg)
                }
            }
        }
    }

    fun getContactInfo(contactId: Long) {
        launch(Dispatchers.IO) {
            // Non-customers get the configured customer and contactId is ignored; if none is
            // configured, nothing is posted.
            if (!UserInfoUtils.getInstance().isCustomer) {
                GlobalConfig.getInstance().customer?.also {
                    customerInfoLiveData.postValue(BeanContactInfo(it))
                }
            } else {
                customerInfoLiveData.postValue(MessageClient.getInstance().contactManager().getContactByServer(contactId))
            }
        }
    }

    fun getPhraseList() {
        launch(Dispatchers.IO) {
            httpFlow { ContactSocketApi.getCustomerPhrase() }
                .next {
                    if (it.ok) {
                        // A successful response without items also posts null, the same as a
                        // failure.
                        customerPhraseLiveData.postValue(it.data?.items?.toMutableList())
                    } else {
                        customerPhraseLiveData.postValue(null)
                    }
                }
        }
    }

}
