/*
 * Binds a target, a view model and two int values, then on each two-argument invoke picks a static
 * method by kind. Kind 0 passes an l_2 target and a ProfileViewModel to
 * ProfileScreenKt.ScreenContent$lambda$13. Every other kind passes a String target and a
 * UniversityDetailsViewModel to CourseNotAvailableKt. In both branches, the first argument is cast
 * to j_2 and the second is unboxed from Integer, then both follow the stored changed and defaults
 * values.
 */
package tech.belvizo.semester.profile.ui;

import H0.j_2;

import U2.Q_2;

import Yc.p_2;

import i4.l_2;

import tech.belvizo.semester.universities.ui.UniversityDetailsViewModel;
import tech.belvizo.semester.universities.ui.components.CourseNotAvailableKt;

public final class ScreenContentInvoker implements p_2 {
    public final int changed;
    public final int defaults;
    public final int kind;
    public final Q_2 viewModel;
    public final Object target;

    public ScreenContentInvoker(Object target, Q_2 viewModel, int changed, int defaults, int kind) {
        this.kind = kind;
        this.target = target;
        this.viewModel = viewModel;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.kind) {
            case 0: {
                j_2 composer = (j_2) composerArg;
                // Unboxing throws NullPointerException if flagsArg is null, and ClassCastException
                // if it is not an Integer.
                int flags = (Integer) flagsArg;
                return ProfileScreenKt.ScreenContent$lambda$13((l_2) this.target, (ProfileViewModel) this.viewModel, this.changed, this.defaults, composer, flags);
            }
            default: {
                j_2 composer = (j_2) composerArg;
                int flags = (Integer) flagsArg;
                return CourseNotAvailableKt.CourseNotAvailable$lambda$6((String) this.target, (UniversityDetailsViewModel) this.viewModel, this.changed, this.defaults, composer, flags);
            }
        }
    }
}
