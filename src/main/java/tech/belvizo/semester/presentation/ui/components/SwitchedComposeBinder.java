/*
 * Two-argument callback that serves two recompose targets chosen by a fixed branch number. It
 * passes the stored value, callback and index, plus the Composer and Integer it receives, to the
 * chosen target.
 */
package tech.belvizo.semester.presentation.ui.components;

import H0.Composer;

import Yc.Function1;
import Yc.Function2;

import android.net.Uri;

import tech.belvizo.semester.profile.ui.EditProfileScreenKt;

public final class SwitchedComposeBinder implements Function2 {
    public final int branch;
    /**
     * Holds a String for branch 0 or a Uri for any other branch. Both fit the Comparable type, and
     * the cast is only done at invoke.
     */
    public final Comparable value;
    public final Function1 callback;
    public final int index;

    public SwitchedComposeBinder(Comparable value, Function1 callback, int index, int branch) {
        this.branch = branch;
        this.value = value;
        this.callback = callback;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int branch = this.branch;
        Composer composer = (Composer) composerObj;
        int intValue = ((Integer) changedObj).intValue();
        // Branch 0 goes to invokeThirdUI, and every other number goes to
        // recomposeEditProfileImage.
        switch (branch) {
            case 0:
                return PresentationFeedbackEventKt.invokeThirdUI((String) this.value, callback, index, composer, intValue);
            default:
                return EditProfileScreenKt.recomposeEditProfileImage((Uri) this.value, callback, index, composer, intValue);
        }
    }
}
