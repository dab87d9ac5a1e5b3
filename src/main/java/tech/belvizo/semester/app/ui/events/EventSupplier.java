/*
 * Returns the result of one of four static calls chosen by kind, with no captured state. Kind 0
 * calls emptyPostSubscriptionAction, 1 calls SignInOrCreateAccountPageKt.noOpOnSignUp and 2 calls
 * ExpenseRepositoryImpl.loadCurrentUser. Any other value, negative ones included, calls
 * CoinsReceivedLayoutKt.emptyDismissAction.
 */
package tech.belvizo.semester.app.ui.events;

import tech.belvizo.semester.auth.auth_page.SignInOrCreateAccountPageKt;
import tech.belvizo.semester.monetization.data.repositories.ExpenseRepositoryImpl;
import tech.belvizo.semester.monetization.ui.components.CoinsReceivedLayoutKt;

public final class EventSupplier implements Yc.a_2 {
    // Selects which of the merged lambdas this instance runs.
    public final int kind;

    /**
     * Since kind is the only state, two instances with the same kind run the same call.
     */
    public EventSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return PostSubscriptionEventUisKt.emptyPostSubscriptionAction();
            case 1:
                return SignInOrCreateAccountPageKt.noOpOnSignUp();
            case 2:
                return ExpenseRepositoryImpl.loadCurrentUser();
            default:
                return CoinsReceivedLayoutKt.emptyDismissAction();
        }
    }
}
