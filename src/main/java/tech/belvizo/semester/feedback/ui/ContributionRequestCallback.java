/*
 * Routes one l_2 argument to one of two handlers whose captured values have different shapes. Each
 * constructor fixes classId and puts its values into broadly typed fields. invoke casts them back,
 * together with the argument, to the types its branch expects.
 */
package tech.belvizo.semester.feedback.ui;

import java.util.List;

import B1.b_2;
import tech.belvizo.semester.games.ui.types.FillInTheBlanksQuizUiKt;

import Yc.l_2;

public final class ContributionRequestCallback implements l_2 {
    /** Selects which of the merged lambda bodies this instance runs. */
    public final int classId;
    public final l_2 callback;
    public final CharSequence text;
    public final Object data;

    /**
     * Branch 0 expects a Boolean argument and passes the String text and the l_2 data to
     * ContributionRequestScreenKt.dispatchResourceToggle.
     */
    public ContributionRequestCallback(l_2 callback, String text, l_2 data) {
        super();
        this.classId = 0;
        this.callback = callback;
        this.text = text;
        this.data = data;
    }

    /**
     * Branch 1 expects an Integer argument and hands the List, the b_2 and the callback to
     * FillInTheBlanksQuizUiKt.notifyBlankTaps. b_2 must be a CharSequence to fit the text field.
     */
    public ContributionRequestCallback(List data, b_2 text, l_2 callback) {
        super();
        this.classId = 1;
        this.data = data;
        this.text = text;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.classId) {
            case 0:
                return ContributionRequestScreenKt.dispatchResourceToggle(this.callback, (String) this.text, (l_2) this.data, (Boolean) value);
            default:
                return FillInTheBlanksQuizUiKt.notifyBlankTaps((List) this.data, (b_2) this.text, this.callback, (Integer) value);
        }
    }
}
