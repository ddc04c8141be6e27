// Stand-in for SVGAPlayer (com.opensource.svgaplayer), written from the app's callers. It cannot render SVGA frames:
// the entity keeps the file's bytes and the view tracks whether it is animating.
package com.opensource.svgaplayer

/** The loaded contents of one SVGA file. */
class SVGAVideoEntity(val bytes: ByteArray)
