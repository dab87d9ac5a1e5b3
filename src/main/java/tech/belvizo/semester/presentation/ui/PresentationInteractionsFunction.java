/*
 * Captures a list, a b_2 object and an ArrayList of added items, then applies
 * withAddedInteractions to each PresentationState it receives.
 */
package tech.belvizo.semester.presentation.ui;

import java.util.ArrayList;
import java.util.List;

import n0.P_2;
import n0.b_2;

import kotlin.jvm.functions.Function1;

public final class PresentationInteractionsFunction implements Function1 {
    public final List items;
    /**
     * Stored as P_2 but set only from the b_2 constructor parameter, so the cast to b_2 in invoke
     * succeeds.
     */
    public final P_2 pagerState;
    public final List added;

    public PresentationInteractionsFunction(List list, b_2 pagerState, ArrayList arrayList) {
        this.items = list;
        this.pagerState = pagerState;
        this.added = arrayList;
    }

    @Override
    public final Object invoke(Object obj) {
        PresentationState presentationState;
        presentationState = PresentationViewModel.withAddedInteractions(this.items, (b_2) this.pagerState, (ArrayList) this.added, (PresentationState) obj);
        return presentationState;
    }
}
