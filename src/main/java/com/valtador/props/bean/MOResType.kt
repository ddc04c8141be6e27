/*
 * Lists resource kinds, each with a lowercase string tag, plus an unknown entry.
 */
package com.valtador.props.bean

enum class MOResType(val type: String) {
    TYPE_VAP("vap"),
    TYPE_IMG("png"),
    TYPE_GIF("gif"),
    TYPE_PAG("pag"),
    TYPE_JSON("json"),
    TYPE_SVGA("svga"),
    TYPE_UNKNOWN("unknown");

}
