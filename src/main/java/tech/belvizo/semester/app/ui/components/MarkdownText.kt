/*
 * Composable wrapper that hands its arguments to MarkdownContent.render and returns that call's
 * result. It keeps no state and adds no logic of its own: its work is renaming a few parameters
 * and supplying defaults.
 */
package tech.belvizo.semester.app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import graphics.ColorDefaults
import links.LinkStyle
import markdown.MarkdownContent
import markdown.TextOptions
import material.TextComponent
import app.bridge.Color2

/**
 * Two arguments change name on the way through: color becomes modifierOptions and fontSize becomes
 * textSize. The textColor default is read from TextComponent.LocalColor2.current on each call, so
 * it follows the value current where MarkdownText is composed.
 */
@Composable
fun MarkdownText(
    text: String,
    modifier: Modifier = Modifier,
    color: ColorDefaults = ColorDefaults.Default,
    selectable: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    linkable: Boolean = false,
    options: TextOptions? = null,
    fontSize: Int? = null,
    textColor: Color2 = TextComponent.LocalColor2.current,
    lineHeight: Int? = null,
    onClick: (() -> Unit)? = null,
    italic: Boolean = false,
    style: LinkStyle? = null,
    mode: Int = 7,
    onLinkClick: ((url: String) -> Unit)? = null,
    onLongClick: ((offset: Int) -> Unit)? = null,
) = MarkdownContent.render(
    text = text,
    modifier = modifier,
    modifierOptions = color,
    selectable = selectable,
    maxLines = maxLines,
    linkable = linkable,
    textSize = fontSize,
    textColor = textColor,
    lineHeight = lineHeight,
    onClick = onClick,
    italic = italic,
    style = style,
    mode = mode,
    onLinkClick = onLinkClick,
    onLongClick = onLongClick
)
