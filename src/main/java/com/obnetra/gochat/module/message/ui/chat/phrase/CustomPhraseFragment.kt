/*
 * Lets the user type one custom phrase of at most 50 characters into the shared edit screen of
 * BaseEditFragment and save it. On confirm it adds the text to a PhraseViewModel scoped to the
 * message_nav_message navigation graph, so every screen in that graph shares one instance. It then
 * posts a payload-free event on "key_update_ice_break" and navigates back.
 */
package com.obnetra.gochat.module.message.ui.chat.phrase

import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels

import com.blankj.utilcode.util.KeyboardUtils
import com.obnetra.gochat.lib.base.liveeventbus.LiveEventBus
import com.obnetra.gochat.lib.common.fragment.BaseEditFragment
import com.obnetra.gochat.lib.utils.dpx
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.viewmodels.PhraseViewModel

class CustomPhraseFragment : BaseEditFragment() {

    private val phraseViewModel: PhraseViewModel by navGraphViewModels(R.id.message_nav_message)
    override val title get() = string(R.string.message_custom_phrase)

    override val flEditHeight get() = dpx(120)

    override val moreTitle get() = string(R.string.message_save)

    override val etHint get() = getString(R.string.message_custom_phrase_qsr)

    override val maxLength: Int
        get() = 50

    override fun onConfirm() {
        phraseViewModel.addPhrase(binding.etInput.text.toString())
        LiveEventBus
                .get()
                .with("key_update_ice_break")
                .postValue(Any())
        //返回
        findNavController().navigateUp()
    }

    override fun overLength() {

    }

    /**
     * Hides the soft keyboard whenever this screen pauses, including when navigateUp leaves it.
     */
    override fun onPause() {
        super.onPause()
        KeyboardUtils.hideSoftInput(requireActivity())
    }

}
