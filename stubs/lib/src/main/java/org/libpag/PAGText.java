// Stand-in for libpag (org.libpag), whose served artifact is native code the JVM host cannot load; written from the app's callers.
package org.libpag;

/** A text layer's content. */
public class PAGText {
    public String text = "";
}
