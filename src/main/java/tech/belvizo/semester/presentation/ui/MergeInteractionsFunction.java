/*
 * Holds two lists. When invoked with a PresentationState, it passes both lists and that state to
 * withUpdatedInteraction and returns the result.
 */
package tech.belvizo.semester.presentation.ui;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class MergeInteractionsFunction implements Function1 {
    public final List first;
    /**
     * Both fields are set only from ArrayList arguments, so the ArrayList casts in invoke always
     * succeed.
     */
    public final List second;

    public MergeInteractionsFunction(ArrayList arrayList, ArrayList arrayList2) {
        this.first = arrayList;
        this.second = arrayList2;
    }

    @Override
    public final Object invoke(Object obj) {
        PresentationState presentationState;
        presentationState = PresentationViewModel.withUpdatedInteraction((ArrayList) this.first, (ArrayList) this.second, (PresentationState) obj);
        return presentationState;
    }
}
