/*
 * Carries six values captured at construction into a two-argument invoke(), which unboxes its
 * second argument and forwards everything to courseBannerToolbarSectionContent, returning that
 * call's result.
 */
package tech.belvizo.semester.course.ui.components;

import U9.E_2;

import Yc.p_2;

import d0.w0_2;

import tech.belvizo.semester.course.ui.CourseViewModel;

public final class CourseBannerToolbarContentAction implements p_2 {
    public final E_2 $section;
    public final CourseViewModel $viewModel;
    public final i4.l_2 $onEvent;
    public final w0_2 $backdropState;
    public final U9.J_2 $actions;
    public final int $$changed;

    /**
     * Constructor order is (changed, section, actions, backdropState, onEvent, viewModel), while
     * the forward call uses section, viewModel, backdropState, onEvent, actions, changed; keep
     * both orders in step when adding a parameter.
     */
    public CourseBannerToolbarContentAction(int changed, E_2 section, U9.J_2 actions, w0_2 backdropState, i4.l_2 onEvent, CourseViewModel viewModel) {
        this.$section = section;
        this.$viewModel = viewModel;
        this.$onEvent = onEvent;
        this.$backdropState = backdropState;
        this.$actions = actions;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        H0.j_2 composer = (H0.j_2) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        return CourseBannerToolbarSectionKt.courseBannerToolbarSectionContent(this.$section, this.$viewModel, this.$backdropState, this.$onEvent, this.$actions, this.$$changed, composer, intValue);
    }
}
