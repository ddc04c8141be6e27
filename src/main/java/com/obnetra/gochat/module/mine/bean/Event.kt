/*
 * Declares string keys that name events for photo deletion, guard refreshes, guard changes and
 * edit-screen UI updates.
 */
package com.obnetra.gochat.module.mine.bean

const val EVENT_DELETE_PHOTO = "event_delete_photo"

const val EVENT_PERSONAL_GUARD_REFRESH = "event_personal_guard_refresh"

const val EVENT_MINE_GUARD_REFRESH = "event_mine_guard_refresh"

const val EVENT_UPDATE_EDIT_FRAGMENT_UI = "event_update_edit_fragment_ui"

const val EVENT_PERSONAL_GUARD_ANONYMOUS_CHANGE = "event_personal_guard_anonymous_change"

const val EVENT_GUARD_CHANGE = "event_guard_change"
