/*
 * Wraps the isSameOrLoading comparison of two PresentationState values as a Kotlin two-argument
 * function. The boolean result is boxed to a Boolean on return.
 */
package tech.belvizo.semester.presentation.ui;

import kotlin.jvm.functions.Function2;

public final class AutoGenerateInteractionsAudioFunction implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean isSameOrLoading;
        isSameOrLoading = PresentationViewModel$autoGenerateInteractionsAudio$1.isSameOrLoading((PresentationState) obj, (PresentationState) obj2);
        return isSameOrLoading;
    }
}
