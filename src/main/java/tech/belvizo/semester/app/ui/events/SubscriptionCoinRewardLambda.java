/*
 * Forwards a two-argument call with the captured object and changedBits to one of two functions by
 * kind. Kind 0 draws the subscription coin reward layout from a Yc.a_2, and any other kind draws a
 * chat image for a ChatSession.
 */
package tech.belvizo.semester.app.ui.events;

import tech.belvizo.semester.chat.data.models.ChatSession;
import tech.belvizo.semester.chat.ui.ChatsListScreenKt;

public final class SubscriptionCoinRewardLambda implements Yc.p_2 {
    // Selects which of the merged lambdas this instance runs.
    public final int kind;
    public final int changedBits;
    public final Object captured;

    /**
     * The constructor order is changedBits then kind then captured, and both ints swap without any
     * compile error.
     */
    public SubscriptionCoinRewardLambda(int changedBits, int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        int kind = this.kind;
        H0.j_2 $this$Layout = (H0.j_2) composer;
        int $force = ((Integer) force).intValue();
        switch (kind) {
            case 0:
                // The captured object is cast only here, so a ChatSession stored with kind 0
                // throws ClassCastException.
                return SubscriptionCoinRewardLayoutKt.invokeSubscriptionCoinRewardLayout((Yc.a_2) this.captured, this.changedBits, $this$Layout, $force);
            default:
                return ChatsListScreenKt.renderChatImage((ChatSession) this.captured, this.changedBits, $this$Layout, $force);
        }
    }
}
