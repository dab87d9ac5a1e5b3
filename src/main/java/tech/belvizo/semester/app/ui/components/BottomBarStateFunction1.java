/*
 * Adapts BottomBarKt$BottomBar$3$1$1.navigateToDashboard to a one-argument function, casting the
 * argument to L_2 first.
 */
package tech.belvizo.semester.app.ui.components;

import Yc.Function1;

import i4.L_2;

public final class BottomBarStateFunction1 implements Function1 {
  @Override // Yc.Function1
  public final Object invoke(Object arg) {
    return BottomBarKt$BottomBar$3$1$1.navigateToDashboard((L_2) arg);
  }
}
