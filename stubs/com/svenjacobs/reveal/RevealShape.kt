// Local stand-in for Reveal (com.svenjacobs.reveal:reveal-core, Android build not served here):
// RevealShape. The stand-in draws no cut-out, so a shape is only carried along.
package com.svenjacobs.reveal

sealed interface RevealShape {
    data object Rect : RevealShape
    data object Circle : RevealShape
}
