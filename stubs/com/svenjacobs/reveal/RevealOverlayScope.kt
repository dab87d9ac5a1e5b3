// Local stand-in for Reveal (com.svenjacobs.reveal:reveal-core, Android build not served here):
// RevealOverlayScope and the arrangements the project uses. The stand-in shows overlay content
// plainly at the top of the overlay, so align places nothing.
package com.svenjacobs.reveal

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

interface RevealOverlayScope {

    fun Modifier.align(
        horizontalArrangement: RevealOverlayArrangement.Horizontal,
        verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
        confineHeight: Boolean = true,
    ): Modifier

    fun Modifier.align(
        verticalArrangement: RevealOverlayArrangement.Vertical,
        horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
        confineWidth: Boolean = true,
    ): Modifier
}

sealed interface RevealOverlayArrangement {
    sealed interface Horizontal : RevealOverlayArrangement
    sealed interface Vertical : RevealOverlayArrangement

    data object Top : Vertical
    data object Bottom : Vertical
    data object Start : Horizontal
}

internal object RevealOverlayScopeInstance : RevealOverlayScope {

    override fun Modifier.align(
        horizontalArrangement: RevealOverlayArrangement.Horizontal,
        verticalAlignment: Alignment.Vertical,
        confineHeight: Boolean,
    ): Modifier = this

    override fun Modifier.align(
        verticalArrangement: RevealOverlayArrangement.Vertical,
        horizontalAlignment: Alignment.Horizontal,
        confineWidth: Boolean,
    ): Modifier = this
}
