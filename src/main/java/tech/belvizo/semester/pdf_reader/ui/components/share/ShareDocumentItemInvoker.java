/*
 * Writes one incoming value into the single o0_2 state holder given at construction, using a
 * setter chosen by variant. Variant 0 stores a CourseUnit as the selected course unit. Variant 1
 * stores a String as the message input. Any other variant passes an ImageItem to
 * onEditCourseImageSelected. The value's runtime type must match the variant, or the cast in
 * invoke throws.
 */
package tech.belvizo.semester.pdf_reader.ui.components.share;

import H0.o0_2;

import Yc.l_2;

import tech.belvizo.semester.core.data.models.ImageItem;
import tech.belvizo.semester.course_unit.data.models.CourseUnit;
import tech.belvizo.semester.presentation.ui.components.PresentationMessageEntryKt;
import tech.belvizo.semester.universities.ui.components.EditCourseLayoutKt;

public final class ShareDocumentItemInvoker implements l_2 {

    public final o0_2 state;

    public final int variant;

    public ShareDocumentItemInvoker(o0_2 state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        int variant = this.variant;
        o0_2 state = this.state;
        // Every branch shares the same state holder, so only the setter and the expected value
        // type change between variants.
        switch (variant) {
            case 0:
                return ShareDocumentCourseUnitInferenceLayoutKt.setSelectedCourseUnit(state, (CourseUnit) value);
            case 1:
                return PresentationMessageEntryKt.setInputMessageValue(state, (String) value);
            default:
                return EditCourseLayoutKt.onEditCourseImageSelected(state, (ImageItem) value);
        }
    }
}
