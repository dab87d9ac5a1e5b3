/*
 * Adapts BottomBarKt$BottomBar$3$1$1.navigateToDashboardFallback to a one-argument function by
 * casting its argument to L_2.
 */
package tech.belvizo.semester.app.ui.components;

import Yc.Function1;

import i4.L_2;

public final class BottomBarLabelFunction1 implements Function1 {
  @Override // Yc.Function1
  public final Object invoke(Object arg) {
    return BottomBarKt$BottomBar$3$1$1.navigateToDashboardFallback((L_2) arg);
  }
}
