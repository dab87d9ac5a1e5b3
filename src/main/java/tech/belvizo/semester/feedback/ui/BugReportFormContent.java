/*
 * Captures everything needed to render the bug report form, so a two-argument p_2 call can do it
 * later. invoke casts its first argument to j_2 and its second to Integer, then calls
 * BugReportFormKt.invokeBugReportForm with the stored controller, view model and both flag ints
 * and returns that call's result.
 */
package tech.belvizo.semester.feedback.ui;

import Yc.p_2;

import H0.j_2;
import i4.l_2;

public final class BugReportFormContent implements p_2 {
    public final int changedFlags;
    public final int defaultFlags;
    public final FeedBackViewModel viewModel;

    public final l_2 controller;

    public BugReportFormContent(int changedFlags, int defaultFlags, l_2 controller,
            FeedBackViewModel viewModel) {
        super();
        this.viewModel = viewModel;
        this.controller = controller;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        return BugReportFormKt.invokeBugReportForm(this.controller, this.viewModel, this.changedFlags,
                this.defaultFlags, (j_2) composer, (Integer) changed);
    }

}
