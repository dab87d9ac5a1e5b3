/*
 * Applies one of three single-argument static functions to the invoke() argument, the function
 * being chosen by classId.
 */
package tech.belvizo.semester.course.ui.components;

import Qe.f_2;

import tech.belvizo.semester.games.ui.NavigationKt;
import tech.belvizo.semester.tts.data.cartesia.CartesiaTTS;

public final class CourseDetailsNavigationMapper implements Yc.l_2 {
    public final int classId;

    public CourseDetailsNavigationMapper(int classId) {
        this.classId = classId;
    }

    @Override
    public final Object invoke(Object arg) {
        int id = this.classId;
        // 0 expects a String, 1 an i4.h_2, and any other id a Qe.f_2; the caller must pair the id
        // with the matching argument type.
        switch (id) {
            case 0:
                return CourseDetailsLayoutKt.ignoreText((String) arg);
            case 1:
                return NavigationKt.configureIntNavArgument((i4.h_2) arg);
            default:
                return CartesiaTTS.configureDefaultJson((f_2) arg);
        }
    }
}
