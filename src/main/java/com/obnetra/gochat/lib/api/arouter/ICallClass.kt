/*
 * Declares an empty marker interface, so implementers take on no members.
 */
package com.obnetra.gochat.lib.api.arouter

interface ICallClass
