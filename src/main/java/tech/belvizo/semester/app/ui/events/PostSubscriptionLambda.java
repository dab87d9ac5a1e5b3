/*
 * Passes one stored Yc.a_2 action, changedBits and the two call arguments to one of two functions.
 * Kind 0 ends the post-subscription event flow, and any other kind updates the notes request
 * message.
 */
package tech.belvizo.semester.app.ui.events;

import tech.belvizo.semester.course_unit.ui.components.NotesRequestMessageKt;

public final class PostSubscriptionLambda implements Yc.p_2 {
    // Selects which of the merged lambdas this instance runs.
    public final int kind;
    public final int changedBits;
    public final Yc.a_2 captured;

    /**
     * The action is typed as Yc.a_2 at construction, so unlike sibling classes no cast is needed
     * at invoke time.
     */
    public PostSubscriptionLambda(int changedBits, int kind, Yc.a_2 action) {
        this.kind = kind;
        this.captured = action;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        int kind = this.kind;
        H0.j_2 $this$Layout = (H0.j_2) composer;
        // Unboxing a null or non-Integer second argument throws here.
        int $force = ((Integer) force).intValue();
        switch (kind) {
            case 0:
                return PostSubscriptionEventUisKt.invokePostSubscriptionEventFlowEnd(this.captured, this.changedBits, $this$Layout, $force);
            default:
                return NotesRequestMessageKt.updateNotesRequestMessage(this.captured, this.changedBits, $this$Layout, $force);
        }
    }
}
