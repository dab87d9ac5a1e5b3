package tech.belvizo.semester.dashboard.components;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import android.content.Context;

import tech.belvizo.semester.course_unit.data.models.CourseUnit;
import tech.belvizo.semester.pdf_reader.ui.PdfScreenViewModel;
import tech.belvizo.semester.pdf_reader.ui.components.PdfPageEventsKt;
import tech.belvizo.semester.presentation.ui.PresentationViewModel;
import tech.belvizo.semester.presentation.ui.components.MoveToNextPageUiKt;
import tech.belvizo.semester.utils.PageEventsHandler;

/**
 * Wraps three no-argument actions in one Function0, chosen by kind at construction. invoke casts
 * the two captured objects to the types the chosen call expects and returns that call's result.
 */
public final class ComponentActionLambda implements Function0 {
    // Selects which of the merged action lambdas this instance runs.
    public final int kind;
    public final Object first;
    public final Object second;

    public ComponentActionLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        // Kind 0 sends a Function1 and a CourseUnit to RecentCourseUnitItemKt. Kind 1 sends a
        // PageEventsHandler and a PdfScreenViewModel to PdfPageEventsKt. Any other value sends a
        // PresentationViewModel and a Context to MoveToNextPageUiKt. Wrong types only fail here,
        // as a ClassCastException.
        switch (this.kind) {
            case 0:
                return RecentCourseUnitItemKt.c((Function1) this.first, (CourseUnit) this.second);
            case 1:
                return PdfPageEventsKt.e((PageEventsHandler) this.first, (PdfScreenViewModel) this.second);
            default:
                return MoveToNextPageUiKt.b((PresentationViewModel) this.first, (Context) this.second);
        }
    }
}
