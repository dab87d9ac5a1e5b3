/*
 * Holds a set of optional Compose colors in seven groups, each pairing a base color with a
 * body-text and a title-text color.
 */
package tech.belvizo.semester.utils

import androidx.compose.ui.graphics.Color

/**
 * Every field defaults to null, so a caller can set only some groups and must handle the ones left
 * unset; copy() can replace single fields.
 */
data class ImageColors(
    val dominant: Color? = null,
    val dominantBodyText: Color? = null,
    val dominantTitleText: Color? = null,

    val darkVibrant: Color? = null,
    val darkVibrantBodyText: Color? = null,
    val darkVibrantTitleText: Color? = null,

    val lightVibrant: Color? = null,
    val lightVibrantBodyText: Color? = null,
    val lightVibrantTitleText: Color? = null,

    val vibrant: Color? = null,
    val vibrantBodyText: Color? = null,
    val vibrantTitleText: Color? = null,

    val muted: Color? = null,
    val mutedBodyText: Color? = null,
    val mutedTitleText: Color? = null,

    val lightMuted: Color? = null,
    val lightMutedBodyText: Color? = null,
    val lightMutedTitleText: Color? = null,

    val darkMuted: Color? = null,
    val darkMutedBodyText: Color? = null,
    val darkMutedTitleText: Color? = null
)
