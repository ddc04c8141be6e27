/*
 * Declares an empty class with no members, state or behavior.
 */
package com.obnetra.gochat.module.dating.adapter

class DatingListGameMoreAdapter {
}
