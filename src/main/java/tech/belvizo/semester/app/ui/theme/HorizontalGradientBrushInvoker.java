/*
 * Adapts a two-argument call to ModifierExtentionsKt.horizontalGradientBrush, casting the first
 * argument to a List.
 */
package tech.belvizo.semester.app.ui.theme;

import Yc.p_2;

import java.util.List;

public final class HorizontalGradientBrushInvoker implements p_2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ModifierExtentionsKt.horizontalGradientBrush((List) obj, (Z0.f_2) obj2);
    }
}
