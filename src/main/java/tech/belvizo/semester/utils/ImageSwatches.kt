/*
 * Bundles optional Palette swatches for named colour roles of one image; each role defaults to
 * null when it is not supplied.
 */
package tech.belvizo.semester.utils

import androidx.palette.graphics.Palette

data class ImageSwatches(
    val dominant: Palette.Swatch? = null,
    val darkVibrant: Palette.Swatch? = null,
    val onDarkVibrant: Palette.Swatch? = null,
    val lightVibrant: Palette.Swatch? = null,
    val vibrant: Palette.Swatch? = null,
    val muted: Palette.Swatch? = null,
    val lightMuted: Palette.Swatch? = null,
    val darkMuted: Palette.Swatch? = null,
)
