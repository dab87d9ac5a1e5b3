/*
 * Binds a list and a b_2 object at construction. Each invoke passes them, together with the given
 * PresentationState, to withPagerState.
 */
package tech.belvizo.semester.presentation.ui;

import java.util.List;

import n0.P_2;
import n0.b_2;

import kotlin.jvm.functions.Function1;

public final class ContinueFromPagerPageWithListFunction implements Function1 {
    public final List items;
    /**
     * Typed as P_2, but it always holds the b_2 passed to the constructor, so the cast back to b_2
     * in invoke succeeds.
     */
    public final P_2 pagerState;

    public ContinueFromPagerPageWithListFunction(List list, b_2 pagerState) {
        this.items = list;
        this.pagerState = pagerState;
    }

    @Override
    public final Object invoke(Object obj) {
        PresentationState presentationState;
        presentationState = PresentationViewModel$continueFromCurrentPagerPage$1.withPagerState(this.items, (b_2) this.pagerState, (PresentationState) obj);
        return presentationState;
    }
}
