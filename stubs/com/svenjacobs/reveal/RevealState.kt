// Local stand-in for Reveal (com.svenjacobs.reveal:reveal-core, Android build not served here):
// RevealState, which keeps the known revealables and the one shown.
package com.svenjacobs.reveal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Rect

typealias Key = Any

@Stable
class RevealState {
    private var visible by mutableStateOf(false)
    internal var currentKey by mutableStateOf<Key?>(null)
        private set
    internal val revealables = mutableMapOf<Key, Revealable>()

    val isVisible: Boolean
        get() = visible

    /** Shows the overlay for [key]; as in the library, the key must be laid out already. */
    suspend fun reveal(key: Key) {
        require(revealables.containsKey(key)) { "Revealable with key \"$key\" not found" }
        currentKey = key
        visible = true
    }

    suspend fun hide() {
        visible = false
        currentKey = null
    }

    internal fun removeRevealable(key: Key) {
        revealables.remove(key)
        if (currentKey == key) {
            visible = false
            currentKey = null
        }
    }
}

internal class Revealable(var bounds: Rect, var onClick: OnClickListener?)

@Composable
fun rememberRevealState(): RevealState = remember { RevealState() }
