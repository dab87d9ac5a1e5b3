/*
 * Function1 that captures a Course and a list. Given a CourseScreenUIState, it returns what
 * CourseViewModel.initializeStudents$lambda$2 computes from all three.
 */
package tech.belvizo.semester.course.ui;

import java.util.ArrayList;
import java.util.List;

import tech.belvizo.semester.course.data.models.Course;

import Yc.Function1;

public final class CourseViewModelStateLambda implements Function1 {
    public final Course course;
    public final List items;

    public CourseViewModelStateLambda(Course course, ArrayList items) {
        this.course = course;
        this.items = items;
    }

    @Override // Yc.Function1
    public final Object invoke(Object obj) {
        CourseScreenUIState state = (CourseScreenUIState) obj;
        // The cast back to ArrayList holds because the constructor accepts only an ArrayList.
        return CourseViewModel.initializeStudents$lambda$2(this.course, (ArrayList) this.items, state);
    }
}
