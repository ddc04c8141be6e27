/*
 * Declares an empty interface, so implementing classes need supply nothing.
 */
package com.obnetra.gochat.lib.api.arouter

interface IMainClass
