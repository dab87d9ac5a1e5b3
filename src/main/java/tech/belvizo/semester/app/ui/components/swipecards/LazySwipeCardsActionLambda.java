/*
 * No-argument callback with two untyped captures. Variant picks between building the swipe cards
 * item provider and handling a rejected location on the universities screen, and the captures are
 * cast to that branch's types.
 */
package tech.belvizo.semester.app.ui.components.swipecards;

import H0.o0_2;

import Yc.a_2;

import tech.belvizo.semester.universities.ui.UniversitiesScreenKt;
import tech.belvizo.semester.universities.ui.UniversitiesViewModel;
import tech.belvizo.semester.utils.PageEventsHandler;

public final class LazySwipeCardsActionLambda implements a_2 {
    // Selects which of the shared lambda bodies runs.
    public final int variant;
    public final Object first;
    public final Object second;

    public LazySwipeCardsActionLambda(int variant, Object first, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        // Variant 0 expects (LazySwipeCardsScopeImpl, o0_2); any other value expects
        // (UniversitiesViewModel, PageEventsHandler).
        switch (this.variant) {
            case 0:
                return LazySwipeCardsItemProviderKt.createItemProvider((LazySwipeCardsScopeImpl) this.first, (o0_2) this.second);
            default:
                return UniversitiesScreenKt.onLocationRejected((UniversitiesViewModel) this.first, (PageEventsHandler) this.second);
        }
    }
}
