/*
 * No-argument supplier shared by two call sites: kind 0 returns
 * GooglePlayBillingUseCase.getProductsUnit() and any other value returns
 * TutorUsageRepositoryImpl.getFirestoreManager(). Only kind is stored, so each invocation calls
 * the static method anew.
 */
package tech.belvizo.semester.monetization.domain.usecases;

import Yc.a_2;

import tech.belvizo.semester.tutors.data.repositories.TutorUsageRepositoryImpl;

public final class BillingOrTutorUsageSupplier implements a_2 {
    public final int kind;

    public BillingOrTutorUsageSupplier(int kind) {
        this.kind = kind;
    }
    @Override
    public final Object invoke() {
        // kind selects which call site this shared lambda class serves
        switch (kind) {
            case 0: return GooglePlayBillingUseCase.getProductsUnit();

            default: return TutorUsageRepositoryImpl.getFirestoreManager();
        }
    }
}
