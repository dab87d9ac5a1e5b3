/*
 * Holds the four strings, three a_2 actions and the int that DecisionDialogKt.redrawDecisionDialog
 * needs, and replays them in field order when invoke() receives a j_2 and a boxed Integer.
 */
package tech.belvizo.semester.app.ui.components;

import H0.j_2;

import Yc.p_2;

public final class DecisionDialogLambda implements p_2 {
    public final String firstText;
    public final String secondText;
    public final String thirdText;
    public final String fourthText;
    public final Yc.a_2 firstAction;
    public final Yc.a_2 secondAction;
    public final Yc.a_2 thirdAction;
    public final int changed;

    /**
     * Each parameter maps onto the field of the same position, so the text and action positions
     * must match what redrawDecisionDialog expects.
     */
    public DecisionDialogLambda(String firstText, String secondText, String thirdText, String fourthText, Yc.a_2 firstAction, Yc.a_2 secondAction, Yc.a_2 thirdAction, int changed) {
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        j_2 composer = (j_2) obj;
        // A null second argument throws NullPointerException on unboxing, before the dialog
        // function is reached.
        int intValue = ((Integer) obj2).intValue();
        return DecisionDialogKt.redrawDecisionDialog(this.firstText, this.secondText, this.thirdText, this.fourthText, this.firstAction, this.secondAction, this.thirdAction, this.changed, composer, intValue);
    }
}
