/*
 * A single String constant used as an event key; its value is its own name in lower case.
 */
package com.obnetra.gochat.lib.api.arouter.constans

const val KEY_SCROLL_MESSAGE_TO_TOP = "key_scroll_message_to_top"
