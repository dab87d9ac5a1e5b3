/*
 * Each invoke returns the result of one of three parameterless static calls, fixed by the kind
 * given at construction.
 */
package tech.belvizo.semester.app.ui.components;

import Yc.a_2;

import tech.belvizo.semester.monetization.ui.components.ShopHeaderSectionKt;
import tech.belvizo.semester.presentation.ui.PresentationState;

// No-argument function: kind selects which static function is called.
public final class ZeroArgSupplier implements a_2 {
  /**
   * Values other than 0 and 1, negatives included, return the default presentation count.
   */
  public final int kind;

  public ZeroArgSupplier(final int kind) {
    this.kind = kind;
  }

  @Override
  public Object invoke() {
    int _kind = kind;
    switch (_kind) {
      case 0:
        return DialogLottieKt.defaultOnEnd();
      case 1:
        return ShopHeaderSectionKt.onUnlockEverythingClick();
      default:
        return PresentationState.getDefaultCount();
    }
  }
}
