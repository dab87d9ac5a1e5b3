/*
 * Returns the result of either the sign-in-or-create-account parameterless action or the expense
 * repository action, chosen by the stored index.
 */
package tech.belvizo.semester.auth.auth_page;

import Yc.a_2;

import tech.belvizo.semester.monetization.data.repositories.ExpenseRepositoryImpl;

// Dispatches to one of two no-argument lambda bodies selected by index.
public final class AuthSupplierFactory implements a_2 {
    public final int index;

    public AuthSupplierFactory(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return SignInOrCreateAccountPageKt.signInOrCreateAccountAction();
            // Every nonzero index, negative ones included, takes this branch.
            default:
                return ExpenseRepositoryImpl.expenseRepositoryAction();
        }
    }
}
