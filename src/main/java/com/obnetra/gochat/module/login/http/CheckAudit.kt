/*
 * Suspend function whose whole body is one call on DomainHelper's shared instance.
 */
package com.obnetra.gochat.module.login.http

import com.obnetra.gochat.lib.base.utils.DomainHelper

//切换网络访问域名
suspend fun checkAudit() {
    DomainHelper.getInstance().switchSocketDomain()

}
