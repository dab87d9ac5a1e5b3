/*
 * Narrows the generic AppRepository contract to Transaction and adds no members of its own.
 */
package tech.belvizo.semester.monetization.data.repositories

import tech.belvizo.semester.core.domain.repositories.AppRepository
import tech.belvizo.semester.monetization.data.models.Transaction

interface TransactionsRepository: AppRepository<Transaction>
