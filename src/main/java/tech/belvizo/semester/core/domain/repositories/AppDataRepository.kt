/*
 * Declares suspending calls that fetch an AppSettings wrapped in a Result and that record an
 * AppAiUsage without returning anything.
 */
package tech.belvizo.semester.core.domain.repositories

import tech.belvizo.semester.core.domain.models.AppAiUsage
import tech.belvizo.semester.core.domain.models.AppSettings

interface AppDataRepository {

    suspend fun getSemesterAppSettings(): Result<AppSettings>

    suspend fun addAiUsage(
        appAiUsage: AppAiUsage
    )

}
