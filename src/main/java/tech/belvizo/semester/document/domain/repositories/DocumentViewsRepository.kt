package tech.belvizo.semester.document.domain.repositories

import tech.belvizo.semester.core.domain.repositories.AppRepository

/**
 * Adds no members beyond the AppRepository contract.
 */
interface DocumentViewsRepository : AppRepository
