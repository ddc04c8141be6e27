/*
 * Pairs each profile entry point with its string source tag.
 */
package com.obnetra.gochat.lib.api.arouter.gcenum

enum class ProfileSource(val source: String) {
    INDEX("index"), ROOM("room"), SOCIAL("social"), SESSION("session");


}
