/*
 * Declares a factory whose make call builds a T and may fail with reflective instantiation errors.
 */
package com.obnetra.gochat.lib.album.lib.widget.longimage;

public interface DecoderFactory<T> {
    T make() throws IllegalAccessException, InstantiationException;
}
