/*
 * Captures every argument of RowImageStackKt.rowImageStackEntry and replays them each time it is
 * invoked with a composer and int flag. The items field holds the list reference passed to the
 * constructor, so every invocation hands rowImageStackEntry that same list object.
 */
package tech.belvizo.semester.app.ui.components;

import H0.Composer;

import Yc.Function2;

import a1.G0_2;

import androidx.compose.ui.Modifier;

import java.util.List;

public final class RowImageStackLambda implements Function2 {
  public final List items;
  public final G0_2 shape;
  public final Modifier modifier;
  public final float size;
  public final int count;
  public final int limit;
  public final long borderColor;
  public final long backgroundColor;
  public final long contentColor;
  public final int changed;
  public final int defaults;

  @Override // Yc.Function2
  public final Object invoke(Object composerArg, Object flagsArg) {
    return RowImageStackKt.rowImageStackEntry(this.modifier, this.items, this.size, this.count, this.limit, this.shape, this.borderColor, this.backgroundColor, this.contentColor, this.changed, this.defaults, (Composer) composerArg, ((Integer) flagsArg).intValue());
  }

  /**
   * Parameter order matches the call in invoke. The three long colour values are adjacent, so
   * swapping two of them still compiles.
   */
  public RowImageStackLambda(Modifier modifier, List items, float size, int count, int limit, G0_2 shape, long borderColor, long backgroundColor, long contentColor, int changed, int defaults) {
    this.modifier = modifier;
    this.items = items;
    this.size = size;
    this.count = count;
    this.limit = limit;
    this.shape = shape;
    this.borderColor = borderColor;
    this.backgroundColor = backgroundColor;
    this.contentColor = contentColor;
    this.changed = changed;
    this.defaults = defaults;
  }
}
