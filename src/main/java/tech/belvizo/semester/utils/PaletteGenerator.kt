package tech.belvizo.semester.utils

import Ha.a_2
import a1.V_2
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import l4.b_2
import l4.c_2

object PaletteGenerator {

    /**
     * Each field looks up its swatch again. Any lookup that returns null leaves that field null
     * instead of failing the whole result.
     */
    fun extractColors(bitmap: Bitmap): ImageColors {
        val palette = b_2.b_3(bitmap).a()

        return ImageColors(
            dominant = parseColor(palette.a(c_2.g)),
            vibrant = parseColor(palette.a(c_2.g)?.let { it.a(); it.g }),
            vibrantContent = parseColor(palette.a(c_2.g)?.let { it.a(); it.h }),
            vibrantDark = parseColor(palette.a(c_2.f)),
            vibrantDarkContent = parseColor(palette.a(c_2.f)?.let { it.a(); it.g }),
            vibrantDarkDarkContent = parseColor(palette.a(c_2.f)?.let { it.a(); it.h }),
            vibrantLight = parseColor(palette.a(c_2.e)),
            vibrantLightContent = parseColor(palette.a(c_2.e)?.let { it.a(); it.g }),
            vibrantLightDarkContent = parseColor(palette.a(c_2.e)?.let { it.a(); it.h }),
            muted = parseColor(palette.e),
            mutedContent = parseColor(palette.e?.let { it.a(); it.g }),
            mutedSecondaryContent = parseColor(palette.e?.let { it.a(); it.h }),
            mutedDark = parseColor(palette.a(c_2.i)),
            mutedDarkContent = parseColor(palette.a(c_2.i)?.let { it.a(); it.g }),
            mutedDarkDarkContent = parseColor(palette.a(c_2.i)?.let { it.a(); it.h }),
            mutedLight = parseColor(palette.a(c_2.h)),
            mutedLightContent = parseColor(palette.a(c_2.h)?.let { it.a(); it.g }),
            mutedLightDarkContent = parseColor(palette.a(c_2.h)?.let { it.a(); it.h }),
            mutedHighContrastContent = parseColor(
                palette.a(c_2.j)
            ),
            mutedHighContrastContentP = parseColor(
                palette.a(c_2.j)?.let { it.a(); it.g }
            ),
            mutedHighContrastContentS = parseColor(
                palette.a(c_2.j)?.let { it.a(); it.h }
            )
        )
    }

    fun extractSwatches(bitmap: Bitmap): ImageSwatches {
        val palette = b_2.b_3(bitmap).a()
        return ImageSwatches(
            muted = palette.e,
            vibrant = palette.a(c_2.g),
            vibrantLight = palette.a(c_2.g),
            vibrantDark = palette.a(c_2.e),
            mutedDark = palette.a(c_2.f),
            vibrantHighContrast = palette.a(c_2.i),
            mutedLight = palette.a(c_2.h),
            mutedHigh = palette.a(c_2.j)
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
     * Reads the swatch's d field and formats it the same way as the Int overload. A null swatch
     * gives null.
     */
    fun parseColor(swatch: b_2.d_2?): V_2? {
        return swatch?.let {
            val hexColor = Integer.toHexString(swatch.d)
            V_2(a_2.d(Color.parseColor("#$hexColor")))
        }
    }
    /**
     * Integer.toHexString drops leading zeros, so Color.parseColor only accepts values whose hex
     * form has 6 or 8 digits. For example, 0xFF336699 gives "#ff336699". Values below 0x100000
     * give fewer than 6 digits and throw IllegalArgumentException. A null input gives null.
     */
    private fun parseColor(colorInt: Int?): V_2? {
        return colorInt?.let {
            val hexColor = Integer.toHexString(it)
            V_2(a_2.d(Color.parseColor("#$hexColor")))
        }
    }
}
