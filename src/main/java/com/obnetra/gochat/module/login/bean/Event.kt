/*
 * Event name for when the socket connection succeeds.
 */
package com.obnetra.gochat.module.login.bean

const val EVENT_SOCKET_CONNECT_SUCCESS = "event_socket_connect_success"
