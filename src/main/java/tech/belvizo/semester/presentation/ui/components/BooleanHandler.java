/*
 * Adapts a one-argument callback by casting its argument to Boolean and forwarding it to discard.
 */
package tech.belvizo.semester.presentation.ui.components;

import Yc.Function1;

public final class BooleanHandler implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return PresentationInteractionPlayerUiKt$PresentationInteractionPlayerUi$1$2$1.discard((Boolean) obj);
    }
}
