/*
 * Builds the app's single font family from bundled Nunito font resources, one entry per weight, so
 * text styles pick a font file just by naming a FontWeight.
 */
package tech.belvizo.semester.app.ui.theme

import androidx.compose.ui.text.font.Font

import androidx.compose.ui.text.font.FontFamily

import androidx.compose.ui.text.font.FontWeight

import tech.belvizo.semester.R

/**
 * Normal and Medium load the same file, so both render alike.
 */
public val primaryFont: FontFamily = FontFamily(
    Font(R.font.nunito_extralight, FontWeight.ExtraLight),
    Font(R.font.nunito_light, FontWeight.Light),
    Font(R.font.nunito, FontWeight.Normal),
    Font(R.font.nunito, FontWeight.Medium),
    Font(R.font.nunito_semibold, FontWeight.SemiBold),
    Font(R.font.nunito_bold, FontWeight.Bold),
    Font(R.font.nunito_extrabold, FontWeight.ExtraBold),
    Font(R.font.nunito_black, FontWeight.Black),
)
