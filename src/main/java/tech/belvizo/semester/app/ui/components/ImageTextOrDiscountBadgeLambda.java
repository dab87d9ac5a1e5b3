/*
 * Holds a modifier, a content value and two ints, and forwards them to either
 * imageTextColumnContent or discountBadgeUiContent. caseId is fixed by which constructor runs, so
 * the content type always matches the cast in its branch.
 */
package tech.belvizo.semester.app.ui.components;

import H0.Composer;

import Yc.Function2;

import androidx.compose.ui.Modifier;

import tech.belvizo.semester.monetization.ui.components.DiscountBadgeUiKt;

public final class ImageTextOrDiscountBadgeLambda implements Function2 {
  public final int caseId;
  public final Object content;
  public final Modifier modifier;
  public final int changed;
  public final int defaults;

  /**
   * Sets caseId 1, so invoke reaches the discount badge branch with content cast to String. In
   * this overload the ints come before the modifier.
   */
  public ImageTextOrDiscountBadgeLambda(int changed, int defaults, Modifier modifier, String content) {
    this.caseId = 1;
    this.content = content;
    this.modifier = modifier;
    this.changed = changed;
    this.defaults = defaults;
  }

  @Override // Yc.Function2
  public final Object invoke(Object composerArg, Object flagsArg) {
    switch (this.caseId) {
      case 0:
        return ImageTextRowKt.imageTextColumnContent(this.modifier, (ImageText) this.content, this.changed, this.defaults, (Composer) composerArg, ((Integer) flagsArg).intValue());
      default:
        return DiscountBadgeUiKt.discountBadgeUiContent(this.modifier, (String) this.content, this.changed, this.defaults, (Composer) composerArg, ((Integer) flagsArg).intValue());
    }
  }

  /**
   * Sets caseId 0, which sends invoke to imageTextColumnContent with content cast back to
   * ImageText.
   */
  public ImageTextOrDiscountBadgeLambda(Modifier modifier, ImageText content, int changed, int defaults) {
    this.caseId = 0;
    this.modifier = modifier;
    this.content = content;
    this.changed = changed;
    this.defaults = defaults;
  }
}
