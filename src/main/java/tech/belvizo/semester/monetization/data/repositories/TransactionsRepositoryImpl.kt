package tech.belvizo.semester.monetization.data.repositories

import tech.belvizo.semester.app.data.repositories.AppRepositoryFirestoreImpl
import tech.belvizo.semester.core.domain.repositories.AppRepository
import tech.belvizo.semester.monetization.data.models.Transaction

/**
 * This class is an implementation of the TransactionsRepository interface. It
 * follows the delegation pattern.
 */
class TransactionsRepositoryImpl(

) : TransactionsRepository, AppRepository<Transaction> by AppRepositoryFirestoreImpl<Transaction>(TransactionsCollectionReference, Transaction::class)
