/*
 * Captures a click handler, a boolean and a changed value, and on invoke() forwards them with the
 * composer argument and the unboxed int to invokeNoCourseUnits.
 */
package tech.belvizo.semester.course.ui.components;

import Yc.p_2;

public final class NoCourseUnitsAction implements p_2 {
    public final boolean $isOpeningDialog;
    public final Yc.a_2 $onOpenDialogClick;
    public final int $$changed;

    /**
     * The constructor takes (changed, onOpenDialogClick, isOpeningDialog), but the call receives
     * onOpenDialogClick, isOpeningDialog, changed, then the composer and the unboxed int.
     */
    public NoCourseUnitsAction(int changed, Yc.a_2 onOpenDialogClick, boolean isOpeningDialog) {
        this.$isOpeningDialog = isOpeningDialog;
        this.$onOpenDialogClick = onOpenDialogClick;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Yc.a_2 onOpenDialogClick = this.$onOpenDialogClick;
        int changed = this.$$changed;
        H0.j_2 composer = (H0.j_2) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        return NoCourseUnitsKt.invokeNoCourseUnits(onOpenDialogClick, this.$isOpeningDialog, changed, composer, intValue);
    }
}
