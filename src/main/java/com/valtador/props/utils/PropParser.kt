/*
 * An empty public class with no members, fields or behaviour.
 */
package com.valtador.props.utils

public class PropParser {
}
