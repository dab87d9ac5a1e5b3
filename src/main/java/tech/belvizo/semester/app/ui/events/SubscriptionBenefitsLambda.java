/*
 * Passes one stored Yc.a_2 action, changedBits and the two call arguments to one of two functions.
 * Kind 0 shows the subscription benefits event, and any other kind runs
 * UniversitiesScreenKt.searchAlgoliaContent.
 */
package tech.belvizo.semester.app.ui.events;

import tech.belvizo.semester.universities.ui.UniversitiesScreenKt;

public final class SubscriptionBenefitsLambda implements Yc.p_2 {
    // Selects which of the merged lambdas this instance runs.
    public final int kind;
    public final int changedBits;
    public final Yc.a_2 captured;

    /**
     * changedBits comes before kind, and both are ints, so swapped arguments compile but run the
     * other branch.
     */
    public SubscriptionBenefitsLambda(int changedBits, int kind, Yc.a_2 action) {
        this.kind = kind;
        this.captured = action;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        int kind = this.kind;
        H0.j_2 $this$Layout = (H0.j_2) composer;
        // The second argument must be a non-null Integer, or unboxing throws before dispatch.
        int $force = ((Integer) force).intValue();
        switch (kind) {
            case 0:
                return SubscriptionBenefitsEventUiKt.invokeSubscriptionBenefitsEventUi(this.captured, this.changedBits, $this$Layout, $force);
            default:
                return UniversitiesScreenKt.searchAlgoliaContent(this.captured, this.changedBits, $this$Layout, $force);
        }
    }
}
