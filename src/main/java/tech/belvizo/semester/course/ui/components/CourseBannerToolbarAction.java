/*
 * Holds three values captured at construction and, on each invoke, hands them with the incoming
 * argument unchanged to hideProposeUpdates, returning its result.
 */
package tech.belvizo.semester.course.ui.components;

import tech.belvizo.semester.course.ui.CourseViewModel;

import xe.f_2;

public final class CourseBannerToolbarAction implements Yc.l_2 {
    /**
     * Declared as se.J_2 but filled from an xe.f_2 argument, so invoke casts it back to f_2 before
     * forwarding.
     */
    public final se.J_2 $coroutineScope;
    public final CourseViewModel $viewModel;
    public final U9.J_2 $actions;

    public CourseBannerToolbarAction(f_2 coroutineScope, CourseViewModel viewModel, U9.J_2 actions) {
        this.$coroutineScope = coroutineScope;
        this.$viewModel = viewModel;
        this.$actions = actions;
    }

    @Override
    public final Object invoke(Object arg) {
        return CourseBannerToolbarSectionKt.hideProposeUpdates((f_2) this.$coroutineScope, this.$viewModel, this.$actions, arg);
    }
}
