/*
 * Two outcome values, each carrying a source label string.
 */
package com.nortevex.tika.common.analytics

enum class Action(val source: String) {
    Success("成功"),
    Fail("失败")
}
