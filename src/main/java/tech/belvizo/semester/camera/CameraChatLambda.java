/*
 * Holds two o0_2 values for a zero-argument callback. Variant 0 toggles the torch and any other
 * variant clears a chat image selection; both pass the two values in their stored order.
 */
package tech.belvizo.semester.camera;

import H0.o0_2;

import Yc.a_2;

import tech.belvizo.semester.chat.ui.components.ChatEntrySectionKt;

public final class CameraChatLambda implements a_2 {
    // Selects which function is invoked
    public final int variant;
    public final o0_2 first;
    public final o0_2 second;

    /**
     * The third parameter is the variant.
     */
    public CameraChatLambda(o0_2 first, o0_2 second, int type) {
       this.variant = type;
       this.first = first;
       this.second = second;
    }

    @Override
    public final Object invoke() {
        Object unit;

        switch (variant) {
            case 0: {
                 unit = CameraEventUiKt.toggleTorch(first, second);
                 break;
            }
            default: {
                 unit = ChatEntrySectionKt.clearImageSelection(first, second);
            }
        }
        return unit;
    }
}
