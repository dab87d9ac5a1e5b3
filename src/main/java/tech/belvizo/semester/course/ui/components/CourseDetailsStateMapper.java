/*
 * Selects by classId one of five static transforms and applies it to the single invoke() argument,
 * returning the transformed value. The instance holds nothing but the id.
 */
package tech.belvizo.semester.course.ui.components;

import E0.s4_2;

import tech.belvizo.semester.course.ui.CourseScreenUIState;
import tech.belvizo.semester.course_unit.ui.CourseUnitScreenState;
import tech.belvizo.semester.course_unit.ui.CourseUnitViewModel;
import tech.belvizo.semester.pdf_reader.ui.PdfScreenViewModel;
import tech.belvizo.semester.pdf_reader.ui.PdfViewUiState;
import tech.belvizo.semester.pdf_reader.ui.components.DocumentInfoBottomSheetKt;
import tech.belvizo.semester.presentation.ui.PresentationSettingsUiKt;

public final class CourseDetailsStateMapper implements Yc.l_2 {
    public final int classId;

    public CourseDetailsStateMapper(int classId) {
        this.classId = classId;
    }

    @Override
    public final Object invoke(Object arg) {
        int id = this.classId;
        // Ids 0 to 3 expect CourseScreenUIState, CourseUnitScreenState, PdfViewUiState and Integer
        // in that order; every other id, negatives included, treats the argument as s4_2. For
        // example, id 3 with argument 5 calls negateExitOffset(5).
        switch (id) {
            case 0:
                return CourseBannerToolbarSectionKt.showCourseDetailsAfterReveal((CourseScreenUIState) arg);
            case 1:
                return CourseUnitViewModel.withUserNotFound((CourseUnitScreenState) arg);
            case 2:
                return PdfScreenViewModel.withRatingPermissionsReset((PdfViewUiState) arg);
            case 3:
                return DocumentInfoBottomSheetKt.negateExitOffset((Integer) arg);
            default:
                return PresentationSettingsUiKt.isNotHidden((s4_2) arg);
        }
    }
}
