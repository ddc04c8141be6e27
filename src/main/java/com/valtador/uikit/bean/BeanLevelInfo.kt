/*
 * Holds one level record with experience counts and display strings, every field defaulted so it
 * can be built empty; it is Serializable, which requires config's type to be serializable too.
 */
package com.valtador.uikit.bean

import com.obnetra.gochat.lib.api.arouter.bean.BeanLevelCfgItem

import java.io.Serializable

/**
 * 等级信息
 */
data class BeanLevelInfo(
        val exp: Long = 0,
        val level: Int = 0,
        val name: String = "",
        val nextLevelExp: Long = 0,
        val type: Int = 0,
        val id: Int = 0,
        val speedRatio: String = "",
        val text: String = "",
        val config: BeanLevelCfgItem? = null
) : Serializable {
    /**
     * Lists all nine properties in data-class style.
     */
    override fun toString(): String {
        return "BeanLevelInfo(exp=$exp, level=$level, name=$name, nextLevelExp=$nextLevelExp, type=$type, id=$id, speedRatio=$speedRatio, text=$text, config=$config)"
    }
}
