/*
 * Declares an ARouter service that navigates to the guild page.
 */
package com.obnetra.gochat.lib.api.arouter.provider

import com.alibaba.android.arouter.facade.template.IProvider

interface IUnionProvider : IProvider {
    fun goGuildPage()
}
