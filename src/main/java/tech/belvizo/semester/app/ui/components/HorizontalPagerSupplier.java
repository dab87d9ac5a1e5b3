/*
 * It has no state, so any instance behaves like any other and one may be shared.
 */
package tech.belvizo.semester.app.ui.components;

import Yc.a_2;

// No-argument function calling HorizontalImagePagerKt.unitAction.
public final class HorizontalPagerSupplier implements a_2 {
  @Override
  public Object invoke() {
    return HorizontalImagePagerKt.unitAction();
  }
}
