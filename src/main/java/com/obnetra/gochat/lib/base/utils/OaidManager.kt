/*
 * Declares OaidManager as a class with no members or body.
 */
package com.obnetra.gochat.lib.base.utils

class OaidManager
