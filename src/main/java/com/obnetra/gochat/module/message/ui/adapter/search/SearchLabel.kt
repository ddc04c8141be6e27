/*
 * Section labels for search results, each with text read from a string resource when the enum is
 * initialized.
 */
package com.obnetra.gochat.module.message.ui.adapter.search

import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.message.R

enum class SearchLabel(val text:String){
    LABEL_CONTACT(R.string.im_contact.string()),
    LABEL_CONVERSATION(R.string.im_chat_record_2.string())
}
