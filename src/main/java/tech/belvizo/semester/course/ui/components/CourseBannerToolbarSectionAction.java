/*
 * Stores six values at construction and on invoke() forwards them, with the composer argument and
 * the unboxed int, to courseBannerToolbarSectionLayout, returning its result.
 */
package tech.belvizo.semester.course.ui.components;

import U9.E_2;

import Yc.p_2;

import d0.w0_2;

import tech.belvizo.semester.course.ui.CourseViewModel;

public final class CourseBannerToolbarSectionAction implements p_2 {
    public final E_2 $section;
    public final CourseViewModel $viewModel;
    public final w0_2 $backdropState;
    public final i4.l_2 $onEvent;
    public final U9.J_2 $actions;
    public final int $$changed;

    /**
     * Parameters are taken as (changed, section, actions, backdropState, onEvent, viewModel) but
     * passed on as section, viewModel, backdropState, onEvent, actions, changed.
     */
    public CourseBannerToolbarSectionAction(int changed, E_2 section, U9.J_2 actions, w0_2 backdropState, i4.l_2 onEvent, CourseViewModel viewModel) {
        this.$section = section;
        this.$viewModel = viewModel;
        this.$backdropState = backdropState;
        this.$onEvent = onEvent;
        this.$actions = actions;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        H0.j_2 composer = (H0.j_2) composerArg;
        // A null or non-Integer changedArg fails here, before the layout call runs.
        int intValue = ((Integer) changedArg).intValue();
        return CourseBannerToolbarSectionKt.courseBannerToolbarSectionLayout(this.$section, this.$viewModel, this.$backdropState, this.$onEvent, this.$actions, this.$$changed, composer, intValue);
    }
}
