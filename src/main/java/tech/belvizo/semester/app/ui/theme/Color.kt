/*
 * Declares the app's fixed colors as top-level Compose Color constants: a light_ set and a dark_
 * set with the same roles (primary, its on-color, its container, and so on), then a seed color and
 * a few extra accents. Nothing is computed or changed at run time. Editing one literal changes
 * every reader of that name. Several names share a value, so changing one leaves its twin
 * untouched.
 */
package tech.belvizo.semester.app.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Hex literals are read as 0xAARRGGBB: here FF makes the color fully opaque, then red 0x00, green
 * 0x6A (106) and blue 0x60 (96). Every hex constant in this file starts with FF.
 */
public val light_primary: Color = Color(0xFF006A60)

public val light_onPrimary: Color = Color(0xFFFFFFFF)

public val light_primaryContainer: Color = Color(0xFF74F8E5)

public val light_onPrimaryContainer: Color = Color(0xFF00201C)

public val light_secondary: Color = Color(0xFF8FF2F8)

public val light_onSecondary: Color = Color(0xFFFFFFFF)

public val light_secondaryContainer: Color = Color(0xFFBEF1FD)

public val light_onSecondaryContainer: Color = Color(0xFF00201C)

public val light_tertiary: Color = Color(0xFF006495)

public val light_onTertiary: Color = Color(0xFFFFFFFF)

public val light_tertiaryContainer: Color = Color(0xFFCBE6FF)

public val light_onTertiaryContainer: Color = Color(0xFF001E31)

public val light_error: Color = Color(0xFFBA1A1A)

public val light_errorContainer: Color = Color(0xFFFFDAD6)

public val light_onError: Color = Color(0xFFFFFFFF)

public val light_onErrorContainer: Color = Color(0xFF410002)

public val light_background: Color = Color(0xFFF1FFFF)

public val light_onBackground: Color = Color(0xFF191C1B)

public val light_surface: Color = Color(0xFFEAF8FA)

public val light_onSurface: Color = Color(0xFF191C1B)

public val light_surfaceVariant: Color = Color(0xFFDAE5E1)

public val light_onSurfaceVariant: Color = Color(0xFF3F4947)

public val light_outline: Color = Color(0xFF6F7977)

public val light_outlineVariant: Color = Color(0xFFBEC9C6)

public val light_inverseOnSurface: Color = Color(0xFFEFF1EF)

public val light_inverseSurface: Color = Color(0xFF2D3130)

/**
 * Same value as dark_primary, while light_primary equals dark_inversePrimary, so the two sets swap
 * these two colors.
 */
public val light_inversePrimary: Color = Color(0xFF54DBC9)

public val light_shadow: Color = Color(0xFF000000)

/**
 * Same value as light_primary; edit both together to keep them matched.
 */
public val light_surfaceTint: Color = Color(0xFF006A60)

public val light_scrim: Color = Color(0xFF000000)

public val dark_primary: Color = Color(0xFF54DBC9)

public val dark_onPrimary: Color = Color(0xFF003731)

public val dark_primaryContainer: Color = Color(0xFF045E55)

public val dark_onPrimaryContainer: Color = Color(0xFF74F8E5)

public val dark_secondary: Color = Color(0xFF2B4B4D)

public val dark_onSecondary: Color = Color(0xFFAEC3CC)

public val dark_secondaryContainer: Color = Color(0xFF224C58)

public val dark_onSecondaryContainer: Color = Color(0xFFD8F6FE)

public val dark_tertiary: Color = Color(0xFF90CDFF)

public val dark_onTertiary: Color = Color(0xFF003350)

public val dark_tertiaryContainer: Color = Color(0xFF004B72)

public val dark_onTertiaryContainer: Color = Color(0xFFCBE6FF)

public val dark_error: Color = Color(0xFFFFB4AB)

public val dark_errorContainer: Color = Color(0xFF93000A)

public val dark_onError: Color = Color(0xFF690005)

public val dark_onErrorContainer: Color = Color(0xFFFFDAD6)

public val dark_background: Color = Color(0xFF0A1313)

public val dark_onBackground: Color = Color(0xFFE0E3E1)

public val dark_surface: Color = Color(0xFF111F1F)

public val dark_onSurface: Color = Color(0xFFE0E3E1)

/**
 * Same value as dark_outlineVariant and light_onSurfaceVariant.
 */
public val dark_surfaceVariant: Color = Color(0xFF3F4947)

public val dark_onSurfaceVariant: Color = Color(0xFFBEC9C6)

public val dark_outline: Color = Color(0xFF899390)

public val dark_inverseOnSurface: Color = Color(0xFF191C1B)

public val dark_inverseSurface: Color = Color(0xFFE0E3E1)

public val dark_inversePrimary: Color = Color(0xFF006A60)

public val dark_shadow: Color = Color(0xFF000000)

/**
 * Same value as dark_primary.
 */
public val dark_surfaceTint: Color = Color(0xFF54DBC9)

public val dark_outlineVariant: Color = Color(0xFF3F4947)

public val dark_scrim: Color = Color(0xFF000000)

public val seed: Color = Color(0xFF179F90)

public val Gold: Color = Color(0xFFD4AF37)

public val lightOrange: Color = Color(0xFFFFCD19)

/**
 * Uses the Int overload, read as red, green, blue, alpha, each from 0 to 255. Alpha comes last
 * here and 255 is fully opaque, unlike the leading FF of the hex constants.
 */
public val DarkModeRed: Color = Color(238, 70, 95, 255)

public val LightModeGreen: Color = Color(0, 145, 0, 255)
