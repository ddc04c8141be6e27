/*
 * Declares an ARouter service that adds no members to IProvider.
 */
package com.obnetra.gochat.lib.api.arouter.provider

import com.alibaba.android.arouter.facade.template.IProvider

interface IOpenThirdProvider : IProvider {

}
