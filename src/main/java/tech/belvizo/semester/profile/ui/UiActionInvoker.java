/*
 * Runs one no-argument action chosen by kind on the stored target. Kind 0 starts year selection on
 * an EditProfileViewModel. Kind 1 dismisses the action sheet through an o0_2. Any other kind calls
 * TtsServiceImpl's creation method on a TtsServiceImpl.
 */
package tech.belvizo.semester.profile.ui;

import H0.o0_2;

import Yc.a_2;

import tech.belvizo.semester.tts.data.TtsServiceImpl;

public final class UiActionInvoker implements a_2 {
    public final int kind;
    public final Object target;

    public UiActionInvoker(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return EditProfileScreenKt.startYearSelectionOnTap((EditProfileViewModel) this.target);
            case 1:
                return ProfileScreenKt.dismissActionSheet((o0_2) this.target);
            default:
                return TtsServiceImpl.createCartesiaTTS((TtsServiceImpl) this.target);
        }
    }
}
