/*
 * No-argument callback holding two untyped captures. invoke picks one of four actions by variant:
 * dismissing a menu, navigating to a course's university, creating a university name state, or
 * adding a life in a learning game. Each branch casts first and second to its own types, so the
 * constructor's values must match the branch chosen.
 */
package tech.belvizo.semester.app.ui.components.menus;

import H0.o0_2;
import H0.p1;

import Yc.a_2;
import Yc.l_2;

import android.content.Context;

import tech.belvizo.semester.course.data.models.Course;
import tech.belvizo.semester.course.ui.components.CourseBannerToolbarSectionKt;
import tech.belvizo.semester.games.domain.game_controllers.LearningGameController;
import tech.belvizo.semester.games.ui.events.OutOfLivesEventUiKt;
import tech.belvizo.semester.universities.ui.components.UniversityResearchAgentUisKt;

public final class DropDownMenuActionLambda implements a_2 {
    // Selects which of the shared lambda bodies runs.
    public final int variant;
    public final Object first;
    public final Object second;

    public DropDownMenuActionLambda(int variant, Object first, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        // Variant 0 casts first to Yc.l_2 and second to o0_2 for dismissMenu.
        if (variant == 0) {
            l_2 onDismiss = (l_2) this.first;
            return DropDownMenuKt.dismissMenu(onDismiss, (o0_2) this.second);
        } else if (variant == 1) {
            i4.l_2 navController = (i4.l_2) this.first;
            Course course = (Course) this.second;
            return CourseBannerToolbarSectionKt.navigateToUniversity(navController, course);
        } else if (variant != 2) {
            // first must pass the cast to p1 here and again to o0_2 in the call below, or a
            // ClassCastException is thrown.
            p1 state = (p1) this.first;
            String text = (String) this.second;
            return UniversityResearchAgentUisKt.createUniversityNameState((o0_2) state, text);
        } else {
            // Only variant 2 reaches this branch, with a LearningGameController and a Context.
            return OutOfLivesEventUiKt.addLifeAction((LearningGameController) this.first, (Context) this.second);
        }
    }
}
