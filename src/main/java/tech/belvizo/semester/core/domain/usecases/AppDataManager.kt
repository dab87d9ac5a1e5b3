/*
 * Loads app settings from AppDataRepository, caches them in memory, and forwards AI usage records
 * to the same repository. getAppSettings reports failures as a Result, while getSettings turns any
 * failure into a default AppSettings.
 */
package tech.belvizo.semester.core.domain.usecases

import tech.belvizo.semester.core.domain.models.AppAiUsage
import tech.belvizo.semester.core.domain.models.AppSettings
import tech.belvizo.semester.core.domain.repositories.AppDataRepository

class AppDataManager(private val appDataRepo: AppDataRepository) {

    /**
     * Set only after a successful fetch. A failure leaves it null, so the next call asks the
     * repository again.
     */
    private var appSettings: AppSettings? = null


    suspend fun addAiUsage(appAiUsage: AppAiUsage) {
        appDataRepo.addAiUsage(appAiUsage)
    }

    suspend fun getAppSettings(): Result<AppSettings> {
        if (appSettings != null) {
            return Result.success(appSettings!!)
        } else {
            val result = appDataRepo.getSemesterAppSettings()
            if (result.isSuccess) {
                val settings = result.getOrThrow()
                appSettings = settings
                return Result.success(settings)
            }
            return Result.failure(result.exceptionOrNull()!!)
        }
    }

    suspend fun getSettings(): AppSettings {
        val result = getAppSettings()
        if (result.isFailure) {
            return AppSettings()
        }
        return result.getOrThrow()
    }


}
