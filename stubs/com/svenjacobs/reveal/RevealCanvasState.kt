// Local stand-in for Reveal (com.svenjacobs.reveal:reveal-core, Android build not served here):
// RevealCanvasState. The stand-in draws its overlay inside Reveal itself, so this holds nothing.
package com.svenjacobs.reveal

import androidx.compose.runtime.Stable

@Stable
class RevealCanvasState
