/*
 * Specialises AppRepository to RecentDocument records, adding no members.
 */
package tech.belvizo.semester.document.domain.repositories

import tech.belvizo.semester.core.domain.repositories.AppRepository
import tech.belvizo.semester.document.data.models.RecentDocument

interface RecentNotesRepository : AppRepository<RecentDocument>
