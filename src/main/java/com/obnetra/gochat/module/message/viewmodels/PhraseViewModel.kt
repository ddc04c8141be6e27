/*
 * Keeps the quick-reply phrase list for the message screen. It holds built-in phrases from string
 * resources, tagged 1, and user phrases, tagged 2, which are stored as one JSON array under
 * KEY_CUSTOM_PHRASE in the MMKV store from getMessageForUser(). Each method re-reads and re-parses
 * that stored string, so the string and the built-in list are the only shared state. getPhrases,
 * addPhrase and removePhrase publish stored entries first and built-in ones last to
 * phrasesLiveData. getCustomPhrases publishes only tag 2 entries to newPhrasesData, and values are
 * set directly, so calls must run on the main thread.
 */
package com.obnetra.gochat.module.message.viewmodels

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewModel
import com.obnetra.gochat.lib.utils.JsonUtils
import com.obnetra.gochat.lib.utils.MMKVHelper
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.bean.PhraseBean
import com.obnetra.gochat.module.message.utils.getMessageForUser

class PhraseViewModel : BaseViewModel() {

    // Built-in phrases (tag 1), chosen by the user's gender
    private val initPhrases = arrayListOf<PhraseBean>().also {
        // Gender is read once, when the view model is built, so a later change in UserInfoUtils
        // does not rebuild the built-in list.
        val phrase = if (UserInfoUtils.instance.isMale) {
            Utils.getApp().resources.getStringArray(R.array.message_phrase_man)
        } else {
            Utils.getApp().resources.getStringArray(R.array.message_phrase_woman)
        }
        // Each resource string becomes a tag 1 bean in resource order; a three-item array gives
        // three beans.
        phrase.forEach { contet ->
            it.add(PhraseBean(1, contet))
        }
    }

    /**
     * _phrase is the same list object as initPhrases, so until getPhrases runs, the published
     * value holds only built-in phrases.
     */
    private val _phrase = initPhrases
    private val _phrasesLiveData = MutableLiveData<List<PhraseBean>>(_phrase)

    val phrasesLiveData: LiveData<List<PhraseBean>> = _phrasesLiveData

    /**
     * Receives at most five tag 2 phrases from getCustomPhrases and has no initial value.
     */
    val newPhrasesData = MutableLiveData<List<PhraseBean>>()

    fun getPhrases() {
        val combinedList = mutableListOf<PhraseBean>()
        // A missing or empty stored string skips parsing, leaving only the built-in phrases in the
        // result.
        val cachedTemplatesJson = MMKVHelper.getMessageForUser().getString(KEY_CUSTOM_PHRASE)
        if (!cachedTemplatesJson.isNullOrEmpty()) {
            val cachedTemplates: List<PhraseBean>? = if (TextUtils.isEmpty(cachedTemplatesJson)) {
                null
            } else {
                try {
                    Gson().fromJson<List<PhraseBean>>(
                        cachedTemplatesJson,
                        object : TypeToken<List<PhraseBean>>() {}.type
                    )
                } catch (e: Exception) {
                    // Malformed JSON is logged and treated as no stored phrases instead of being
                    // thrown.
                    e.printStackTrace()
                    null
                }
            }
            cachedTemplates?.takeIf {
                it.isNotEmpty()
            }?.let {
                combinedList.addAll(it)
            }
        }
        // Built-in phrases always follow stored ones; stored entries are not filtered by tag here.
        combinedList.addAll(initPhrases)
        _phrasesLiveData.value = combinedList
    }

    fun getCustomPhrases() {
        val customPhrases = mutableListOf<PhraseBean>()
        val cachedTemplatesJson = MMKVHelper.getMessageForUser().getString(KEY_CUSTOM_PHRASE)
        if (!cachedTemplatesJson.isNullOrEmpty()) {
            val cachedTemplates: List<PhraseBean>? = if (TextUtils.isEmpty(cachedTemplatesJson)) {
                null
            } else {
                try {
                    Gson().fromJson<List<PhraseBean>>(
                        cachedTemplatesJson,
                        object : TypeToken<List<PhraseBean>>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
            cachedTemplates?.takeIf {
                it.isNotEmpty()
            }?.forEach {
                // Only tag 2 entries count as user phrases; any other tag in the stored list is
                // skipped.
                if (it.tag == 2) {
                    customPhrases.add(it)
                }
            }
        }
        if (customPhrases.isNotEmpty()) {
            // addPhrase inserts at index 0, so the first five are the newest; with seven stored
            // tag 2 phrases, five are published.
            newPhrasesData.value = customPhrases.take(5)
        } else {
            // An empty list is still published, replacing any earlier value.
            newPhrasesData.value = customPhrases
        }
    }

    fun addPhrase(phraseStr: String) {
        val cachedPhrasesList = mutableListOf<PhraseBean>()
        val phraseFromCache = MMKVHelper.getMessageForUser().getString(KEY_CUSTOM_PHRASE)
        if (!phraseFromCache.isNullOrEmpty()) {
            val jsonPhrases: List<PhraseBean>? = if (TextUtils.isEmpty(phraseFromCache)) {
                null
            } else {
                try {
                    Gson().fromJson<MutableList<PhraseBean>>(
                        phraseFromCache,
                        object : TypeToken<MutableList<PhraseBean>>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
            jsonPhrases?.takeIf { it.isNotEmpty() }
                ?.let { cachedPhrasesList.addAll(it) }
        }
        // There is no duplicate check, so adding the same text twice stores two entries.
        val newItem = PhraseBean(2, phraseStr)
        // Index 0 puts the newest phrase first, which the five-item cut in getCustomPhrases
        // depends on.
        cachedPhrasesList.add(0, newItem)
        val mergedJsonData = JsonUtils.toJsonData(cachedPhrasesList)
        // The whole list is rewritten; if the stored JSON failed to parse, it is replaced by a
        // list holding only the new phrase.
        MMKVHelper.getMessageForUser().put(KEY_CUSTOM_PHRASE, mergedJsonData)
        val updatedContentList = mutableListOf<PhraseBean>()
        updatedContentList.addAll(cachedPhrasesList)
        updatedContentList.addAll(initPhrases)
        _phrasesLiveData.value = updatedContentList
    }

    fun removePhrase(phraseStr: String) {
        val cachedPhrases = mutableListOf<PhraseBean>()
        val phraseFromCache = MMKVHelper.getMessageForUser().getString(KEY_CUSTOM_PHRASE)
        if (!phraseFromCache.isNullOrEmpty()) {
            val jsonPhrases: List<PhraseBean>? = if (TextUtils.isEmpty(phraseFromCache)) {
                null
            } else {
                try {
                    Gson().fromJson<MutableList<PhraseBean>>(
                        phraseFromCache,
                        object : TypeToken<MutableList<PhraseBean>>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
            jsonPhrases?.takeIf { it.isNotEmpty() }?.let { cachedPhrases.addAll(it) }
        }
        // Every matching tag 2 entry is removed, duplicates included; unknown text changes
        // nothing, but the list is still written back.
        cachedPhrases.removeAll { (it.content == phraseStr && it.tag == 2) }
        val updatedJsonData = JsonUtils.toJsonData(cachedPhrases)
        MMKVHelper.getMessageForUser().put(KEY_CUSTOM_PHRASE, updatedJsonData)
        val updatedContentList = mutableListOf<PhraseBean>()
        updatedContentList.addAll(cachedPhrases)
        updatedContentList.addAll(initPhrases)
        _phrasesLiveData.value = updatedContentList
    }

    companion object {
        /**
         * Key of the stored JSON array; phrases saved under a different key would no longer be
         * read.
         */
        const val KEY_CUSTOM_PHRASE ="key_custom_phrase"

    }

}
