/*
 * A second stateless one-argument adapter that routes the argument to one of six functions by an
 * integer variant. Its branches cover a keyboard action, course and university state updates, and
 * three Integer functions.
 */
package tech.belvizo.semester.auth.components;

import Yc.Function1;

import r0.m0_2;

import tech.belvizo.semester.course.ui.CourseScreenUIState;
import tech.belvizo.semester.course.ui.components.CourseBannerToolbarSectionKt;
import tech.belvizo.semester.games.ui.types.MultipleChoiceQuizUiKt;
import tech.belvizo.semester.pdf_reader.ui.components.DocumentInfoBottomSheetKt;
import tech.belvizo.semester.presentation.ui.components.PresentationInteractionPlayerUiKt;
import tech.belvizo.semester.universities.ui.UniversitiesUiState;
import tech.belvizo.semester.universities.ui.UniversitiesViewModel;

public final class MultiTargetFunction1B implements Function1 {
    // selects which function the argument is forwarded to
    public final int kind;

    /**
     * Mapping: 0 needs m0_2, 1 needs CourseScreenUIState, 2 to 4 need an Integer, and any other
     * variant needs UniversitiesUiState.
     */
    public MultiTargetFunction1B(int variant) {
        this.kind = variant;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0: {
                m0_2 scope = (m0_2) arg;
                return FieldsKt.phoneNumberKeyboardAction(scope);
            }
            case 1: {
                return CourseBannerToolbarSectionKt.hideCourseDetailsUi((CourseScreenUIState) arg);
            }
            case 2: {
                // Branches 2 to 4 unbox the argument, so a null Integer throws
                // NullPointerException.
                return MultipleChoiceQuizUiKt.negate((Integer) arg);
            }
            case 3: {
                return DocumentInfoBottomSheetKt.negateEnterOffset((Integer) arg);
            }
            case 4: {
                return PresentationInteractionPlayerUiKt.negateDelta((Integer) arg);
            }
            default: {
                // Reached for every variant outside 0 to 4. For example, 5 and 9 both hide the
                // request form state.
                return UniversitiesViewModel.hideRequestFormState((UniversitiesUiState) arg);
            }
        }
    }
}
