/*
 * Turns a bitmap, or an image fetched by URL, into Compose colors or raw swatches using the
 * AndroidX Palette library. Both extract functions build one Palette per call and read the same
 * seven swatches: the dominant one plus the vibrant and muted targets in dark, normal and light
 * forms. The URL variants download first and return default-constructed result objects when no
 * bitmap comes back. Color ints pass through hex text in parseColor before becoming Compose
 * colors.
 */
package tech.belvizo.semester.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.palette.graphics.Palette
import androidx.palette.graphics.Target

object PaletteGenerator {

    /**
     * Fills three fields per swatch: its rgb, its title text color and its body text color. When a
     * target has no match, all three of its fields stay null.
     */
    fun extractColors(bitmap: Bitmap): ImageColors {
        // Built once and reused for every lookup below; getSwatchForTarget returns null when no
        // color in the image fits that target.
        val palette = Palette.Builder(bitmap).generate()

        return ImageColors(
            darkVibrant = parseColor(palette.getSwatchForTarget(Target.DARK_VIBRANT)),
            darkVibrantTitleText = parseColor(palette.getSwatchForTarget(Target.DARK_VIBRANT)?.titleTextColor),
            darkVibrantBodyText = parseColor(palette.getSwatchForTarget(Target.DARK_VIBRANT)?.bodyTextColor),
            vibrant = parseColor(palette.getSwatchForTarget(Target.VIBRANT)),
            vibrantTitleText = parseColor(palette.getSwatchForTarget(Target.VIBRANT)?.titleTextColor),
            vibrantBodyText = parseColor(palette.getSwatchForTarget(Target.VIBRANT)?.bodyTextColor),
            lightVibrant = parseColor(palette.getSwatchForTarget(Target.LIGHT_VIBRANT)),
            lightVibrantTitleText = parseColor(palette.getSwatchForTarget(Target.LIGHT_VIBRANT)?.titleTextColor),
            lightVibrantBodyText = parseColor(palette.getSwatchForTarget(Target.LIGHT_VIBRANT)?.bodyTextColor),
            dominant = parseColor(palette.dominantSwatch),
            dominantTitleText = parseColor(palette.dominantSwatch?.titleTextColor),
            dominantBodyText = parseColor(palette.dominantSwatch?.bodyTextColor),
            muted = parseColor(palette.getSwatchForTarget(Target.MUTED)),
            mutedTitleText = parseColor(palette.getSwatchForTarget(Target.MUTED)?.titleTextColor),
            mutedBodyText = parseColor(palette.getSwatchForTarget(Target.MUTED)?.bodyTextColor),
            lightMuted = parseColor(palette.getSwatchForTarget(Target.LIGHT_MUTED)),
            lightMutedTitleText = parseColor(palette.getSwatchForTarget(Target.LIGHT_MUTED)?.titleTextColor),
            lightMutedBodyText = parseColor(palette.getSwatchForTarget(Target.LIGHT_MUTED)?.bodyTextColor),
            darkMuted = parseColor(
                palette.getSwatchForTarget(Target.DARK_MUTED)
            ),
            darkMutedTitleText = parseColor(
                palette.getSwatchForTarget(Target.DARK_MUTED)?.titleTextColor
            ),
            darkMutedBodyText = parseColor(
                palette.getSwatchForTarget(Target.DARK_MUTED)?.bodyTextColor
            )
        )
    }

    /**
     * Keeps the Palette.Swatch objects themselves rather than converting them, so callers read rgb
     * or text colors from the swatch; any entry may be null.
     */
    fun extractSwatches(bitmap: Bitmap): ImageSwatches {
        val palette = Palette.Builder(bitmap).generate()
        return ImageSwatches(
            dominant = palette.dominantSwatch,
            darkVibrant = palette.getSwatchForTarget(Target.DARK_VIBRANT),
            onDarkVibrant = palette.getSwatchForTarget(Target.DARK_VIBRANT),
            lightVibrant = palette.getSwatchForTarget(Target.LIGHT_VIBRANT),
            vibrant = palette.getSwatchForTarget(Target.VIBRANT),
            muted = palette.getSwatchForTarget(Target.MUTED),
            lightMuted = palette.getSwatchForTarget(Target.LIGHT_MUTED),
            darkMuted = palette.getSwatchForTarget(Target.DARK_MUTED)
        )
    }

    /**
     * Only a non-null bitmap reaches extractColors; otherwise the result is ImageColors().
     */
    suspend fun getColors(imageUrl: String, context: Context): ImageColors {
        val bitmap = downloadImageAsBitmap(context, imageUrl)
        return bitmap?.let { extractColors(it) } ?: ImageColors()
    }

    /**
     * Same flow as getColors, falling back to ImageSwatches() when the download yields no bitmap.
     */
    suspend fun getSwatches(imageUrl: String, context: Context): ImageSwatches {
        val bitmap = downloadImageAsBitmap(context, imageUrl)
        return bitmap?.let { extractSwatches(it) } ?: ImageSwatches()
    }

    /**
     * Reads the swatch's rgb and formats it the same way as the Int overload. A null swatch
     * gives null.
     */
    fun parseColor(swatch: Palette.Swatch?): ComposeColor? {
        return swatch?.let {
            val hexColor = Integer.toHexString(swatch.rgb)
            ComposeColor(Color.parseColor("#$hexColor"))
        }
    }
    /**
     * Used for the title and body text ints, which arrive as nullable Int through the swatch's
     * safe calls.
     */
    private fun parseColor(colorInt: Int?): ComposeColor? {
        return colorInt?.let {
            // For example, 0xFF336699 becomes "ff336699", and Color.parseColor reads "#ff336699"
            // as alpha ff, red 33, green 66, blue 99.
            val hexColor = Integer.toHexString(it)
            ComposeColor(Color.parseColor("#$hexColor"))
        }
    }
}
