/*
 * Captures a scope, a CourseUnitViewModel and a U9.J_2 value, then hands all three plus the invoke
 * argument to ToolBarKt.luckyShuffleMode.
 */
package tech.belvizo.semester.app.ui.components;

import Yc.l_2;

import se.J_2;

import tech.belvizo.semester.course_unit.ui.CourseUnitViewModel;

public final class ToolBarLambda implements l_2 {
    public final J_2 scope;
    public final CourseUnitViewModel viewModel;
    public final U9.J_2 data;

    public ToolBarLambda(xe.f_2 scope, CourseUnitViewModel viewModel, U9.J_2 data) {
        this.scope = scope;
        this.viewModel = viewModel;
        this.data = data;
    }

    @Override
    public final Object invoke(Object obj) {
        // scope is stored as se.J_2 but cast back to xe.f_2, the type the constructor accepted,
        // before the call.
        return ToolBarKt.luckyShuffleMode((xe.f_2) this.scope, this.viewModel, this.data, obj);
    }
}
