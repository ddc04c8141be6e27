/*
 * Three connection states: disconnected, connecting and connected.
 */
package com.obnetra.im.sdk.model

enum class MOConnectSate{
    DISCONNECTED, CONNECTING, CONNECTED
}
