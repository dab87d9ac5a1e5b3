/*
 * Casts the incoming state to ErrorShareDocumentViewModelState and returns the result of
 * ShareDocumentViewModel$getCourseUnitsSuggestions$2.mapErrorState; a state of another type throws
 * ClassCastException.
 */
package tech.belvizo.semester.pdf_reader.ui.components.share;

import Yc.l_2;

public final class CourseUnitsErrorMapper implements l_2 {
    @Override
    public final Object invoke(Object state) {
        return ShareDocumentViewModel$getCourseUnitsSuggestions$2.mapErrorState((ShareDocumentViewModelState.Companion.ErrorShareDocumentViewModelState) state);
    }
}
