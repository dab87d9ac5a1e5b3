package tech.belvizo.semester.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.palette.graphics.Palette
import androidx.palette.graphics.Target

object PaletteGenerator {

    /**
     * Each field looks up its swatch again. Any lookup that returns null leaves that field null
     * instead of failing the whole result.
     */
    fun extractColors(bitmap: Bitmap): ImageColors {
        val palette = Palette.Builder(bitmap).generate()

        return ImageColors(
            dominant = parseColor(palette.getSwatchForTarget(Target.DARK_VIBRANT)),
            vibrant = parseColor(palette.getSwatchForTarget(Target.DARK_VIBRANT)?.titleTextColor),
            vibrantContent = parseColor(palette.getSwatchForTarget(Target.DARK_VIBRANT)?.bodyTextColor),
            vibrantDark = parseColor(palette.getSwatchForTarget(Target.VIBRANT)),
            vibrantDarkContent = parseColor(palette.getSwatchForTarget(Target.VIBRANT)?.titleTextColor),
            vibrantDarkDarkContent = parseColor(palette.getSwatchForTarget(Target.VIBRANT)?.bodyTextColor),
            vibrantLight = parseColor(palette.getSwatchForTarget(Target.LIGHT_VIBRANT)),
            vibrantLightContent = parseColor(palette.getSwatchForTarget(Target.LIGHT_VIBRANT)?.titleTextColor),
            vibrantLightDarkContent = parseColor(palette.getSwatchForTarget(Target.LIGHT_VIBRANT)?.bodyTextColor),
            muted = parseColor(palette.dominantSwatch),
            mutedContent = parseColor(palette.dominantSwatch?.titleTextColor),
            mutedSecondaryContent = parseColor(palette.dominantSwatch?.bodyTextColor),
            mutedDark = parseColor(palette.getSwatchForTarget(Target.MUTED)),
            mutedDarkContent = parseColor(palette.getSwatchForTarget(Target.MUTED)?.titleTextColor),
            mutedDarkDarkContent = parseColor(palette.getSwatchForTarget(Target.MUTED)?.bodyTextColor),
            mutedLight = parseColor(palette.getSwatchForTarget(Target.LIGHT_MUTED)),
            mutedLightContent = parseColor(palette.getSwatchForTarget(Target.LIGHT_MUTED)?.titleTextColor),
            mutedLightDarkContent = parseColor(palette.getSwatchForTarget(Target.LIGHT_MUTED)?.bodyTextColor),
            mutedHighContrastContent = parseColor(
                palette.getSwatchForTarget(Target.DARK_MUTED)
            ),
            mutedHighContrastContentP = parseColor(
                palette.getSwatchForTarget(Target.DARK_MUTED)?.titleTextColor
            ),
            mutedHighContrastContentS = parseColor(
                palette.getSwatchForTarget(Target.DARK_MUTED)?.bodyTextColor
            )
        )
    }

    fun extractSwatches(bitmap: Bitmap): ImageSwatches {
        val palette = Palette.Builder(bitmap).generate()
        return ImageSwatches(
            muted = palette.dominantSwatch,
            vibrant = palette.getSwatchForTarget(Target.DARK_VIBRANT),
            vibrantLight = palette.getSwatchForTarget(Target.DARK_VIBRANT),
            vibrantDark = palette.getSwatchForTarget(Target.LIGHT_VIBRANT),
            mutedDark = palette.getSwatchForTarget(Target.VIBRANT),
            vibrantHighContrast = palette.getSwatchForTarget(Target.MUTED),
            mutedLight = palette.getSwatchForTarget(Target.LIGHT_MUTED),
            mutedHigh = palette.getSwatchForTarget(Target.DARK_MUTED)
        )
    }

    /**
     * A null bitmap gives ImageColors built from its defaults instead of throwing.
     */
    suspend fun getColors(imageUrl: String, context: Context): ImageColors {
        val bitmap = downloadImageAsBitmap(context, imageUrl)
        return bitmap?.let { extractColors(it) } ?: ImageColors()
    }

    /**
     * A null bitmap gives ImageSwatches built from its defaults.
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
     * Integer.toHexString drops leading zeros, so Color.parseColor only accepts values whose hex
     * form has 6 or 8 digits. For example, 0xFF336699 gives "#ff336699". Values below 0x100000
     * give fewer than 6 digits and throw IllegalArgumentException. A null input gives null.
     */
    private fun parseColor(colorInt: Int?): ComposeColor? {
        return colorInt?.let {
            val hexColor = Integer.toHexString(it)
            ComposeColor(Color.parseColor("#$hexColor"))
        }
    }
}
