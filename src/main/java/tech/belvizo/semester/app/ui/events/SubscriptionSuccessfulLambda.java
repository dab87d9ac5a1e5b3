/*
 * Forwards a two-argument call to one of three recompose functions chosen by kind, each taking the
 * captured object, changedBits, the first argument as H0.j_2 and the second as an int. Kind 0 is
 * the subscription successful event, 1 is the camera capture image component, and any other kind
 * is the profession question for a NewUserOnBoardingViewModel.
 */
package tech.belvizo.semester.app.ui.events;

import tech.belvizo.semester.camera.CameraScreenKt;
import tech.belvizo.semester.profile.ui.onboarding.NewUserOnBoardingViewModel;
import tech.belvizo.semester.profile.ui.onboarding.components.AskForProfessionKt;

public final class SubscriptionSuccessfulLambda implements Yc.p_2 {
    // Selects which of the merged lambdas this instance runs.
    public final int kind;
    public final int changedBits;
    public final Object captured;

    /**
     * changedBits precedes kind, and both are ints, so argument order alone selects the branch.
     */
    public SubscriptionSuccessfulLambda(int changedBits, int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        int kind = this.kind;
        H0.j_2 $this$Layout = (H0.j_2) composer;
        // A null or non-Integer second argument throws here, before any target is reached.
        int $force = ((Integer) force).intValue();
        switch (kind) {
            case 0:
                // Kinds 0 and 1 both need a Yc.a_2, while any other kind needs a
                // NewUserOnBoardingViewModel. The cast fails at invoke if the stored object does
                // not fit.
                return SubscriptionSuccessfulEventUiKt.recomposeSubscriptionSuccessfulEventUi((Yc.a_2) this.captured, this.changedBits, $this$Layout, $force);
            case 1:
                return CameraScreenKt.recomposeCaptureImageComponent((Yc.a_2) this.captured, this.changedBits, $this$Layout, $force);
            default:
                return AskForProfessionKt.recomposeAskForProfession((NewUserOnBoardingViewModel) this.captured, this.changedBits, $this$Layout, $force);
        }
    }
}
