/*
 * Each invoke returns the result of one of three parameterless static calls, and the kind given at
 * construction picks the call.
 */
package tech.belvizo.semester.app.ui.components;

import Yc.a_2;

import tech.belvizo.semester.monetization.ui.components.RewardItemLayoutKt;

// No-argument function: kind selects which static function is called.
public final class AiRewardSupplier implements a_2 {
  /**
   * Any value other than 0 or 1, negatives included, falls through to the reward layout call.
   */
  public final int kind;

  public AiRewardSupplier(final int kind) {
    this.kind = kind;
  }

  @Override
  public Object invoke() {
    int _kind = kind;
    switch (_kind) {
      case 0:
        return AiButtonKt.emptyAction();
      case 1:
        return ImageTextRowKt.noOpRowAction();
      default:
        return RewardItemLayoutKt.unitAction();
    }
  }
}
