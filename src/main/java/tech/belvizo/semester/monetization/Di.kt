/*
 * Hands out the monetization repositories from a plain singleton object; each provider call
 * constructs a new implementation, so two callers never share one repository instance or its
 * state.
 */
package tech.belvizo.semester.monetization

import tech.belvizo.semester.monetization.data.repositories.AdsRepositoryImpl
import tech.belvizo.semester.monetization.data.repositories.ExpenseRepositoryImpl
import tech.belvizo.semester.monetization.domain.repositories.AdsRepository
import tech.belvizo.semester.monetization.domain.repositories.ExpenseRepository

object Di {
    fun providesExpenseRepository(): ExpenseRepository {
        return ExpenseRepositoryImpl()
    }

    fun providesAdsRepository(): AdsRepository {
        return AdsRepositoryImpl()
    }
}
