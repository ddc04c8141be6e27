/*
 * Declares an empty class with no members or behavior.
 */
package com.obnetra.gochat.module.login.util

class CheckNetworkUtil
