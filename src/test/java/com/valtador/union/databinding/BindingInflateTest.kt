package com.valtador.union.databinding

import android.view.LayoutInflater
import com.valtador.union.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A layout of the first commit inflates through its binding class, with the ids its R.java pins. */
@RunWith(RobolectricTestRunner::class)
class BindingInflateTest {
    @Test
    fun bindingFindsEveryViewUnderItsPinnedId() {
        val binding = FragmentPersonalDataBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()))
        assertEquals(2131364851, binding.tvOut.id)
        assertEquals(R.id.tivLevel, binding.tivLevel.id)
        assertEquals(R.layout.fragment_personal_data, RuntimeEnvironment.getApplication().resources
            .getIdentifier("fragment_personal_data", "layout", "com.valtador.hlah"))
    }
}
