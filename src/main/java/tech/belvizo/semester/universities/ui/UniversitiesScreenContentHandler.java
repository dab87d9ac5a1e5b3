/*
 * Two-argument invoke. It casts the first argument to j_2 and unboxes the second as an int. It
 * then hands both, with the stored owner, content and index, to one of three functions. Kind 0
 * goes to UniversitiesScreenKt.pageEventsRecompose, kind 1 to
 * UniversityDetailsScreenKt.invokePageEvents, and any other value to the onboarding restart. The
 * roles of owner and content change from branch to branch.
 */
package tech.belvizo.semester.universities.ui;

import H0.j_2;

import U9.J_2;
import U9.y_2;

import Yc.p_2;

import tech.belvizo.semester.universities.ui.components.UniversityDetailsPageOnBoardingKt;

public final class UniversitiesScreenContentHandler implements p_2 {
    // Selects which composable is recomposed.
    public final int kind;
    public final Object owner;
    public final Object content;
    public final int index;

    public UniversitiesScreenContentHandler(int index, Object owner, Object content, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.content = content;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        J_2 events;
        J_2 events2;
        y_2 resetAndStart;
        int kind = this.kind;
        j_2 composer = (j_2) obj;
        // Unboxing with intValue means a null second argument throws NullPointerException before
        // any branch runs.
        int changed = ((Integer) obj2).intValue();
        switch (kind) {
            case 0:
                events = (J_2) this.content;
                Object obj3 = UniversitiesScreenKt.pageEventsRecompose((UniversitiesViewModel) owner, events, index, composer, changed);
                return obj3;
            case 1:
                events2 = (J_2) this.content;
                Object sourceRevision$delegate = UniversityDetailsScreenKt.invokePageEvents((UniversityDetailsViewModel) owner, events2, index, composer, changed);
                return sourceRevision$delegate;
            default:
                // In this branch owner is the y_2 and content is passed on uncast. Branches 0 and
                // 1 instead cast content to J_2 and owner to a view model.
                resetAndStart = (y_2) owner;
                Object obj4 = UniversityDetailsPageOnBoardingKt.restartUniversityDetailsPageOnBoardingLayouts(resetAndStart, content, index, composer, changed);
                return obj4;
        }
    }
}
