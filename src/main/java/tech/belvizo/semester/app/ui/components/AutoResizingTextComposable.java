/*
 * Holds a fixed set of text and styling arguments and passes them to
 * AutoResizingTextKt.AutoResizeTextInvoke each time it is invoked with a composer and an int flag
 * value. The constructor captures every argument once. invoke adds only the two call-time values
 * and passes everything else through unchanged, so the object can be called repeatedly with the
 * same inputs.
 */
package tech.belvizo.semester.app.ui.components;

import B1.J_2;

import G1.k;
import G1.u_2;
import G1.z_2;

import H0.Composer;

import M1.h_2;
import M1.i_2;

import Yc.Function2;

public final class AutoResizingTextComposable implements Function2 {
  public final String text;
  public final FontSizeRange fontSizeRange;
  public final androidx.compose.ui.Modifier modifier;
  public final boolean softWrap;
  public final int overflow;
  public final int maxLines;
  public final J_2 style;
  public final int minLines;
  public final int changed;
  public final int changed1;
  public final int defaults;
  public final long color;
  public final u_2 fontStyle;
  public final z_2 fontWeight;
  public final k fontFamily;
  public final long letterSpacing;
  public final i_2 textDecoration;
  public final h_2 textAlign;
  public final long lineHeight;

  /**
   * Casts the first argument to Composer and unboxes the second as an Integer. A wrong type throws
   * ClassCastException, and a null flag throws NullPointerException while unboxing. The result is
   * whatever AutoResizeTextInvoke returns.
   */
  @Override // Yc.Function2
  public final Object invoke(Object composerArg, Object flagsArg) {
    return AutoResizingTextKt.AutoResizeTextInvoke(this.text, this.fontSizeRange, this.modifier, this.color, this.fontStyle, this.fontWeight, this.fontFamily, this.letterSpacing, this.textDecoration, this.textAlign, this.lineHeight, this.overflow, this.softWrap, this.maxLines, this.minLines, this.style, this.changed, this.changed1, this.defaults, (Composer) composerArg, ((Integer) flagsArg).intValue());
  }

  /**
   * Parameters follow the same order as the call in invoke, not the field declaration order.
   * Several long and int parameters sit next to each other, so a swapped argument still compiles.
   */
  public AutoResizingTextComposable(String text, FontSizeRange fontSizeRange, androidx.compose.ui.Modifier modifier, long color, u_2 fontStyle, z_2 fontWeight, k fontFamily, long letterSpacing, i_2 textDecoration, h_2 textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, J_2 style, int changed, int changed1, int defaults) {
    this.text = text;
    this.fontSizeRange = fontSizeRange;
    this.modifier = modifier;
    this.color = color;
    this.fontStyle = fontStyle;
    this.fontWeight = fontWeight;
    this.fontFamily = fontFamily;
    this.letterSpacing = letterSpacing;
    this.textDecoration = textDecoration;
    this.textAlign = textAlign;
    this.lineHeight = lineHeight;
    this.overflow = overflow;
    this.softWrap = softWrap;
    this.maxLines = maxLines;
    this.minLines = minLines;
    this.style = style;
    this.changed = changed;
    this.changed1 = changed1;
    this.defaults = defaults;
  }
}
