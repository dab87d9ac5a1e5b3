/*
 * Specialises the generic AppRepository contract to DocumentView records, adding no members.
 */
package tech.belvizo.semester.document.domain.repositories

import tech.belvizo.semester.core.domain.repositories.AppRepository
import tech.belvizo.semester.document.data.models.DocumentView

interface DocumentViewsRepository : AppRepository<DocumentView>
