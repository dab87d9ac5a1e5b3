/*
 * No-argument callback that holds a view model, a coroutine scope and a course id, and on each
 * call passes all three to CourseUnitScreenKt$CourseUnitScreen$1.refreshDocuments.
 */
package tech.belvizo.semester.course_unit.ui;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

import xe.f_2;

public final class CourseUnitScreenContentLambda implements Function0 {
    public final CourseUnitViewModel $viewModel;
    public final CoroutineScope $scope;
    public final String $courseId;

    /**
     * The scope arrives as f_2 but is stored under the wider CoroutineScope type. The invoke below
     * casts it back to f_2.
     */
    public CourseUnitScreenContentLambda(CourseUnitViewModel courseUnitViewModel, f_2 coroutineScope, String str) {
        this.$viewModel = courseUnitViewModel;
        this.$scope = coroutineScope;
        this.$courseId = str;
    }

    @Override
    public final Object invoke() {
        return CourseUnitScreenKt$CourseUnitScreen$1.refreshDocuments(this.$viewModel, (f_2) this.$scope, this.$courseId);
    }
}
