/*
 * Casts the incoming state to ErrorShareDocumentViewModelState and returns what
 * ShareDocumentViewModel$getCourseUnitsSuggestions$2.convertErrorState gives for it; any other
 * state type throws ClassCastException.
 */
package tech.belvizo.semester.pdf_reader.ui.components.share;

import Yc.l_2;

public final class CourseUnitsErrorConverter implements l_2 {
    @Override
    public final Object invoke(Object state) {
        return ShareDocumentViewModel$getCourseUnitsSuggestions$2.convertErrorState((ShareDocumentViewModelState.Companion.ErrorShareDocumentViewModelState) state);
    }
}
