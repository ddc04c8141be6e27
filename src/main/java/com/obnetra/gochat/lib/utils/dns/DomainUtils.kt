/*
 * Rewrites file URLs to a preferred host, first through DomainSpeedChecker's fastest host and,
 * failing that, by mapping the secondary file hosts to the main one.
 */
package com.obnetra.gochat.lib.utils.dns

/**
 * 域名替换
 */
object DomainUtils {

    private const val HLAH_HFILE_DOMAIN = "files-h.sample-im.example"
    private const val HLAH_CFILE_DOMAIN = "files-c.sample-im.example"
    private const val HLAH_DFILE_DOMAIN = "files-d.sample-im.example"

    /**
     * 其他域名映射到主文件域名
     */
    private val mappings = mapOf(
        HLAH_CFILE_DOMAIN to HLAH_HFILE_DOMAIN,
        HLAH_DFILE_DOMAIN to HLAH_HFILE_DOMAIN
    )

    /**
     * 域名替换
     * 第一个参数表示是否有替换
     * 第二个参数表示替换之后的url
     */
    fun replaceDomain(url: String?): Pair<Boolean, String?> {
        if (url == null) return Pair(false, null)
        //先用测速得到的最快域名替换
        val domainSpeedCheck = DomainSpeedChecker.instance.checkDomainSpeed(url)
        if (domainSpeedCheck.first) {//如果替换了就不再遍历映射了返回
            return domainSpeedCheck
        } else {
            val domain = mappings.keys.find { domain ->
                url.contains(domain)
            }
            domain?.let {
                try {
                    return Pair(true, url.replace(domain, mappings[domain]!!))
                } catch (_: Throwable) {
                }
            }
            return Pair(false, url)
        }
    }

    /**
     * Returns the rewritten URL when a replacement happened, otherwise the input as given,
     * including null.
     */
    fun checkDomain(url: String?): String? {
        val domainReplace = replaceDomain(url)
        if (domainReplace.first) {
            return domainReplace.second
        }
        return url
    }
}
