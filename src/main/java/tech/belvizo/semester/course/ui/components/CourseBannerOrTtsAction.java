/*
 * Dispatches a no-argument invoke() by classId to one of three static calls, each receiving the
 * single captured object cast to its own type.
 */
package tech.belvizo.semester.course.ui.components;

import H0.o0_2;

import tech.belvizo.semester.course.ui.CourseViewModel;
import tech.belvizo.semester.pdf_reader.ui.components.toolbar.PdfScreenToolBarKt;
import tech.belvizo.semester.tts.data.TtsServiceImpl;

public final class CourseBannerOrTtsAction implements Yc.a_2 {
    public final int classId;
    public final Object $os;

    public CourseBannerOrTtsAction(Object os, int classId) {
        this.classId = classId;
        this.$os = os;
    }

    @Override
    public final Object invoke() {
        int id = this.classId;
        Object target = this.$os;
        // 0 needs a CourseViewModel, 1 an o0_2, and every other id a TtsServiceImpl; the id and
        // the object given to the constructor must agree or the cast throws.
        switch (id) {
            case 0:
                return CourseBannerToolbarSectionKt.resetCourseDetails((CourseViewModel) target);
            case 1:
                return PdfScreenToolBarKt.showNotesForm((o0_2) target);
            default:
                return TtsServiceImpl.createOpenAiTTS((TtsServiceImpl) target);
        }
    }
}
